/*
 * Bundles a request code, a permission array and a prompt for location access and for phone-state
 * access, matching the arguments of PermissionManager.requestPermission.
 */
package cn.tormebex.brailledisplay.permission;

import android.Manifest;

public class PermissionConstants {
    /**
     * The two codes differ, so a permission result can be matched back to its request.
     */
    public static final int LOCATION_PERMISSION_CODE = 1;
    public static final String[] PERMS_LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};
    public static final String LOCATION_PERMISSION_TIP = "当前手机扫描蓝牙需要打开定位功能!";


    public static final int READ_PHONE_STATE_PERMISSION_CODE = 2;
    public static final String[] PERMS_READ_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};
    public static final String READ_PHONE_STATE_PERMISSION_TIP = "为了正常使用，请允许读取手机状态权限!";


}
