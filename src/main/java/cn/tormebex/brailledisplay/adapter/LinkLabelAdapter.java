/*
 * Renders each LinkLabelBean as a tappable label and toggles the bean's select flag in the
 * caller's list, allowing at most three selections. The Zeng counter tracks how many are selected.
 * Binding styles a row from its bean's flag: a selected row gets the orange background and white
 * text, an unselected one the grey background and grey text. Each row also gets a content
 * description ending in "已选中" (selected) or "未选中" (not selected) for screen readers.
 * getItemViewType splits rows by whether their text contains "标题", but onCreateViewHolder inflates
 * the same layout and holder for both types.
 */
package cn.tormebex.brailledisplay.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.http.bean.LinkLabelBean;
import cn.tormebex.brailledisplay.utils.KrUtils;

import java.util.List;

public class LinkLabelAdapter extends RecyclerView.Adapter {
    /**
     * TITLE and CONTENT are used only as return values of getItemViewType; they do not change
     * which layout or holder is created.
     */
    private final int TITLE = 99;
    private final int CONTENT = 100;
    private Context context;
    private List<LinkLabelBean> list;
    /**
     * Zeng is the selection count the click handler checks against the limit of three. It is reset
     * from the list whenever a selected row binds and moves by one on clicks. Until a selected row
     * is bound it stays at its starting 0.
     */
    private int Zeng = 0;

    public LinkLabelAdapter(Context context, List<LinkLabelBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated with a null parent. The LayoutInflater then applies none of the
        // root view's layout_ attributes, and RecyclerView gives the row default layout params.
        return new LabelHolder(LayoutInflater.from(context).inflate(R.layout.adapter_activity_label_content, null));

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((LabelHolder) holder).setData(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // getStr() must not return null, since contains() on null throws a NullPointerException.
        if (list.get(position).getStr().contains("标题")) {
            return TITLE;
        } else {
            return CONTENT;
        }
    }

    /**
     * Walks the whole list on each call, so binding a selected row costs time linear in the list
     * size.
     */
    private int countSelected() {
        int count = 0;
        for (LinkLabelBean bean : list) {
            if (bean.isSelect()) {
                count++;
            }
        }
        return count;
    }

    private class LabelHolder extends RecyclerView.ViewHolder {

        private TextView textView;

        public LabelHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.textViewContent);
        }

        public void setData(final int position) {

            textView.setText(list.get(position).getStr());
            textView.setSelected(list.get(position).isSelect());
            textView.setBackgroundResource(R.drawable.button_background_f3f3f3_10dp);
            if (list.get(position).isSelect()) {
                // Zeng is recounted from the list items, so the count does not depend on how often
                // rows are bound.
                Zeng = countSelected();
                textView.setContentDescription(list.get(position).getStr() + "已选中");
                textView.setBackgroundResource(R.drawable.button_background_f4a716_15dp);
                textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_ffffff));
            } else {
                textView.setContentDescription(list.get(position).getStr() + "未选中");
                textView.setBackgroundResource(R.drawable.button_background_f3f3f3_10dp);
                textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_999999));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // A tap on a selected row first lowers Zeng by one, so the limit check below
                    // lets the deselect through. For example, at Zeng 3 a tap on a selected row
                    // drops it to 2, and the next branch clears the flag.
                    if (list.get(position).isSelect()) {
                        Zeng--;
                        textView.setBackgroundResource(R.drawable.button_background_f3f3f3_10dp);
                        textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_999999));
                        textView.setContentDescription(list.get(position).getStr() + "未选中");
                    }
                    // Example: at Zeng 2, tapping an unselected row raises it to 3 and selects the
                    // row. At Zeng 3, tapping an unselected row changes nothing and only shows the
                    // toast.
                    if (Zeng < 3) {
                        // Chooses deselect or select by the TextView's selected state, which
                        // setData copies from the bean. The view and the bean are then updated
                        // together so they stay in step.
                        if (textView.isSelected()) {
                            textView.setSelected(false);
                            list.get(position).setSelect(false);
                            textView.setBackgroundResource(R.drawable.button_background_f3f3f3_10dp);
                            textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_999999));
                            textView.setContentDescription(list.get(position).getStr() + "未选中");
                        } else {
                            Zeng++;
                            textView.setSelected(true);
                            list.get(position).setSelect(true);
                            textView.setBackgroundResource(R.drawable.button_background_f4a716_15dp);
                            textView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.color_ffffff));
                            textView.setContentDescription(list.get(position).getStr() + "已选中");
                        }
                    } else {
                        // Reached only when a fourth selection is tried while Zeng is already 3 or
                        // more.
                        KrUtils.toast("最多只能选择3个爱好");
                    }
                }
            });
        }

    }
}
