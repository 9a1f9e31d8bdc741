package cn.lorbemex.ifeng;

import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.stub.StubServer;
import okhttp3.OkHttpClient;

import static org.junit.Assert.assertTrue;

/** Points the app's server URLs at the stand-in, and waits for its answers. */
public class Servers {

    private static String API = Constant.API_SERVER;
    private static String HTML = Constant.API_SERVER_HTML;

    /** Sets Constant.API_SERVER and every URL built from API_SERVER_HTML to the stand-in. */
    public static void pointAppAt(StubServer server) throws Exception {
        String url = server.url();
        for (Field field : Constant.class.getFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                String value = (String) field.get(null);
                if (value.startsWith(API)) {
                    field.set(null, url + value.substring(API.length()));
                } else if (value.startsWith(HTML)) {
                    field.set(null, url.substring(0, url.length() - 1) + value.substring(HTML.length()));
                }
            }
        }
        API = url;
        HTML = url.substring(0, url.length() - 1);
    }

    /** Runs the main looper until the io threads have answered, for at most the given milliseconds. */
    public static void idle(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Runs the main looper until the app's HTTP client has had no call running for 100 ms, so every answer has arrived. */
    public static void quiet() throws InterruptedException {
        long end = System.currentTimeMillis() + 30000;
        for (int still = 0; still < 5; ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
            OkHttpClient client = ReflectionHelpers.getStaticField(NetWork.class, "okHttpClient");
            still = client == null || client.dispatcher().runningCallsCount() == 0 ? still + 1 : 0;
        }
        ShadowLooper.idleMainLooper();
    }
}
