/*
 * Binds GoodsDetailActivity's views. The constructor assigns the title, price, text, button and
 * image fields from the source layout. It routes clicks on the pay button, the view-course button
 * and the back arrow to onViewClicked(View). Those three clickable views are also kept in this
 * binding's own fields, so unbind() can clear the activity's fields and detach each listener;
 * unbind() may run only once.
 */
package cn.tormebex.brailledisplay.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class GoodsDetailActivity_ViewBinding<T extends GoodsDetailActivity> implements Unbinder {
  protected T target;

  private View view2131230795;

  private View view2131230810;

  private View view2131230919;

  @UiThread
  public GoodsDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPayCoins = Utils.findRequiredViewAsType(source, R.id.tv_pay_coins, "field 'tvPayCoins'", TextView.class);
    // Looked up once and then cast, so the field and the listener share one view; a missing id
    // throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", TextView.class);
    view2131230795 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsTextTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_text_title, "field 'tvGoodsTextTitle'", TextView.class);
    target.tvGoodsTextDescription = Utils.findRequiredViewAsType(source, R.id.tv_goods_text_description, "field 'tvGoodsTextDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_view_course, "field 'btnViewCourse' and method 'onViewClicked'");
    target.btnViewCourse = Utils.castView(view, R.id.btn_view_course, "field 'btnViewCourse'", TextView.class);
    view2131230810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoodsBigImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_big_image, "field 'ivGoodsBigImage'", ImageView.class);
    // The back arrow is bound for clicks only and has no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230919 = view;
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
    // Throws on a second call, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPayCoins = null;
    target.btnPay = null;
    target.tvGoodsTextTitle = null;
    target.tvGoodsTextDescription = null;
    target.btnViewCourse = null;
    target.ivGoodsBigImage = null;

    // Removing each listener releases the anonymous listener's hold on the activity.
    view2131230795.setOnClickListener(null);
    view2131230795 = null;
    view2131230810.setOnClickListener(null);
    view2131230810 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
  }
}
