/*
 * Renders a byte count as B, KB, MB or GB with two truncated decimals, using 1024-based units.
 */
package cn.lorbemex.ifeng.util;

/**
 * 格式化单位
 */

public class FormatFileSizeUtil {
    //编写一个格式化文件尺寸的大小的方法
    public static String formatFileSize(long fileLength) {
        //保存文件尺寸的字符串
        String fileSizeString = null;
        //定义存放截取的小数点的位置
        int sub_string;
//        判断传递过来的字节长度是GB的
        if (fileLength >= 1073741824) {
            sub_string = String.valueOf((float) fileLength / 1073741824).indexOf(".");
            fileSizeString = ((float) fileLength / 1073741824 + "000").substring(0, sub_string + 3) + "GB";
        } else if (fileLength >= 1048576) {
            sub_string = String.valueOf((float) fileLength / 1048576).indexOf(".");
            fileSizeString = ((float) fileLength / 1048576 + "000").substring(0, sub_string + 3) + "MB";
        } else if (fileLength >= 1024) {
            // The dot position plus 3 keeps two decimals, and appending 000 guarantees those
            // digits exist: 1536 gives 1.5, padded to 1.5000, cut to 1.50KB. Digits are cut rather
            // than rounded, so 2047 shows 1.99KB.
            sub_string = String.valueOf((float) fileLength / 1024).indexOf(".");
            fileSizeString = ((float) fileLength / 1024 + "000").substring(0, sub_string + 3) + "KB";
        } else if (fileLength < 1024) {
            fileSizeString = Long.toString(fileLength) + "B";
        }
        return fileSizeString;
    }

}
