package cn.lorbemex.ifeng.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Login data lives in the "config" file, the class name of an account login in "classinfo".
 * The password is kept AES-encrypted (AesEncodeUtil); its reader decrypts it.
 */
public class SharedPreferencesUtil {

    public static void saveLoginInfo(Context context, String username, String studentId, String password, String token) {
        SharedPreferences.Editor editor = context.getSharedPreferences("config", Context.MODE_PRIVATE).edit();
        editor.putString("username", username);
        editor.putString("studentid", studentId);
        editor.putString("password", AesEncodeUtil.encrypt(password));
        editor.putString("token", token);
        editor.commit();
    }

    public static void removeSharedPreference(Context context) {
        context.getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static void saveClassInfo(Context context, String className) {
        context.getSharedPreferences("classinfo", Context.MODE_PRIVATE).edit().putString("classinfo", className).commit();
    }

    public static void removeClassInfo(Context context) {
        context.getSharedPreferences("classinfo", Context.MODE_PRIVATE).edit().clear().commit();
    }
}
