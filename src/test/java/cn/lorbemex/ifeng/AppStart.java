/*
 * A single test starts a StubServer, launches whichever activity the manifest names as launcher,
 * and dumps the resulting screen. The server is stopped in a finally block, so a failed launch
 * still shuts it down.
 */
package cn.lorbemex.ifeng;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;

import cn.lorbemex.ifeng.stub.StubServer;

/**
 * The app's start under Robolectric, its host here: the stand-in server, then MyApplication and the launcher
 * activity from the real manifest; writes target/start.png and prints the texts on the screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = StubServer.start(0);
        try {
            // Constant URLs are rewritten before the launcher is created, so requests sent during
            // setup reach this server.
            Servers.pointAppAt(server);
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // The launcher class comes from the launch intent rather than being hard-coded, so the
            // test follows whatever the manifest declares; setup() runs create, start, resume and
            // makes the activity visible.
            ActivityController<Activity> controller = Robolectric.buildActivity(
                    (Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup();
            // Waits until the app's HTTP calls have gone idle, so the server's answers are on
            // screen before it is read.
            Servers.quiet();
            View root = controller.get().getWindow().getDecorView();
            System.out.println("Screen: " + controller.get().getClass().getName());
            print(root);
            // Needs a laid-out decor view; a width or height of zero would make createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the test run's working directory, and opening the stream
            // fails if the target folder does not exist.
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text falls back to the hint; concatenating with "" turns a null hint into the
            // string "null", which the next check drops.
            String shown = text.getText().length() > 0 ? text.getText().toString() : "" + text.getHint();
            if (!shown.isEmpty() && !"null".equals(shown)) {
                System.out.println("  " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
