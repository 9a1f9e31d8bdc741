/*
 * Reply object whose errorList holds one entry per subject. Entries have only getters, so they are
 * read as received.
 */
package cn.lorbemex.ifeng.model;

import cn.lorbemex.ifeng.net.Response;

import java.util.List;

/**
 * Error-book subjects of the student, with the number of wrong questions not exported yet.
 */
public class ErrorList extends Response {
    private List<ErrorListBean> errorList;

    /**
     * Returns the list as held; it stays null when the reply carried none.
     */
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

        public String getSubjectName() {
            return subjectName;
        }

        public String getAppsubjectimg() {
            return appsubjectimg;
        }

        public int getNotExportNum() {
            return notExportNum;
        }
    }
}
