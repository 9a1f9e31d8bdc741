package cn.lorbemex.ifeng.net;

/**
 * A reply's state (see Constant.STATUS_*) and message; the replies that carry data extend it.
 */
public class Response {

    private String msg;
    private String state;

    public String getMsg() {
        return msg;
    }

    public String getState() {
        return state;
    }
}
