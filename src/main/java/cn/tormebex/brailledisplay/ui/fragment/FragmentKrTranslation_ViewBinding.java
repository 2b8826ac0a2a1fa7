/*
 * Connects FragmentKrTranslation's view fields to views found by id in the inflated layout, and
 * routes clicks on the translate button, the play row and the title bar to its onViewClicked. The
 * constructor fills the fields and keeps each clickable view so that unbind can detach its
 * listener. Unbind then nulls every field it set and the target itself, and a second unbind throws
 * IllegalStateException.
 */
package cn.tormebex.brailledisplay.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.tormebex.brailledisplay.R;

/**
 * Created by ButterKnife.bind in the fragment's onCreateView and returned as the Unbinder that the
 * fragment stores.
 */
public class FragmentKrTranslation_ViewBinding<T extends FragmentKrTranslation> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove their click listeners; the views themselves belong to the
     * layout.
     */
    private View viewBtnTranslate;
    private View viewLlTransResultPlay;
    private View viewLlFragmentTitle;

    @UiThread
    public FragmentKrTranslation_ViewBinding(final T target, View source) {
        this.target = target;

        // The findRequired calls fail with a message naming the field when the id is missing from
        // the layout or the view has another type, so renaming an id breaks binding here at
        // runtime.
        target.etTranslateContent = Utils.findRequiredViewAsType(source, R.id.et_translate_content, "field 'etTranslateContent'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_translate, "field 'btnTranslate' and method 'onViewClicked'");
        target.btnTranslate = Utils.castView(view, R.id.btn_translate, "field 'btnTranslate'", TextView.class);
        viewBtnTranslate = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a quick
        // double tap on translate sends one request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llTranslateResult = Utils.findRequiredViewAsType(source, R.id.ll_translate_result, "field 'llTranslateResult'", LinearLayout.class);
        target.llNoResult = Utils.findRequiredViewAsType(source, R.id.ll_no_result, "field 'llNoResult'", LinearLayout.class);
        target.llNull = Utils.findRequiredViewAsType(source, R.id.ll_null, "field 'llNull'", LinearLayout.class);
        target.tvBrailleDot = Utils.findRequiredViewAsType(source, R.id.tv_braille_dot, "field 'tvBrailleDot'", TextView.class);
        target.ivTransResultVoice = Utils.findRequiredViewAsType(source, R.id.iv_trans_result_voice, "field 'ivTransResultVoice'", ImageView.class);
        target.tvBrailleDotNum = Utils.findRequiredViewAsType(source, R.id.tv_braille_dot_num, "field 'tvBrailleDotNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_trans_result_play, "field 'llTransResultPlay' and method 'onViewClicked'");
        target.llTransResultPlay = Utils.castView(view, R.id.ll_trans_result_play, "field 'llTransResultPlay'", LinearLayout.class);
        viewLlTransResultPlay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.llExerciseAndTeachingBooks = Utils.findRequiredViewAsType(source, R.id.ll_exercise_and_teaching_books, "field 'llExerciseAndTeachingBooks'", LinearLayout.class);
        // ll_fragment_title has no field; it is looked up only for its listener, and onViewClicked
        // does nothing for it.
        view = Utils.findRequiredView(source, R.id.ll_fragment_title, "method 'onViewClicked'");
        viewLlFragmentTitle = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.etTranslateContent = null;
        target.btnTranslate = null;
        target.llTranslateResult = null;
        target.llNoResult = null;
        target.llNull = null;
        target.tvBrailleDot = null;
        target.ivTransResultVoice = null;
        target.tvBrailleDotNum = null;
        target.llTransResultPlay = null;
        target.tvGrade = null;
        target.llExerciseAndTeachingBooks = null;

        // Removing the listeners drops the anonymous classes' hold on the fragment through these
        // views.
        viewBtnTranslate.setOnClickListener(null);
        viewBtnTranslate = null;
        viewLlTransResultPlay.setOnClickListener(null);
        viewLlTransResultPlay = null;
        viewLlFragmentTitle.setOnClickListener(null);
        viewLlFragmentTitle = null;
        this.target=null;
    }
}
