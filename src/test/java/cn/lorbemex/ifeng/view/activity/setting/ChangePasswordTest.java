/*
 * Checks the change-password screen and its effect on later logins. save fills the old and new
 * password fields, clears toasts, taps save and waits for one exact toast. Each call therefore
 * checks one outcome: an empty new password, an empty old one, a new password without letters, a
 * wrong old password, and success, which closes the screen. After a restart, typing the old
 * password on the login screen brings up an alert dialog, and a login with the new password goes
 * through.
 */
package cn.lorbemex.ifeng.view.activity.setting;

import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;

import static org.junit.Assert.assertTrue;

public class ChangePasswordTest extends AppTest {

    private static void save(ChangePaswordActivity screen, String old, String typed, final String says) throws Exception {
        ((EditText) screen.findViewById(R.id.pwdEdt)).setText(old);
        ((EditText) screen.findViewById(R.id.pwdEdt_new)).setText(typed);
        // Clearing toasts first means a toast with the same text from an earlier call cannot end
        // the wait.
        ShadowToast.reset();
        // Queued work runs before the click, so the handler reads both new field values.
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.btn_keep_pssword).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return says.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void checksTheFieldsAndTheOldPasswordThenOnlyTheNewOneLogsIn() throws Exception {
        PersonalSettingActivity settings = drawer(passwordLogin("zhangsan01", "abc123"), R.id.nav_setting);
        settings.findViewById(R.id.rl_password).performClick();
        ChangePaswordActivity screen = launch(nextStarted(settings));
        save(screen, "abc123", "", "新密码不能为空");
        save(screen, "", "new456", "密码不能为空");
        // "123456" is digits only, so it fails the letters-and-digits rule even though the old
        // password is right.
        save(screen, "abc123", "123456", "密码请输入含有字母和数字");
        // The new password is valid here, so only the wrong old password can cause the refusal.
        save(screen, "abc124", "new456", "原密码错误");
        save(screen, "abc123", "new456", "密码修改成功");
        assertTrue(screen.isFinishing());

        // The next start logs in by itself with the saved new password.
        LoginActivity login = startApp();
        // The screen started by the automatic login is taken off the queue without being checked.
        nextStarted(login);
        // Typed by hand, the old password is refused and the new one taken.
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        ShadowLooper.idleMainLooper();
        login.findViewById(R.id.btn_login).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The refused login is reported in an alert dialog rather than a toast.
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        passwordLogin("zhangsan01", "new456");
    }
}
