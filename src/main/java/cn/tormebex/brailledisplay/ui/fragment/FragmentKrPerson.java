/*
 * Shows the user's profile page: avatar, nickname, score, unread message count and app version,
 * plus a set of entries that open other screens. On each resume it first fills the views from
 * values cached with SPUtils, then asks PersonModel to download fresh user data.
 * DownloadUserInformationSuccess updates the views and writes the avatar and name back to the
 * cache, so the next resume shows them at once. Clicks go through onViewClicked, which maps most
 * views to an index for btnClick. btnClick opens the target screen when the user is logged in;
 * otherwise it sends the user to LoginActivity, and onActivityResult replays the index after
 * login. onResume relies on personModel and mHandler, which are created in initView.
 */
package cn.tormebex.brailledisplay.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.api.HttpConstant;
import cn.tormebex.brailledisplay.http.bean.UserInformationBean;
import cn.tormebex.brailledisplay.http.model.PersonModel;
import cn.tormebex.brailledisplay.ui.html.BannerDetailActivity;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.ui.order.ShoppingCenterActivity;
import cn.tormebex.brailledisplay.ui.person.AnchorMsgActivity;
import cn.tormebex.brailledisplay.ui.person.CapabilityReportActivity;
import cn.tormebex.brailledisplay.ui.person.CouponActivity;
import cn.tormebex.brailledisplay.ui.person.LearnedBrailleActivity;
import cn.tormebex.brailledisplay.ui.person.MyAskActivity;
import cn.tormebex.brailledisplay.ui.person.SettingActivity;
import cn.tormebex.brailledisplay.ui.person.UserAccountActivity;
import cn.tormebex.brailledisplay.ui.person.UserDocumentActivity;
import cn.tormebex.brailledisplay.ui.person.UserScoresActivity;
import cn.tormebex.brailledisplay.ui.person.VersionActivity;
import cn.tormebex.brailledisplay.utils.GlideUtils;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.LogUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;
import cn.tormebex.brailledisplay.utils.SPUtils;
import cn.tormebex.brailledisplay.utils.ViewClickDelayed;

import com.makeramen.roundedimageview.RoundedImageView;

public class FragmentKrPerson extends BaseFragment implements PersonModel.PersonModelInterface {
    @BindView(R.id.person_img_iv)
    RoundedImageView personImgIv;
    @BindView(R.id.person_name_tv)
    TextView personNameTv;
    @BindView(R.id.tv_person_scores)
    TextView tvPersonScores;
    @BindView(R.id.ll_person_scores)
    LinearLayout llPersonScores;
    @BindView(R.id.tv_kr_person_master_registation)
    TextView tvKrPersonMasterRegistation;
    @BindView(R.id.tv_kr_person_msg_num)
    TextView tvKrPersonMsgNum;
    @BindView(R.id.tv_kr_person_app_version)
    TextView tvKrPersonAppVersion;
    @BindView(R.id.edit_ll)
    LinearLayout editLl;
    @BindView(R.id.ll_user_login)
    LinearLayout llUserLogin;
    @BindView(R.id.ll_user_no_login)
    LinearLayout llUserNoLogin;

