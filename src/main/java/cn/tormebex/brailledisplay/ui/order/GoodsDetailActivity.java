/*
 * Shows the detail page for one shop item. initView reads goods_id from the launching intent and
 * asks DownloadGoodsDetailModel for the item. The success callback fills in the title,
 * description, coloured price and big image, and caches price, goods_type, course_id and
 * course_type in fields. The pay button forwards those cached fields to ConfirmOrderActivity. The
 * view-course button asks DownloadCouponPopwindowsModel whether the course is already bought, and
 * the answer picks which course screen opens. Until the detail callback arrives, those fields keep
 * their default of zero.
 */
package cn.tormebex.brailledisplay.ui.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.CouponPopwindowsBean;
import cn.tormebex.brailledisplay.http.bean.DownloadGoodsDetailBean;
import cn.tormebex.brailledisplay.http.model.DownloadCouponPopwindowsModel;
import cn.tormebex.brailledisplay.http.model.DownloadGoodsDetailModel;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseAuditionActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseHourListActivity;
import cn.tormebex.brailledisplay.utils.GlideUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;

import java.text.DecimalFormat;

                                                                                                                    /**商品详情页*/
public class GoodsDetailActivity extends BaseActivity implements
        DownloadGoodsDetailModel.DownloadGoodsDetailModelInterface,
        DownloadCouponPopwindowsModel.DownloadCouponPopwindowsInterface{

    @BindView(R.id.tv_title)
    TextView tvTitle;//标题
    @BindView(R.id.tv_pay_coins)
    TextView tvPayCoins;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.tv_goods_text_title)
    TextView tvGoodsTextTitle;//商品标题
    @BindView(R.id.tv_goods_text_description)
    TextView tvGoodsTextDescription;//商品描述
    @BindView(R.id.btn_view_course)
    TextView btnViewCourse;//查看课程
    @BindView(R.id.iv_goods_big_image)
    ImageView ivGoodsBigImage;

    DownloadGoodsDetailModel downloadGoodsDetailModel;//下载商品详情数据
    /**
     * Stays 0 when the intent carries no goods_id extra, and that 0 is sent to the detail request
     * unchanged.
     */
    int goods_id;//商品id
    float price;//商品价格
    int goods_type;//商品类型
    /**
     * A value of 0 means the item has no linked course; the view-course button is hidden in that
     * case.
     */
    int course_id;//课程id
    int course_type;//课程类型

    /**
     * Only its has-payed query is used on this screen; its coupon callbacks below do nothing.
     */
    DownloadCouponPopwindowsModel downloadCouponPopwindowsModel;//查询课程是否已购买

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public void initView() {
        // Cleared so the header shows no text; nothing else in this class sets the title.
        tvTitle.setText("");

        /*接收extra传来的数据*/
        Intent intent = getIntent();
        if (intent != null){
            goods_id = intent.getIntExtra("goods_id",0);
        }

        // The model reports back through the DownloadGoodsDetailModelInterface methods implemented
        // below.
        downloadGoodsDetailModel = new DownloadGoodsDetailModel(GoodsDetailActivity.this,this);
        //获取商品详情数据
        downloadGoodsDetailModel.KrZhiliaoDownloadGoodsDetail(goods_id);

        downloadCouponPopwindowsModel = new DownloadCouponPopwindowsModel(this,this);
    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.iv_back, R.id.btn_pay, R.id.btn_view_course})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_pay:
                LogUtils.e("sunnn","course_id = " + course_id);
                LogUtils.e("sunnn","course_type = " + course_type);
                // Passes the values cached by DownloadGoodsDetailModelSuccess; before that
                // callback runs, every one of them except goods_id is still 0.
                startActivity(new Intent().putExtra("goods_id",goods_id)
                                        .putExtra("goods_type",goods_type)
                                        .putExtra("course_type",course_type)
                                        .putExtra("course_id",course_id)
                                        .putExtra("price",price)
                                        .setClass(GoodsDetailActivity.this, ConfirmOrderActivity.class));
                break;
            case R.id.btn_view_course:
                // The answer arrives later in RequestCourseHasPayedSuccess, which decides where to
                // navigate.
                downloadCouponPopwindowsModel.KrZhiliaoRequestCourseHasPayed(course_type,course_id);
                break;
        }
    }

    @Override
    public void DownloadGoodsDetailModelSuccess(DownloadGoodsDetailBean.DataBean data) {
        tvGoodsTextTitle.setText(data.getGoods_title());
        tvGoodsTextDescription.setText(data.getGoods_text_description());

        // Keeps at most two decimals and drops trailing zeros: 12.50 shows as 12.5 and 30.0 shows
        // as 30.
        DecimalFormat df= new DecimalFormat("#.##");

        String str = "价格：" + df.format(data.getPrice()) + "元";


        SpannableString ss = new SpannableString(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#ffa842"));
        //设置价格部分的字体颜色
        ss.setSpan(colorSpan, 3, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPayCoins.setText(ss);

        price = data.getPrice();//商品价格
        goods_type = data.getGoods_type();//商品类型
        course_id = data.getCourse_id();//课程id
        course_type = data.getCourse_type();//课程类型

        LogUtils.e("sunnn","course_id = " + course_id);
        LogUtils.e("sunnn","course_type = " + course_type);

        // A course id of 0 means there is no linked course, so the view-course entry is hidden.
        if (course_id != 0){
            btnViewCourse.setVisibility(View.VISIBLE);
        }else {
            btnViewCourse.setVisibility(View.GONE);
        }


        GlideUtils.getInstance().loadImage(mContext,0,data.getGoods_big_image(),ivGoodsBigImage);
    }

    @Override
    public void DownloadGoodsDetailModelError() {

    }

    @Override
    public void DownloadGoodsDetailModelFail(String msg) {

    }

    @Override
    public void DownloadCouponPopwindowsSuccess(CouponPopwindowsBean.DataBean data) {

    }

    @Override
    public void DownloadCouponPopwindowsError() {

    }

    @Override
    public void DownloadCouponPopwindowsFail(String msg) {

    }

    /*判断课程是否已经购买*/
    @Override
    public void RequestCourseHasPayedSuccess(int course_type, int course_id, boolean has_payed) {
        // A bought course opens its hour list: type 1 goes to the master-course list with
        // from_page "1" and request code 1050, and type 2 goes to the advanced job-course list
        // without expecting a result. An unbought course opens the audition screen with request
        // code 1101, using in_type 0 for type 1 and in_type 3 for type 2. Any other course type
        // does nothing.
        if (has_payed){
            switch (course_type){
                case 1://大师课
                    startActivityForResult(new Intent().setClass(GoodsDetailActivity.this, GrandMasterCourseHourListActivity.class)
                            .putExtra("from_page","1")
                            .putExtra("course_id",course_id),1050);
                    break;
                case 2://高阶岗位课程
                    startActivity(new Intent()
                            .putExtra("course_id",course_id)
                            .setClass(GoodsDetailActivity.this, JobAdvancedBlockCourseHourListActivity.class));
                    break;
            }
        }else {
            if (course_type == 1){
                startActivityForResult(new Intent()
                        .putExtra("course_id",course_id)
                        .putExtra("in_type",0)
                        .setClass(GoodsDetailActivity.this, GrandMasterCourseAuditionActivity.class),1101);
            }else if (course_type == 2){
                startActivityForResult(new Intent()
                        .putExtra("course_id",course_id)
                        .putExtra("in_type",3)
                        .setClass(GoodsDetailActivity.this, GrandMasterCourseAuditionActivity.class),1101);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // No request code is handled here, so results for codes 1050 and 1101 only reach the
        // superclass.
        super.onActivityResult(requestCode, resultCode, data);


    }
}
