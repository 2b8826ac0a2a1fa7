/*
 * Static wrappers around EasyPermissions: one asks for a set of permissions from an Activity, the
 * other checks whether they are granted.
 */
package cn.tormebex.brailledisplay.permission;

import android.app.Activity;
import android.content.Context;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionManager {


    public static void requestPermission(Activity act, String requestMessage, int requestCode, String[] permissions) {
        EasyPermissions.requestPermissions(act, requestMessage, requestCode, permissions);
    }

    /**
     * Returns the EasyPermissions answer as is: true only when every listed permission is already
     * granted.
     */
    public static boolean checkPermission(Context context, String[] permissions) {
        if (EasyPermissions.hasPermissions(context, permissions)) {
            return true;
        } else {
            return false;
        }
    }
}
