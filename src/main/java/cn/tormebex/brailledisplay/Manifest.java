/*
 * Groups two custom permission name strings as constants, so code can refer to them without
 * repeating the literal values.
 */
package cn.tormebex.brailledisplay;

public final class Manifest
{
    public static final class permission
    {
        public static final String MIPUSH_RECEIVE = "cn.tormebex.brailledisplay.permission.MIPUSH_RECEIVE";
        public static final String RECEIVE_MSG = "cn.tormebex.brailledisplay.permission.RECEIVE_MSG";
    }
}
