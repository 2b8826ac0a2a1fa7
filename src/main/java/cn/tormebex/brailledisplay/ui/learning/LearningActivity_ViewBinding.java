/*
 * Connects LearningActivity's annotated fields to views in the layout and sends clicks on four of
 * them to onViewClicked. The constructor looks up each required view and casts it to the field's
 * type, failing with the quoted field description if the view is missing or of another type. The
 * four clickable views are also kept in private fields, so unbind can detach their listeners.
 * unbind then clears the activity's fields, and a second call throws because target is already
 * null.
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

public class LearningActivity_ViewBinding<T extends LearningActivity> implements Unbinder {
  protected T target;

  /**
   * Clickable views are held only so that unbind can remove their listeners; the other bound views
   * need no such reference.
   */
  private View view2131230919;

  private View view2131231185;

  private View view2131230960;

  private View view2131230959;

  @UiThread
  public LearningActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131230919 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap on back or next does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.tvBrailleDot = Utils.findRequiredViewAsType(source, R.id.tv_braille_dot, "field 'tvBrailleDot'", TextView.class);
    target.tvBrailleDotBg = Utils.findRequiredViewAsType(source, R.id.tv_braille_dot_bg, "field 'tvBrailleDotBg'", TextView.class);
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
    target.llActivityLearning = Utils.findRequiredViewAsType(source, R.id.ll_activity_learning, "field 'llActivityLearning'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_play_previous, "field 'ivPlayPrevious' and method 'onViewClicked'");
    target.ivPlayPrevious = Utils.castView(view, R.id.iv_play_previous, "field 'ivPlayPrevious'", ImageView.class);
    view2131230960 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play_next, "field 'ivPlayNext' and method 'onViewClicked'");
    target.ivPlayNext = Utils.castView(view, R.id.iv_play_next, "field 'ivPlayNext'", ImageView.class);
    view2131230959 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.ivBack = null;
    target.llTitle = null;
    target.tvBrailleDot = null;
    target.tvBrailleDotBg = null;
    target.tvBrailleDotNum = null;
    target.llTransResultPlay = null;
    target.llActivityLearning = null;
    target.ivPlayPrevious = null;
    target.ivPlayNext = null;

    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231185.setOnClickListener(null);
    view2131231185 = null;
    view2131230960.setOnClickListener(null);
    view2131230960 = null;
    view2131230959.setOnClickListener(null);
    view2131230959 = null;

    this.target = null;
  }
}
