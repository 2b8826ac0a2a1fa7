/*
 * Fills a RecyclerView with coupon rows, each showing the amount, name, usage limit and expiry.
 * When input_type is 3, the list acts as a picker. The row whose id equals coupon_id gets the
 * selected icon, every row gets a spoken description, and a row is made clickable only if it
 * passes the usability test for the course or order amount. In any other mode, clickability
 * depends only on coupon_type. Each click goes to the callback's checkClick with the bound
 * position. One isClickEnabled flag, shared by all rows, then blocks further clicks for one
 * second.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.DownloadCouponListBean;

import java.util.List;

/**
 * 优惠券adapter
 */
public class CouponItemAdapter extends RecyclerView.Adapter<CouponItemAdapter.CouponViewHolder> {

    private Context mContext;
    /**
     * Only the reference is stored, and getItemCount and onBindViewHolder read it directly, so the
     * caller must notify the adapter after changing the list.
     */
    private List<DownloadCouponListBean.DataBean.CouponListBean> portraitItemList;
    private CouponItemAdapterFunc couponItemAdapterFunc;

    /**
     * In selection mode this is compared with each coupon's getCoupon_id. A value that matches no
     * coupon leaves every row unselected.
     */
    int coupon_id;//当前选中的优惠券id
    int course_id;//课程id
    int course_type;//课程类型
    /**
     * Only the value 3 turns on selection mode. Any other value falls through to the coupon_type
     * rules further down.
     */
    int input_type;//列表类型，3为选择优惠券
    /**
     * This is compared by strict less-than with a type 2 coupon's amount, so a coupon worth
     * exactly the course amount fails that test.
     */
    int courseCoins;//课程的金額


    /**
     * 优惠券Adapter的构造函数
     *
     * @param mContext              上下文
     * @param portraitItemList      优惠券列表Bean
     * @param couponItemAdapterFunc 回调监听函数
     */
    public CouponItemAdapter(Context mContext, int input_type, int coupon_id, int course_type, int course_id, int courseCoins, List<DownloadCouponListBean.DataBean.CouponListBean> portraitItemList, CouponItemAdapterFunc couponItemAdapterFunc) {
        this.mContext = mContext;
        this.coupon_id = coupon_id;
        this.course_id = course_id;
        this.course_type = course_type;
        this.input_type = input_type;
        this.courseCoins = courseCoins;
        this.portraitItemList = portraitItemList;
        this.couponItemAdapterFunc = couponItemAdapterFunc;
    }

