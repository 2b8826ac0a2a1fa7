/*
 * Looks up each field view of UserScoresActivity once, at construction, and fails at once if the
 * layout lacks one. It also wires eight ids to onViewClicked, and two of these, the back arrow and
 * the rule text, have no field. unbind reverses both steps, and the cleared target makes a second
 * call throw.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of UserScoresActivity and routes the clicks of its eight @OnClick ids to
 * onViewClicked, as ButterKnife's generated binding does.
 */
public class UserScoresActivity_ViewBinding implements Unbinder {
  private UserScoresActivity target;

  /**
   * Holds every view that was given a click listener, so unbind can detach them all; iv_back and
   * tv_score_rule are reached only through this list.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public UserScoresActivity_ViewBinding(final UserScoresActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, and the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvScoreScore = Utils.findRequiredViewAsType(source, R.id.tv_score_score, "field 'tvScoreScore'", TextView.class);
    target.btnOpenRedPacket = Utils.findRequiredViewAsType(source, R.id.btn_open_red_packet, "field 'btnOpenRedPacket'", TextView.class);
    target.tvClockInDay = Utils.findRequiredViewAsType(source, R.id.tv_clock_in_day, "field 'tvClockInDay'", TextView.class);
    target.btnToLearn = Utils.findRequiredViewAsType(source, R.id.btn_to_learn, "field 'btnToLearn'", TextView.class);
    target.btnToComment = Utils.findRequiredViewAsType(source, R.id.btn_to_comment, "field 'btnToComment'", TextView.class);
    target.btnScoreShare = Utils.findRequiredViewAsType(source, R.id.btn_score_share, "field 'btnScoreShare'", TextView.class);
    target.llScoreScore = Utils.findRequiredViewAsType(source, R.id.ll_score_score, "field 'llScoreScore'", LinearLayout.class);
    target.llToCollect = Utils.findRequiredViewAsType(source, R.id.ll_to_collect, "field 'llToCollect'", LinearLayout.class);
    target.btnToCollect = Utils.findRequiredViewAsType(source, R.id.btn_to_collect, "field 'btnToCollect'", TextView.class);
    target.llUserScore = Utils.findRequiredViewAsType(source, R.id.ll_user_score, "field 'llUserScore'", LinearLayout.class);
    target.btnToLearnPaidCourse = Utils.findRequiredViewAsType(source, R.id.btn_to_learn_paid_course, "field 'btnToLearnPaidCourse'", TextView.class);
    // Ids that are also fields, such as btn_open_red_packet, are looked up a second time here and
    // resolve to the same view that holds the field.
    for (int id : new int[]{R.id.iv_back, R.id.btn_open_red_packet, R.id.btn_to_learn, R.id.btn_to_comment, R.id.btn_to_collect,
        R.id.tv_score_rule, R.id.btn_score_share, R.id.btn_to_learn_paid_course}) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      // The debouncing listener drops a tap that arrives while an earlier click is still pending
      // on the main thread, so a quick double tap reaches onViewClicked once. The tapped view is
      // passed on so the activity can switch on its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      clickViews.add(view);
    }
  }

  @CallSuper
  @Override
  public void unbind() {
    UserScoresActivity target = this.target;
    // Reading target into a local first and nulling this.target last makes a repeated unbind throw
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.tvScoreScore = null;
    target.btnOpenRedPacket = null;
    target.tvClockInDay = null;
    target.btnToLearn = null;
    target.btnToComment = null;
    target.btnScoreShare = null;
    target.llScoreScore = null;
    target.llToCollect = null;
    target.btnToCollect = null;
    target.llUserScore = null;
    target.btnToLearnPaidCourse = null;
    // Detaching the listeners drops their hold on the activity, since each anonymous listener
    // captures target.
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();

    this.target = null;
  }
}
