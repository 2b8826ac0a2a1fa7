/*
 * Binds the views of a KrBrailleTranslationActivity to its fields, and sends clicks on seven of
 * those views to the target's single onViewClicked handler. The constructor does every lookup and
 * attaches every listener in one pass, keeping each clickable view in its own field. unbind undoes
 * this: it nulls every bound field on the target, removes each stored listener and drops the
 * target. The constructor must run first, and unbind may run only once, since a second call
 * throws.
 */
package cn.tormebex.brailledisplay.ui.study;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

/**
 * T only has to extend KrBrailleTranslationActivity, so a subclass can reuse this binding. The
 * target's fields are assigned directly, so they must be visible to this class, which sits in the
 * same package.
 */
public class KrBrailleTranslationActivity_ViewBinding<T extends KrBrailleTranslationActivity> implements Unbinder {
  /**
   * Held from construction until unbind; unbind sets it to null, and that null is what marks the
   * bindings as cleared.
   */
  protected T target;

  /**
   * These seven fields keep the views that received click listeners so unbind can remove the
   * listeners. Views bound only as fields need no such reference.
   */
  private View view2131230919;

  private View view2131230809;

  private View view2131231075;

  private View view2131231185;

  private View view2131231617;

  private View view2131230778;

  private View view2131231049;

  /**
   * Each findRequired* call raises an error if the id is missing from source or the view has the
   * wrong type, and the quoted description names the field or method in that error. So the layout
   * behind source must contain every id used here.
   */
  @UiThread
  public KrBrailleTranslationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTranslateContent = Utils.findRequiredViewAsType(source, R.id.et_translate_content, "field 'etTranslateContent'", EditText.class);
    target.etTranslateContent01 = Utils.findRequiredViewAsType(source, R.id.et_translate_content01, "field 'etTranslateContent01'", EditText.class);
    // For a view that is both a field and a click target, findRequiredView fetches a plain View.
    // castView then checks its type, and the same reference is stored for unbind.
    view = Utils.findRequiredView(source, R.id.btn_translate, "field 'btnTranslate' and method 'onViewClicked'");
    target.btnTranslate = Utils.castView(view, R.id.btn_translate, "field 'btnTranslate'", TextView.class);
    view2131230809 = view;
    // DebouncingOnClickListener filters clicks that come in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners forward to the same method, so the target must tell the views apart
        // by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.llTranslateResult = Utils.findRequiredViewAsType(source, R.id.ll_translate_result, "field 'llTranslateResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_fragment_title_source, "field 'llFragmentTitleSource' and method 'onViewClicked'");
    target.llFragmentTitleSource = Utils.castView(view, R.id.ll_fragment_title_source, "field 'llFragmentTitleSource'", LinearLayout.class);
    view2131231075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llNoResult = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llNoResult'", LinearLayout.class);
    target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
    target.tvBrailleDot = Utils.findRequiredViewAsType(source, R.id.tv_braille_dot, "field 'tvBrailleDot'", TextView.class);
    target.tvBrailleDotBg = Utils.findRequiredViewAsType(source, R.id.tv_braille_dot_bg, "field 'tvBrailleDotBg'", TextView.class);
    target.ivTransResultVoice = Utils.findRequiredViewAsType(source, R.id.iv_trans_result_voice, "field 'ivTransResultVoice'", ImageView.class);
    target.tvBrailleDotNum = Utils.findRequiredViewAsType(source, R.id.tv_braille_dot_num, "field 'tvBrailleDotNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_trans_result_play, "field 'llTransResultPlay' and method 'onViewClicked'");
    target.llTransResultPlay = Utils.castView(view, R.id.ll_trans_result_play, "field 'llTransResultPlay'", LinearLayout.class);
    view2131231185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTransSource = Utils.findRequiredViewAsType(source, R.id.tv_trans_source, "field 'tvTransSource'", TextView.class);
    target.llExerciseAndTeachingBooks = Utils.findRequiredViewAsType(source, R.id.ll_exercise_and_teaching_books, "field 'llExerciseAndTeachingBooks'", LinearLayout.class);
    target.llTransInputType01 = Utils.findRequiredViewAsType(source, R.id.ll_trans_input_type01, "field 'llTransInputType01'", LinearLayout.class);
    target.llTransInputType02 = Utils.findRequiredViewAsType(source, R.id.ll_trans_input_type02, "field 'llTransInputType02'", LinearLayout.class);
    target.llTransInputType03 = Utils.findRequiredViewAsType(source, R.id.ll_trans_input_type03, "field 'llTransInputType03'", LinearLayout.class);
    target.llEqualsNull = Utils.findRequiredViewAsType(source, R.id.ll_equals_null, "field 'llEqualsNull'", LinearLayout.class);
    target.llEqualsResult = Utils.findRequiredViewAsType(source, R.id.ll_equals_result, "field 'llEqualsResult'", LinearLayout.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_braille_translate, "field 'btnBrailleTranslate' and method 'onViewClicked'");
    target.btnBrailleTranslate = Utils.castView(view, R.id.btn_braille_translate, "field 'btnBrailleTranslate'", TextView.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTranslateContentBack = Utils.findRequiredViewAsType(source, R.id.tv_translate_content_back, "field 'tvTranslateContentBack'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_translate_content, "field 'tvTranslateContent' and method 'onViewClicked'");
    // castView checks this view against EditText, so the layout must use an EditText (or a
    // subclass) for this id.
    target.tvTranslateContent = Utils.castView(view, R.id.tv_translate_content, "field 'tvTranslateContent'", EditText.class);
    view2131231617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvFragmentTranslate = Utils.findRequiredViewAsType(source, R.id.rv_fragment_translate, "field 'rvFragmentTranslate'", RecyclerView.class);
    // iv_back and ll_clear have no field on the target. The view is kept here only so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear, "method 'onViewClicked'");
    view2131231049 = view;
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
    // A second unbind fails loudly instead of doing nothing, because target is nulled at the end
    // of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.etTranslateContent = null;
    target.etTranslateContent01 = null;
    target.btnTranslate = null;
    target.llTranslateResult = null;
    target.llFragmentTitleSource = null;
    target.llNoResult = null;
    target.llNull = null;
    target.tvBrailleDot = null;
    target.tvBrailleDotBg = null;
    target.ivTransResultVoice = null;
    target.tvBrailleDotNum = null;
    target.llTransResultPlay = null;
    target.tvTransSource = null;
    target.llExerciseAndTeachingBooks = null;
    target.llTransInputType01 = null;
    target.llTransInputType02 = null;
    target.llTransInputType03 = null;
    target.llEqualsNull = null;
    target.llEqualsResult = null;
    target.titleTv = null;
    target.btnBrailleTranslate = null;
    target.tvTranslateContentBack = null;
    target.tvTranslateContent = null;
    target.rvFragmentTranslate = null;

    // Each anonymous listener captured target as a final variable. Removing the listeners lets the
    // views stop holding a reference to the activity.
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131231075.setOnClickListener(null);
    view2131231075 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131231617.setOnClickListener(null);
    view2131231617 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231049.setOnClickListener(null);
    view2131231049 = null;

    // Done last, so the guard at the top rejects any later call.
    this.target = null;
  }
}
