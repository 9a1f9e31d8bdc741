package cn.lorbemex.ifeng.model;

import java.util.List;

/**
 * One question type of an answer card with its questions; signed is "1" once the
 * question has been handed in, else "0".
 */
public class PaperContentBean {

    private String questionType;
    private List<QuestionInfoBean> questionInfo;

    public String getQuestionType() {
        return questionType;
    }

    public List<QuestionInfoBean> getQuestionInfo() {
        return questionInfo;
    }

    public static class QuestionInfoBean {

        private String questionId;
        private String questionNo;
        private String signed;

        public String getQuestionId() {
            return questionId;
        }

        public String getQuestionNo() {
            return questionNo;
        }

        public String getSigned() {
            return signed;
        }
    }
}
