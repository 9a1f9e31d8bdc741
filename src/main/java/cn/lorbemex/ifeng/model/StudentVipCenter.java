package cn.lorbemex.ifeng.model;

import java.util.List;

public class StudentVipCenter {

    private String msg;
    private String state;
    private List<StudentVipBean> studentVip;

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

    public List<StudentVipBean> getStudentVip() {
        return studentVip;
    }

    public void setStudentVip(List<StudentVipBean> studentVip) {
        this.studentVip = studentVip;
    }

    public static class StudentVipBean {

        private String remaining_time;
        private String subject;
        private int subjectId;
        private int studentId;

        public String getRemaining_time() {
            return remaining_time;
        }

        public void setRemaining_time(String remaining_time) {
            this.remaining_time = remaining_time;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public int getSubjectId() {
            return subjectId;
        }

        public void setSubjectId(int subjectId) {
            this.subjectId = subjectId;
        }

        public int getStudentId() {
            return studentId;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }
    }
}
