/*
 * Holds a display title paired with a selection flag, both set in the constructor and changeable
 * later through setters, with toString printing both for logs.
 */
package cn.tormebex.brailledisplay.http.bean;

public class TitleItem {
    private String title;
    private boolean isSelcted;

    public TitleItem(String title, boolean isSelcted) {
        this.title = title;
        this.isSelcted = isSelcted;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The getter shares the field's name, which Java allows because fields and methods live in
     * separate namespaces.
     */
    public boolean isSelcted() {
        return isSelcted;
    }

    public void setSelcted(boolean selcted) {
        isSelcted = selcted;
    }

    @Override
    public String toString() {
        return "TitleItem{" +
                "title='" + title + '\'' +
                ", isSelcted=" + isSelcted +
                '}';
    }
}
