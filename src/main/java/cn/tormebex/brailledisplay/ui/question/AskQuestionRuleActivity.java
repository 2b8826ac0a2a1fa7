/*
 * Shows the question rules: it sets the title text and closes when the back icon is clicked, takes
 * its layout from getLayoutId and leaves the other lifecycle hooks empty.
 */
package cn.tormebex.brailledisplay.ui.question;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;

public class AskQuestionRuleActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;


    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ask_question_rule;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        tvTitle.setText("问答规则");

    }

    /**
     * Only the back icon is wired to this handler, so the switch has one case and any other id
     * does nothing.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
