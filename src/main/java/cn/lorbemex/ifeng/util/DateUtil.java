package cn.lorbemex.ifeng.util;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateUtil {

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /**
     * Formats epoch millis or a "yyyy-MM-dd..." date time as yyyy-MM-dd; anything else is returned
     * unchanged.
     */
    public static String toDateYMD(String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (date.matches("\\d+")) {
                return format.format(new Date(Long.parseLong(date)));
            }
            return format.format(format.parse(date));
        } catch (Exception e) {
            return date;
        }
    }
}
