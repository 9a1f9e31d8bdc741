/*
 * Logs a student in on this device, then logs the same account in again straight through the
 * network API, as a second device would, so the server holds a new token. When the main screen is
 * paused and resumed it is expected to notice the replaced token, return to the login screen with
 * the logged-in-on-another-device toast and clear its stored token.
 */
package cn.lorbemex.ifeng.view.activity;

import android.content.Context;
import android.content.Intent;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.Servers;
import cn.lorbemex.ifeng.net.NetWork;
import cn.lorbemex.ifeng.util.AesEncodeUtil;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import static cn.lorbemex.ifeng.view.activity.login.PasswordLoginTest.tapLogin;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StaleTokenTest extends AppTest {

    @Test
    public void loginOnAnotherDeviceSendsThisOneBackToLogin() throws Exception {
        LoginActivity login = startApp();
        tapLogin(login, "zhangsan01", "abc123");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
        Servers.quiet();
        // The toast must not have appeared before the second login, so the later check proves that
        // the second login caused it.
        assertFalse(ShadowToast.showedToast("您的账号在另一台设备上登录"));

        // Both the login id and the password are sent AES-encrypted inside the JSON body, in the
        // form the login endpoint takes.
        JSONObject other = new JSONObject().put("loginId", AesEncodeUtil.encrypt("zhangsan01")).put("password", AesEncodeUtil.encrypt("abc123"));
        // toBlocking().first() waits for the RxJava call to finish, and a state of "S" confirms
        // that the second login succeeded.
        assertEquals("S", NetWork.getFengApi().getPaswordLoginData(RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                other.toString())).toBlocking().first().getState());

        // Pausing and resuming the screen is what makes it check its token again.
        main.pause().resume();
        Intent back = nextStarted(main.get());
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertTrue(ShadowToast.showedToast("您的账号在另一台设备上登录"));
        assertEquals("", main.get().getSharedPreferences("config", Context.MODE_PRIVATE).getString("token", ""));
    }
}
