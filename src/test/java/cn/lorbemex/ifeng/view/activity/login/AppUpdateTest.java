/*
 * Checks the in-app update path. A stored login makes a fresh start go straight to the main
 * screen, and a server version of 2 with package bytes then raises the new-version dialog. Its
 * positive button starts DownloadService, which the test builds and starts itself from the
 * recorded intent because Robolectric does not run started services. The downloaded file must
 * match the served bytes, the installer must be opened with the package MIME type and a
 * finished-download notification must be shown. Finally the service is started with a null intent,
 * as happens when the system restarts it.
 */
package cn.lorbemex.ifeng.view.activity.login;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.download.DownloadService;
import cn.lorbemex.ifeng.util.FileUtil;
import cn.lorbemex.ifeng.view.activity.MainActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class AppUpdateTest extends AppTest {

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        passwordLogin("zhangsan01", "abc123");
        // After one password login, a new start skips the login screen and goes directly to the
        // main screen.
        assertEquals(MainActivity.class.getName(), nextStarted(startApp()).getComponent().getClassName());

        byte[] apk = "PK stand-in package, version 2".getBytes(StandardCharsets.UTF_8);
        server.setLatestVersion(2, apk);
        startApp();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("发现新版本", title.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        Application app = RuntimeEnvironment.getApplication();
        Intent start = shadowOf(app).getNextStartedService();
        // Start id 1 is passed to the service built with the intent that the dialog's button
        // recorded.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        final Intent[] installer = new Intent[1];
        // Started activities are taken in order until a VIEW intent appears, so any other activity
        // started earlier is skipped.
        waitUntil(() -> (installer[0] = shadowOf(app).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(installer[0].getAction()));
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
        // The file path is the APK cache path joined with the fileName extra of the start intent.
        File file = new File(FileUtil.getApkCacheFile() + start.getStringExtra("fileName"));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification with id 1111 must carry the finished-download text asking the user to
        // tap to install.
        assertEquals("下载完成,点击安装", shadowOf(manager).getNotification(1111).extras.getString(Notification.EXTRA_TEXT));

        // restarted by the system after it was killed, the service gets no intent
        Robolectric.buildService(DownloadService.class).create().get().onStartCommand(null, 0, 2);
    }
}
