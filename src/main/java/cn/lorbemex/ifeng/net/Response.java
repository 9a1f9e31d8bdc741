package cn.lorbemex.ifeng.net;

/**
 * Reply that carries only a state (see Constant.STATUS_*) and a message.
 */
public class Response {

    private String msg;
    private String state;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
