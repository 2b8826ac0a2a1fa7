/*
 * Binds a list of master-course tests into RecyclerView rows that show the test name, its question
 * count and, when the test costs something, its fee. Taps are reported back through the
 * GrandMasterCourseTestAdapterFunc passed to the constructor. onBindViewHolder reads the list by
 * position, and each ViewHolder's click listener forwards its layout position to that callback.
 * All rows share one isClickEnabled flag, so a tap on any row blocks taps on every row for one
 * second.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.DownloadMasterCourseHourAndDocBean;

import java.util.List;

public class GrandMasterCourseTestAdapter extends RecyclerView.Adapter<GrandMasterCourseTestAdapter.ViewHolder> {
    private Context mContext;

    GrandMasterCourseTestAdapterFunc grandMasterCourseTestAdapterFunc;

    /**
     * The adapter keeps a reference to the caller's list and reads it in onBindViewHolder and
     * getItemCount, so the caller must call a RecyclerView notify method after changing it.
     */
    private List<DownloadMasterCourseHourAndDocBean.DataBean.MasterCourseTestList> masterCourseTestLists;


    public GrandMasterCourseTestAdapter(Context mContext, List<DownloadMasterCourseHourAndDocBean.DataBean.MasterCourseTestList> masterCourseTestLists, GrandMasterCourseTestAdapterFunc grandMasterCourseTestAdapterFunc) {
        this.mContext = mContext;
        this.masterCourseTestLists = masterCourseTestLists;
        this.grandMasterCourseTestAdapterFunc = grandMasterCourseTestAdapterFunc;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 绑定布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.ll_course_hour_test, parent, false);

        ViewHolder ry8Holder = new ViewHolder(view);

        return ry8Holder;
    }

    /**
     * This flag belongs to the adapter, not to a row, because every ViewHolder is an inner-class
     * instance reading the same field. It is false from a tap until the Runnable posted in onClick
     * sets it back one second later.
     */
    private boolean isClickEnabled = true;

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DownloadMasterCourseHourAndDocBean.DataBean.MasterCourseTestList masterCourseTestList = masterCourseTestLists.get(position);
        holder.tvCourseTestsTitle.setText(masterCourseTestList.getTest_name());

        // A fee of zero or less takes the free branch. For example, name A, count 10 and fee 5
        // show "10题 | " and "5知币", and the row is announced as "A10题 | 5知币", with no separator
        // between the name and the count.
        if (masterCourseTestList.getFee() > 0) {
            holder.tvCourseTestsNum.setText(masterCourseTestList.getTest_count() + "题 | ");
            holder.tvCourseTestsFee.setText(masterCourseTestList.getFee() + "知币");
            holder.llCourseTestTitle.setContentDescription(masterCourseTestList.getTest_name() + masterCourseTestList.getTest_count() + "题 | " + masterCourseTestList.getFee() + "知币");
        } else {
            holder.tvCourseTestsNum.setText(masterCourseTestList.getTest_count() + "题");
            // The fee text is cleared here because this adapter has a single view type, so a
            // holder that showed a paid test can be rebound to a free one and would otherwise keep
            // the old fee.
            holder.tvCourseTestsFee.setText("");
            holder.llCourseTestTitle.setContentDescription(masterCourseTestList.getTest_name() + masterCourseTestList.getTest_count() + "题");
        }

    }


    @Override
    public int getItemCount() {
        return masterCourseTestLists.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCourseTestsTitle;
        private TextView tvCourseTestsNum;
        private TextView tvCourseTestsFee;
        private LinearLayout llCourseTestTitle;

        ViewHolder(@NonNull View itemView) {
            super(itemView);

            tvCourseTestsTitle = itemView.findViewById(R.id.tv_course_test_title);
            tvCourseTestsNum = itemView.findViewById(R.id.tv_course_tests_num);
            tvCourseTestsFee = itemView.findViewById(R.id.tv_course_tests_fee);
            llCourseTestTitle = itemView.findViewById(R.id.ll_course_test_title);


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickEnabled) {
                        // The flag is cleared only after the callback has run. A second tap within
                        // 1000 ms, on this row or any other, is therefore dropped rather than
                        // queued.
                        grandMasterCourseTestAdapterFunc.itemClick(getLayoutPosition());
                        isClickEnabled = false;

                        //按钮点击事件 1000为1000毫秒 为1秒 这里设置几秒 就是点击按钮几秒后才可以进行下一次点击 防止过快点击！
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                isClickEnabled = true;
                            }
                        }, 1000);
                    }
                }
            });
        }
    }

    public interface GrandMasterCourseTestAdapterFunc {
        void itemClick(int position);
    }
}
