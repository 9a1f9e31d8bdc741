/*
 * Reply of getMessageListData, parsed by Gson: the student's messages, each with an id, a title,
 * content and a creation time, plus a whole-number money field on the same reply.
 */
package cn.lorbemex.ifeng.model;

import cn.lorbemex.ifeng.net.Response;

import java.util.List;

public class MessageInfo extends Response {
    /** The discount of a redeemed ticket, in yuan. */
    private int money;
    /**
     * Null when the reply has no messageList key.
     */
    private List<MessageListBean> messageList;

    public int getMoney() {
        return money;
    }

    public List<MessageListBean> getMessageList() {
        return messageList;
    }

    public static class MessageListBean {

        private int id;
        private String title;
        private String content;
        /**
         * createTime is kept as the server's text and is never parsed into a date here.
         */
        private String createTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
