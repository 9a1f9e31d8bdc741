/*
 * Reply of getStudyAllSubjectData, parsed by Gson: subjects, each with an id, a name and an image
 * address in appsubjectimg.
 */
package cn.lorbemex.ifeng.model;

import cn.lorbemex.ifeng.net.Response;

import java.util.List;

public class StudyAllSubject extends Response {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Replaces the list reference, and later getData calls return that list.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int subjectId;
        private String subjectName;
        /**
         * Address text kept as sent; nothing here checks or loads it.
         */
        private String appsubjectimg;

        public int getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getAppsubjectimg() {
            return appsubjectimg;
        }
    }
}
