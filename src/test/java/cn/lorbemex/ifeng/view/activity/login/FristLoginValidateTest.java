/*
 * Covers the first-login flow for an account that needs validation: password login opens the SMS
 * validation screen, and confirming without a code or with a wrong code shows an error toast. The
 * correct code opens the new-password screen, and confirming a new password opens the main screen,
 * stores the new password encrypted and updates the student's record on the server.
 */
package cn.lorbemex.ifeng.view.activity.login;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.util.AesEncodeUtil;
import cn.lorbemex.ifeng.view.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FristLoginValidateTest extends AppTest {

    @Test
    public void codeFromSmsThenNewPasswordOpenTheMainScreen() throws Exception {
        LoginActivity login = startApp();
        ((EditText) login.findViewById(R.id.et_loginno)).setText("lisi0003");
        ((EditText) login.findViewById(R.id.et_password)).setText("lisi123");
        login.findViewById(R.id.btn_login).performClick();
        FristLoginValidateActivity validate = launch(nextStarted(login));
        EditText code = validate.findViewById(R.id.et_code);

        validate.findViewById(R.id.btn_sendcode).performClick();
        // Waits until the server has issued a code for the account's phone number.
        waitUntil(() -> server.smsCode("13900000003") != null);
        shadowOf(validate).clickMenuItem(R.id.action_down);
        // Confirming with an empty code is refused locally with the enter-code toast.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // Picks a code that surely differs from the sent one: "111111" when the sent code is
        // "000000", otherwise "000000".
        code.setText("000000".equals(server.smsCode("13900000003")) ? "111111" : "000000");
        shadowOf(validate).clickMenuItem(R.id.action_down);
        // The wrong-code toast comes from the server's reply, so the test waits for it.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        code.setText(server.smsCode("13900000003"));
        shadowOf(validate).clickMenuItem(R.id.action_down);
        Intent next = nextStarted(validate);
        assertEquals(FristLoginValidatePswordActivity.class.getName(), next.getComponent().getClassName());

        FristLoginValidatePswordActivity newPassword = launch(next);
        ((EditText) newPassword.findViewById(R.id.pwdEdt)).setText("lisi456");
        shadowOf(newPassword).clickMenuItem(R.id.action_down);
        MainActivity main = launch(nextStarted(newPassword));
        // The saved password is stored encrypted and decrypts to the new one.
        assertEquals("lisi456", AesEncodeUtil.decrypt(main.getSharedPreferences("config", Context.MODE_PRIVATE).getString("password", "")));
        // Index 2 is the third student in the server data, the account validated here; has_app is
        // expected to be 2 after the flow.
        JsonObject lisi = server.data().getAsJsonArray("students").get(2).getAsJsonObject();
        assertEquals("lisi456", lisi.get("password").getAsString());
        assertEquals(2, lisi.get("has_app").getAsInt());
        assertTrue(newPassword.isFinishing());
    }
}
