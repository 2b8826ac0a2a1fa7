/*
 * Shows the result of an ability test as rows of ability name and score, with an icon chosen by a
 * pass threshold of 60. Rows have no click handling. The adapter only reads the ScoreList entries
 * it is given.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.UploadLearningAbilityTestAnswerBean;

import java.util.List;

public class CapabilityTestScoreItemAdapter extends RecyclerView.Adapter<CapabilityTestScoreItemAdapter.DocumentViewHolder> {

    private Context mContext;

    /**
     * Read by reference on every bind, so later changes appear after a notify call. A null list
     * makes getItemCount throw.
     */
    private List<UploadLearningAbilityTestAnswerBean.DataBean.ScoreList> scoreLists ;

    private boolean isClickEnabled = true;

    public CapabilityTestScoreItemAdapter(Context context, List<UploadLearningAbilityTestAnswerBean.DataBean.ScoreList> mDataSet) {
        this.mContext = context;
        this.scoreLists = mDataSet;
    }


    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.capability_test_score_item, parent, false);
        DocumentViewHolder documentViewHolder = new DocumentViewHolder(itemView);
        return documentViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder holder, int position) {
        UploadLearningAbilityTestAnswerBean.DataBean.ScoreList scoreList = scoreLists.get(position);
        // The threshold is strict: 59 shows image_unchecked, and 60 or above shows image_oval.
        // Both branches set the image, so a recycled row never keeps the previous icon.
        if(scoreList.getScore() < 60){
            holder.ivCapabilityTest.setImageResource(R.drawable.image_unchecked);
        }else{
            holder.ivCapabilityTest.setImageResource(R.drawable.image_oval);
        }

        // Joins the name, four spaces, the score and 分, for example a score of 72 gives the name
        // followed by "    72分".
        holder.tvCapabilityTestName.setText(scoreList.getAbility_name()+"    "+scoreList.getScore()+"分");
    }

    @Override
    public int getItemCount() {
        return scoreLists.size();
    }

    class DocumentViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivCapabilityTest;
        private TextView tvCapabilityTestName;


        /**
         * Only looks up the two views. No listener is attached, so rows do not respond to taps.
         */
        DocumentViewHolder(@NonNull View itemView) {
            super(itemView);

            ivCapabilityTest = itemView.findViewById(R.id.iv_capability_test);
            tvCapabilityTestName = itemView.findViewById(R.id.tv_capability_test_name);

        }
    }


}
