/*
 * Binds FragmentKrOfficial's list field and routes clicks on the ask-question area to its
 * onViewClicked through a debouncing listener. unbind clears both, then nulls target so it can run
 * only once.
 */
package cn.tormebex.brailledisplay.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

/**
 * 官方
 */
public class FragmentKrOfficial_ViewBinding<T extends FragmentKrOfficial> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach its listener.
     */
    private View llOfficialAskQuestion;

    @UiThread
    public FragmentKrOfficial_ViewBinding(final T target, View source) {
        this.target = target;

        // Required lookup: a missing rv_activitys_list, or a view there that is not a
        // RecyclerView, throws during binding.
        target.rvActivitysList = Utils.findRequiredViewAsType(source, R.id.rv_activitys_list, "field 'rvActivitysList'", RecyclerView.class);

        llOfficialAskQuestion = Utils.findRequiredView(source, R.id.ll_official_ask_question, "method 'onViewClicked'");
        llOfficialAskQuestion.setOnClickListener(new DebouncingOnClickListener() {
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
            // A second call throws because target is already null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.rvActivitysList = null;

            llOfficialAskQuestion.setOnClickListener(null);
            llOfficialAskQuestion = null;

            this.target = null;
        }
    }
