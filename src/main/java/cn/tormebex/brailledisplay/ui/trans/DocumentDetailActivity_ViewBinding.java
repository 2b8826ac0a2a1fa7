/*
 * Looks up each field view of DocumentDetailActivity at construction and fails at once if one is
 * missing. It also wires three ids to onViewClicked. unbind clears the fields and the listeners,
 * and it can run only once.
 */
package cn.tormebex.brailledisplay.ui.trans;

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

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the views of DocumentDetailActivity and routes the clicks of its three @OnClick ids to
 * onViewClicked, as ButterKnife's generated binding does.
 */
public class DocumentDetailActivity_ViewBinding implements Unbinder {
  private DocumentDetailActivity target;

  /**
   * Keeps each view that was given a listener so unbind can detach it; iv_back has no field and is
   * reached only through this list.
   */
  private final List<View> clickViews = new ArrayList<>();

  @UiThread
  public DocumentDetailActivity_ViewBinding(final DocumentDetailActivity target, View source) {
    this.target = target;

    target.detailContentTitleTv = Utils.findRequiredViewAsType(source, R.id.detail_content_title_tv, "field 'detailContentTitleTv'", TextView.class);
    // Field names differ from their ids here, as with rvGrandmasterCourse on rv_doc_detail_course.
    // The id in the call is what must exist in the layout, and the quoted name is what the
    // missing-view error reports.
    target.rvGrandmasterCourse = Utils.findRequiredViewAsType(source, R.id.rv_doc_detail_course, "field 'rvGrandmasterCourse'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.llCurrentRead = Utils.findRequiredViewAsType(source, R.id.ll_current_read, "field 'llCurrentRead'", LinearLayout.class);
    target.btnCurrentRead = Utils.findRequiredViewAsType(source, R.id.btn_current_read, "field 'btnCurrentRead'", TextView.class);
    target.llActivityGrandMasterCourse = Utils.findRequiredViewAsType(source, R.id.ll_activity_doc_detail_course, "field 'llActivityGrandMasterCourse'", LinearLayout.class);
    target.llDocDetailCourseShare = Utils.findRequiredViewAsType(source, R.id.ll_doc_detail_course_share, "field 'llDocDetailCourseShare'", LinearLayout.class);
    target.llDocNull = Utils.findRequiredViewAsType(source, R.id.ll_doc_null, "field 'llDocNull'", LinearLayout.class);
    target.llDoc = Utils.findRequiredViewAsType(source, R.id.ll_doc, "field 'llDoc'", LinearLayout.class);
    // ll_current_read and ll_doc_detail_course_share are also bound as fields above, so they are
    // looked up twice but resolve to the same views.
    for (int id : new int[]{R.id.iv_back, R.id.ll_current_read, R.id.ll_doc_detail_course_share}) {
      View view = Utils.findRequiredView(source, id, "method 'onViewClicked'");
      // The debouncing listener swallows a tap that arrives while a previous click is still
      // pending. It then forwards the tapped view so onViewClicked can tell the three ids apart.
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
    DocumentDetailActivity target = this.target;
    // A null target means unbind already ran, and throwing here stops a second call from passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.detailContentTitleTv = null;
    target.rvGrandmasterCourse = null;
    target.tvTitle = null;
    target.llCurrentRead = null;
    target.btnCurrentRead = null;
    target.llActivityGrandMasterCourse = null;
    target.llDocDetailCourseShare = null;
    target.llDocNull = null;
    target.llDoc = null;
    for (View view : clickViews) {
      view.setOnClickListener(null);
    }
    clickViews.clear();

    this.target = null;
  }
}
