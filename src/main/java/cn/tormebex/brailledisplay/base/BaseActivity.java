/*
 * The order of steps in onCreate is fixed for every screen. The intent extras are handed over
 * first, then the layout is set, then ButterKnife binds the views. Only after that do
 * initPresenter and initView run, so subclasses can rely on both the extras and the bound views
 * inside those hooks. onDestroy undoes the binding, and the static sign-out dialog and the
 * keyboard helpers are available to every subclass.
 */
package cn.tormebex.brailledisplay.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.tormebex.brailledisplay.custom.CustomDialogForLogout;
import cn.tormebex.brailledisplay.http.bean.UserInfo;
import cn.tormebex.brailledisplay.ui.login.LoginActivity;
import cn.tormebex.brailledisplay.utils.SPUtils;

/**
 * Base of the screens: sets the layout, binds the views, hands on the extras, then lets the
 * screen make its models and fill its views.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate before any hook runs, so subclasses can already use it in
     * getBundleExtras.
     */
    protected Activity mContext;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        Bundle extras = getIntent().getExtras();
        // getBundleExtras runs only when the intent carries extras. It runs before setContentView,
        // so bound views are not available there yet.
        if (extras != null) {
            getBundleExtras(extras);
        }
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks up views in the inflated layout.
        unbinder = ButterKnife.bind(this);
        initPresenter();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because unbinder is only assigned once onCreate reaches the bind call.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * The server no longer knows the signed-in user: says so, signs out here and opens sign-in.
     */
    public static void UserLogoutDialog(final Context context) {
        final CustomDialogForLogout dialog = new CustomDialogForLogout(context);
        dialog.setTitleContent("登录已失效，请重新登录");
        dialog.setOnCancelListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; the stored login state stays as it was.
                dialog.dismiss();
            }
        });
        dialog.setOnConfirmListener("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Clears both login flags and then stores a UserInfo with an empty token and an
                // empty account, passing 1 to putUserInfo. Only after that is the sign-in screen
                // opened with input_type 3.
                SPUtils.putBoolean("isLogin", false);
                SPUtils.putBoolean("is500Login", false);
                UserInfo userInfo = new UserInfo();
                userInfo.setAccess_token_original("");
                userInfo.setUser_account("");
                SPUtils.putUserInfo(userInfo, 1);
                context.startActivity(new Intent(context, LoginActivity.class).putExtra("input_type", 3));
            }
        });
        dialog.show();
    }

    public void hindSoftInput(View view) {
        // The view must be attached, since its window token tells the input method which window's
        // keyboard to hide.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void showSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public void closeKeyboard() {
        // peekDecorView returns null before the window has built its decor; in that case nothing
        // is hidden.
        View view = getWindow().peekDecorView();
        if (view != null) {
            hindSoftInput(view);
        }
    }

    protected abstract void getBundleExtras(Bundle extras);

    public abstract int getLayoutId();

    public abstract void initPresenter();

    public abstract void initView();
}
