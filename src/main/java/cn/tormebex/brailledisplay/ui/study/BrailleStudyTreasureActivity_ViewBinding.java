/*
 * Looks up the activity's views by id into its fields, and sends clicks on the back button and the
 * document-translation entry to onViewClicked through debouncing listeners. unbind reverses this
 * by clearing the fields and listeners, and a second call throws because the target is already
 * cleared.
 */
package cn.tormebex.brailledisplay.ui.study;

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

public class BrailleStudyTreasureActivity_ViewBinding<T extends BrailleStudyTreasureActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listeners from these exact views.
   */
  private View view2131230919;

  private View view2131231067;

  @UiThread
  public BrailleStudyTreasureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails here with a message naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.allBooksRv = Utils.findRequiredViewAsType(source, R.id.braille_study_all_books_rv, "field 'allBooksRv'", RecyclerView.class);
    target.learningBooksRv = Utils.findRequiredViewAsType(source, R.id.braille_study_learning_books_rv, "field 'learningBooksRv'", RecyclerView.class);
    target.tvFragmentBooksMore = Utils.findRequiredViewAsType(source, R.id.tv_braille_study_more, "field 'tvFragmentBooksMore'", TextView.class);
    target.llFragmentKrBooks = Utils.findRequiredViewAsType(source, R.id.ll_braille_study, "field 'llFragmentKrBooks'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230919 = view;
    // The debouncing listener drops rapid repeat taps before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_document_trans, "method 'onViewClicked'");
    view2131231067 = view;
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
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvTitle = null;
    target.allBooksRv = null;
    target.learningBooksRv = null;
    target.tvFragmentBooksMore = null;
    target.llFragmentKrBooks = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // activity.
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231067.setOnClickListener(null);
    view2131231067 = null;

    this.target = null;
  }
}
