/*
 * Lists test answers the user got wrong. Each row shows the item's content followed by its correct
 * choice as text, and two styled braille lines built by KrProcessBraille from that choice. Binding
 * parses the right-choice string as a JSON array, turns it into dot strings plus spoken text, then
 * fills the two dot views and the row's accessibility description. Row clicks pass through a
 * one-second lock shared by the whole adapter, so after any forwarded click every row ignores taps
 * until a Handler clears the flag.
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
import cn.tormebex.brailledisplay.http.bean.TestErrorResult;
import cn.tormebex.brailledisplay.utils.KrProcessBraille;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class TestingWrongResultItemAdapter extends RecyclerView.Adapter<TestingWrongResultItemAdapter.TestingWrongResultViewHolder> {
    private Context mContext;
    private List<TestErrorResult> mTestResultList;
    public TestingWrongResultItemAdapter.TestingWrongResultAdapterFunc learningDetailAdapterFunc;
    /**
     * This flag belongs to the adapter, not to a holder, so the lock covers all rows at once.
     */
    private boolean isClickEnabled = true;
    public TestingWrongResultItemAdapter(Context mContext, List<TestErrorResult> testResultList, TestingWrongResultItemAdapter.TestingWrongResultAdapterFunc learningDetailAdapterFunc) {
        this.mContext = mContext;
        this.mTestResultList = testResultList;
        this.learningDetailAdapterFunc = learningDetailAdapterFunc;
    }

    @NonNull
    @Override
    public TestingWrongResultViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.test_error_result_item_recycler_view, parent, false);
        TestingWrongResultViewHolder holder = new TestingWrongResultViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull TestingWrongResultViewHolder holder, int position) {
        String wrongContent = mTestResultList.get(position).getContent();
        // The right choice is a JSON-array string; ReplaceBrackets gives the text shown after the
        // content, separated by one space.
        String wrrongDot= KrProcessBraille.ReplaceBrackets(mTestResultList.get(position).getRight_choice());

        holder.tvWrongResultContent.setText(wrongContent+" "+wrrongDot);
        // speakStr is reset first, so if parsing throws, it holds an empty string rather than the
        // previous row's text.
        speakStr="";
        try {
            // The result is indexed 0 to 2 below: index 2 is the spoken text, and indices 0 and 1
            // are each passed through revert to become ProcessBrailleScreen's two inputs.
            List<String> wrongBraille =KrProcessBraille.JSONArrayToDot(new JSONArray(mTestResultList.get(position).getRight_choice()));
            speakStr = wrongBraille.get(2);
            List<SpannableString> wrongScreen= KrProcessBraille.ProcessBrailleScreen(KrProcessBraille.revert(wrongBraille.get(0)), KrProcessBraille.revert(wrongBraille.get(1)));
            // Element 1 of the screen result fills tvWrongResultDot and element 0 fills
            // tvWrongResultDotBack.
            holder.tvWrongResultDot.setText(wrongScreen.get(1));
            holder.tvWrongResultDotBack.setText(wrongScreen.get(0));
            holder.llItemTestWrongResult.setContentDescription(speakStr+"双击播放");
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return mTestResultList.size();
    }

    class TestingWrongResultViewHolder extends RecyclerView.ViewHolder {
        private TextView tvWrongResultContent;
        private TextView tvWrongResultDot;
        private TextView tvWrongResultDotBack;
        private LinearLayout llItemTestWrongResult;

        TestingWrongResultViewHolder(@NonNull View itemView) {
            super(itemView);
            tvWrongResultContent = itemView.findViewById(R.id.tv_wrong_result_content);
            tvWrongResultDot = itemView.findViewById(R.id.tv_wrong_result_dot);
            tvWrongResultDotBack = itemView.findViewById(R.id.tv_wrong_result_dot_back);
            llItemTestWrongResult = itemView.findViewById(R.id.ll_item_test_wrong_result);

            // The listener is attached once per holder. getLayoutPosition is read at click time,
            // so it reflects the row the holder currently shows.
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

    public interface TestingWrongResultAdapterFunc {
        void itemClick(int poi);
    }
    /**
     * Adapter-level field overwritten by each bind and only read inside that bind.
     */
    String speakStr="";
}
