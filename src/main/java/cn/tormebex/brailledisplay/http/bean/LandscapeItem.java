/*
 * Pairs an image id with its dot description text, and does not implement Serializable.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * description: 创建的风景图
 */

public class LandscapeItem {
    // 风景图片ID
    private int iconId;
    // 图片的点记描述
    private String contentDescriptor;

    /**
     * Stores both values as given; neither this constructor nor the setters check them.
     */
    public LandscapeItem(int iconId, String contentDescriptor) {
        this.iconId = iconId;
        this.contentDescriptor = contentDescriptor;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getContentDescriptor() {
        return contentDescriptor;
    }

    public void setContentDescriptor(String contentDescriptor) {
        this.contentDescriptor = contentDescriptor;
    }

    @Override
    public String toString() {
        return "LandscapeItem{" +
                "iconId=" + iconId +
                ", contentDescriptor='" + contentDescriptor + '\'' +
                '}';
    }
}
