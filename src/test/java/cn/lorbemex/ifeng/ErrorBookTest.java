package cn.lorbemex.ifeng;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.liulishuo.filedownloader.services.FileDownloadService.SeparateProcessService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import androidx.test.platform.app.InstrumentationRegistry;
import cn.lorbemex.ifeng.view.activity.MainActivity;
import cn.lorbemex.ifeng.view.fragment.SecondFragment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Steps through the error book, the main screen's second tab. */
public abstract class ErrorBookTest extends AppTest {

    private static IBinder downloader;

    /**
     * Robolectric runs no services: FileDownloader's is built for bindService, once (the library keeps it for
     * the JVM), and before a download starts, which sets the app's own message receiver.
     */
    protected static void runDownloadService() {
        if (downloader == null) {
            downloader = Robolectric.buildService(SeparateProcessService.class).create().get().onBind(new Intent());
        }
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), SeparateProcessService.class), downloader);
    }

    /** Like waitUntil, with the clock running for the messages posted with a delay. */
    public static void runUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }

    public static void toast(String text) throws Exception {
        runUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the error-book tab; returns its list once it shows the banner and that many subjects. */
    public static RecyclerView errorBook(MainActivity main, int rows) throws Exception {
        main.findViewById(R.id.tab_error_question).performClick();
        View view = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            view = f instanceof SecondFragment ? f.getView() : view;
        }
        RecyclerView list = view.findViewById(R.id.rv_favorite_detail);
        runUntil(() -> list.getChildCount() == rows + 1);
        return list;
    }

    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Long-presses a subject and picks a way out of the export dialog. */
    public static void export(RecyclerView list, int row, int way) {
        list.getChildAt(row).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(way).performClick();
    }

    /** The user leaves the screen and comes back to it. */
    public static void comeBack(Activity activity) {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnResume(activity);
    }
}
