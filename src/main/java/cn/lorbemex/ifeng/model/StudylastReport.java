package cn.lorbemex.ifeng.model;

/**
 * Latest exam summary; data is null when the student has no report. fd is the grade:
 * 低分, 及格, 良好 or 优秀.
 */
public class StudylastReport {

    private String msg;
    private String state;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String name;
        private String launched;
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

        public void setLaunched(String launched) {
            this.launched = launched;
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
