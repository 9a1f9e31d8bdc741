/*
 * Drives registration end to end, starting from the login screen's register link. Leaving the name
 * field checks the name, first at once for its form and then against the server for duplicates,
 * and the status icon follows each result. The register button then rejects a malformed mail and a
 * taken name. A fresh name finally registers, closes the screen and logs in with its password.
 * icon reads which drawable resource the name-status image was built from, so the steps can
 * compare it with R.drawable values.
 */
package cn.lorbemex.ifeng.view.activity.login;

import android.widget.EditText;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class RegisterTest extends AppTest {

    @Test
    public void registerChecksNameAndMailThenCreatesTheAccount() throws Exception {
        LoginActivity login = startApp();
        login.findViewById(R.id.tv_register).performClick();
        final RegisterActivity register = launch(nextStarted(login));
        EditText name = register.findViewById(R.id.et_loginno);
        EditText password = register.findViewById(R.id.et_code);
        EditText mail = register.findViewById(R.id.et_mail);

        // "abc12" is asserted right after leaving the field with no wait, so its rejection happens
        // on the main thread. "zhangsan01" passes that step but needs the server's answer, hence
        // the waitUntil.
        leave(name, "abc12", password);
        assertEquals("请输入正确的用户名", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.img_phonewrong, icon(register));
        leave(name, "zhangsan01", password);
        waitUntil(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.img_phonewrong, icon(register));

        password.setText("abc123");
        mail.setText("new@example");
        tap(register);
        assertEquals("请输入正确的邮箱", ShadowToast.getTextOfLatestToast());
        mail.setText("new@example.com");
        // The latest toast is still "用户名已存在" from the focus check, so without this reset the wait
        // below would pass before the button's own request answers.
        ShadowToast.reset();
        tap(register);
        waitUntil(() -> "用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        // The name is still taken, so the screen must stay open.
        assertFalse(register.isFinishing());

        // Moving focus off the new name re-runs the check, and the icon turns to the right
        // drawable only once the server accepts it.
        leave(name, "newuser01", password);
        waitUntil(() -> icon(register) == R.drawable.img_phoneright);
        tap(register);
        waitUntil(() -> register.isFinishing());
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the same name and password proves the account was stored.
        passwordLogin("newuser01", "abc123");
    }

    /**
     * Focuses the field, types, then focuses the next field, so the name field's focus-loss
     * handling runs as when a user moves on.
     */
    private static void leave(EditText field, String text, EditText next) {
        field.requestFocus();
        field.setText(text);
        next.requestFocus();
    }

    /** Taps register; ButterKnife takes the next tap only after the main looper has run. */
    private static void tap(RegisterActivity register) {
        register.findViewById(R.id.btn_register).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static int icon(RegisterActivity register) {
        // getCreatedFromResId gives the resource id the drawable was loaded from, which is what
        // the assertions compare with.
        return shadowOf(((ImageView) register.findViewById(R.id.img_register)).getDrawable()).getCreatedFromResId();
    }
}
