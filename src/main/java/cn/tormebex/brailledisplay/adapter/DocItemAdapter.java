/*
 * Shows a list of documents, each row with its name and a word-count line, and reports taps on a
 * row's check button through checkClick. The listener is attached once per holder and reads
 * getLayoutPosition at tap time, so it reports the row's current layout index. One adapter-wide
 * flag ignores further taps for one second after each accepted one.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.DocListBean;

import java.util.List;

/**
 * 文库Docadapter
 */

public class DocItemAdapter extends RecyclerView.Adapter<DocItemAdapter.DocumentViewHolder> {

    private Context mContext;
    /**
     * Only the reference is stored, and getItemCount and onBindViewHolder read it live, so changes
     * need an adapter notify.
     */
    private List<DocListBean> portraitItemList;
    private DocumentAdapterFunc documentAdapterFunc;


    public DocItemAdapter(Context mContext, List<DocListBean> portraitItemList, DocumentAdapterFunc documentAdapterFunc) {
        this.mContext = mContext;
        this.portraitItemList = portraitItemList;
        this.documentAdapterFunc = documentAdapterFunc;
    }

    /**
     * 创建DocumentViewHolder
     *
     * @param viewGroup 当前RecycleView的ViewGroup
     * @param i         视图类型
     * @return 返回一个DocumentViewHolder
     */
    @NonNull
    @Override
    public DocumentViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // 获取View
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_grand_master_doc_item, viewGroup, false);
        return new DocumentViewHolder(view);
    }

    /**
     * 将当前RecycleView中的子item的位置作为参数传递给DocumentViewHolder
     *
     * @param documentViewHolder DocumentViewHolder
     * @param position           子item的位置
     */
    @Override
    public void onBindViewHolder(@NonNull DocumentViewHolder documentViewHolder, final int position) {
        // 根据子item的位置获取文档信息
        DocListBean docListBean = portraitItemList.get(position);

        // Concatenating with an empty string turns a null name into the text "null" rather than
        // passing null to setText.
        documentViewHolder.tvDocumentItemTitle.setText("" + docListBean.getDoc_name());

        // This second TextView only carries the word-count text here and has no listener.
        documentViewHolder.btnDocumentItemUpdate.setText("本文档共" + docListBean.getWords_count() + "字");
    }


    /**
     * 获取文档列表的长度
     *
     * @return 文档列表的长度
     */
    @Override
    public int getItemCount() {
        return portraitItemList.size();
    }

    /**
     * 创建DocumentViewHolder
     * 内部类
     */
    class DocumentViewHolder extends RecyclerView.ViewHolder {
        // 声明ImageView、TextView
        private ImageView ivDocumentItemIcon;
        private TextView tvDocumentItemTitle;
        private TextView btnDocumentItemCheck;
        private TextView btnDocumentItemUpdate;

        /**
         * 创建一个绑定DocumentViewHolder的VIew
         * 通过子item的findViewById方法获取id
         *
         * @param view view
         */
        DocumentViewHolder(@NonNull View view) {
            super(view);
            ivDocumentItemIcon = view.findViewById(R.id.iv_grand_master_doc_item_icon);
            tvDocumentItemTitle = view.findViewById(R.id.tv_grand_master_doc_item_title);
            btnDocumentItemCheck = view.findViewById(R.id.btn_grand_master_doc_item_check);
            btnDocumentItemUpdate = view.findViewById(R.id.btn_grand_master_doc_item_update);
            // The listener is set in the constructor, not in onBindViewHolder, so each holder gets
            // exactly one listener however often it is rebound.
            btnDocumentItemCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is shared by all rows, so one tap blocks taps on every row until
                    // the Runnable resets it 1000 ms later.
                    if (isClickEnabled) {
                        documentAdapterFunc.checkClick(getLayoutPosition());//条目点击监听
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
    public interface DocumentAdapterFunc {
        void checkClick(int position);

    }

    /**
     * Starts true and is changed only by the check-button listener and its delayed Runnable.
     */
    private boolean isClickEnabled = true;
}
