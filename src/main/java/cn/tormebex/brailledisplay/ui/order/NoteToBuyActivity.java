/*
 * Shows a static purchase-notes screen: initView sets the header to 购买须知, and the only interaction
 * is the back arrow, which closes the activity.
 */
package cn.tormebex.brailledisplay.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.BaseActivity;

                                                                                                                            /**购买须知*/
public class NoteToBuyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    public int getLayoutId() {
        // The notes content comes entirely from this layout; the activity sets only the title.
        return R.layout.activity_shopping_note_to_buy;
    }

    @Override
    public void initView() {
        tvTitle.setText("购买须知");
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
