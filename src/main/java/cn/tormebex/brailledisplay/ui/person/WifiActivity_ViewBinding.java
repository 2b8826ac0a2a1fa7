/*
 * Binds WifiActivity's views and clicks. The constructor finds each required view in the source
 * view and stores it in the activity's fields. On four views it attaches a
 * DebouncingOnClickListener that forwards taps to onViewClicked. It keeps those four views itself
 * so unbind can detach the listeners. unbind must follow the constructor and run once; a second
 * call throws IllegalStateException because target is already null.
 */
package cn.tormebex.brailledisplay.ui.person;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

public class WifiActivity_ViewBinding<T extends WifiActivity> implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    protected T target;

    /**
     * These four fields hold the clickable views for wifi_ll_1, show_pwd_iv, next_btn and layout,
     * in that order, so unbind can clear their listeners.
     */
    private View view2131296944;

    private View view2131296723;

    private View view2131296594;

    private View view2131296499;

    @UiThread
    public WifiActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.wifiSsidTv = Utils.findRequiredViewAsType(source, R.id.wifi_ssid_tv, "field 'wifiSsidTv'", EditText.class);
        view = Utils.findRequiredView(source, R.id.wifi_ll_1, "field 'wifiLl1' and method 'onViewClicked'");
        target.wifiLl1 = Utils.castView(view, R.id.wifi_ll_1, "field 'wifiLl1'", LinearLayout.class);
        view2131296944 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.wifiPwdEt = Utils.findRequiredViewAsType(source, R.id.wifi_pwd_et, "field 'wifiPwdEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.show_pwd_iv, "field 'showPwdIv' and method 'onViewClicked'");
        target.showPwdIv = Utils.castView(view, R.id.show_pwd_iv, "field 'showPwdIv'", ImageView.class);
        view2131296723 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_btn, "field 'nextBtn' and method 'onViewClicked'");
        target.nextBtn = Utils.castView(view, R.id.next_btn, "field 'nextBtn'", Button.class);
        view2131296594 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The layout view is looked up only for its click listener; no activity field receives it.
        view = Utils.findRequiredView(source, R.id.layout, "method 'onViewClicked'");
        view2131296499 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copies target into a local before clearing the field, so the activity's view fields can
        // still be nulled through it.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.wifiSsidTv = null;
        target.wifiLl1 = null;
        target.wifiPwdEt = null;
        target.showPwdIv = null;
        target.nextBtn = null;

        // Clearing the listeners drops the anonymous listeners that capture target, so views that
        // outlive the activity no longer reach it.
        view2131296944.setOnClickListener(null);
        view2131296944 = null;
        view2131296723.setOnClickListener(null);
        view2131296723 = null;
        view2131296594.setOnClickListener(null);
        view2131296594 = null;
        view2131296499.setOnClickListener(null);
        view2131296499 = null;
    }
}
