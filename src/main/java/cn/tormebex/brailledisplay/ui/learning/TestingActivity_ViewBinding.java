/*
 * Wires a TestingActivity instance to its layout. The constructor looks up each required view in
 * the source view and stores it in the activity's fields. It also attaches click listeners that
 * all forward to the single target.onViewClicked handler. Views that get a listener are also kept
 * in private fields so unbind can detach them later. unbind reverses the constructor: it nulls the
 * activity's view fields, removes each listener and then drops the target, and it can run only
 * once per instance.
 */
package cn.tormebex.brailledisplay.ui.learning;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class TestingActivity_ViewBinding<T extends TestingActivity> implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which also marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Each private view field holds a view that received a click listener, so unbind can remove that
   * listener; they are written only in the constructor and cleared only in unbind.
   */
  private View view2131230974;

  private View view2131231162;

  private View view2131231163;

  private View view2131231164;

  private View view2131231165;

  private View view2131231608;

  private View view2131230919;

  /**
   * Needs a source view that contains every looked-up id; a missing id or a view of the wrong type
   * stops binding, and the quoted string names the field or method in the resulting error.
   */
  @UiThread
  public TestingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTestingContentDotNum = Utils.findRequiredViewAsType(source, R.id.tv_testing_content_dot_num, "field 'tvTestingContentDotNum'", TextView.class);
    // Clickable views are fetched untyped first, so the same reference can be cast into the
    // activity field and also remembered for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_testing_content_voice, "field 'ivTestingContentVoice' and method 'onViewClicked'");
    target.ivTestingContentVoice = Utils.castView(view, R.id.iv_testing_content_voice, "field 'ivTestingContentVoice'", ImageView.class);
    view2131230974 = view;
    // The debouncing listener filters rapid repeat clicks before doClick runs; all seven listeners
    // route to the same onViewClicked, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTestingContent = Utils.findRequiredViewAsType(source, R.id.ll_testing_content, "field 'llTestingContent'", LinearLayout.class);
    target.tvSelectA = Utils.findRequiredViewAsType(source, R.id.tv_select_a, "field 'tvSelectA'", TextView.class);
    target.ivSelectA = Utils.findRequiredViewAsType(source, R.id.iv_select_a, "field 'ivSelectA'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_a, "field 'llSelectA' and method 'onViewClicked'");
    target.llSelectA = Utils.castView(view, R.id.ll_select_a, "field 'llSelectA'", LinearLayout.class);
    view2131231162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelectB = Utils.findRequiredViewAsType(source, R.id.tv_select_b, "field 'tvSelectB'", TextView.class);
    target.ivSelectB = Utils.findRequiredViewAsType(source, R.id.iv_select_b, "field 'ivSelectB'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_b, "field 'llSelectB' and method 'onViewClicked'");
    target.llSelectB = Utils.castView(view, R.id.ll_select_b, "field 'llSelectB'", LinearLayout.class);
    view2131231163 = view;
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
    view2131231164 = view;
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
    view2131231165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test_next, "field 'tvTestNext' and method 'onViewClicked'");
    target.tvTestNext = Utils.castView(view, R.id.tv_test_next, "field 'tvTestNext'", TextView.class);
    view2131231608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view gets a listener but no activity field, so unbind only clears its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null after the first;
   * subclasses overriding this must call super.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvTestingContentDotNum = null;
    target.ivTestingContentVoice = null;
    target.llTestingContent = null;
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
    target.tvTestNext = null;

    // Clearing the listeners means the views no longer reference the anonymous listeners, each of
    // which holds the target activity.
    view2131230974.setOnClickListener(null);
    view2131230974 = null;
    view2131231162.setOnClickListener(null);
    view2131231162 = null;
    view2131231163.setOnClickListener(null);
    view2131231163 = null;
    view2131231164.setOnClickListener(null);
    view2131231164 = null;
    view2131231165.setOnClickListener(null);
    view2131231165 = null;
    view2131231608.setOnClickListener(null);
    view2131231608 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;

    this.target = null;
  }
}
