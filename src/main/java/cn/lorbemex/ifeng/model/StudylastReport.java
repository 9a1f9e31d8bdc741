/*
 * Reply of getStudylastReportData, parsed by Gson into a single DataBean. The bean holds the
 * exam's name, its launched text, the student's score next to full, average and highest scores,
 * and the grade.
 */
package cn.lorbemex.ifeng.model;

import cn.lorbemex.ifeng.net.Response;

/**
 * Latest exam summary; data is null when the student has no report. fd is the grade:
 * 低分, 及格, 良好 or 优秀.
 */
public class StudylastReport extends Response {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String launched;
        /**
         * All scores are strings as sent. Comparing or charting them needs parsing first, and an
         * empty or non-numeric value makes Integer.parseInt throw NumberFormatException.
         */
        private String score;
        private String full_score;
        private String avg_score;
        private String max_score;
        private String fd;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLaunched() {
            return launched;
        }

        public String getScore() {
            return score;
        }

        public String getFull_score() {
            return full_score;
        }

        public String getAvg_score() {
            return avg_score;
        }

        public String getMax_score() {
            return max_score;
        }

        public String getFd() {
            return fd;
        }
    }
}
