/*
 * Checks strings with regular expressions: passwords made only of letters and digits with at least
 * one of each, and text with Chinese characters; null always gives false.
 */
package cn.lorbemex.ifeng.util;

/**
 * 用户名、密码格式校验
 */
public class CheckPsdUtil {

    /**
     * 只含字母和数字，且两者都有
     */
    public static boolean isLetterDigit(String str) {
        return str != null && str.matches("^(?=.*[a-zA-Z])(?=.*[0-9])[a-zA-Z0-9]+$");
    }

    /**
     * 含有中文
     */
    public static boolean isChineseChar(String str) {
        return str != null && str.matches(".*[\\u4e00-\\u9fa5].*");
    }
}
