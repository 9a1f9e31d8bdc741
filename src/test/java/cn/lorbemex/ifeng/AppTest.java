package cn.lorbemex.ifeng;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import cn.lorbemex.ifeng.stub.StubServer;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.MainActivity;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Base of the job tests: the stand-in server, the app pointed at it, and the user's steps from the start. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        Constant.Flag = 0;
        MyApplication.CHANGE_USE = false;
        server = StubServer.start(0);
        Servers.pointAppAt(server);
        MyApplication.NIGHT_MODE = false;
        // A click that a test left without idling keeps ButterKnife's clicks off in the next test.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Idles the main looper until the condition holds (io threads answer meanwhile); fails after 30 s. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Waits until the activity starts another of the app's screens, and returns that intent. */
    public static Intent nextStarted(final Activity activity) throws Exception {
        final Intent[] next = new Intent[1];
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                next[0] = shadowOf(activity).getNextStartedActivity();
                while (next[0] != null && next[0].getComponent() == null) {
                    next[0] = shadowOf(activity).getNextStartedActivity();
                }
                return next[0] != null;
            }
        });
        return next[0];
    }

    /** Builds and shows the activity that the intent names, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) throws Exception {
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The app's start: the launcher activity, after its version check (and the auto-login that it may start) has answered. */
    public LoginActivity startApp() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Servers.quiet();
        return login;
    }

    /** Taps a drawer item of the main screen and shows the screen that it starts. */
    public static <T extends Activity> T drawer(MainActivity main, int item) throws Exception {
        ((NavigationView) main.findViewById(R.id.navigationview)).getMenu().performIdentifierAction(item, 0);
        return launch(nextStarted(main));
    }

    /**
     * Types the login number and password on the login screen and taps login; returns the main screen once its own requests
     * have answered. A saved login is dropped first, as on a fresh install: with one, the app logs in by itself instead.
     */
    public MainActivity passwordLogin(String loginNo, String password) throws Exception {
        SharedPreferencesUtil.removeSharedPreference(RuntimeEnvironment.getApplication());
        LoginActivity login = startApp();
        ((EditText) login.findViewById(R.id.et_loginno)).setText(loginNo);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity shown = launch(main);
        Servers.quiet();
        return shown;
    }
}
