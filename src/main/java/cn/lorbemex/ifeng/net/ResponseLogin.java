package cn.lorbemex.ifeng.net;

import java.util.List;

/**
 * Login reply: the students of the account (one phone may hold several).
 */
public class ResponseLogin<T> extends Response {

    private List<T> studentInfo;

    public List<T> getStudentInfo() {
        return studentInfo;
    }
}
