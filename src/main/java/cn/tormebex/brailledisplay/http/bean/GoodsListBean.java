/*
 * Holds one recharge option built in code through its four-argument constructor. Unlike the reply
 * beans it does not extend BaseBean.
 */
package cn.tormebex.brailledisplay.http.bean;

/**
 * One coin recharge option on the account page.
 */
public class GoodsListBean {

    /**
     * Both diamonds_number and price are strings, so any arithmetic on them, such as comparing
     * prices, needs parsing first.
     */
    private String diamonds_number;
    private String price;
    private int id;
    /**
     * A mutable flag that setChecked can flip. Nothing here clears it on other options, so any
     * single-selection rule lives with the caller.
     */
    private boolean checked;

    public GoodsListBean(String diamonds_number, String price, int id, boolean checked) {
        this.diamonds_number = diamonds_number;
        this.price = price;
        this.id = id;
        this.checked = checked;
    }

    public String getDiamonds_number() {
        return diamonds_number;
    }

    public void setDiamonds_number(String diamonds_number) {
        this.diamonds_number = diamonds_number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

}
