/*
 * Serializable holder for two string values, nc and pl, each with a plain getter and setter.
 */
package cn.tormebex.brailledisplay.ui.live.mqtt;

import java.io.Serializable;

public class MqttCommentMessageBean implements Serializable {
    String nc;
    String pl;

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
}
