/*
 * Serializable holder for two strings, nc and pl, and two ints, js and rs, each with a plain
 * getter and setter; both ints stay 0 until set.
 */
package cn.tormebex.brailledisplay.ui.live.mqtt;

import java.io.Serializable;

public class MqttCommentMessageBean01 implements Serializable {
    int js;
    String nc;
    String pl;
    int rs;

    public String getNc() {
        return nc;
    }

    public void setNc(String nc) {
        this.nc = nc;
    }

    public String getPl() {
        return pl;
    }

    public void setPl(String pl) {
        this.pl = pl;
    }

    public int getRs() {
        return rs;
    }

    public void setRs(int rs) {
        this.rs = rs;
    }

    public int getJs() {
        return js;
    }

    public void setJs(int js) {
        this.js = js;
    }
}
