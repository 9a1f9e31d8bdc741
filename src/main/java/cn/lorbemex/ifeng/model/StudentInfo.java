package cn.lorbemex.ifeng.model;

import java.io.Serializable;
import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * One student of the login reply (element of studentInfo). Kept locally with LitePal and
 * passed between screens as a Serializable extra.
 * has_allow is a text flag ("0"/"1"/"2"); has_app, has_message and identity_recognition are numbers.
 */
public class StudentInfo extends DataSupport implements Serializable {

    private int studentId;
    private String token;
    private String studentName;
    private String studentCode;
    private String studentNum;
    private String email;
    private String phone;
    private String sign;
    private String imgURL;
    private String schoolName;
    private int school_id;
    private String area;
    private String province;
    private String city;
    private String xd;
    private String wechat;
    private String qq;
    private int identity_recognition;
    private int has_app;
    private String has_allow;
    private int has_message;
    private List<CalssinfoBean> calssinfo;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public void setStudentCode(String studentCode) {
        this.studentCode = studentCode;
    }

    public String getStudentNum() {
        return studentNum;
    }

    public void setStudentNum(String studentNum) {
        this.studentNum = studentNum;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getImgURL() {
        return imgURL;
    }

    public void setImgURL(String imgURL) {
        this.imgURL = imgURL;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public int getSchool_id() {
        return school_id;
    }

    public void setSchool_id(int school_id) {
        this.school_id = school_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getXd() {
        return xd;
    }

    public void setXd(String xd) {
        this.xd = xd;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getIdentity_recognition() {
        return identity_recognition;
    }

    public void setIdentity_recognition(int identity_recognition) {
        this.identity_recognition = identity_recognition;
    }

    public int getHas_app() {
        return has_app;
    }

    public String getHas_allow() {
        return has_allow;
    }

    public int getHas_message() {
        return has_message;
    }

    public List<CalssinfoBean> getCalssinfo() {
        return calssinfo;
    }

    public void setCalssinfo(List<CalssinfoBean> calssinfo) {
        this.calssinfo = calssinfo;
    }

    public static class CalssinfoBean implements Serializable {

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
