package cn.lorbemex.ifeng.model;

import java.util.List;

/**
 * Error-book subjects of the student, with the number of wrong questions not exported yet.
 */
public class ErrorList {

    private String msg;
    private String state;
    private List<ErrorListBean> errorList;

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

    public List<ErrorListBean> getErrorList() {
        return errorList;
    }

    public static class ErrorListBean {

        private int subjectId;
        private String subjectName;
        private String appsubjectimg;
        private int notExportNum;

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

        public int getNotExportNum() {
            return notExportNum;
        }
    }
}
