/*
 * Reply of getStudySingleListData, parsed by Gson: exam entries that carry only a name and an
 * examination_id.
 */
package cn.lorbemex.ifeng.model;

import cn.lorbemex.ifeng.net.Response;

import java.util.List;

public class StudySingleQue extends Response {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        /**
         * Keeps the reply's key name so that Gson can match it; a missing key reads as 0.
         */
        private int examination_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getExamination_id() {
            return examination_id;
        }
    }
}
