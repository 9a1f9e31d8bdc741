/*
 * Small app helpers: string and email checks, the installed package's version data, drawable
 * lookup by name, and opening the system installer for a downloaded APK. Version code and name
 * share one PackageInfo lookup that yields 0 or "" when it fails.
 */
package cn.lorbemex.ifeng.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

public class CommonUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmail(String email) {
        return email != null && email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Any failure is printed and turned into null, which the two version getters below map
            // to 0 and "".
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * The drawable id for a resource name such as "img_errors_math"; 0 when there is none.
     */
    public static int getResource(Context context, String name) {
        // Returns 0 when no drawable of that name exists in this package.
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * Opens the system installer for an APK in FileUtil.getApkCacheFile().
     */
    public static void installApk(Context context, String fileName) {
        // Plain string joining works because getApkCacheFile ends its path with a separator.
        File file = new File(FileUtil.getApkCacheFile() + fileName);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
