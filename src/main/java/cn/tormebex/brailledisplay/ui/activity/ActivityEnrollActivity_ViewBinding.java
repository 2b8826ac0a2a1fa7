/*
 * Connects ActivityEnrollActivity's view fields and its back-icon click handler to views in the
 * inflated layout, then undoes that on unbind. Each lookup is required, so a missing id or a wrong
 * view type fails during construction. unbind nulls the fields and the listener, and it can run
 * only once.
 */
package cn.tormebex.brailledisplay.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

/**
 * 活动报名
 */
public class ActivityEnrollActivity_ViewBinding<T extends ActivityEnrollActivity> implements Unbinder {
    /**
     * Held until unbind. Null afterwards marks the bindings as cleared.
     */
    protected T target;

    /**
     * Kept only so unbind can remove its listener.
     */
    private View ivBack;

    @UiThread
    public ActivityEnrollActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.wvEnroll = Utils.findRequiredViewAsType(source, R.id.wv_enroll, "field 'wvEnroll'", WebView.class);
        target.btnEnroll = Utils.findRequiredViewAsType(source, R.id.btn_enroll, "field 'btnEnroll'", TextView.class);

        ivBack = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        // The debouncing listener forwards the clicked view, and onViewClicked tells the sources
        // apart by id.
        ivBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

        @CallSuper
        @Override
        public void unbind () {
            T target = this.target;
            // A second call throws because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvTitle = null;
            target.wvEnroll = null;
            target.btnEnroll = null;

            ivBack.setOnClickListener(null);
            ivBack = null;

            this.target = null;
        }
    }
