/*
 * A wrong password opens the find-password dialog, and its positive button asks the server to mail
 * the password. For an account with a bound address, exactly one mail reaches that address and
 * contains the current password; for an account with no address, the no-bound-mailbox toast
 * appears and the outbox still holds one mail.
 */
package cn.lorbemex.ifeng.view.activity.login;

import org.junit.Test;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.stub.StubServer;

import static cn.lorbemex.ifeng.view.activity.login.PasswordLoginTest.tapLogin;
import static cn.lorbemex.ifeng.view.activity.login.PasswordLoginTest.waitForFindPasswordDialog;
import static cn.lorbemex.ifeng.view.activity.login.PasswordLoginTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FindPasswordTest extends AppTest {

    @Test
    public void findPasswordMailsTheBoundAddress() throws Exception {
        LoginActivity login = startApp();
        waitForFindPasswordDialog(tapLogin(login, "zhangsan01", "wrong1")).findViewById(me.drakeet.materialdialog.R.id.btn_p).performClick();
        waitForToast("密码已发送至绑定邮箱");
        assertEquals(1, server.outbox.size());
        StubServer.Mail mail = server.outbox.get(0);
        assertEquals("zhangsan@example.com", mail.to);
        // The mail body is passed as the assertion message, so a failure prints what was actually
        // sent.
        assertTrue(mail.body, mail.body.contains("abc123"));

        waitForFindPasswordDialog(tapLogin(login, "zhangxiao02", "wrong2")).findViewById(me.drakeet.materialdialog.R.id.btn_p).performClick();
        waitForToast("该账号未绑定邮箱");
        // The count is still 1, so the unbound account produced no mail.
        assertEquals(1, server.outbox.size());
    }
}
