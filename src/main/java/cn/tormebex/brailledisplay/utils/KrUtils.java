/*
 * Shows a short message in a custom bottom-centred toast layout, and ignores null or empty text.
 */
package cn.tormebex.brailledisplay.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.tormebex.brailledisplay.R;
import cn.tormebex.brailledisplay.base.MainApplication;

public class KrUtils {

    /**
     * Holds only the latest toast; a new Toast is built on each call, and the previous one is not
     * cancelled here.
     */
    private static Toast toast;

    public static void toast(String msg){
        if(TextUtils.isEmpty(msg)) return;
        toast = new Toast(MainApplication.getAppContext());
        View view = View.inflate(MainApplication.getAppContext(), R.layout.toast, null);
        TextView toastContent = view.findViewById(R.id.toast_content);
        toastContent.setText(msg);
        toast.setView(view);
        // The y offset of 180 is in pixels, so the toast's gap above the bottom edge is not scaled
        // for screen density.
        toast.setGravity(Gravity.BOTTOM|Gravity.CENTER, 0, 180);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

}
