/*
 * Connects JobAdvancedBlockPaymentTestDetailActivity's view fields to views found under the given
 * source view. It covers a title, a count label, five answer options A to E, an analysis area, two
 * lists and the next, analysis and back controls. Each option and each button gets a debouncing
 * listener that calls the activity's single onViewClicked, which must tell them apart by view id.
 * A missing view or a view of the wrong type makes a lookup fail. unbind reverses all of this and
 * may run only once.
 */
package cn.tormebex.brailledisplay.ui.job;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class JobAdvancedBlockPaymentTestDetailActivity_ViewBinding<T extends JobAdvancedBlockPaymentTestDetailActivity> implements Unbinder {
  protected T target;

  /**
   * These eight fields hold each view that received a listener, so unbind can detach them all. The
   * back icon is among them even though the activity has no field for it.
   */
  private View llSelectAView;

  private View llSelectBView;

  private View llSelectCView;

  private View llSelectDView;

  private View llSelectEView;

  private View tvTestNextView;

  private View btnExercisesAnalysisView;

  private View ivBackView;

  /**
   * Lookups run in a fixed order: title and count, then options A to E, the analysis widgets, the
   * next and analysis buttons, the lists and the back icon. Any failing lookup stops the
   * constructor.
   */
  @UiThread
  public JobAdvancedBlockPaymentTestDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // One local variable is reused for every view that needs both a field and a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTestingContentDotNum = Utils.findRequiredViewAsType(source, R.id.tv_testing_content_dot_num, "field 'tvTestingContentDotNum'", TextView.class);
    // Each option is bound as a text label, an icon and a clickable row. Only the row receives the
    // listener.
    target.tvSelectA = Utils.findRequiredViewAsType(source, R.id.tv_select_a, "field 'tvSelectA'", TextView.class);
    target.ivSelectA = Utils.findRequiredViewAsType(source, R.id.iv_select_a, "field 'ivSelectA'", ImageView.class);
    // The row is fetched once, then cast into the field and stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_a, "field 'llSelectA' and method 'onViewClicked'");
    target.llSelectA = Utils.castView(view, R.id.ll_select_a, "field 'llSelectA'", LinearLayout.class);
    llSelectAView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Options B to E repeat option A's three bindings, each with its own row listener.
    target.tvSelectB = Utils.findRequiredViewAsType(source, R.id.tv_select_b, "field 'tvSelectB'", TextView.class);
    target.ivSelectB = Utils.findRequiredViewAsType(source, R.id.iv_select_b, "field 'ivSelectB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_b, "field 'llSelectB' and method 'onViewClicked'");
    target.llSelectB = Utils.castView(view, R.id.ll_select_b, "field 'llSelectB'", LinearLayout.class);
    llSelectBView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectC = Utils.findRequiredViewAsType(source, R.id.tv_select_c, "field 'tvSelectC'", TextView.class);
    target.ivSelectC = Utils.findRequiredViewAsType(source, R.id.iv_select_c, "field 'ivSelectC'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_c, "field 'llSelectC' and method 'onViewClicked'");
    target.llSelectC = Utils.castView(view, R.id.ll_select_c, "field 'llSelectC'", LinearLayout.class);
    llSelectCView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectD = Utils.findRequiredViewAsType(source, R.id.tv_select_d, "field 'tvSelectD'", TextView.class);
    target.ivSelectD = Utils.findRequiredViewAsType(source, R.id.iv_select_d, "field 'ivSelectD'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_d, "field 'llSelectD' and method 'onViewClicked'");
    target.llSelectD = Utils.castView(view, R.id.ll_select_d, "field 'llSelectD'", LinearLayout.class);
    llSelectDView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectE = Utils.findRequiredViewAsType(source, R.id.tv_select_e, "field 'tvSelectE'", TextView.class);
    target.ivSelectE = Utils.findRequiredViewAsType(source, R.id.iv_select_e, "field 'ivSelectE'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_e, "field 'llSelectE' and method 'onViewClicked'");
    target.llSelectE = Utils.castView(view, R.id.ll_select_e, "field 'llSelectE'", LinearLayout.class);
    llSelectEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The analysis container and its text are bound as plain fields and take no clicks.
    target.llExercisesAnalysis = Utils.findRequiredViewAsType(source, R.id.ll_exercises_analysis, "field 'llExercisesAnalysis'", LinearLayout.class);
    target.tvExercisesAnalysis = Utils.findRequiredViewAsType(source, R.id.tv_exercises_analysis, "field 'tvExercisesAnalysis'", TextView.class);
    // The next control is bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.tv_test_next, "field 'tvTestNext' and method 'onViewClicked'");
    target.tvTestNext = Utils.castView(view, R.id.tv_test_next, "field 'tvTestNext'", TextView.class);
    tvTestNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Although named as a button, this view is cast to TextView. The cast fails if the layout
    // holds an incompatible type.
    view = Utils.findRequiredView(source, R.id.btn_exercises_analysis, "field 'btnExercisesAnalysis' and method 'onViewClicked'");
    target.btnExercisesAnalysis = Utils.castView(view, R.id.btn_exercises_analysis, "field 'btnExercisesAnalysis'", TextView.class);
    btnExercisesAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two lists are bound as plain fields; their adapters are not set here.
    target.rvTestingContentDotNum = Utils.findRequiredViewAsType(source, R.id.rv_testing_content_dot_num, "field 'rvTestingContentDotNum'", RecyclerView.class);
    target.rvExercisesAnalysis = Utils.findRequiredViewAsType(source, R.id.rv_exercises_analysis, "field 'rvExercisesAnalysis'", RecyclerView.class);
    // The back icon is wired for clicks only and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a repeated call throws instead of touching
    // cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All 23 activity view fields are set to null so the activity no longer refers to the views.
    target.tvTitle = null;
    target.tvTestingContentDotNum = null;
    target.tvSelectA = null;
    target.ivSelectA = null;
    target.llSelectA = null;
    target.tvSelectB = null;
    target.ivSelectB = null;
    target.llSelectB = null;
    target.tvSelectC = null;
    target.ivSelectC = null;
    target.llSelectC = null;
    target.tvSelectD = null;
    target.ivSelectD = null;
    target.llSelectD = null;
    target.tvSelectE = null;
    target.ivSelectE = null;
    target.llSelectE = null;
    target.llExercisesAnalysis = null;
    target.tvExercisesAnalysis = null;
    target.tvTestNext = null;
    target.btnExercisesAnalysis = null;
    target.rvTestingContentDotNum = null;
    target.rvExercisesAnalysis = null;

    // Each of the eight stored views loses its listener before its reference is dropped, so a
    // later click no longer reaches onViewClicked.
    llSelectAView.setOnClickListener(null);
    llSelectAView = null;
    llSelectBView.setOnClickListener(null);
    llSelectBView = null;
    llSelectCView.setOnClickListener(null);
    llSelectCView = null;
    llSelectDView.setOnClickListener(null);
    llSelectDView = null;
    llSelectEView.setOnClickListener(null);
    llSelectEView = null;
    tvTestNextView.setOnClickListener(null);
    tvTestNextView = null;
    btnExercisesAnalysisView.setOnClickListener(null);
    btnExercisesAnalysisView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    // Cleared last, so that the null check above rejects any later call.
    this.target = null;
  }
}
