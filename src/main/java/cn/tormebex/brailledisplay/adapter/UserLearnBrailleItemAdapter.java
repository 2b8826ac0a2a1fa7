/*
 * Lists braille entries the user has learned, reusing the wrong-result row layout and view ids.
 * Each bind shows the entry's content followed by a bracket-processed text form of its braille
 * display data. KrProcessBraille.JsonArrayToDot then turns that data into spoken text and two dot
 * strings, which are rendered into the front and back dot views. There is no try block, so any
 * exception from those calls leaves onBindViewHolder. Clicks go through a one-second lock shared
 * by every row, and each forwarded click reports the holder's current layout position.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.DownloadUserLearnedBrailleListBean;
import cn.tormebex.brailledisplay.utils.KrProcessBraille;

import java.util.List;

public class UserLearnBrailleItemAdapter extends RecyclerView.Adapter<UserLearnBrailleItemAdapter.UserLearnBrailleViewHolder> {
    private Context mContext;
    private List<DownloadUserLearnedBrailleListBean.DataBean.LearnedBrailleListBean> mTestResultList;
    public UserLearnBrailleItemAdapter.UserLearnBrailleAdapterFunc learningDetailAdapterFunc;
    /**
     * One flag for the whole adapter, so a click on any row blocks taps on all rows for the lock
     * period.
     */
    private boolean isClickEnabled = true;
    /**
     * The list is held by reference; the caller changes it and notifies the adapter.
     */
    public UserLearnBrailleItemAdapter(Context mContext, List<DownloadUserLearnedBrailleListBean.DataBean.LearnedBrailleListBean> testResultList, UserLearnBrailleItemAdapter.UserLearnBrailleAdapterFunc learningDetailAdapterFunc) {
        this.mContext = mContext;
        this.mTestResultList = testResultList;
        this.learningDetailAdapterFunc = learningDetailAdapterFunc;
    }

    @NonNull
    @Override
    public UserLearnBrailleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.test_error_result_item_recycler_view, parent, false);
        UserLearnBrailleViewHolder holder = new UserLearnBrailleViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull UserLearnBrailleViewHolder holder, int position) {
        String wrongContent = mTestResultList.get(position).getContent();
        // The braille display value is used two ways: its toString output goes through
        // ReplaceBrackets for the visible text, and the object itself goes to JsonArrayToDot
        // below.
        String wrrongDot= KrProcessBraille.ReplaceBrackets(mTestResultList.get(position).getBraille_display().toString());

        holder.tvWrongResultContent.setText(wrongContent+" "+wrrongDot);
        // Reset before the conversion, which immediately assigns it again from index 2 of the
        // result.
        speakStr="";

        // The result is read at indices 0, 1 and 2: index 2 is the spoken text, and indices 0 and
        // 1 each go through revert to become ProcessBrailleScreen's inputs.
        List<String> wrongBraille = KrProcessBraille.JsonArrayToDot(mTestResultList.get(position).getBraille_display());
        speakStr = wrongBraille.get(2);
        List<SpannableString> wrongScreen= KrProcessBraille.ProcessBrailleScreen(KrProcessBraille.revert(wrongBraille.get(0)), KrProcessBraille.revert(wrongBraille.get(1)));
        // Element 1 of the screen result goes to tvWrongResultDot and element 0 to
        // tvWrongResultDotBack.
        holder.tvWrongResultDot.setText(wrongScreen.get(1));
        holder.tvWrongResultDotBack.setText(wrongScreen.get(0));
        // The description is set on the row container, so screen readers announce the spoken
        // braille text plus a fixed prompt.
        holder.llItemTestWrongResult.setContentDescription(speakStr+"双击播放");




    }

    @Override
    public int getItemCount() {
        return mTestResultList.size();
    }

    class UserLearnBrailleViewHolder extends RecyclerView.ViewHolder {
        private TextView tvWrongResultContent;
        private TextView tvWrongResultDot;
        private TextView tvWrongResultDotBack;
        private LinearLayout llItemTestWrongResult;

        UserLearnBrailleViewHolder(@NonNull View itemView) {
            super(itemView);
            tvWrongResultContent = itemView.findViewById(R.id.tv_wrong_result_content);
            tvWrongResultDot = itemView.findViewById(R.id.tv_wrong_result_dot);
            tvWrongResultDotBack = itemView.findViewById(R.id.tv_wrong_result_dot_back);
            llItemTestWrongResult = itemView.findViewById(R.id.ll_item_test_wrong_result);

            // Set once per holder; getLayoutPosition is read at tap time, so recycling doesn't
            // leave an outdated position.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(isClickEnabled){
                        learningDetailAdapterFunc.itemClick(getLayoutPosition());
                        // 设置一个变量，在点击事件处理后禁用点击事件
                        isClickEnabled = false;
                        // 使用一个Handler来延迟重新启用点击事件
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 恢复点击事件
                                isClickEnabled = true;
                            }
                        }, 1000);
                    }
                }
            });
        }
    }

    public interface UserLearnBrailleAdapterFunc {
        void itemClick(int poi);
    }
    /**
     * Adapter-level field rewritten by each bind and read only within that bind.
     */
    String speakStr="";
}
