/*
 * Binds FragmentKrBooks' list, text, scroll and pager-container fields to views in its layout, and
 * routes clicks from eleven views to the fragment's single onViewClicked method. Each lookup is
 * required, so a layout missing one of these ids, or holding a view of another type, fails during
 * construction. Every click listener is a debouncing one that forwards the clicked view, so
 * onViewClicked can tell the sources apart by id. unbind reverses the constructor: it nulls each
 * fragment field, detaches and drops each click view, and finally nulls target so that a second
 * unbind throws.
 */
package cn.tormebex.brailledisplay.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class FragmentKrBooks_ViewBinding<T extends FragmentKrBooks> implements Unbinder {
    /**
     * Held until unbind. Null afterwards marks the binding as spent.
     */
    protected T target;

    /**
     * These click views have no field on the fragment. They are kept here only so unbind can
     * detach their listeners.
     */
    private View llStudyTranslate;
    private View ivMoreTranslate;
    private View ivMasterCourseSoftware;
    private View ivMasterCourseMedical;
    private View ivMasterCourseMusic;
    private View ivMasterCourseLive;
    private View ivMasterCourseTrain;
    private View ivMasterCourseBraille;
    private View ivMasterCourseTest;
    private View ivMasterCourseMore;
    private View tvHeadlineCourseReview;

    @UiThread
    public FragmentKrBooks_ViewBinding(final T target, View source) {
        this.target = target;

        // Field names differ from ids: rvGrandmasterCourseList is bound to new_learning_books_rv,
        // and rvRecommendCourseList, below, is bound to learning_books_rv.
        target.rvGrandmasterCourseList = Utils.findRequiredViewAsType(source, R.id.new_learning_books_rv, "field 'rvGrandmasterCourseList'", RecyclerView.class);
        target.tvKrBookNewCourse = Utils.findRequiredViewAsType(source, R.id.tv_kr_book_new_course, "field 'tvKrBookNewCourse'", TextView.class);
        target.rvRecommendCourseList = Utils.findRequiredViewAsType(source, R.id.learning_books_rv, "field 'rvRecommendCourseList'", RecyclerView.class);
        // Lookups search only the source view passed in, so the same id in another fragment's
        // layout does not conflict.
        target.rvActivitysList = Utils.findRequiredViewAsType(source, R.id.rv_activitys_list, "field 'rvActivitysList'", RecyclerView.class);

        target.tvKrBookRecommendCourse = Utils.findRequiredViewAsType(source, R.id.tv_kr_book_recommend_course, "field 'tvKrBookRecommendCourse'", TextView.class);
        target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);

        // The three pager containers: the outer RelativeLayout, the inner LinearLayout and the
        // dots row bound from dots_ll.
        target.rlViewpager = Utils.findRequiredViewAsType(source, R.id.rl_viewpager, "field 'rlViewpager'", RelativeLayout.class);
        target.llViewpager = Utils.findRequiredViewAsType(source, R.id.ll_viewpager, "field 'llViewpager'", LinearLayout.class);
        target.llDots = Utils.findRequiredViewAsType(source, R.id.dots_ll, "field 'llDots'", LinearLayout.class);


        // The fragment's root container, its empty-state view and the headline section, all
        // required like the rest.
        target.llFragmentKrBooks = Utils.findRequiredViewAsType(source, R.id.ll_fragment_kr_books, "field 'llFragmentKrBooks'", LinearLayout.class);
        target.llNoActivity = Utils.findRequiredViewAsType(source, R.id.ll_no_activity, "field 'llNoActivity'", LinearLayout.class);
        target.llZhiliaoHeadline = Utils.findRequiredViewAsType(source, R.id.ll_zhiliao_headline, "field 'llZhiliaoHeadline'", LinearLayout.class);

        // The message names onViewClicked, so a missing id reports the method it was needed for
        // rather than a field.
        llStudyTranslate = Utils.findRequiredView(source, R.id.ll_study_translate, "method 'onViewClicked'");
        // DebouncingOnClickListener ignores further clicks until the current one has been
        // dispatched, so a quick double tap produces one call.
        llStudyTranslate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        ivMoreTranslate = Utils.findRequiredView(source, R.id.iv_more_translate, "method 'onViewClicked'");
        ivMoreTranslate.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The eight master-course icons, software through more, all forward to the same handler,
        // which picks the action from the view id.
        ivMasterCourseSoftware = Utils.findRequiredView(source, R.id.iv_master_course_software, "method 'onViewClicked'");
        ivMasterCourseSoftware.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        ivMasterCourseMedical = Utils.findRequiredView(source, R.id.iv_master_course_medical, "method 'onViewClicked'");
        ivMasterCourseMedical.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        ivMasterCourseMusic = Utils.findRequiredView(source, R.id.iv_master_course_music, "method 'onViewClicked'");
        ivMasterCourseMusic.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        ivMasterCourseLive = Utils.findRequiredView(source, R.id.iv_master_course_live, "method 'onViewClicked'");
        ivMasterCourseLive.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        ivMasterCourseTrain = Utils.findRequiredView(source, R.id.iv_master_course_train, "method 'onViewClicked'");
        ivMasterCourseTrain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        ivMasterCourseBraille = Utils.findRequiredView(source, R.id.iv_master_course_braille, "method 'onViewClicked'");
        ivMasterCourseBraille.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // Same pattern for the test icon: a required lookup, then a forwarding listener.
        ivMasterCourseTest = Utils.findRequiredView(source, R.id.iv_master_course_test, "method 'onViewClicked'");
        ivMasterCourseTest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        ivMasterCourseMore = Utils.findRequiredView(source, R.id.iv_master_course_more, "method 'onViewClicked'");
        ivMasterCourseMore.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // The headline review text is the last click source. Like the others, it passes the
        // clicked view itself.
        tvHeadlineCourseReview = Utils.findRequiredView(source, R.id.tv_headline_course_review, "method 'onViewClicked'");
        tvHeadlineCourseReview.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

        /**
         * Must run at most once and only after the constructor has finished, since it assumes
         * every click view was found.
         */
        @CallSuper
        @Override
        public void unbind () {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // Nulling the fields leaves the fragment with no references into a view tree that is
            // being discarded.
            target.rvGrandmasterCourseList = null;
            target.tvKrBookNewCourse = null;
            target.rvRecommendCourseList = null;
            target.rvActivitysList = null;

            target.tvKrBookRecommendCourse = null;
            target.nsvScroll = null;

            target.rlViewpager = null;
            target.llViewpager = null;
            target.llDots = null;


            target.llFragmentKrBooks = null;
            target.llNoActivity = null;
            target.llZhiliaoHeadline = null;


            // Each listener is removed before its view is dropped, so the view no longer holds a
            // callback that references target.
            llStudyTranslate.setOnClickListener(null);
            llStudyTranslate = null;
            ivMoreTranslate.setOnClickListener(null);
            ivMoreTranslate = null;
            ivMasterCourseSoftware.setOnClickListener(null);
            ivMasterCourseSoftware = null;
            ivMasterCourseMedical.setOnClickListener(null);
            ivMasterCourseMedical = null;
            ivMasterCourseMusic.setOnClickListener(null);
            ivMasterCourseMusic = null;
            ivMasterCourseLive.setOnClickListener(null);
            ivMasterCourseLive = null;
            ivMasterCourseTrain.setOnClickListener(null);
            ivMasterCourseTrain = null;
            ivMasterCourseBraille.setOnClickListener(null);
            ivMasterCourseBraille = null;
            ivMasterCourseTest.setOnClickListener(null);
            ivMasterCourseTest = null;
            ivMasterCourseMore.setOnClickListener(null);
            ivMasterCourseMore = null;
            tvHeadlineCourseReview.setOnClickListener(null);
            tvHeadlineCourseReview = null;

            // Clearing target last is what the null check at the top relies on to reject repeat
            // calls.
            this.target = null;
        }
    }
