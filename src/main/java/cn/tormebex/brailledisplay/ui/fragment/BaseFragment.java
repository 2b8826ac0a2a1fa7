/*
 * Gives each tab a fixed set-up order: onAttach keeps the host activity, onCreateView inflates
 * getLayoutId without attaching it to the container, and onViewCreated then calls initView.
 */
package cn.tormebex.brailledisplay.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the tabs: inflates the layout; the tab binds its views on it, then initView runs.
 */
public abstract class BaseFragment extends Fragment {

    protected Activity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host context is not an Activity.
        mContext = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after inflation, so initView can look up views in the inflated layout.
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();
}
