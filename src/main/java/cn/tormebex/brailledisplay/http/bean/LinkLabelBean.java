/*
 * Pairs a label's text with a selected flag; select starts false and changes only through
 * setSelect, so code that toggles a label must write the new value back there.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * One selectable label (a job or an interest).
 */
public class LinkLabelBean {

    private String str;
    private boolean select;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

}
