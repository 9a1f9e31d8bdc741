/*
 * Exercises password login on the login screen: good credentials, empty fields, an unknown
 * account, a wrong password, accounts that need first-login validation, and an unreachable server.
 * tapLogin is also used by other test classes, and it returns the loading dialog only when the tap
 * opened one, so waitForFindPasswordDialog can wait for that dialog to be replaced. Answers from
 * the server arrive asynchronously, so toasts and dialogs are awaited with waitUntil.
 */
package cn.lorbemex.ifeng.view.activity.login;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.view.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class PasswordLoginTest extends AppTest {

    /** Types the login number and password and taps login; returns the loading dialog if one opened. */
    public static Dialog tapLogin(LoginActivity login, String loginNo, String password) {
        // The dialog that is latest before the tap is remembered so that a dialog opened by this
        // tap can be told apart from an older one.
        Dialog before = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.et_loginno)).setText(loginNo);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Idling lets the text changes settle before the button is clicked.
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.btn_login).performClick();
        // A validation failure such as an empty field opens no dialog, and the method then returns
        // null.
        Dialog loading = ShadowDialog.getLatestDialog() == before ? null : ShadowDialog.getLatestDialog();
        // A second idle runs the work the click posted to the main looper.
        ShadowLooper.idleMainLooper();
        return loading;
    }

    static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** Waits until the wrong-password answer has closed the loading dialog and opened "是否找回密码？". */
    static Dialog waitForFindPasswordDialog(final Dialog loading) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends once any other dialog becomes the latest. The loading argument
                // must be non-null, or the isShowing check below throws a NullPointerException.
                return ShadowDialog.getLatestDialog() != loading;
            }
        });
        assertFalse(loading.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The title is read from the material dialog's own title view and must be the
        // find-password question.
        assertEquals("是否找回密码？", ((TextView) dialog.findViewById(me.drakeet.materialdialog.R.id.title)).getText().toString());
        return dialog;
    }

    @Test
    public void goodCredentialsOpenTheMainScreen() throws Exception {
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        assertEquals("zhangsan01", main.getSharedPreferences("config", Context.MODE_PRIVATE).getString("username", ""));
        // kept for the next start's login, but not as it was typed
        assertFalse(main.getSharedPreferences("config", Context.MODE_PRIVATE).getString("password", "").contains("abc123"));
    }

    @Test
    public void emptyFieldsUnknownAccountAndWrongPasswordShowTheirMessages() throws Exception {
        LoginActivity login = startApp();
        tapLogin(login, "", "abc123");
        // Both empty-field checks are answered by a toast right away, with no wait.
        assertEquals("登录号不为空", ShadowToast.getTextOfLatestToast());
        tapLogin(login, "zhangsan01", "");
        assertEquals("密码不为空", ShadowToast.getTextOfLatestToast());
        tapLogin(login, "nobody99", "abc123");
        waitForToast("账号不存在");
        // Password abc124 differs from the account's abc123 by one character, which gives the
        // wrong-password answer and so the find-password dialog.
        waitForFindPasswordDialog(tapLogin(login, "zhangsan01", "abc124"));
    }

    @Test
    public void accountThatAsksForValidationOpensTheFirstLoginScreen() throws Exception {
        LoginActivity login = startApp();
        tapLogin(login, "wangwu04", "wang123");
        // This account is told that a phone number is needed for the first login, and no token is
        // saved for it.
        waitForToast("首次登录需要填写手机号码");
        assertEquals("", login.getSharedPreferences("config", Context.MODE_PRIVATE).getString("token", ""));
        tapLogin(login, "lisi0003", "lisi123");
        Intent next = nextStarted(login);
        assertEquals(FristLoginValidateActivity.class.getName(), next.getComponent().getClassName());
        // The validation screen receives the phone number to validate in the valphone extra.
        assertEquals("13900000003", next.getStringExtra("valphone"));
    }

    @Test
    public void unreachableServerClosesTheLoadingDialog() throws Exception {
        LoginActivity login = startApp();
        // With the server stopped, the login call fails, and the test expects an "Exception" toast
        // and the loading dialog to be closed.
        server.stop();
        Dialog loading = tapLogin(login, "zhangsan01", "abc123");
        waitForToast("Exception");
        assertFalse(loading.isShowing());
    }
}
