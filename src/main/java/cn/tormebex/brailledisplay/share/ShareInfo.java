/*
 * Holds the link, title and description that UmengShare puts into a web share. Only those three
 * are set by the constructor and read through getters. The other public fields stay at null or 0
 * unless a caller assigns them directly.
 */
package cn.tormebex.brailledisplay.share;

public class ShareInfo {
    public ShareInfo(String messageUrl, String messageTitle, String messageDescription) {
        this.messageUrl = messageUrl;
        this.messageTitle = messageTitle;
        this.messageDescription = messageDescription;
    }

    public String getMessageUrl() {
        return messageUrl;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getMessageDescription() {
        return messageDescription;
    }

    public String messageUrl;
    public String messageTitle;
    public String messageDescription;

    public String activity_city;

    public String invitation;
    public int activity_id;
    public String userName;
    public String activity_share_url;
    public int messageType;
    public int notice_id;
}
