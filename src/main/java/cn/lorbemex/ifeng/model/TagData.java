/*
 * Holds fixed label lists as public static arrays and, for each instance, a msg, a state and a
 * nested student record with VIP and class lists, all reached through plain getters and setters.
 * The arrays are shared by the whole process and are not final, so changing any element or
 * reassigning an array is seen by every reader. The instance fields start as null, or 0 for the
 * ints, until set, and no getter supplies a default.
 */
package cn.lorbemex.ifeng.model;

import java.util.List;

public class TagData {

    /**
     * Five question-type labels; the index order shown is the only order kept, so any positional
     * lookup depends on it.
     */
    public static String[] type = {"填空题", "选择题", "判断题", "题型", "题库"};

    /**
     * Thirty-six genre labels in the order shown; nothing here sorts them or removes duplicates.
     */
    public static String[] types = {"爱情", "喜剧", "剧情", "动画", "科幻", "动作", "经典", "悬疑", "青春", "犯罪",
            "惊悚", "文艺", "搞笑", "纪录片", "励志", "恐怖", "战争", "短片", "黑色幽默", "魔幻", "传记", "情色",
            "感人", "暴力", "家庭", "音乐", "动画短片", "童年", "浪漫", "黑帮", "女性", "同志", "史诗", "烂片", "童话", "西部"};

    /**
     * Region labels kept as plain strings, so overlapping entries such as 中国, 中国大陆 and 内地 stay
     * separate values.
     */
    public static String[] countrys = {"美国", "日本", "香港", "英国", "中国", "韩国", "法国", "台湾", "中国大陆", "德国", "意大利",
            "印度", "内地", "泰国", "西班牙", "欧洲", "加拿大", "澳大利亚", "俄罗斯", "伊朗", "爱尔兰", "瑞典", "巴西", "丹麦", "波兰", "捷克", "阿根廷", "比利时", "墨西哥", "新西兰", "荷兰", "奥地利", "土耳其", "匈牙利", "以色列", "瑞士"};

    /**
     * Names stored as display strings exactly as written, some in Chinese and some in Latin
     * letters without spaces; no lookup or normalisation is done on them.
     */
    public static String[] artists = {"周星驰", "宫崎骏", "王家卫", "JohnnyDepp", "梁朝伟", "张艺谋", "尼古拉斯·凯奇", "斯皮尔伯格", "成龙", "刘德华", "岩井俊二", "张国荣",
            "冯小刚", "杜琪峰", "李连杰", "徐克", "姜文", "李安", "TimBurton", "桂纶镁", "周迅", "周润发", "金城武", "刘青云", "舒淇", "王晶", "希区柯克",
            "新海诚", "汤姆·汉克斯", "吴彦祖", "奥黛丽·赫本", "AnneHathaway", "科恩兄弟", "JimCarrey", "贾樟柯", "黑泽明"};

    /**
     * Year labels are strings, not numbers, and are not in strict order (2013 comes before 2014),
     * so sorting them changes what each position refers to.
     */
    public static String[] years = {"2016", "2015", "2013", "2014", "2011", "2012", "2010", "2009", "2008", "2007", "2006", "2004", "2005", "2003",
            "2001", "2002", "1994", "2000", "1997", "1999", "1998", "1995", "1996", "1993", "1992", "1990", "1991", "1988"};

    /**
     * msg and state are plain strings, and this class gives neither a meaning nor any check.
     */
    private String msg;
    private String state;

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


    /**
     * Null until setStudentInfo is called; getStudentInfo hands back the same object, so edits
     * made through it change this TagData.
     */
    private StudentInfoBean studentInfo;

    public StudentInfoBean getStudentInfo() {
        return studentInfo;
    }

    public void setStudentInfo(StudentInfoBean studentInfo) {
        this.studentInfo = studentInfo;
    }

    /**
     * Static nested, so it can be built without a TagData; all fields are private and exposed only
     * through the accessors below.
     */
    public static class StudentInfoBean {

        private String studentCode;
        private String email;
        private String wechat;
        private String schoolName;
        private String xd;
        private String province;
        private String phone;
        private String sign;
        private String studentNum;
        private String studentName;
        private String area;
        private String qq;
        private String city;
        /**
         * token and password are held as plain strings in memory and returned unchanged by their
         * getters.
         */
        private String token;
        /**
         * school_id and identity_recognition are ints and read as 0 when never set, unlike the
         * String fields, which read as null.
         */
        private int school_id;
        private String imgURL;
        private int identity_recognition;
        private String password;
        /**
         * Both list getters return the stored list itself, not a copy, so callers that add or
         * remove entries change this bean.
         */
        private List<StudentVipBean> studentVip;
        private List<CalssinfoBean> calssinfo;

        public String getStudentCode() {
            return studentCode;
        }

        public void setStudentCode(String studentCode) {
            this.studentCode = studentCode;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWechat() {
            return wechat;
        }

        public void setWechat(String wechat) {
            this.wechat = wechat;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public String getXd() {
            return xd;
        }

        public void setXd(String xd) {
            this.xd = xd;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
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

        public String getStudentNum() {
            return studentNum;
        }

        public void setStudentNum(String studentNum) {
            this.studentNum = studentNum;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getQq() {
            return qq;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getSchool_id() {
            return school_id;
        }

        public void setSchool_id(int school_id) {
            this.school_id = school_id;
        }

        public String getImgURL() {
            return imgURL;
        }

        public void setImgURL(String imgURL) {
            this.imgURL = imgURL;
        }

        public int getIdentity_recognition() {
            return identity_recognition;
        }

        public void setIdentity_recognition(int identity_recognition) {
            this.identity_recognition = identity_recognition;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public List<StudentVipBean> getStudentVip() {
            return studentVip;
        }

        public void setStudentVip(List<StudentVipBean> studentVip) {
            this.studentVip = studentVip;
        }

        public List<CalssinfoBean> getCalssinfo() {
            return calssinfo;
        }

        public void setCalssinfo(List<CalssinfoBean> calssinfo) {
            this.calssinfo = calssinfo;
        }

        /**
         * Pairs a subject name and id with a student id, and holds remaining_time as a String, so
         * no time arithmetic happens here.
         */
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

        /**
         * Holds just a class id and a name; nothing ties classId to any other field.
         */
        public static class CalssinfoBean {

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
}
