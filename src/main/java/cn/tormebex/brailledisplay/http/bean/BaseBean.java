package cn.tormebex.brailledisplay.http.bean;

/**
 * What every reply carries: status 0 for success, else msg says why.
 */
public class BaseBean {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
