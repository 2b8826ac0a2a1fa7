/*
 * Binds the views of an author live-room screen into the target activity and routes clicks on the
 * close row, the start button and the course-dialog row to its onViewClicked(View). Other views,
 * including the share row, are bound as fields only. The constructor fails fast on any missing id.
 * unbind clears every field, detaches the three listeners and drops target, and it may run only
 * once.
 */
package cn.tormebex.brailledisplay.ui.live;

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

import com.makeramen.roundedimageview.RoundedImageView;

public class LiveRoomDetailAuthorActivity_ViewBinding<T extends LiveRoomDetailAuthorActivity> implements Unbinder {
  /**
   * Set in the constructor and nulled at the end of unbind; that null state is how a second unbind
   * is detected.
   */
  protected T target;

  private View view2131231116;

  /**
   * Holds the start button as an uncast View so unbind can detach its listener. The two other View
   * fields do the same for the close row and the course-dialog row.
   */
  private View view2131230800;

  private View view2131231115;

  /**
   * Must run on the UI thread after source is inflated; each lookup throws IllegalStateException
   * naming the missing field.
   */
  @UiThread
  public LiveRoomDetailAuthorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.rvLivingContent = Utils.findRequiredViewAsType(source, R.id.rv_living_content, "field 'rvLivingContent'", RecyclerView.class);
    target.ivLivingRoomIcon = Utils.findRequiredViewAsType(source, R.id.iv_living_room_icon, "field 'ivLivingRoomIcon'", RoundedImageView.class);
    target.tvLivingRoomName = Utils.findRequiredViewAsType(source, R.id.tv_living_room_name, "field 'tvLivingRoomName'", TextView.class);
    target.tvLivingRoomAuthor = Utils.findRequiredViewAsType(source, R.id.tv_living_room_author, "field 'tvLivingRoomAuthor'", TextView.class);
    target.tvLivingRoomCount = Utils.findRequiredViewAsType(source, R.id.tv_living_room_count, "field 'tvLivingRoomCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_living_room_close, "field 'llLivingRoomClose' and method 'onViewClicked'");
    target.llLivingRoomClose = Utils.castView(view, R.id.ll_living_room_close, "field 'llLivingRoomClose'", LinearLayout.class);
    view2131231116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the start button gets both a typed field and a click handler, so it is fetched uncast,
    // stored in view2131230800 and then cast with castView.
    view = Utils.findRequiredView(source, R.id.btn_start_living, "field 'btnStartLiving' and method 'onViewClicked'");
    target.btnStartLiving = Utils.castView(view, R.id.btn_start_living, "field 'btnStartLiving'", TextView.class);
    view2131230800 = view;
    // Routes to the same onViewClicked as the close and course-dialog rows, so the activity
    // distinguishes them by view id. The debouncing listener suppresses repeat clicks until it
    // re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAuthorStatus = Utils.findRequiredViewAsType(source, R.id.ll_author_status, "field 'llAuthorStatus'", LinearLayout.class);
    target.tvAuthorStatus = Utils.findRequiredViewAsType(source, R.id.tv_author_status, "field 'tvAuthorStatus'", TextView.class);
    // The share row is bound as a field only; no listener is attached, so it does not reach
    // onViewClicked.
    target.llLiveShare = Utils.findRequiredViewAsType(source, R.id.ll_live_share, "field 'llLiveShare'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_living_course_dialog, "field 'llLivingCourseDialog' and method 'onViewClicked'");
    target.llLivingCourseDialog = Utils.castView(view, R.id.ll_living_course_dialog, "field 'llLivingCourseDialog'", LinearLayout.class);
    view2131231115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivLivingCourseIcon = Utils.findRequiredViewAsType(source, R.id.iv_living_course_icon, "field 'ivLivingCourseIcon'", ImageView.class);
    target.tvLivingCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_living_course_title, "field 'tvLivingCourseTitle'", TextView.class);
    target.tvLivingCoursePayFee = Utils.findRequiredViewAsType(source, R.id.tv_living_course_pay_fee, "field 'tvLivingCoursePayFee'", TextView.class);
  }

  /**
   * Resets the fields, then removes the three listeners, then clears target. Calling it again
   * throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvLivingContent = null;
    target.ivLivingRoomIcon = null;
    target.tvLivingRoomName = null;
    target.tvLivingRoomAuthor = null;
    target.tvLivingRoomCount = null;
    target.llLivingRoomClose = null;
    target.btnStartLiving = null;
    target.llAuthorStatus = null;
    target.tvAuthorStatus = null;
    target.llLiveShare = null;
    target.llLivingCourseDialog = null;
    target.ivLivingCourseIcon = null;
    target.tvLivingCourseTitle = null;
    target.tvLivingCoursePayFee = null;

    // Each anonymous listener captured target, so removing it keeps the activity from being held
    // by views that outlive it.
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;

    // Cleared last, after every use of the fields above, so the guard at the top rejects any later
    // call.
    this.target = null;
  }
}
