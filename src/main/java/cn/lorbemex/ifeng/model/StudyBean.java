/*
 * Reply of getStudyListData, parsed by Gson into a list of exam entries. Each entry carries the
 * exam name, its subject name and id, a launched text, an app_read number and the examination_id
 * of the exam.
 */
package cn.lorbemex.ifeng.model;

import cn.lorbemex.ifeng.net.Response;

import java.util.List;

public class StudyBean extends Response {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String subjectName;
        /**
         * launched is kept as a string, not as a date, the same way StudylastReport keeps it.
         */
        private String launched;
        /**
         * app_read is an int, so a missing key reads as 0.
         */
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

        public String getLaunched() {
            return launched;
        }

        public int getApp_read() {
            return app_read;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public int getExamination_id() {
            return examination_id;
        }
    }
}
