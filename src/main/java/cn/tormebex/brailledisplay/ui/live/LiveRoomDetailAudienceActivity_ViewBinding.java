/*
 * Binds the audience live-room screen's views into fields of the target activity and wires the
 * comment, close, share, sound-switch, course-dialog and reward views to its onViewClicked(View).
 * The constructor looks up every view once. It throws as soon as a required id is missing from
 * source, so the layout must already be inflated and contain every id used here. unbind reverses
 * the work: it clears the fields, detaches the listeners and drops target. After that, the binding
 * cannot be reused.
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

public class LiveRoomDetailAudienceActivity_ViewBinding<T extends LiveRoomDetailAudienceActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it becomes null only in unbind, and unbind uses that
   * null to detect a repeat call.
   */
  protected T target;

  /**
   * This field and the five View fields below hold the clickable views, each set once in the
   * constructor, so that unbind can detach their listeners.
   */
  private View view2131231114;

  private View view2131231116;

  private View view2131231112;

  private View view2131231113;

  private View view2131231115;

  private View view2131231147;

  /**
   * Must run on the UI thread with an inflated source. Each Utils lookup throws
   * IllegalStateException when its id is absent, and the message names the field or method, for
   * example "field 'rvLivingContent'".
   */
  @UiThread
  public LiveRoomDetailAudienceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step; a view of the wrong class
    // fails here rather than at first use.
    target.rvLivingContent = Utils.findRequiredViewAsType(source, R.id.rv_living_content, "field 'rvLivingContent'", RecyclerView.class);
    // Views that need both a field and a click handler are fetched as a plain View first. The
    // uncast reference can then be kept in a field for unbind, and castView assigns the typed
    // field.
    view = Utils.findRequiredView(source, R.id.ll_living_comment, "field 'llLivingComment' and method 'onViewClicked'");
    target.llLivingComment = Utils.castView(view, R.id.ll_living_comment, "field 'llLivingComment'", LinearLayout.class);
    view2131231114 = view;
    // DebouncingOnClickListener suppresses repeat clicks until it re-enables itself on the main
    // thread. Every listener in this constructor calls the same onViewClicked, so the activity
    // must tell the views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llActivityLiveRoonDetail = Utils.findRequiredViewAsType(source, R.id.ll_activity_live_roon_detail, "field 'llActivityLiveRoonDetail'", LinearLayout.class);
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
    target.llAudience = Utils.findRequiredViewAsType(source, R.id.ll_audience, "field 'llAudience'", LinearLayout.class);
    target.btnStartLiving = Utils.findRequiredViewAsType(source, R.id.btn_start_living, "field 'btnStartLiving'", TextView.class);
    target.llAuthorStatus = Utils.findRequiredViewAsType(source, R.id.ll_author_status, "field 'llAuthorStatus'", LinearLayout.class);
    target.tvAuthorStatus = Utils.findRequiredViewAsType(source, R.id.tv_author_status, "field 'tvAuthorStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_live_share, "field 'llLiveShare' and method 'onViewClicked'");
    target.llLiveShare = Utils.castView(view, R.id.ll_live_share, "field 'llLiveShare'", LinearLayout.class);
    view2131231112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_live_sound_switch, "field 'llLiveSoundSwitch' and method 'onViewClicked'");
    target.llLiveSoundSwitch = Utils.castView(view, R.id.ll_live_sound_switch, "field 'llLiveSoundSwitch'", LinearLayout.class);
    view2131231113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The sound-switch icon is bound as a field only; clicks reach the activity through its
    // enclosing ll_live_sound_switch row.
    target.ivLiveSoundSwitch = Utils.findRequiredViewAsType(source, R.id.iv_live_sound_switch, "field 'ivLiveSoundSwitch'", ImageView.class);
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
    // ll_reward has no field on the activity, so view2131231147 is the only reference kept to it;
    // unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.ll_reward, "method 'onViewClicked'");
    view2131231147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the bindings in a fixed order: the activity's view fields, then the click listeners,
   * then target. A second call throws because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind; without it, the field clearing below would throw
    // NullPointerException instead of a clear message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rvLivingContent = null;
    target.llLivingComment = null;
    target.llActivityLiveRoonDetail = null;
    target.ivLivingRoomIcon = null;
    target.tvLivingRoomName = null;
    target.tvLivingRoomAuthor = null;
    target.tvLivingRoomCount = null;
    target.llLivingRoomClose = null;
    target.llAudience = null;
    target.btnStartLiving = null;
    target.llAuthorStatus = null;
    target.tvAuthorStatus = null;
    target.llLiveShare = null;
    target.llLiveSoundSwitch = null;
    target.ivLiveSoundSwitch = null;
    target.llLivingCourseDialog = null;
    target.ivLivingCourseIcon = null;
    target.tvLivingCourseTitle = null;
    target.tvLivingCoursePayFee = null;

    // The anonymous listeners capture target. Removing them stops a view that outlives the
    // activity from keeping the activity reachable.
    view2131231114.setOnClickListener(null);
    view2131231114 = null;
    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131231112.setOnClickListener(null);
    view2131231112 = null;
    view2131231113.setOnClickListener(null);
    view2131231113 = null;
    view2131231115.setOnClickListener(null);
    view2131231115 = null;
    view2131231147.setOnClickListener(null);
    view2131231147 = null;

    // Cleared last so that the fields above are reset before the binding is marked finished.
    this.target = null;
  }
}
