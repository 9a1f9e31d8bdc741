package cn.lorbemex.ifeng.model;

import java.util.List;

public class StudyAllSubject {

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

        private int subjectId;
        private String subjectName;
        private String appsubjectimg;

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getAppsubjectimg() {
            return appsubjectimg;
        }

        public void setAppsubjectimg(String appsubjectimg) {
            this.appsubjectimg = appsubjectimg;
        }
    }
}
