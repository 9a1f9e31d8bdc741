package cn.lorbemex.ifeng.model;

import java.util.List;

public class StudyBean {

    private String msg;
    private String state;
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String subjectName;
        private String launched;
        private int app_read;
        private int subjectId;
        private int examination_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getLaunched() {
            return launched;
        }

        public void setLaunched(String launched) {
            this.launched = launched;
        }

        public int getApp_read() {
            return app_read;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public int getExamination_id() {
            return examination_id;
        }

        public void setExamination_id(int examination_id) {
            this.examination_id = examination_id;
        }
    }
}
