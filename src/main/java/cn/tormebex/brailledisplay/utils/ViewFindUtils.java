/*
 * Looks up child views by id. hold caches each result in a SparseArray stored as the parent view's
 * tag, while find searches every time.
 */
package cn.tormebex.brailledisplay.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {
    @SuppressWarnings("unchecked")
    public static <T extends View> T hold(View view, int id) {
        // The tag must be unset or already this cache, or the cast fails. A null lookup result is
        // stored as null, so a missing id is searched again on every call.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }
        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View view, int id) {
        return (T)view.findViewById(id);
    }
}
