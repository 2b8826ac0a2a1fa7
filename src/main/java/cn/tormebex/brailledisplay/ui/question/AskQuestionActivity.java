/*
 * Screen for posting a question of up to 140 characters, with an anonymous toggle and one of three
 * reward tiers (free, 3 coins, 5 coins). onResume refreshes the user's coin balance through
 * PersonModel. Each tier tap checks that balance and either selects the tier or offers the
 * recharge page. Submit checks the text and the chosen tier, then uploads it with the anonymous
 * flag and the tier's goods id. A successful upload opens the question detail, and a 3001 result
 * from a child page is passed back to this screen's caller.
 */
package cn.tormebex.brailledisplay.ui.question;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;
import cn.tormebex.brailledisplay.http.bean.UserInformationBean;
import cn.tormebex.brailledisplay.http.model.PersonModel;
import cn.tormebex.brailledisplay.http.model.UploadQuestionWithZhiCoinsModel;
import cn.tormebex.brailledisplay.ui.person.UserAccountActivity;
import cn.tormebex.brailledisplay.utils.DialogUtils;
import cn.tormebex.brailledisplay.utils.KrUtils;
import cn.tormebex.brailledisplay.utils.MyUtils;

import com.netease.neliveplayer.playerkit.common.log.LogUtil;

