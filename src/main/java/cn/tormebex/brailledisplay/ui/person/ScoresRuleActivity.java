/*
 * Shows the points rules screen with a fixed title. The back icon closes it, and a button opens
 * ScoresExchangeActivity on top of it.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;

public class ScoresRuleActivity extends BaseActivity {
  @BindView(R.id.tv_title)
  TextView tvTitle;


  @Override
  protected void getBundleExtras(Bundle extras) {

  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_score_rule;
  }

  @Override
  public void initPresenter() {

  }

  @Override
  public void initView() {
    tvTitle.setText("积分规则");


  }

  @OnClick({R.id.btn_score_exchange, R.id.iv_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_score_exchange:
        // ScoresRuleActivity stays on the back stack, so leaving the exchange screen returns here.
        startActivity(new Intent().setClass(ScoresRuleActivity.this, ScoresExchangeActivity.class));
        break;
      case R.id.iv_back:
        finish();
        break;
    }
  }
}
