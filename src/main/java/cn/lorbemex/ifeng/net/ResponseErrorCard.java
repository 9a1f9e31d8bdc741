package cn.lorbemex.ifeng.net;

import java.util.List;

/**
 * Answer card of a paper, one entry per question type.
 */
public class ResponseErrorCard<T> extends Response {

    private List<T> paperContent;

    public List<T> getPaperContent() {
        return paperContent;
    }
}
