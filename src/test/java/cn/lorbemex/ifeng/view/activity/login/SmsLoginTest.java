/*
 * Tests the SMS tab of the login screen: phone validation messages for both buttons, the send-code
 * countdown, a wrong code and then the correct one. The correct code opens the main screen and
 * stores the phone's two students. Each action goes through tap, which fills both fields and idles
 * the main looper before and after the click, so queued UI work settles before asserting. The
 * @After reset is needed because a static field keeps its value from one test to the next.
 */
package cn.lorbemex.ifeng.view.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import org.junit.After;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.TimeUnit;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.view.activity.MainActivity;

import static cn.lorbemex.ifeng.view.activity.login.PasswordLoginTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class SmsLoginTest extends AppTest {

    /**
     * Used for both sending and logging in; the two students asserted at the end, ids 1001 and
     * 1002, are the ones this number yields.
     */
    private static final String PHONE = "13800000001";

    @After
    public void passwordTabAgain() {
        Constant.Flag = 0; // a new process starts on the password tab
    }

    private static LoginActivity smsTab(LoginActivity login) {
        login.findViewById(R.id.rb_tab_message).performClick();
        return login;
    }

    private static void tap(LoginActivity login, int button, String phone, String code) {
        ((EditText) login.findViewById(R.id.et_mobile)).setText(phone);
        ((EditText) login.findViewById(R.id.et_code)).setText(code);
        // Idling after setText lets any text-change handling run before the click reads the
        // fields.
        ShadowLooper.idleMainLooper();
        login.findViewById(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void emptyOrMalformedPhoneShowsItsMessage() throws Exception {
        LoginActivity login = smsTab(startApp());
        tap(login, R.id.btn_login, "", "123456");
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.btn_login, "1380000", "123456");
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.btn_sendcode, "", "");
        assertEquals("手机不能为空", ShadowToast.getTextOfLatestToast());
        tap(login, R.id.btn_sendcode, "1380000", "");
        // Only this case waits, because the send-code path reports the bad format later, not
        // within the tap as the other three cases do.
        waitForToast("手机号格式不正确");
    }

    @Test
    public void codeFromTheServerLogsInWithThePhonesStudents() throws Exception {
        LoginActivity login = smsTab(startApp());
        Button send = (Button) login.findViewById(R.id.btn_sendcode);
        tap(login, R.id.btn_sendcode, PHONE, "");
        // Straight after the tap the button is disabled and reads 60 seconds; idling the looper
        // one second moves it to 59, so the countdown ticks once per second on the main looper.
        assertFalse(send.isEnabled());
        assertEquals("60秒后重新获取", send.getText().toString());
        waitForToast("验证码已发送");
        // Reads the code the server issued for this phone, so the test can enter both a wrong and
        // a right one.
        String code = server.smsCode(PHONE);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("59秒后重新获取", send.getText().toString());

        // Picks a code sure to differ from the real one: "111111" when the real code is "000000",
        // otherwise "000000".
        tap(login, R.id.btn_login, PHONE, code.equals("000000") ? "111111" : "000000");
        // Taken right after the click so the next check sees this attempt's loading dialog closed
        // after the error.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitForToast("验证码错误");
        assertFalse(loading.isShowing());

        tap(login, R.id.btn_login, PHONE, code);
        Intent main = nextStarted(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A successful login saves the phone's students through LitePal; the list must hold
        // exactly two, in the order 1001 then 1002.
        List<StudentInfo> students = DataSupport.findAll(StudentInfo.class);
        assertEquals(2, students.size());
        assertEquals(1001, students.get(0).getStudentId());
        assertEquals(1002, students.get(1).getStudentId());
        // Launching the started intent checks that the main screen comes up without error.
        launch(main);
    }
}