public class AskQuestionActivity extends BaseActivity implements PersonModel.PersonModelInterface, UploadQuestionWithZhiCoinsModel.UploadQuestionWithZhiCoinsInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_anonymous)
    ImageView ivAnonymous;
    @BindView(R.id.ll_anonymous)
    LinearLayout llAnonymous;
    @BindView(R.id.tv_score_excharge_01)
    TextView tvScoreExcharge01;
    @BindView(R.id.ll_score_excharge_01)
    LinearLayout llScoreExcharge01;
    @BindView(R.id.tv_score_excharge_02)
    TextView tvScoreExcharge02;
    @BindView(R.id.ll_score_excharge_02)
    LinearLayout llScoreExcharge02;
    @BindView(R.id.tv_score_excharge_03)
    TextView tvScoreExcharge03;
    @BindView(R.id.ll_score_excharge_03)
    LinearLayout llScoreExcharge03;
    @BindView(R.id.btn_submit)
    TextView btnSubmit;

    /**
     * Anonymous flag, flipped by the ll_anonymous row and sent as the upload's second argument.
     */
    private boolean isSelect = false;
    /**
     * Coin cost of the tier just tapped. onViewClicked sets it before calling
     * SelectRechargeAmount, which compares it with the balance.
     */
    private int payFee = 0;
    /**
     * 0 means no tier chosen yet and blocks submission; 1 to 3 name the selected tier.
     */
    public int lastPressIndex = 0;
    /**
     * Stays 0 until the first user-information response arrives. Until then any paid tier opens
     * the recharge dialog.
     */
    public int userZhiCoins = 0;
    /**
     * Goods id sent with the question. SelectRechargeAmount sets it to 0, 19 or 20 for tiers 1, 2
     * and 3.
     */
    public int goodsId = 0;
    PersonModel personModel;
    UploadQuestionWithZhiCoinsModel uploadQuestionWithZhiCoinsModel;


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_question;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("提个问题");
        personModel = new PersonModel(this, this);
        uploadQuestionWithZhiCoinsModel = new UploadQuestionWithZhiCoinsModel(this, this);

        // Keeps the text within limit by trimming the surplus from the newly inserted characters
        // rather than from the end of the text.
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stores the pre-edit length, which afterTextChanged needs to work out how many
                // characters were inserted.
                before_length = s.length();//listentext会根据改变后的值改变类的值，所以要在这里记
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The toast repeats on every change while the text is over the limit.
                if (s != null && s.length() > limit) {
                    //toast提示
                    KrUtils.toast("最多输入" + limit + "字");
                }
                // Remembers where the edit began, so the trim can be placed inside the inserted
                // text.
                cursor = start;
            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // Example: 138 characters with 5 pasted at cursor 10 give length 143 and
                // delete_length 3. selection is 143 - 138 + 10 - 3 = 12, and delete(12, 15) drops
                // the last 3 pasted characters, leaving 140. The nested watcher calls made by
                // delete and setText see a length within limit, so they trim nothing more.
                if (length > limit) {
                    //必须length = editable.length()多得越多，光标要向前移动越多，如果用s的length，即使多很多字，光标只会移动多一格
                    int delete_length = length - limit;
                    int selection = length - before_length + cursor - delete_length;
                    Editable edit_new = editable.delete(selection, length - before_length + cursor);
                    etContent.setText(edit_new.toString());
                    etContent.setSelection(selection);
                }
            }
        });
    }

    int before_length;
    /**
     * Also used by the submit check and by both length messages, so changing it moves all three
     * together.
     */
    int limit = 140;
    int cursor = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the balance is fresh again after the user comes back from the
        // recharge page.
        personModel.KrHomeDownloadUserInformation();
    }


    @OnClick({R.id.tv_ask_question_rule, R.id.iv_back, R.id.ll_anonymous, R.id.ll_score_excharge_01,
            R.id.ll_score_excharge_02, R.id.ll_score_excharge_03, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_submit:
                String questionContent = etContent.getText().toString();
                // Checks run in order: not empty, no emoji, within limit, tier chosen. Only the
                // first failing check shows its toast.
                if (questionContent.length() > 0) {
                    if (!MyUtils.containsEmoji(questionContent)) {
                        if (questionContent.length() <= limit) {
                            // The free tier sets index 1, so choosing "free" still counts as a
                            // choice here.
                            if (lastPressIndex != 0) {
                                // Only goodsId carries the tier; payFee itself is not sent.
                                uploadQuestionWithZhiCoinsModel.KrZhiliaoUploadQuestionWithZhiCoins(questionContent, isSelect, goodsId);
                            } else {
                                KrUtils.toast("请选择悬赏金额");
                            }
                        } else {
                            KrUtils.toast("输入内容长度不能超过" + limit + "个字");
                        }
                    } else {
                        KrUtils.toast("暂不支持发送表情");
                    }
                } else {
                    KrUtils.toast("输入内容不能为空");
                }


                break;
            case R.id.ll_anonymous:
                // Reads the old value to draw the new state, then flips it.
                if (isSelect) {
                    ivAnonymous.setImageResource(R.drawable.my_order_pay_no_chosed);
                    llAnonymous.setContentDescription("匿名发布，未选中");
                } else {
                    ivAnonymous.setImageResource(R.drawable.my_order_pay_chosed);
                    llAnonymous.setContentDescription("匿名发布，已选中");
                }
                isSelect = !isSelect;
                break;
            case R.id.ll_score_excharge_01:
                // Tapping the tier that is already selected does nothing.
                if (lastPressIndex != 1) {
                    // With payFee 0 the balance check passes whenever the balance is zero or more.
                    payFee = 0;
                    SelectRechargeAmount(lastPressIndex, 1);
                }
                break;
            case R.id.ll_score_excharge_02:
                if (lastPressIndex != 2) {
                    payFee = 3;
                    SelectRechargeAmount(lastPressIndex, 2);
                }
                break;
            case R.id.ll_score_excharge_03:
                if (lastPressIndex != 3) {
                    payFee = 5;
                    SelectRechargeAmount(lastPressIndex, 3);
                }
                break;
            case R.id.tv_ask_question_rule:
                startActivity(new Intent().setClass(this, AskQuestionRuleActivity.class));
                break;
        }
    }

    /**
     * 选择付费面额
     */
    public void SelectRechargeAmount(int last_press_index, int current_press_index) {
        // Example: with 4 coins, tapping the 5-coin tier shows the recharge dialog and leaves the
        // old selection as it was, while tapping the 3-coin tier selects it.
        if (payFee > userZhiCoins) {
            DialogUtils.getInstance().DocumentHasReadDialog(this, "当前知币数不足，请立即充值", "确定", "取消",
                    new DialogUtils.DocumentHasReadInterface() {
                        @Override
                        public void DocumentHasReadShare() {
                            // onActivityResult ignores request 1000; the new balance is picked up
                            // by onResume instead.
                            startActivityForResult(new Intent().setClass(AskQuestionActivity.this, UserAccountActivity.class)
                                    .putExtra("enter_type", 2), 1000);
                        }

                        @Override
                        public void DocumentHasReadDetail() {

                        }
                    });
        } else {
            btnSubmit.setEnabled(true);
            lastPressIndex = current_press_index;
            // Restores the grey style and "not selected" description of the previous tier. Index
            // 0, where nothing was selected, matches no case.
            switch (last_press_index) {
                case 1:
                    tvScoreExcharge01.setTextColor(getResources().getColor(R.color.color_999999));
                    tvScoreExcharge01.setBackgroundResource(R.drawable.button_background_f3f3f3_15dp);
                    llScoreExcharge01.setContentDescription("免费提问，未选中");
                    break;
                case 2:
                    tvScoreExcharge02.setTextColor(getResources().getColor(R.color.color_999999));
                    tvScoreExcharge02.setBackgroundResource(R.drawable.button_background_f3f3f3_15dp);
                    llScoreExcharge02.setContentDescription("3知币，未选中");
                    break;
                case 3:
                    tvScoreExcharge03.setTextColor(getResources().getColor(R.color.color_999999));
                    tvScoreExcharge03.setBackgroundResource(R.drawable.button_background_f3f3f3_15dp);
                    llScoreExcharge03.setContentDescription("5知币，未选中");
                    break;
            }

            // Highlights the new tier, updates its accessibility text and records its goods id.
            switch (current_press_index) {
                case 1:
                    tvScoreExcharge01.setTextColor(getResources().getColor(R.color.color_ffffff));
                    tvScoreExcharge01.setBackgroundResource(R.drawable.button_background_ffa842_15dp);
                    llScoreExcharge01.setContentDescription("免费提问，已选中");
                    goodsId = 0;
                    break;
                case 2:
                    tvScoreExcharge02.setTextColor(getResources().getColor(R.color.color_ffffff));
                    tvScoreExcharge02.setBackgroundResource(R.drawable.button_background_ffa842_15dp);
                    llScoreExcharge02.setContentDescription("3知币，已选中");
                    goodsId = 19;
                    break;
                case 3:
                    tvScoreExcharge03.setTextColor(getResources().getColor(R.color.color_ffffff));
                    tvScoreExcharge03.setBackgroundResource(R.drawable.button_background_ffa842_15dp);
                    llScoreExcharge03.setContentDescription("5知币，已选中");
                    goodsId = 20;
                    break;
            }
        }
    }

    /**
     * 获取用户知币数
     */
    @Override
    public void DownloadUserInformationSuccess(UserInformationBean.DataBean dataBean) {
        // Only the coin balance is kept from the user information.
        userZhiCoins = dataBean.getUser_zhi_coins();
    }

    @Override
    public void DownloadUserInformationFail(String error) {
        LogUtil.e("devlog", "message is: " + error);
        // The exact message "no user" brings up the logout dialog. Other errors are only logged.
        if (error.equals("no user")) {
            UserLogoutDialog(mContext);
        }
    }

    @Override
    public void LoginModelError() {

    }

    @Override
    public void UploadUserHeaderSuccess(String image_name) {

    }

    @Override
    public void UploadUserNicknameSuccess(String nickname) {

    }


    /**
     * 用户提问结果返回
     */
    @Override
    public void UploadQuestionWithZhiCoinsSuccess(int question_id) {
        // in_type 1 marks the detail page as opened right after asking. A 3001 result from it is
        // handled in onActivityResult.
        startActivityForResult(new Intent().putExtra("question_id",
                question_id).putExtra("in_type",
                1).setClass(AskQuestionActivity.this, QuestionAndAnswerDetailActivity.class), 3002);
    }

    @Override
    public void UploadQuestionWithZhiCoinsError() {

    }

    @Override
    public void UploadQuestionWithZhiCoinsFail(String error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 3001 from any child is forwarded with in_type 1 and closes this screen. Any other
        // result leaves it open.
        if (resultCode == 3001) {
            setResult(3001, new Intent().putExtra("in_type", 1));
            finish();
        }
    }
}
