/*
 * Connects SearchCourseActivity to its layout: the constructor looks up each bound view by id and
 * stores it in the matching field. It then attaches click listeners to the clear and cancel views,
 * and both call onViewClicked. unbind undoes all of this, clearing the fields and listeners, and
 * works only once.
 */
package cn.tormebex.brailledisplay.ui.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class SearchCourseActivity_ViewBinding<T extends SearchCourseActivity> implements Unbinder {
	/**
	 * Set to null by unbind, which is how a second unbind is detected.
	 */
	protected T target;

	/**
	 * The two clickable views are kept only so unbind can remove their listeners.
	 */
	private View view2131230965;
	private View view2131231594;

	@UiThread
	public SearchCourseActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// Each lookup throws if the id is missing from source or the view has another type; the
		// quoted string names the field in that error.
		target.etSearchCourse = Utils.findRequiredViewAsType(source, R.id.et_search_course, "field 'etSearchCourse'", TextView.class);
		target.llSearchCourse = Utils.findRequiredViewAsType(source, R.id.ll_search_course, "field 'llSearchCourse'", LinearLayout.class);
		target.tvSearchCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_course_title, "field 'tvSearchCourseTitle'", TextView.class);
		target.rvSearchCourse = Utils.findRequiredViewAsType(source, R.id.rv_search_course, "field 'rvSearchCourse'", RecyclerView.class);
		target.llSearchTest = Utils.findRequiredViewAsType(source, R.id.ll_search_test, "field 'llSearchTest'", LinearLayout.class);
		target.tvSearchTestTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_test_title, "field 'tvSearchTestTitle'", TextView.class);
		target.rvSearchTest = Utils.findRequiredViewAsType(source, R.id.rv_search_test, "field 'rvSearchTest'", RecyclerView.class);
		target.llSearchDoc = Utils.findRequiredViewAsType(source, R.id.ll_search_doc, "field 'llSearchDoc'", LinearLayout.class);
		target.tvSearchDocTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_doc_title, "field 'tvSearchDocTitle'", TextView.class);
		target.rvSearchDoc = Utils.findRequiredViewAsType(source, R.id.rv_search_doc, "field 'rvSearchDoc'", RecyclerView.class);
		target.llSearchQuestion = Utils.findRequiredViewAsType(source, R.id.ll_search_question, "field 'llSearchQuestion'", LinearLayout.class);
		target.tvSearchQuestionTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_question_title, "field 'tvSearchQuestionTitle'", TextView.class);
		target.rvSearchQuestion = Utils.findRequiredViewAsType(source, R.id.rv_search_question, "field 'rvSearchQuestion'", RecyclerView.class);
		target.llSearchResultNull = Utils.findRequiredViewAsType(source, R.id.ll_search_result_null, "field 'llSearchResultNull'", LinearLayout.class);
		target.llSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'llSearchResult'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.iv_search_course_job_clear, "method 'onViewClicked'");
		view2131230965 = view;
		// DebouncingOnClickListener drops clicks that come in quick succession, so a double tap
		// does not run onViewClicked twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_search_course_job_cancel, "method 'onViewClicked'");
		view2131231594 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@CallSuper
	@Override
	public void unbind() {
		T target = this.target;
		// A second call finds target null and throws instead of clearing again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		// Releases the activity's references to its views.
		target.etSearchCourse = null;
		target.llSearchCourse = null;
		target.tvSearchCourseTitle = null;
		target.rvSearchCourse = null;
		target.llSearchTest = null;
		target.tvSearchTestTitle = null;
		target.rvSearchTest = null;
		target.llSearchDoc = null;
		target.tvSearchDocTitle = null;
		target.rvSearchDoc = null;
		target.llSearchQuestion = null;
		target.tvSearchQuestionTitle = null;
		target.rvSearchQuestion = null;
		target.llSearchResultNull = null;
		target.llSearchResult = null;

		// Removing the listeners drops the views' references to the target.
		view2131230965.setOnClickListener(null);
		view2131230965 = null;
		view2131231594.setOnClickListener(null);
		view2131231594 = null;

		this.target = null;
	}
}
