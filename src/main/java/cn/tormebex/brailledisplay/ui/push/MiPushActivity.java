/*
 * Opens a screen in response to a Umeng push notification click. The body extra is parsed as JSON,
 * and its nested "custom" object is mapped onto UmengCustomMsg. BannerJump then uses the numeric
 * type to decide which page to start. Most pages are started for a result: when any of them
 * returns, onActivityResult opens MainActivity and closes this activity. Paid type 6 and type 8
 * are started without a result and close this activity at once. An in-progress live room that is
 * not a plain like activity first goes through UploadEnrollCodeModel, and the model's callbacks
 * either open the live room or close this activity.
 */
package cn.tormebex.brailledisplay.ui.push;

import android.content.Intent;
import android.os.Bundle;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.UploadEnrollCodeBean;
import cn.tormebex.brailledisplay.http.model.UploadEnrollCodeModel;
import cn.tormebex.brailledisplay.ui.activity.ActivityEndDetialActivity;
import cn.tormebex.brailledisplay.ui.guide.GuideActivity;
import cn.tormebex.brailledisplay.ui.html.UserClockInActivity;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockPaymentListActivity;
import cn.tormebex.brailledisplay.ui.job.JobAdvancedBlockPaymentTestListActivity;
import cn.tormebex.brailledisplay.ui.live.LiveDetailActivity;
import cn.tormebex.brailledisplay.ui.live.LiveRoomDetailAuthor2Activity;
import cn.tormebex.brailledisplay.ui.main.MainActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseAuditionActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCourseHourListActivity;
import cn.tormebex.brailledisplay.ui.master.GrandMasterCoursePayActivity;
import cn.tormebex.brailledisplay.ui.order.ShoppingCenterActivity;
import cn.tormebex.brailledisplay.ui.person.CouponActivity;
import cn.tormebex.brailledisplay.ui.question.QuestionAndAnswerDetailActivity;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.umeng.message.UmengNotifyClickActivity;

import java.io.UnsupportedEncodingException;

public class MiPushActivity extends UmengNotifyClickActivity implements UploadEnrollCodeModel.DownloadCouponListModelInterface{

    private static String TAG = MiPushActivity.class.getName();

