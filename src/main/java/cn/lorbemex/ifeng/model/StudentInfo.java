/*
 * Student record from the login reply, filled by Gson through ResponseLogin. It extends LitePal's
 * DataSupport so it can be saved on the device, and it implements Serializable so it can travel in
 * an Intent. Most fields are read-only after parsing; only email, sign and imgURL have setters.
 */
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

    /**
     * An int id; a missing key leaves it at 0.
     */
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
    /**
     * school_id and the other snake_case fields keep the reply's key names, because Gson matches
     * JSON keys to field names.
     */
    private int school_id;
    private String area;
    private String province;
    private String city;
    private String xd;
    private String wechat;
    private String qq;
    private int identity_recognition;
    private int has_app;
    /**
     * has_allow is a String while its neighbours are ints, so compare it with equals against "0",
     * "1" or "2", not with ==.
     */
    private String has_allow;
    private int has_message;
    /**
     * The element type must be Serializable as well. Otherwise serializing a StudentInfo whose
     * class list is not empty throws NotSerializableException.
     */
    private List<CalssinfoBean> calssinfo;

    public int getStudentId() {
        return studentId;
    }

    public String getToken() {
        return token;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public String getStudentNum() {
        return studentNum;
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

    public String getArea() {
        return area;
    }

    public String getXd() {
        return xd;
    }

    public int getIdentity_recognition() {
        return identity_recognition;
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

    /**
     * Nested in StudentInfo and Serializable for the same reason as the list above. classId is set
     * by Gson but has no getter, so only className is read.
     */
    public static class CalssinfoBean implements Serializable {

        private int classId;
        private String className;

        public String getClassName() {
            return className;
        }
    }
}
