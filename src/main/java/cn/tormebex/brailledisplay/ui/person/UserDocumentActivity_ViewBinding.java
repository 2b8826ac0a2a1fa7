/*
 * Connects UserDocumentActivity's annotated view fields to views found inside the given source
 * view, and routes clicks on the back button to onViewClicked; unbind undoes both and can run only
 * once.
 */
package cn.tormebex.brailledisplay.ui.person;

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

public class UserDocumentActivity_ViewBinding<T extends UserDocumentActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button so that unbind can detach its listener later.
   */
  private View view2131230919;

  @UiThread
  public UserDocumentActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or the view has a different
    // type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvDocument = Utils.findRequiredViewAsType(source, R.id.rv_document, "field 'rvDocument'", RecyclerView.class);
    target.llDocumentRv = Utils.findRequiredViewAsType(source, R.id.ll_document_rv, "field 'llDocumentRv'", LinearLayout.class);
    target.llDocumentNull = Utils.findRequiredViewAsType(source, R.id.ll_document_null, "field 'llDocumentNull'", LinearLayout.class);
    view2131230919 = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // The debouncing listener drops clicks that arrive in quick succession, so one tap finishes
    // the activity only once.
    view2131230919.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.rvDocument = null;
    target.llDocumentRv = null;
    target.llDocumentNull = null;

    // Removing the listener stops the view from keeping a reference to the activity.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;

    this.target = null;
  }
}
