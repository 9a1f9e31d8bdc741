/*
 * Integer identifiers for the stages of a scan: starting, restarting the preview, decoding, decode
 * failure, decode success and quitting. Each value is distinct, so a single int can be compared
 * against them with ==.
 */
package cn.lorbemex.ifeng.view.activity.qrcode.utils;

public class Constants {

    /**
     * 开启扫描
     */
    public static final int ID_START = 0x100;
    /**
     * 重新开始预览
     */
    public static final int ID_RESTART_PREVIEW = 0x10A;
    /**
     * 开始解码
     */
    public static final int ID_DECODE = 0x114;
    /**
     * 解码失败
     */
    public static final int ID_DECODE_FAILED = 0x11E;
    /**
     * 解码成功
     */
    public static final int ID_DECODE_SUCCESS = 0x128;
    /**
     * 退出扫描
     */
    public static final int ID_QUIT = 0x132;
}
