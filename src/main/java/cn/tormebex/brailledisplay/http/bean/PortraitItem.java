/*
 * Pairs an avatar name with either an int icon or a text summary. Each of the two public
 * constructors fills one of these and sets the other to a placeholder, and both go through one
 * private constructor. All three values stay mutable through setters, and toString prints each of
 * them.
 */
package cn.tormebex.brailledisplay.http.bean;

public class PortraitItem {
    //头像名字
    private String portraitName;
    //头像图标
    private int portraitIcon;
    //头像简述
    private String portraitContent;

    /**
     * Content becomes an empty string, so new PortraitItem("a", 5) yields icon 5 and content "".
     */
    public PortraitItem(String portraitName, int portraitIcon) {
        this(portraitName, portraitIcon, "");
    }

    /**
     * Icon becomes -1, so an icon of -1 marks an item built from text. A null content argument is
     * stored as null.
     */
    public PortraitItem(String portraitName, String portraitContent) {
        this(portraitName, -1, portraitContent);
    }

    /**
     * Private, so outside code can only create instances through the two public constructors.
     */
    private PortraitItem(String portraitName, int portraitIcon,
                         String portraitContent) {
        this.portraitName = portraitName;
        this.portraitIcon = portraitIcon;
        this.portraitContent = portraitContent;
    }

    public String getPortraitName() {
        return portraitName;
    }

    public void setPortraitName(String portraitName) {
        this.portraitName = portraitName;
    }

    public int getPortraitIcon() {
        return portraitIcon;
    }

    public void setPortraitIcon(int portraitIcon) {
        this.portraitIcon = portraitIcon;
    }

    public String getPortraitContent() {
        return portraitContent;
    }

    public void setPortraitContent(String portraitContent) {
        this.portraitContent = portraitContent;
    }

    @Override
    public String toString() {
        return "PortraitItem{" +
                "portraitName='" + portraitName + '\'' +
                ", portraitIcon=" + portraitIcon +
                ", portraitContent='" + portraitContent + '\'' +
                '}';
    }
}
