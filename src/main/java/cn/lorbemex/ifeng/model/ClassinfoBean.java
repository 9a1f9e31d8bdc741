package cn.lorbemex.ifeng.model;

import java.util.List;

public class ClassinfoBean {

    private String msg;
    private String state;
    private List<ClassInfoBean> classInfo;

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

    public List<ClassInfoBean> getClassInfo() {
        return classInfo;
    }

    public static class ClassInfoBean {

        private int classId;
        private String className;

        public int getClassId() {
            return classId;
        }

        public void setClassId(int classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }
}
