/*
 * Wires the views of a course screen into fields of a GrandMasterCourseActivity and sends clicks
 * from ten views to its single onViewClicked handler. The constructor looks up each view by id
 * under source, casts it where the activity has a typed field, and attaches a debounced click
 * listener to every clickable one. Each clickable view is also kept in a private field of this
 * binding. unbind must be called once, after construction: it nulls the activity's fields,
 * detaches each listener through those private references and drops the target, and a second call
 * throws. The constructor is marked @UiThread and takes views straight from the hierarchy.
 */
package cn.tormebex.brailledisplay.ui.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class GrandMasterCourseActivity_ViewBinding<T extends GrandMasterCourseActivity> implements Unbinder {
  /**
   * The activity being bound; the constructor sets it and unbind clears it, and unbind uses that
   * null as its already-unbound marker.
   */
  protected T target;

  /**
   * Clickable views are held as plain View references apart from the activity's typed fields, so
   * unbind can still reach them after it has nulled those fields.
   */
  private View tvPlayerRateView;

  private View tvGrandmasterCourseCommentView;

  private View exoPrevView;

  private View exoPlayView;

  private View exoNextView;

  private View llShareView;

  /**
   * ivBack, llGrandmasterCourseCommentNum, exoRew and exoFfwd have no field on the activity, so
   * these references are the binding's only handle on them.
   */
  private View ivBackView;

  private View llGrandmasterCourseCommentNumView;

  private View exoRewView;

  private View exoFfwdView;

  @UiThread
  public GrandMasterCourseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception quoting its description string if the id is absent
    // under source or the view is not of the requested class, so a layout mismatch shows up at
    // bind time rather than as a null later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivCourseDetailIcon = Utils.findRequiredViewAsType(source, R.id.iv_course_detail_icon, "field 'ivCourseDetailIcon'", ImageView.class);
    target.tvCourseDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_title, "field 'tvCourseDetailTitle'", TextView.class);
    target.tvCourseDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_course_detail_content, "field 'tvCourseDetailContent'", TextView.class);
    // A view that is both a field and a click target is found once as a plain View and then cast,
    // so the typed field and the listener refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_player_rate, "field 'tvPlayerRate' and method 'onViewClicked'");
    target.tvPlayerRate = Utils.castView(view, R.id.tv_player_rate, "field 'tvPlayerRate'", TextView.class);
    tvPlayerRateView = view;
    // Butter Knife's debouncing listener drops a click that arrives before the reset posted by an
    // earlier debounced click has run. Every listener forwards the clicked view to onViewClicked,
    // so the activity must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    // tvProgress is bound as a SeekBar, so the cast fails unless the layout view with this id is
    // one.
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", SeekBar.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_grandmaster_course_comment, "field 'tvGrandmasterCourseComment' and method 'onViewClicked'");
    target.tvGrandmasterCourseComment = Utils.castView(view, R.id.tv_grandmaster_course_comment, "field 'tvGrandmasterCourseComment'", TextView.class);
    tvGrandmasterCourseCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGrandmasterCourseCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_grandmaster_course_comment_num, "field 'tvGrandmasterCourseCommentNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exo_prev, "field 'exoPrev' and method 'onViewClicked'");
    target.exoPrev = Utils.castView(view, R.id.exo_prev, "field 'exoPrev'", ImageView.class);
    exoPrevView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_play, "field 'exoPlay' and method 'onViewClicked'");
    target.exoPlay = Utils.castView(view, R.id.exo_play, "field 'exoPlay'", ImageView.class);
    exoPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_next, "field 'exoNext' and method 'onViewClicked'");
    target.exoNext = Utils.castView(view, R.id.exo_next, "field 'exoNext'", ImageView.class);
    exoNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'llShare' and method 'onViewClicked'");
    target.llShare = Utils.castView(view, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rvGrandmasterCourseComment = Utils.findRequiredViewAsType(source, R.id.rv_grand_master_course_comment, "field 'rvGrandmasterCourseComment'", RecyclerView.class);
    target.llActivityGrandMasterCourseAudition = Utils.findRequiredViewAsType(source, R.id.ll_activity_grand_master_course, "field 'llActivityGrandMasterCourseAudition'", LinearLayout.class);
    // Only a click target here, with no field to fill, which is why the description names just the
    // method.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_grandmaster_course_comment_num, "method 'onViewClicked'");
    llGrandmasterCourseCommentNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_rew, "method 'onViewClicked'");
    exoRewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_ffwd, "method 'onViewClicked'");
    exoFfwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast here instead of calling setOnClickListener on the already-nulled
    // private references below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the activity's fields releases its hold on the views even if the activity object
    // outlives its layout.
    target.tvTitle = null;
    target.ivCourseDetailIcon = null;
    target.tvCourseDetailTitle = null;
    target.tvCourseDetailContent = null;
    target.tvPlayerRate = null;
    target.tvPosition = null;
    target.tvProgress = null;
    target.tvDuration = null;
    target.tvGrandmasterCourseComment = null;
    target.tvGrandmasterCourseCommentNum = null;
    target.exoPrev = null;
    target.exoPlay = null;
    target.exoNext = null;
    target.llShare = null;
    target.rvGrandmasterCourseComment = null;
    target.llActivityGrandMasterCourseAudition = null;

    // The anonymous listeners capture target, so each must be detached, or the views would keep
    // the activity reachable.
    tvPlayerRateView.setOnClickListener(null);
    tvPlayerRateView = null;
    tvGrandmasterCourseCommentView.setOnClickListener(null);
    tvGrandmasterCourseCommentView = null;
    exoPrevView.setOnClickListener(null);
    exoPrevView = null;
    exoPlayView.setOnClickListener(null);
    exoPlayView = null;
    exoNextView.setOnClickListener(null);
    exoNextView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llGrandmasterCourseCommentNumView.setOnClickListener(null);
    llGrandmasterCourseCommentNumView = null;
    exoRewView.setOnClickListener(null);
    exoRewView = null;
    exoFfwdView.setOnClickListener(null);
    exoFfwdView = null;

    // Cleared last, so the guard at the top trips on any later call.
    this.target = null;
  }
}
