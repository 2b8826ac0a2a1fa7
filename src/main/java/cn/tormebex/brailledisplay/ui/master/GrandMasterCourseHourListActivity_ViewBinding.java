/*
 * Connects an activity of type GrandMasterCourseHourListActivity to its layout and undoes that
 * connection later. The constructor looks up each view by id under the given root view and stores
 * it in a field of the target. For five of those views it also installs a click listener that
 * forwards to the target's onViewClicked. It keeps those five views in its own fields so that
 * unbind can detach the listeners. The constructor runs once, and unbind may follow once; a second
 * unbind throws.
 */
package cn.tormebex.brailledisplay.ui.master;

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

public class GrandMasterCourseHourListActivity_ViewBinding<T extends GrandMasterCourseHourListActivity> implements Unbinder {
	/**
	 * The object whose fields are filled in. unbind sets it to null, and that null is how a
	 * repeated unbind call is detected.
	 */
	protected T target;

	/**
	 * Keeps the back button so unbind can remove its listener. The next four fields do the same
	 * for the thumbs-up, share, subscribe and grade views.
	 */
	private View view2131558521;

	private View view2131558817;

	private View view2131558819;

	private View view2131558821;

	private View view2131558834;

	@UiThread
	public GrandMasterCourseHourListActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		// Views that are both a field and a click source are fetched untyped once. The same
		// instance is then kept for the listener and cast to the field's type.
		view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
		target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
		view2131558521 = view;
		// The debouncing listener filters rapid repeated clicks before it calls doClick, so one
		// tap does not trigger onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				// All five listeners call the same onViewClicked, and the activity must tell the
				// sources apart by the clicked view's id.
				target.onViewClicked(p0);
			}
		});
		target.rvGrandmasterHourCourseList = Utils.findRequiredViewAsType(source, R.id.rv_grand_master_hour_course_list, "field 'rvGrandmasterHourCourseList'", RecyclerView.class);
		target.rvCourseHourTest = Utils.findRequiredViewAsType(source, R.id.rv_course_hour_test, "field 'rvCourseHourTest'", RecyclerView.class);
		target.rvGrandmasterHourDocumentList = Utils.findRequiredViewAsType(source, R.id.rv_grand_master_hour_document_list, "field 'rvGrandmasterHourDocumentList'", RecyclerView.class);
		target.llActivityGrandMasterCourseHourList = Utils.findRequiredViewAsType(source, R.id.ll_activity_grand_master_course_hour_list, "field 'llActivityGrandMasterCourseHourList'", LinearLayout.class);
		target.TvCourseListTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_list_title, "field 'TvCourseListTitle'", TextView.class);
		target.TvCourseListAuthor = Utils.findRequiredViewAsType(source, R.id.tv_course_list_author, "field 'TvCourseListAuthor'", TextView.class);
		target.TvCourseListHour = Utils.findRequiredViewAsType(source, R.id.tv_course_list_h_line, "field 'TvCourseListHour'", TextView.class);
		target.TvCourseListPaymentCount = Utils.findRequiredViewAsType(source, R.id.tv_course_list_payment_count, "field 'TvCourseListPaymentCount'", TextView.class);
		target.tvMasterGuideAuthortitle = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_author_title, "field 'tvMasterGuideAuthortitle'", TextView.class);
		target.tvMasterGuideAuthorAbout = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_author_about, "field 'tvMasterGuideAuthorAbout'", TextView.class);
		target.tvMasterGuideAuthorResultTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_result_title, "field 'tvMasterGuideAuthorResultTitle'", TextView.class);
		target.tvMasterGuideAuthorResultContent = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_result_content, "field 'tvMasterGuideAuthorResultContent'", TextView.class);
		target.tvMasterGuideApplyCrowdTitle = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_apply_crowd_title, "field 'tvMasterGuideApplyCrowdTitle'", TextView.class);
		target.tvMasterGuideApplyCrowdContent = Utils.findRequiredViewAsType(source, R.id.tv_master_guide_apply_crowd_content, "field 'tvMasterGuideApplyCrowdContent'", TextView.class);
		target.TvCourseListIcon = Utils.findRequiredViewAsType(source, R.id.iv_course_list_icon, "field 'TvCourseListIcon'", ImageView.class);
		// The thumbs-up container is both a field and a click source. Its inner text and image
		// (tvThumpsUpNum, ivThumpsUpNum) are bound below as plain fields without listeners.
		view = Utils.findRequiredView(source, R.id.ll_thumps_up_num, "field 'llThumpsUpNum' and method 'onViewClicked'");
		target.llThumpsUpNum = Utils.castView(view, R.id.ll_thumps_up_num, "field 'llThumpsUpNum'", LinearLayout.class);
		view2131558817 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvThumpsUpNum = Utils.findRequiredViewAsType(source, R.id.tv_thumps_up_num, "field 'tvThumpsUpNum'", TextView.class);
		target.ivThumpsUpNum = Utils.findRequiredViewAsType(source, R.id.iv_thumps_up_num, "field 'ivThumpsUpNum'", ImageView.class);
		view = Utils.findRequiredView(source, R.id.ll_share_num, "field 'llShareNum' and method 'onViewClicked'");
		target.llShareNum = Utils.castView(view, R.id.ll_share_num, "field 'llShareNum'", LinearLayout.class);
		view2131558819 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvShareNum = Utils.findRequiredViewAsType(source, R.id.tv_share_num, "field 'tvShareNum'", TextView.class);
		target.ivSubscribe = Utils.findRequiredViewAsType(source, R.id.iv_subscribe, "field 'ivSubscribe'", ImageView.class);
		target.tvSubscribe = Utils.findRequiredViewAsType(source, R.id.tv_subscribe, "field 'tvSubscribe'", TextView.class);
		// The subscribe container is clickable, while its icon and label bound just above are
		// plain fields.
		view = Utils.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe' and method 'onViewClicked'");
		target.llSubscribe = Utils.castView(view, R.id.ll_subscribe, "field 'llSubscribe'", LinearLayout.class);
		view2131558821 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		// The grade image is the last click source; it is bound the same way as the back button.
		view = Utils.findRequiredView(source, R.id.iv_list_grade, "field 'ivListGrade' and method 'onViewClicked'");
		target.ivListGrade = Utils.castView(view, R.id.iv_list_grade, "field 'ivListGrade'", ImageView.class);
		view2131558834 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onViewClicked(p0);
			}
		});
		target.tvCourseHourCount = Utils.findRequiredViewAsType(source, R.id.tv_course_hour_count, "field 'tvCourseHourCount'", TextView.class);
		target.llCourseTest = Utils.findRequiredViewAsType(source, R.id.ll_course_test, "field 'llCourseTest'", LinearLayout.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		T target = this.target;
		// The target is already null only after a previous unbind, so a second call fails here
		// before touching any view.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tvTitle = null;
		target.ivBack = null;
		target.rvGrandmasterHourCourseList = null;
		target.rvCourseHourTest = null;
		target.rvGrandmasterHourDocumentList = null;
		target.llActivityGrandMasterCourseHourList = null;
		target.TvCourseListTitle = null;
		target.TvCourseListAuthor = null;
		target.TvCourseListHour = null;
		target.TvCourseListPaymentCount = null;
		target.tvMasterGuideAuthortitle = null;
		target.tvMasterGuideAuthorAbout = null;
		target.tvMasterGuideAuthorResultTitle = null;
		target.tvMasterGuideAuthorResultContent = null;
		target.tvMasterGuideApplyCrowdTitle = null;
		target.tvMasterGuideApplyCrowdContent = null;
		target.TvCourseListIcon = null;
		target.llThumpsUpNum = null;
		target.tvThumpsUpNum = null;
		target.ivThumpsUpNum = null;
		target.llShareNum = null;
		target.tvShareNum = null;
		target.ivSubscribe = null;
		target.tvSubscribe = null;
		target.llSubscribe = null;
		target.ivListGrade = null;
		target.tvCourseHourCount = null;
		target.llCourseTest = null;

		// The constructor assigned all five view fields, so none of them is null on a first
		// unbind.
		view2131558521.setOnClickListener(null);
		view2131558521 = null;
		view2131558817.setOnClickListener(null);
		view2131558817 = null;
		view2131558819.setOnClickListener(null);
		view2131558819 = null;
		view2131558821.setOnClickListener(null);
		view2131558821 = null;
		view2131558834.setOnClickListener(null);
		view2131558834 = null;

		// Done last so that a failure above leaves the object still unbindable, and any later call
		// hits the guard.
		this.target = null;
	}
}
