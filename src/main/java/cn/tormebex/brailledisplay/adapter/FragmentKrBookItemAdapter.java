/*
 * Shows the user's unstudied courses, each row with the course name, a line of content and lesson
 * counts, and an image loaded through GlideUtils. A tap anywhere on a row goes to itemClick with
 * the row's layout position, debounced for one second by one adapter-wide flag. getItemViewType
 * returns the position, so every row is its own view type and holders are never shared between
 * positions.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.DownloadUserBrailleCourseListBean;
import cn.tormebex.brailledisplay.utils.GlideUtils;

import java.util.List;

/**
 * 未学习课程的adapter
 */
public class FragmentKrBookItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DownloadUserBrailleCourseListBean.DataBean.UnlearnCourseListBean> mList;
    private Context mContext;
    private MyOrderAdapterFunc func;

    /**
     * 未学习课程Adapter的构造函数
     *
     * @param mContext 上下文
     * @param mList    未学习课程的列表Bean
     * @param func     回调监听函数
     */
    public FragmentKrBookItemAdapter(Context mContext, List<DownloadUserBrailleCourseListBean.DataBean.UnlearnCourseListBean> mList, MyOrderAdapterFunc func) {
        this.mList = mList;
        this.mContext = mContext;
        this.func = func;
    }

    /**
     * 创建ViewHolder
     *
     * @param viewGroup 当前RecycleView的ViewGroup
     * @param i         视图类型
     * @return 返回一个ViewHolder
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // 获取View
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.activity_main_rv_item, viewGroup, false);
        // The view type i is ignored: every type gets the same layout and holder class.
        return new ViewHolder(itemView);
    }

    /**
     * 将当前RecycleView中的子item的位置作为参数传递给ViewHolder
     *
     * @param itemViewHolder ViewHolder
     * @param position       子item的位置
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
        // onCreateViewHolder only returns this holder class, so the check passes for every holder
        // this adapter creates.
        if (itemViewHolder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) itemViewHolder;
            // 根据子item的位置获取未学习课程信息
            DownloadUserBrailleCourseListBean.DataBean.UnlearnCourseListBean unlearnCourseListBean = mList.get(position);
            viewHolder.tvBookName.setText(unlearnCourseListBean.getCourse_name());//设置课程名称
            // For example, 12 contents and 8 lessons give "共12个    8个课时", with four spaces between
            // the two counts.
            viewHolder.tvBookAuthor.setText("共" + unlearnCourseListBean.getTotal_content_count() + "个" + "    " + unlearnCourseListBean.getCourse_hour_count() + "个课时");//设置内容数量和课时数
            // Hands a drawable resource, the course image value and the target view to GlideUtils,
            // which does the loading.
            GlideUtils.getInstance().loadBannerImage(mContext, R.drawable.image_braille_math, unlearnCourseListBean.getCourse_img(), viewHolder.ivBookIcon);//设置课程图片
        }
    }

    /**
     * Shared by every row's listener and starts true, so the first tap goes through.
     */
    private boolean isClickEnabled = true;

    /**
     * 决定当前RecycleView有多少个子item
     *
     * @return 子item的个数
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * 获取当前item的唯一标识符
     *
     * @param position 当前item的位置
     * @return 当前item的位置
     */
    @Override
    public long getItemId(int position) {
        // The position doubles as the item id, so ids follow row order rather than the course a
        // row shows.
        return position;
    }

    /**
     * 获取当前item的类型
     *
     * @param position 当前item的位置
     * @return 当前item的位置
     */
    @Override
    public int getItemViewType(int position) {
        // Each row gets a distinct view type, so a holder is only reused at its own position, and
        // a list of n rows can create up to n holders.
        return position;
    }

    /**
     * ViewHolder
     * 内部类
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        // 声明TextView、ImageView
        TextView tvBookName, tvBookAuthor;
        ImageView ivBookIcon;

        /**
         * ViewHolder的构造函数
         * 通过子item的findViewById方法获取id
         *
         * @param itemView view
         */
        ViewHolder(View itemView) {
            super(itemView);
            tvBookName = itemView.findViewById(R.id.tv_recycler_item_book_name);
            tvBookAuthor = itemView.findViewById(R.id.tv_recycler_item_book_author);
            ivBookIcon = itemView.findViewById(R.id.iv_recycler_item_book_icon);
            // The listener is set on the whole row view, once when the holder is created.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An accepted tap blocks taps on all rows until the posted Runnable resets the
                    // flag after 1000 ms.
                    if (isClickEnabled) {
                        func.itemClick(getLayoutPosition());//回调监听，item点击
                        isClickEnabled = false;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //延迟完后才可执行点击
                                isClickEnabled = true;
                            }
                        }, 1000);
                    }
                }
            });
        }
    }

    /**
     * 回调类，监听接口
     */
    public interface MyOrderAdapterFunc {
        /**
         * Receives the tapped row's layout position, read at tap time.
         */
        void itemClick(int position);
    }
}