    /**
     * Created in initView on the thread that runs it and bound to that thread's Looper. Posting to
     * it delays the cached avatar and name update until the current message has finished.
     */
    private Handler mHandler;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView. Releasing it
     * sets the bound view fields back to null, which is why the callbacks below check views for
     * null.
     */
    Unbinder unbinder;
    PersonModel personModel;
    int btnIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_kr_person;
    }

    @Override
    public void onResume() {
        super.onResume();

        SPUtils.putInt("fragment_index", 1);
        // The result comes back through the PersonModelInterface callbacks at the bottom of this
        // class, not as a return value.
        personModel.KrHomeDownloadUserInformation();//下载用户信息

        // The avatar and name come from the cache that DownloadUserInformationSuccess filled on an
        // earlier run. The null checks cover views that were unbound before the runnable runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (personImgIv != null) {
                    //加载Glide头像
                    GlideUtils.getInstance().loadImage(mContext,R.drawable.default_head_img,SPUtils.getString("user_image_url",""),personImgIv);
                }
                if (personNameTv != null) {
                    personNameTv.setText(SPUtils.getString("user_name", ""));
                }
            }
        });

        // The logged-in panel shows only when both "isLogin" and "is500Login" are true; if either
        // is false, the login prompt shows instead. btnClick uses the same test.
        if (SPUtils.getBoolean("isLogin", false) && SPUtils.getBoolean("is500Login",false)) {
            llUserLogin.setVisibility(View.VISIBLE);
            llUserNoLogin.setVisibility(View.GONE);
        } else {
            llUserLogin.setVisibility(View.GONE);
            llUserNoLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        personModel = new PersonModel(mContext, this);
        if(mHandler ==null) mHandler = new Handler();
        // The score is read from the cache and defaults to "0" when nothing was saved. The content
        // description joins the label and the value so a screen reader announces them as one item.
        tvPersonScores.setText(SPUtils.getString("user_score", "0"));
        llPersonScores.setContentDescription("积分，"+SPUtils.getString("user_score", "0"));//无障碍

        initData();
    }

    private void initData() {
        //根据是否大师设置文字
        if (SPUtils.getBoolean("is_master", false)) {
            tvKrPersonMasterRegistation.setText("系统消息");
        } else {
            tvKrPersonMasterRegistation.setText("系统消息");
        }

        //设置版本号
        String version = MyUtils.getAppVersionName(mContext);
        LogUtils.e("tracer", "version =" + version);
        // The version name gets a "V" prefix, so for example "1.2.3" is shown as "V1.2.3".
        tvKrPersonAppVersion.setText("V" + version);
    }

    @OnClick({R.id.edit_ll, R.id.ll_user_no_login, R.id.fragment_person_learning, R.id.fragment_person_account,
            R.id.ll_person_scores, R.id.tv_kr_person_capability_report, R.id.ll_kr_person_master_registation,
            R.id.ll_kr_person_user_document, R.id.tv_kr_person_user_coupon, R.id.fragment_person_question,
            R.id.tv_kr_zhiliao_shopping_center,R.id.tv_kr_person_invite,R.id.ll_kr_person_join_group,R.id.ll_kr_person_app_version})
    public void onViewClicked(View view) {
        // Every case except edit, version and join-group goes through btnClick with a fixed index.
        // The same numbers appear in btnClick's switch and travel through LoginActivity as
        // "btn_index", so any change has to match in both places.
        switch (view.getId()) {
            case R.id.edit_ll: //编辑资料
                ViewClickDelayed.viewDelayed1s(editLl);
                editProfile();
                break;
            case R.id.ll_kr_person_app_version://版本更新
                startActivity(new Intent(mContext, VersionActivity.class));
                break;
            case R.id.ll_person_scores: //积分
                btnIndex = 3;
                btnClick(3);
                break;
            case R.id.ll_kr_person_master_registation: //系统消息
                btnIndex = 6;
                btnClick(6);
                break;
            case R.id.fragment_person_learning: //已学习
                btnIndex = 1;
                btnClick(1);
                break;
            case R.id.fragment_person_question: //我的提问
                btnIndex = 4;
                btnClick(4);
                break;
            case R.id.fragment_person_account://账户管理
                btnIndex = 2;
                btnClick(2);
                break;
            case R.id.ll_user_no_login: //登录
                btnIndex = 0;
                btnClick(0);
                break;
            case R.id.tv_kr_person_capability_report://能力评测报告
                btnIndex = 5;
                btnClick(5);
                break;
            case R.id.tv_kr_zhiliao_shopping_center: //商城
                btnIndex = 9;
                btnClick(9);
                break;
            case R.id.tv_kr_person_user_coupon: //我的优惠
                btnIndex = 8;
                btnClick(8);
                break;
            case R.id.ll_kr_person_user_document:
                btnIndex = 7;
                btnClick(7);
                break;
            case R.id.tv_kr_person_invite: //邀请好友
                btnIndex = 10;
                btnClick(10);
                break;
            case R.id.ll_kr_person_join_group:
                // If no installed activity can handle the deep-link URI, startActivity throws
                // ActivityNotFoundException. The catch logs it and shows a toast instead of
                // letting the app crash.
                try {
                    startActivity(new Intent().setData(
                            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3DYOUR_QQ_GROUP_KEY")));
                } catch (Exception e) {
                    LogUtils.e("tracer", " ===" + e.toString());
                    KrUtils.toast("暂不支持一键加群！");
                }
                break;
        }
    }

    /**
     * 点击按钮时，去判断是否登录
     */
    public void btnClick(int index) {
        // When logged in, each index opens its own screen. Index 0, the login entry, matches no
        // case and does nothing. When not logged in, any index opens LoginActivity with request
        // code 2000 and carries the index along. Example: tapping the score row while logged out
        // calls btnClick(3) and opens login. When login returns 1080 with btn_index 3,
        // onActivityResult calls btnClick(3) again, the check now passes, and UserScoresActivity
        // opens.
        if (SPUtils.getBoolean("isLogin", false) && SPUtils.getBoolean("is500Login",false)) {
            //已登录
            switch (index) {
                case 5://能力评测报告
                    startActivity(new Intent(mContext, CapabilityReportActivity.class));
                    break;
                case 6://系统消息
                    startActivity(new Intent(mContext, AnchorMsgActivity.class));
                    break;
                case 3: //积分
                    startActivity(new Intent().setClass(mContext, UserScoresActivity.class));
                    break;
                case 1: //已学习
                    startActivity(new Intent().setClass(mContext, LearnedBrailleActivity.class));
                    break;
                case 4: //我的提问
                    startActivity(new Intent().setClass(mContext, MyAskActivity.class));
                    break;
                case 2: //账户管理
                    startActivity(new Intent().setClass(mContext, UserAccountActivity.class).putExtra("enter_type", 0));
                    break;
                case 9://商城
                    startActivity(new Intent().putExtra("input_type", 1000).setClass(getContext(), ShoppingCenterActivity.class));
                    break;
                case 8://优惠券
                    startActivity(new Intent().putExtra("input_type", 0).setClass(getContext(), CouponActivity.class));
                    break;
                case 7://我的文档
                    startActivity(new Intent(mContext, UserDocumentActivity.class));
                    break;
                case 10://邀请好友
                    startActivity(new Intent().setClass(mContext, BannerDetailActivity.class)
                            .putExtra("share_url", HttpConstant.BASE_URL_SHARE + "zhiliaoinvite_page3.html")
                            .putExtra("share_title", "和我一起吧，上知了APP，领现金红包")
                            .putExtra("share_content", "邀请你和我一起终身学习，享免费知识技能课程和优惠券好礼")
                            .putExtra("http_url",HttpConstant.BASE_URL_SHARE + "zhiliaoinvite_page1.html")
                            .putExtra("banner_des", ""));
                    break;
            }
        } else {
            startActivityForResult(new Intent().putExtra("input_type", 3).putExtra("btn_index",index)
                    .setClass(mContext, LoginActivity.class), 2000);
        }
    }

    /**
     * 编辑个人信息
     */
    private void editProfile() {
        startActivity(new Intent(mContext, SettingActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        LogUtils.e("tracer","resultCode = "+resultCode);
        // Only the result code is tested. If the "btn_index" extra is missing, mIndex falls back
        // to 0, and btnClick(0) opens nothing while logged in.
        if (resultCode == 1080) {
            int mIndex = data.getIntExtra("btn_index",0);
            btnClick(mIndex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated view fields and click handlers to the inflated view. The returned
        // Unbinder is kept so onDestroyView can release them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    //PersonModel接口------------------------------------------------------------------------------------------------------------>>>

    @Override
    public void UploadUserHeaderSuccess(String ss) {

    }

    @Override
    public void UploadUserNicknameSuccess(String ss) {

    }

    @Override
    public void DownloadUserInformationSuccess(UserInformationBean.DataBean bean) {
        // The avatar and name are written to SPUtils only while their views are still bound; this
        // cache is what onResume shows first next time. The score shown here is not saved to the
        // cache in this method.
        if (personImgIv != null) {
            //加载Glide头像
            GlideUtils.getInstance().loadImage(mContext,R.drawable.default_head_img,bean.getUser_image_url(),personImgIv);

            //存储头像到SP
            SPUtils.putString("user_image_url",bean.getUser_image_url());
        }

        if (personNameTv != null) {
            personNameTv.setText(bean.getUser_nickname());

            //存储用户昵称到SP
            SPUtils.putString("user_name", bean.getUser_nickname());
        }

        //显示积分
        if (tvPersonScores != null) {
            // The content description is updated together with the visible text so that a screen
            // reader announces the fresh score.
            tvPersonScores.setText(bean.getUser_score()+"");
            llPersonScores.setContentDescription("积分，"+bean.getUser_score());
        }

        //是否开通大师
        SPUtils.putBoolean("is_master", bean.isIs_master());
        // "is_master" is saved before this check, so the flag is stored even after the views are
        // gone. Returning early skips the label and the message badge once the view is unbound.
        if (tvKrPersonMasterRegistation == null) {
            return;
        }
        //根据是否大师设置文字
        if (bean.isIs_master()) {
            tvKrPersonMasterRegistation.setText("系统消息");
        } else {
            tvKrPersonMasterRegistation.setText("系统消息");
        }

        //系统消息
        tvKrPersonMsgNum.setText(bean.getMessage_count()+"");
        // The count is turned into a string because setText given a bare int would treat it as a
        // string resource id. The badge is visible only for a nonzero count: 3 shows "3", and 0
        // hides it.
        if(bean.getMessage_count()!=0) {
            tvKrPersonMsgNum.setVisibility(View.VISIBLE);
        }else {
            tvKrPersonMsgNum.setVisibility(View.GONE);
        }

    }

    @Override
    public void DownloadUserInformationFail(String ss) {
        LogUtils.e("tracer", "message is: " + ss);
        // Only the exact message "no user" opens the logout dialog; any other failure is only
        // logged.
        if (ss.equals("no user")) {
            BaseActivity.UserLogoutDialog(mContext);
        }
    }

    @Override
    public void LoginModelError() {

    }
}