    /**
     * 创建CouponViewHolder
     *
     * @param viewGroup 当前RecycleView的ViewGroup
     * @param i         视图类型
     * @return 返回一个CouponViewHolder
     */
    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // 获取View
        View view = LayoutInflater.from(mContext).inflate(R.layout.conpou_item_recycler_view, viewGroup, false);
        return new CouponViewHolder(view);
    }

    /**
     * 将当前RecycleView中的子item的位置作为参数传递给CouponViewHolder
     *
     * @param couponViewHolder CouponViewHolder
     * @param position         子item的位置
     */
    @Override
    public void onBindViewHolder(@NonNull CouponViewHolder couponViewHolder, final int position) {
        // 根据子item的位置获取优惠券信息
        DownloadCouponListBean.DataBean.CouponListBean couponListBean = portraitItemList.get(position);

        // The int cast drops any fraction: an amount of 9.5 would show as 9. The spoken
        // descriptions below use the uncast amount.
        couponViewHolder.tvCouponMoney.setText("" + ((int) couponListBean.getCoupon_money()));//设置优惠券金额
        couponViewHolder.tvCouponTitle.setText("" + couponListBean.getCoupon_name());//设置优惠券标题
        couponViewHolder.tvCouponDescription.setText("使用限制：" + couponListBean.getCoupon_description());//设置优惠券描述
        couponViewHolder.tvExpiryTime.setText("时间限制：" + couponListBean.getExpiry_time());//设置优惠券到期时间

        if (input_type == 3) {//选择优惠券
            // The description chosen here can be overwritten by the unusable branch below, so an
            // unusable coupon is announced as unusable whether or not it is selected.
            if (coupon_id == couponListBean.getCoupon_id()) {//当前优惠券为选中，播报选中
                couponViewHolder.ivConpouMore.setImageResource(R.drawable.image_coupon_selected);
                couponViewHolder.llConpouItemRecycleView.setContentDescription("金额" + couponListBean.getCoupon_money() + "元，" + couponListBean.getCoupon_name() + "，使用限制："
                        + couponListBean.getCoupon_description() + "，时间限制：" + couponListBean.getExpiry_time() + "，已选中，双击取消");
            } else {
                couponViewHolder.ivConpouMore.setImageResource(R.drawable.image_coupon_unselected);
                couponViewHolder.llConpouItemRecycleView.setContentDescription("金额" + couponListBean.getCoupon_money() + "元，" + couponListBean.getCoupon_name() + "，使用限制："
                        + couponListBean.getCoupon_description() + "，时间限制：" + couponListBean.getExpiry_time() + "，未选中，双击选中");
            }
            // && binds tighter than ||, so a row is usable if any of three tests holds: it is a
            // type 2 coupon whose amount is below courseCoins, or course_type is 0 or 3 and
            // course_id equals the coupon's pay content id. Example: a type 2 coupon worth 10
            // against courseCoins 50 gives 10 < 50, so it is usable; at 50 it fails unless one of
            // the id tests matches.
            if (couponListBean.getCoupon_type() == 2 && couponListBean.getCoupon_money() < courseCoins//订单满减，满足则为可用，不满足则为不可用
                    || course_type == 0 && course_id == couponListBean.getCoupon_pay_content_id()//课程
                    || course_type == 3 && course_id == couponListBean.getCoupon_pay_content_id()) {//听书

                couponViewHolder.llConpouItemRecycleView.setEnabled(true);//条目可用
                // position is captured at bind time, so checkClick reports the index the row had
                // when it was last bound.
                couponViewHolder.llConpouItemRecycleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag belongs to the adapter, so a click on any row mutes clicks on
                        // every row until the posted Runnable resets it 1000 ms later.
                        if (isClickEnabled) {
                            couponItemAdapterFunc.checkClick(position);//条目点击监听
                            isClickEnabled = false;
                            // new Handler() binds to the Looper of the thread running onClick, so
                            // the reset runs on that same thread.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //延迟完后才可执行点击
                                    isClickEnabled = true;
                                }
                            }, 1000);
                        }
                    }
                });

                couponViewHolder.llConpouItemRecycleView.setEnabled(true);//可用
                // Both branches set both text colours, so a recycled row always ends up with the
                // colour of its current state.
                couponViewHolder.tvCouponMoney.setTextColor(mContext.getResources().getColor(R.color.color_E97B26));//设置优惠券金额的文字颜色为橙色
                couponViewHolder.tvCouponMoneyType.setTextColor(mContext.getResources().getColor(R.color.color_E97B26));//设置优惠券金额类型的文字颜色为橙色
            } else {
                couponViewHolder.llConpouItemRecycleView.setEnabled(false);//不可用
                // Replaces the selected or unselected wording set above with the unusable wording.
                couponViewHolder.llConpouItemRecycleView.setContentDescription("金额" + couponListBean.getCoupon_money() + "元，" + couponListBean.getCoupon_name() + "，使用限制："
                        + couponListBean.getCoupon_description() + "，时间限制：" + couponListBean.getExpiry_time() + "，优惠券不可用");
                couponViewHolder.tvCouponMoney.setTextColor(mContext.getResources().getColor(R.color.color_a6a6a6));//设置优惠券金额的文字颜色为灰色
                couponViewHolder.tvCouponMoneyType.setTextColor(mContext.getResources().getColor(R.color.color_a6a6a6));//设置优惠券金额类型的文字颜色为灰色
            }
        } else {//其它页面中优惠券
            // Outside selection mode, usability is not checked. Type 2 and every type other than 1
            // get the same debounced click; type 1 alone has its arrow hidden and no handler.
            if (couponListBean.getCoupon_type() == 2) {//满减优惠券
                couponViewHolder.ivConpouMore.setVisibility(View.VISIBLE);//优惠券跳转键显示
                couponViewHolder.llConpouItemRecycleView.setEnabled(true);//可用
                couponViewHolder.llConpouItemRecycleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isClickEnabled) {
                            couponItemAdapterFunc.checkClick(position);//条目点击监听
                            isClickEnabled = false;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //延迟完后才可执行点击
                                    isClickEnabled = true;
                                }
                            }, 1000);
                        }
                    }
                });
            } else if (couponListBean.getCoupon_type() == 1) {

                // Type 1 clears any listener and does not call setEnabled here.
                couponViewHolder.ivConpouMore.setVisibility(View.GONE);//优惠券跳转键不显示
                // Passing null removes any listener a recycled row kept from an earlier bind.
                couponViewHolder.llConpouItemRecycleView.setOnClickListener(null);

            } else {
                couponViewHolder.ivConpouMore.setVisibility(View.VISIBLE);//优惠券跳转键显示
                couponViewHolder.llConpouItemRecycleView.setEnabled(true);//可用
                couponViewHolder.llConpouItemRecycleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isClickEnabled) {
                            couponItemAdapterFunc.checkClick(position);//条目点击监听
                            isClickEnabled = false;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    //延迟完后才可执行点击
                                    isClickEnabled = true;
                                }
                            }, 1000);
                        }
                    }
                });
            }

        }

    }

    /**
     * Starts true, so the first click after creation goes through. It is shared by every listener
     * in both modes.
     */
    private boolean isClickEnabled = true;

    /**
     * 获取优惠券列表的长度
     *
     * @return 优惠券列表的长度
     */
    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list makes this call throw NullPointerException.
        return portraitItemList.size();
    }

    /**
     * 创建CouponViewHolder
     * 内部类
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {
        // 声明LinearLayout、ImageView、TextView
        private LinearLayout llConpouItemRecycleView;//最外层的布局
        private TextView tvCouponMoneyType;//优惠券金额类型
        private TextView tvCouponMoney;//优惠券金额
        private TextView tvCouponTitle;//优惠券标题
        private TextView tvCouponDescription;//优惠券描述
        private TextView tvExpiryTime;//优惠券到期时间
        private ImageView ivConpouMore;//点击查看更多

        /**
         * 创建一个绑定CouponViewHolder的VIew
         * 通过子item的findViewById方法获取id
         *
         * @param view view
         */
        CouponViewHolder(@NonNull View view) {
            super(view);
            // Views are looked up once per holder and reused on every rebind.
            llConpouItemRecycleView = view.findViewById(R.id.ll_conpou_item_recycle_view);
            tvCouponMoneyType = view.findViewById(R.id.tv_coupon_money_type);
            tvCouponMoney = view.findViewById(R.id.tv_coupon_money);
            tvCouponTitle = view.findViewById(R.id.tv_coupon_title);
            tvCouponDescription = view.findViewById(R.id.tv_coupon_description);
            tvExpiryTime = view.findViewById(R.id.tv_expiry_time);
            ivConpouMore = view.findViewById(R.id.iv_conpou_more);

        }
    }


    /**
     * 回调类，监听接口
     */
    public interface CouponItemAdapterFunc {
        /**
         * Receives the position captured when the row was bound. Across the whole list it fires at
         * most once per second.
         */
        void checkClick(int position);

    }

}
