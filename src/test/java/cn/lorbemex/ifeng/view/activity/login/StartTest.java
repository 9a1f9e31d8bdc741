/*
 * Checks start-up login: with nothing saved, starting the app logs nobody in. After a password
 * login, a restart logs in by itself, gets a new token from the server and saves it under "token"
 * in the "config" preferences. When the server announces a newer version, the update dialog
 * appears instead and the token stays as it was.
 */
package cn.lorbemex.ifeng.view.activity.login;

import android.content.Context;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.view.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

public class StartTest extends AppTest {

    /** The token (JSON) that the stand-in issued at zhangsan01's last login, "null" before any. */
    private String serverToken() {
        // Appending to "" turns the JSON value into its JSON text, so a string token keeps its
        // quotes, which is why the saved-preference check wraps the stored token in quotes.
        return "" + server.data().getAsJsonArray("students").get(0).getAsJsonObject().get("token");
    }

    @Test
    public void savedLoginLogsInByItselfAfterTheVersionCheck() throws Exception {
        startApp();
        assertEquals("no saved login, no auto-login", "null", serverToken());

        passwordLogin("zhangsan01", "abc123");
        String before = serverToken();
        LoginActivity login = startApp();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // A changed token proves the restart ran a fresh login rather than only reusing the saved
        // one.
        assertNotEquals(before, serverToken());
        assertEquals(serverToken(), "\"" + login.getSharedPreferences("config", Context.MODE_PRIVATE).getString("token", "") + "\"");
    }

    @Test
    public void newerVersionShowsTheUpdateDialogInsteadOfLoggingIn() throws Exception {
        passwordLogin("zhangsan01", "abc123");
        String before = serverToken();
        // With a later version announced, start-up must stop at the dialog; the unchanged token
        // afterwards shows no automatic login ran.
        server.setLatestVersion(2, null);
        startApp();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView title = (TextView) ShadowDialog.getLatestDialog().findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals("发现新版本", title.getText().toString());
        assertEquals(before, serverToken());
    }
}
