// Stand-in for Umeng's SHARE_MEDIA: the platforms the app's share sheet offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
