/*
 * Connects GrandMasterCourseListActivity to its layout. It binds the title and the list view, and
 * routes clicks on the back, capability-report and app-download views to onViewClicked. unbind
 * clears the two fields, removes the three listeners and drops the target; a second call throws.
 */
package cn.tormebex.brailledisplay.ui.master;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class GrandMasterCourseListActivity_ViewBinding<T extends GrandMasterCourseListActivity> implements Unbinder {
	protected T target;

	/**
	 * Keep the three click sources only so that unbind can remove their listeners; the activity
	 * has no fields for them.
	 */
	private View view2131558521;

	private View view2131559091;

	private View view2131559094;

	@UiThread
	public GrandMasterCourseListActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		target.rvGrandmasterCourseList = Utils.findRequiredViewAsType(source, R.id.rv_grand_master_course_list, "field 'rvGrandmasterCourseList'", RecyclerView.class);
		// Bound for its click alone, so the view is not cast or stored on the target.
		view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
		view2131558521 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_capability_report, "method 'onViewClicked'");
		view2131559091 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		view = Utils.findRequiredView(source, R.id.ll_app_download, "method 'onViewClicked'");
		view2131559094 = view;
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
		// A null target means unbind already ran, so this call fails instead of clearing twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvTitle = null;
		target.rvGrandmasterCourseList = null;

		view2131558521.setOnClickListener(null);
		view2131558521 = null;
		view2131559091.setOnClickListener(null);
		view2131559091 = null;
		view2131559094.setOnClickListener(null);
		view2131559094 = null;

		this.target = null;
	}
}
