package cn.lorbemex.ifeng.util;

import android.os.Environment;

import java.io.File;

public class FileUtil {

    /**
     * The folder for downloaded installers on external storage, ending with a separator.
     */
    public static String getApkCacheFile() {
        File dir = new File(Environment.getExternalStorageDirectory(), "ifeng/Apk");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath() + File.separator;
    }
}
