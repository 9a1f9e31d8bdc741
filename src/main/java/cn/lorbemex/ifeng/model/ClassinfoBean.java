package cn.lorbemex.ifeng.model;

import cn.lorbemex.ifeng.net.Response;

import java.util.List;

public class ClassinfoBean extends Response {
    private List<ClassInfoBean> classInfo;

    public List<ClassInfoBean> getClassInfo() {
        return classInfo;
    }

    /** A class of the student, as in the login reply's calssinfo. */
    public static class ClassInfoBean extends TagData.StudentInfoBean.CalssinfoBean {
    }
}
