package cn.lorbemex.ifeng.model;

import cn.lorbemex.ifeng.net.Response;

import java.util.List;

public class StudentVipCenter extends Response {
    private List<StudentVipBean> studentVip;

    public List<StudentVipBean> getStudentVip() {
        return studentVip;
    }

    /** A subject's membership, as in the login reply's studentVip. */
    public static class StudentVipBean extends TagData.StudentInfoBean.StudentVipBean {
    }
}