    /**
     * Created in onCreate with this activity for both arguments. This activity implements the
     * model's listener interface, so the upload outcome comes back through the three
     * DownloadCouponList methods below.
     */
    UploadEnrollCodeModel uploadEnrollCodeModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Borrows the guide layout as the content view while this activity decides where to route.
        setContentView(R.layout.activity_guide);
        uploadEnrollCodeModel = new UploadEnrollCodeModel(this, this);
    }

    @Override
    public void onMessage(Intent intent) {
        //可以在这个方法中收消息数据,调用父类的方法，可以实现Push通知的展示
        super.onMessage(intent);
        //获取消息
        String msgStr = intent.getStringExtra("body");
        // Without a body extra nothing is routed, and this method does not finish the activity.
        if (msgStr != null) {
            try {
                msgStr = new String(msgStr.getBytes("UTF-8"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Expected shape is {"body":{"custom":{...}}}: fastjson walks the two outer levels,
            // and only the inner custom object is mapped.
            JSONObject jsonObject = JSONObject.parseObject(msgStr);
            JSONObject msg = jsonObject.getJSONObject("body");
            JSONObject custom = msg.getJSONObject("custom");
            final Gson gson = new Gson();
            // Gson matches the JSON keys to UmengCustomMsg's field names. Keys that are absent
            // leave 0, false or null, so a custom object with no "type" key routes to case 0.
            UmengCustomMsg customMsg = gson.fromJson(custom.toString(), UmengCustomMsg.class);

            // type_id becomes the generic id. BannerJump treats it as a course id, live id,
            // subject id or question id depending on type.
            BannerJump(customMsg.getH5_url(), customMsg.getActivity_status(), customMsg.getType_id(),
                    customMsg.getType(), customMsg.isHas_payed(), customMsg.getIs_author(),
                    customMsg.getActivity_type(), customMsg.getBlock_id());
        }
    }

    /**
     * 根据推送内容跳转各页面
     *
     * @param type
     * @param id
     */
    public void BannerJump(String H5_url, int activity_status, int id, int type, boolean has_payed,
                           int is_author, int activity_type, int blockId) {
        // Each branch uses its own request code, but onActivityResult ignores requestCode. Any
        // page started for a result therefore leads to MainActivity when it returns.
        switch (type) {
            case 0://0 引导页
                startActivityForResult(new Intent().setClass(this, GuideActivity.class), 1050);
                break;
            case 1://1 课程详情页
                // has_payed picks between the hour list for bought courses and the audition page.
                // The audition page receives in_type 0 here and 3 in case 4, which tells it which
                // kind of course it is showing.
                if (has_payed) {//已购买
                    startActivityForResult(new Intent()
                            .setClass(this, GrandMasterCourseHourListActivity.class)
                            .putExtra("from_page", "1").
                                    putExtra("course_id", id), 1051);
                } else {//未购买
                    startActivityForResult(new Intent()
                            .putExtra("course_id", id)
                            .putExtra("in_type", 0)
                            .setClass(this, GrandMasterCourseAuditionActivity.class), 1052);
                }
                break;
            case 2://2 直播间
                // Status values follow UmengCustomMsg: 1 not started, 2 in progress, 3 ended.
                // Example: status 3 with id 57 opens the ended-activity page with live_id 57.
                if (activity_status == 3) {//已结束
                    startActivityForResult(new Intent()
                            .putExtra("live_id", id)
                            .setClass(this, ActivityEndDetialActivity.class), 1502);
                } else if (activity_status == 2) {//进行中
                    // Example: activity_type 3 with is_author 0 opens LiveDetailActivity. The same
                    // case with is_author 1 or 2, or any other activity_type while in progress,
                    // takes the enroll-code upload instead.
                    if (activity_type == 3 && is_author != 1 && is_author != 2) {//点赞活动
                        startActivityForResult(new Intent()
                                .putExtra("live_id", id)
                                .putExtra("activity_status", activity_status)
                                .setClass(this, LiveDetailActivity.class), 1500);
                    } else {
                        // No page is started here. The enroll-code request runs with two empty
                        // strings, and DownloadCouponListSuccess later opens the live room with
                        // the returned data.
                        uploadEnrollCodeModel.KrZhiliaoUploadEnrollCode(id, "", "");
                    }
                } else {//其他状态
                    // Covers status 1 and every other value, including 0 when the key was missing
                    // from the push.
                    startActivityForResult(new Intent()
                            .putExtra("live_id", id)
                            .putExtra("activity_status", activity_status)
                            .setClass(this, LiveDetailActivity.class), 1501);
                }
                break;
            case 3://3 认领优惠券
                // The coupon page gets only input_type 1; the id from the push is not passed.
                startActivityForResult(new Intent()
                        .putExtra("input_type", 1)
                        .setClass(this, CouponActivity.class), 1058);
                break;
            case 4://4 集体进阶
                if (has_payed) {//已购买
                    startActivityForResult(new Intent()
                            .setClass(this, JobAdvancedBlockCourseHourListActivity.class)
                            .putExtra("course_id", id), 1059);
                } else {//未购买
                    startActivityForResult(new Intent()
                            .putExtra("course_id", id)
                            .putExtra("in_type", 3)
                            .setClass(this, GrandMasterCourseAuditionActivity.class), 1101);
                }
                break;
            case 5://5 打卡页，H5
                // This is the only branch that reads H5_url. A push without h5_url passes a null
                // http_url extra.
                startActivityForResult(new Intent()
                        .putExtra("http_url", H5_url)
                        .setClass(this, UserClockInActivity.class), 1060);
                break;
            case 6://6 成体系课程列表
                // For type 6, blockId decides the target. Block 3 also passes the id as
                // subject_id, while other blocks pass only block_id.
                if (has_payed) {
                    if (blockId == 3) {//跳转真题领做列表
                        startActivity(new Intent()
                                .putExtra("subject_id", id)
                                .putExtra("block_id", blockId)
                                .setClass(this, JobAdvancedBlockPaymentTestListActivity.class));
                    } else {
                        startActivity(new Intent()
                                .putExtra("block_id", blockId)
                                .setClass(this, JobAdvancedBlockPaymentListActivity.class));
                    }
                } else {
                    // Unpaid pushes both open the pay page with request code 1600. Block 3 sends
                    // input_type 1; other blocks send input_type 4 and test_id -1.
                    if (blockId == 3) {
                        startActivityForResult(new Intent()
                                .putExtra("subject_id", id)
                                .putExtra("input_type", 1)
                                .putExtra("block_id", blockId)
                                .setClass(this, GrandMasterCoursePayActivity.class), 1600);
                    } else {
                        startActivityForResult(new Intent()
                                .putExtra("subject_id", id)
                                .putExtra("input_type", 4)
                                .putExtra("block_id", blockId)
                                .putExtra("test_id", -1)
                                .setClass(this, GrandMasterCoursePayActivity.class), 1600);
                    }
                }
                break;
            case 7://7 问答详情
                // in_type 5 marks the question detail as opened from a push, unlike the 1 that
                // AskQuestionActivity passes.
                startActivityForResult(new Intent()
                        .putExtra("question_id", id)
                        .putExtra("in_type", 5)
                        .setClass(this, QuestionAndAnswerDetailActivity.class), 1061);
                break;
            case 8://8 积分商城首页
                startActivity(new Intent()
                        .putExtra("input_type", 1000)
                        .setClass(this, ShoppingCenterActivity.class));
                break;
            default://引导页
                // Type values outside 0 to 8 fall back to the guide page, like type 0 but with
                // request code 1062.
                startActivityForResult(new Intent().setClass(this, GuideActivity.class), 1062);
                break;
        }
        // Only the branches opened with startActivity finish here; the others wait for
        // onActivityResult, and the enroll-code path opens its page later from a callback.
        if ((type == 6 && has_payed) || type == 8) {
            finish();
        }
    }

    @Override
    public void DownloadCouponListError() {
        // An error callback closes this activity without starting any page, so nothing follows the
        // live-room push.
        finish();
    }

    @Override
    public void DownloadCouponListSuccess(UploadEnrollCodeBean.DataBean dataBean) {
        // Copies the live room details from the enroll-code response onto the intent. Request code
        // 2000 means the room's return also goes through onActivityResult to MainActivity.
        Intent intent = new Intent();
        intent.putExtra("live_id", dataBean.getLive_id()); // 直播间id
        intent.putExtra("is_author", dataBean.getIs_author());
        intent.putExtra("img_url", dataBean.getImg_url());
        intent.putExtra("live_name", dataBean.getLive_name());
        intent.putExtra("author_name", dataBean.getAuthor_name());
        intent.putExtra("enter_count", dataBean.getEnter_count());
        intent.putExtra("net_ease_cid", dataBean.getNet_ease_cid()); // 网易id
        intent.putExtra("activity_type", dataBean.getActivity_type()); // 活动类型
        intent.putExtra("share_title", dataBean.getShare_title()); // 分享title
        intent.putExtra("share_content", dataBean.getShare_content()); //分享内容
        intent.setClass(this, LiveRoomDetailAuthor2Activity.class);
        startActivityForResult(intent, 2000);
    }

    @Override
    public void DownloadCouponListFail(String error) {
        // The failure message is ignored; the activity just closes, as it does on error.
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //做完操作之后启动主界面
        startActivity(new Intent().setClass(this, MainActivity.class));
        finish();
    }

}
