/*
 * The constructor stores eight views from source in the activity's fields and then wires clicks on
 * five ids, keeping those five views; unbind nulls the fields, detaches the listeners and forgets
 * the target, and may run only once.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of SettingActivity and routes the clicks of its five @OnClick ids to
 * onViewClicked, as ButterKnife's generated binding does.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    // Each lookup fails if source lacks the id or the view is of another type; the quoted text
    // names the field in that failure.
    target.logoutBtn = Utils.findRequiredViewAsType(source, R.id.logout_btn, "field 'logoutBtn'", Button.class);
    target.rlSetting = Utils.findRequiredViewAsType(source, R.id.rl_setting, "field 'rlSetting'", RelativeLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.rlNickname = Utils.findRequiredViewAsType(source, R.id.rl_nickname, "field 'rlNickname'", RelativeLayout.class);
    target.llGrade = Utils.findRequiredViewAsType(source, R.id.ll_grade, "field 'llGrade'", LinearLayout.class);
    // rl_grade takes clicks without being stored (the stored grade view is ll_grade), and so does
    // iv_back; logout_btn, rl_header and rl_nickname are both stored and clickable.
    for (int id : new int[]{R.id.logout_btn, R.id.rl_header, R.id.rl_nickname, R.id.rl_grade, R.id.iv_back}) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      // The listener captures target, which is why unbind must remove it; debouncing drops a click
      // that follows too closely on another.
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
    SettingActivity target = this.target;
    // unbind after unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.logoutBtn = null;
    target.rlSetting = null;
    target.ivHeader = null;
    target.rlHeader = null;
    target.tvTitle = null;
    target.tvNickname = null;
    target.rlNickname = null;
    target.llGrade = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();

    this.target = null;
  }
}
