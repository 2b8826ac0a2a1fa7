package cn.tormebex.brailledisplay.ui.login;

/**
 * One cell of the job grid on the identity page: its view type and the label it shows.
 */
public class ItemModel {

    public int type;
    public Object data;

    public ItemModel(int type, Object data) {
        this.type = type;
        this.data = data;
    }
}
