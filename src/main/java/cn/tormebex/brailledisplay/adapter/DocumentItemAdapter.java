/*
 * Lists a user's documents, each row with a type icon and title, a view button whose look and
 * enabled state follow the document's status, and a delete button on every row. Both buttons are
 * wired once in the holder constructor. They report getLayoutPosition at tap time to checkClick
 * and updateClick. They share one adapter-wide isClickEnabled flag, so an accepted tap on either
 * button in any row mutes all buttons for one second.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.DownloadUserDocListBean;

import java.util.List;

/**
 * 文库adapter
 */
public class DocumentItemAdapter extends RecyclerView.Adapter<DocumentItemAdapter.DocumentViewHolder> {

    private Context mContext;
    private List<DownloadUserDocListBean.DataBean.DocumentListBean> portraitItemList;
    private DocumentAdapterFunc documentAdapterFunc;

    /**
     * 文库Adapter的构造函数
     *
     * @param mContext                 上下文
     * @param portraitItemList         文档列表Bean
     * @param documentationAdapterFunc 回调监听函数
     */
    public DocumentItemAdapter(Context mContext, List<DownloadUserDocListBean.DataBean.DocumentListBean> portraitItemList, DocumentAdapterFunc documentationAdapterFunc) {
        this.mContext = mContext;
        this.portraitItemList = portraitItemList;
        this.documentAdapterFunc = documentationAdapterFunc;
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
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_document_item, viewGroup, false);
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
        DownloadUserDocListBean.DataBean.DocumentListBean documentListBean = portraitItemList.get(position);
        // A null title shows as the text "null" because of the string concatenation.
        documentViewHolder.tvDocumentItemTitle.setText("" + documentListBean.getDoc_title());//设置文档标题
        // Cases match the exact string, leading dot and letter case included, so ".PDF" or ".doc"
        // hits no case and the icon is not set in this call. A null value makes the String switch
        // throw NullPointerException.
        switch (documentListBean.getOriginal_doc_type()) {//设置文档类型图标
            case ".txt"://TXT文档
                documentViewHolder.ivDocumentItemIcon.setImageResource(R.drawable.image_document_type_txt);
                break;
            case ".pdf"://PDF文档
                documentViewHolder.ivDocumentItemIcon.setImageResource(R.drawable.image_document_type_pdf);
                break;
            case ".docx"://DOCX文档
                documentViewHolder.ivDocumentItemIcon.setImageResource(R.drawable.image_document_type_docx);
                break;
        }
        // Status 0 greys the title and disables the view button, and status 1 restores normal
        // colours and enables it. Any other status changes neither the title nor the button.
        if (documentListBean.getDoc_status() == 0) {
            documentViewHolder.tvDocumentItemTitle.setTextColor(mContext.getResources().getColor(R.color.color_c3c3c3));//设置文档标题的文字颜色为灰色
            documentViewHolder.btnDocumentItemCheck.setText("翻译中");//设置文档检查的按钮文字为翻译中
            // A disabled button does not pass touch taps to its click listener, so a document in
            // this state cannot be opened by tapping.
            documentViewHolder.btnDocumentItemCheck.setEnabled(false);//设置文档检查的按钮不可点击
            documentViewHolder.btnDocumentItemCheck.setTextColor(mContext.getResources().getColor(R.color.color_ffffff));//设置文档检查的按钮文字为白色
            documentViewHolder.btnDocumentItemCheck.setBackgroundResource(R.drawable.button_background_e8e8e8_12dp);
        } else if (documentListBean.getDoc_status() == 1) {
            documentViewHolder.tvDocumentItemTitle.setTextColor(mContext.getResources().getColor(R.color.color_333333));//设置文档标题的文字颜色为黑色
            documentViewHolder.btnDocumentItemCheck.setText("查看");//设置文档检查的按钮文字为查看
            // Re-enabling here matters because holders are recycled, and an earlier bind may have
            // disabled this button.
            documentViewHolder.btnDocumentItemCheck.setEnabled(true);//设置文档检查的按钮可点击
            documentViewHolder.btnDocumentItemCheck.setTextColor(mContext.getResources().getColor(R.color.color_ffa842));//设置文档检查的按钮文字为橙色
            documentViewHolder.btnDocumentItemCheck.setBackgroundResource(R.drawable.button_background_ffffff_13dp);
        }

        // Visibility, text, colour and background of the delete button are reset on every bind,
        // whatever the status.
        documentViewHolder.btnDocumentItemUpdate.setVisibility(View.VISIBLE);
        documentViewHolder.btnDocumentItemUpdate.setText("删除");//设置文档修改的按钮文字为删除
        documentViewHolder.btnDocumentItemUpdate.setTextColor(mContext.getResources().getColor(R.color.color_c8c8c8));
        documentViewHolder.btnDocumentItemUpdate.setBackgroundResource(R.drawable.button_background_ffffff_13dp);

    }

    /**
     * One flag covers both buttons in all rows. It starts true and is reset by a delayed Runnable
     * 1000 ms after each accepted tap.
     */
    private boolean isClickEnabled = true;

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
        // 声明LinearLayout、ImageView、TextView
        private LinearLayout llActivityDocumentItem;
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
            llActivityDocumentItem = view.findViewById(R.id.ll_activity_document_item);
            ivDocumentItemIcon = view.findViewById(R.id.iv_document_item_icon);
            tvDocumentItemTitle = view.findViewById(R.id.tv_document_item_title);
            btnDocumentItemCheck = view.findViewById(R.id.btn_document_item_check);
            btnDocumentItemUpdate = view.findViewById(R.id.btn_document_item_update);
            btnDocumentItemCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickEnabled) {
                        // getLayoutPosition is read at tap time, so the index matches the row's
                        // place in the current layout, not its position when the holder was
                        // created.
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
            // The delete button uses the same guard as the view button, so a delete tap within one
            // second of a view tap is ignored, and the reverse also holds.
            btnDocumentItemUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClickEnabled) {
                        documentAdapterFunc.updateClick(getLayoutPosition());//删除按钮点击监听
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
        /**
         * Fired by the view button, which reaches its listener through touch only while enabled.
         */
        void checkClick(int position);

        /**
         * Fired by the delete button, which every bind makes visible.
         */
        void updateClick(int position);
    }

}
