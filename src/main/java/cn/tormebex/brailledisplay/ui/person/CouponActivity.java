/*
 * Shows the user's coupons in a list and, depending on the launch mode read from the intent,
 * either lets the caller pick one coupon for a course or sends the user to where a coupon can be
 * spent. initView reads the mode and requests the list; DownloadCouponListSuccess stores it and
 * initRecycleView builds the adapter, whose click callback either returns a selection or asks
 * whether a course is already paid for. The chosen coupon_id and coupon_money go back with result
 * code 1010 on a pick, the on-screen back button or the back key. RequestCourseHasPayedSuccess
 * turns the paid check into navigation to a course hour list or an audition page.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.adapter.CouponItemAdapter;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.CouponPopwindowsBean;
import cn.tormebex.brailledisplay.http.bean.DownloadCouponListBean;
import cn.tormebex.brailledisplay.http.model.DownloadCouponListModel;
import cn.tormebex.brailledisplay.http.model.DownloadCouponPopwindowsModel;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.main.MainActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseAuditionActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseHourListActivity;
import cn.tormebex.brailledisplay.utils.KrUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：优惠券选择
 */
public class CouponActivity extends BaseActivity implements DownloadCouponPopwindowsModel.DownloadCouponPopwindowsInterface,DownloadCouponListModel.DownloadCouponListModelInterface{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_coupon)
    RecyclerView rvCoupon;
    @BindView(R.id.ll_conpou_rv)
    LinearLayout llConpouRv;
    @BindView(R.id.ll_conpou_null)
    LinearLayout llConpouNull;

    /**
     * Filled by DownloadCouponListSuccess, which replaces it rather than appending; the click
     * handler indexes into it by adapter position.
     */
    List<DownloadCouponListBean.DataBean.CouponListBean> couponListBeans = new ArrayList<>();
    CouponItemAdapter couponItemAdapter;
    DownloadCouponListModel downloadCouponListModel;
    DownloadCouponPopwindowsModel downloadCouponPopwindowsModel;

    /**
     * Launch mode from the "input_type" extra: 3 is pick mode, which returns a selection; every
     * other value acts as list mode on clicks, and values above 3 also leave the title as the
     * layout set it.
     */
    int input_type = 0;

    /**
     * Selected coupon id, -1 meaning none; pick mode overwrites it with the "coupon_id" extra,
     * which falls back to 0 when absent.
     */
    int coupon_id = -1;
    /**
     * Course price from the "courseCoins" extra; a coupon can be picked only if its money is
     * strictly below this.
     */
    int courseCoins = 0;
    /**
     * Set only when a coupon is picked on this screen, so it stays 0 when coupon_id came in
     * through the intent.
     */
    int coupon_money = 0;
    int selectCouponId = 0;

    /**
     * Course context read in pick mode and handed to the adapter.
     */
    int course_id  = 0;
    int course_type = 0;
    /**
     * Content id of the clicked coupon, used as the course id for the paid check.
     */
    int select_course_id = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        Intent intent = getIntent();
        if(intent != null){
            input_type = intent.getIntExtra("input_type",0);
        }

        // Only pick mode reads the course extras; the other modes keep coupon_id at -1.
        if(input_type == 0 || input_type == 1 || input_type == 2){
            tvTitle.setText("优惠券");
        }else if(input_type == 3){
            tvTitle.setText("选择优惠券");
            coupon_id = intent.getIntExtra("coupon_id",0);
            course_id = intent.getIntExtra("course_id",0);
            course_type = intent.getIntExtra("course_type",0);
            courseCoins = intent.getIntExtra("courseCoins",0);
        }

        // Nothing is shown until the success callback calls initRecycleView.
        downloadCouponListModel = new DownloadCouponListModel(this,this);
        downloadCouponListModel.KrZhiliaoDownloadCouponList();

        // Used only by the list-mode click handler to ask whether a course is already bought.
        downloadCouponPopwindowsModel = new DownloadCouponPopwindowsModel(this,this);

    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // After the already-selected coupon is tapped, the id returned here is -1.
                setResult(1010,new Intent().putExtra("coupon_id",coupon_id).putExtra("coupon_money",coupon_money));
                finish();
                break;

        }
    }

    @Override
    public void DownloadCouponListError() {

    }

    @Override
    public void DownloadCouponListSuccess(List<DownloadCouponListBean.DataBean.CouponListBean> couponList) {
        couponListBeans = couponList;
        initRecycleView();

    }

    @Override
    public void DownloadCouponListFail(String message) {
        LogUtil.e("sunnn","message is: " + message);

        // Only "no user" opens the logout dialog; any other failure is just logged.
        if (message.equals("no user")) {
            // 用户异常，弹出退出登录对话框
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void DownloadCouponPopwindowsError() {

    }

    @Override
    public void DownloadCouponPopwindowsSuccess(CouponPopwindowsBean.DataBean couponPopwindowsBean) {

    }

    @Override
    public void DownloadCouponPopwindowsFail(String message) {

    }

    /**
     * Builds a new adapter from the current fields on every call; on a null or empty list it
     * returns early and leaves both containers' visibility unchanged, so the empty view is only
     * what was visible before.
     */
    public void initRecycleView(){
        if(couponListBeans == null || couponListBeans.size() <= 0){
            return;
        }
        llConpouRv.setVisibility(View.VISIBLE);
        llConpouNull.setVisibility(View.GONE);
        // The int arguments are passed by value, so a changed coupon_id reaches the list only by
        // building a new adapter, which is why a deselect calls initRecycleView again.
        couponItemAdapter = new CouponItemAdapter(mContext,input_type

                ,coupon_id,course_type,course_id,courseCoins
                ,couponListBeans, new CouponItemAdapter.CouponItemAdapterFunc() {
            @Override
            public void checkClick(int position) {
                // Pick mode, example: courseCoins 100, current coupon_id -1, tapped coupon id 7
                // worth 20; 20 < 100 and 7 differs, so coupon_id becomes 7, coupon_money 20, and
                // the screen closes with that result. Tapping the coupon whose id equals coupon_id
                // clears it to -1 and redraws; a coupon worth 100 or more only shows the toast.
                if(input_type == 3){
                    if(couponListBeans.get(position).getCoupon_money() < courseCoins){
                        if(coupon_id != couponListBeans.get(position).getCoupon_id()){
                            coupon_id = couponListBeans.get(position).getCoupon_id();
                            // The coupon value is truncated to int before being returned.
                            coupon_money = (int)couponListBeans.get(position).getCoupon_money();
                            setResult(1010,new Intent().putExtra("coupon_id",coupon_id).putExtra("coupon_money",coupon_money));
                            finish();
                        }else{
                            coupon_id = -1;
                            // runOnUiThread runs the rebuild at once when already on the UI thread
                            // and posts it otherwise.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    initRecycleView();
                                }
                            });
                        }


                    }else{
                        //不符合条件
                        KrUtils.toast("优惠券不可用");
                    }

                }else{
                    //优惠券去使用
                    selectCouponId = couponListBeans.get(position).getCoupon_id();
                    select_course_id = couponListBeans.get(position).getCoupon_pay_content_id();
                    // Coupon type 2 opens the main screen, 3 checks paid status with source 1, 4
                    // with source 2; any other type does nothing.
                    if(couponListBeans.get(position).getCoupon_type() == 2){
                        //跳到首页
                        startActivity(new Intent().setClass(mContext, MainActivity.class));
                    }else if(couponListBeans.get(position).getCoupon_type() == 3){
                        //精英课
                        downloadCouponPopwindowsModel.KrZhiliaoRequestCourseHasPayed(1,select_course_id);
                    }else if(couponListBeans.get(position).getCoupon_type() == 4){
                        //定向课
                        downloadCouponPopwindowsModel.KrZhiliaoRequestCourseHasPayed(2, select_course_id);
                    }


                }

            }
        });

        // A fresh vertical layout manager is set on every rebuild along with the new adapter.
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCoupon.setLayoutManager(linearLayoutManager);
        rvCoupon.setAdapter(couponItemAdapter);

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key sends the same result as the on-screen back button before the default key
        // handling runs.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            setResult(1010,new Intent().putExtra("coupon_id",coupon_id).putExtra("coupon_money",coupon_money));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void RequestCourseHasPayedSuccess(int source, int course_id, boolean hasPayed) {
        // Paid: source 1 opens the hour list with request code 1050 and from_page "1050", source 2
        // opens the directed hour list; not paid: both open the audition page with request code
        // 1101, in_type 0 for source 1 and 3 for source 2. The course_id parameter hides the
        // field, so the id passed on is the one the check reports.
        if(hasPayed == true){
            //已经购买
            switch (source) {
                //精英课
                case 1:
                    //跳转到课时列表页面
                    startActivityForResult(new Intent().setClass(mContext, GrandMasterCourseHourListActivity.class)
                            .putExtra("from_page","1050").putExtra("course_id", course_id),1050);
                    break;
                //定向课
                case 2:
                    //跳转到定向课课时列表页面
                    startActivity(new Intent().putExtra("course_id", course_id).setClass(mContext, JobAdvancedBlockCourseHourListActivity.class));
                    break;
                default:
                    break;
            }
        }else{
            //未购买
            if (source == 1) {
                //精英课
                startActivityForResult(new Intent().putExtra("course_id", course_id).putExtra("in_type",0).setClass(mContext, GrandMasterCourseAuditionActivity.class),1101);
            } else if (source == 2){
                //定向课
                startActivityForResult(new Intent().putExtra("course_id", course_id).putExtra("in_type",3).setClass(mContext, GrandMasterCourseAuditionActivity.class),1101);
            }

        }

    }
}
