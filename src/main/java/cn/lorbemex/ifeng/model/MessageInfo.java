package cn.lorbemex.ifeng.model;

import java.util.List;

public class MessageInfo {

    private String msg;
    private String state;
    /** The discount of a redeemed ticket, in yuan. */
    private int money;
    private List<MessageListBean> messageList;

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

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
