package cn.lorbemex.ifeng.net;

import java.util.List;

/**
 * Error-book catalog of a subject.
 */
public class ResponseErrorI<T> extends Response {

    private List<T> catalog;

    public List<T> getCatalog() {
        return catalog;
    }
}
