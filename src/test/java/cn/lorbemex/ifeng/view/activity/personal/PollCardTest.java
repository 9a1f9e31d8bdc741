/*
 * Checks the registration card screen after both kinds of login. After an SMS login on a phone
 * shared by two students, choosing the second must show that student's name and section, plus a
 * class the server supplies. After a password login, every field must show the data saved at
 * login. text is package-visible so other tests here reuse it.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.view.activity.MainActivity;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;

import static org.junit.Assert.assertEquals;

public class PollCardTest extends AppTest {

    @After
    public void passwordTabAgain() {
        // Also called in the middle of the test, so the password login that follows the SMS one
        // starts on the password tab.
        Constant.Flag = 0; // a new process starts on the password tab
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }


    @Test
    public void cardShowsTheStudentWithTheClassOfEitherLogin() throws Exception {
        // SMS login: the phone is shared by two students; the user chooses the second, whose class the server tells.
        LoginActivity login = startApp();
        login.findViewById(R.id.rb_tab_message).performClick();
        // Idling lets the tab switch take effect before the phone is typed.
        ShadowLooper.idleMainLooper();
        ((EditText) login.findViewById(R.id.et_mobile)).setText("13800000001");
        login.findViewById(R.id.btn_sendcode).performClick();
        // Waits until the server has issued a code for the phone, then types that code.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return server.smsCode("13800000001") != null;
            }
        });
        ((EditText) login.findViewById(R.id.et_code)).setText(server.smsCode("13800000001"));
        login.findViewById(R.id.btn_login).performClick();
        // This phone has several students, so the main screen opens with a chooser dialog on top.
        MainActivity main = launch(nextStarted(login));
        RecyclerView users = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view);
        // Measuring with zero specs, which are unspecified, and then laying out creates the row
        // views, so child 1 is the second student.
        users.measure(0, 0);
        users.layout(0, 0, 1000, 1000);
        users.getChildAt(1).performClick();
        final Activity card = drawer(main, R.id.nav_register_card);
        // The class comes from the server after the choice, so the test polls until it shows.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(card, R.id.tv_class).equals("五年级(2)班");
            }
        });
        assertEquals("张小妹", text(card, R.id.tv_name));
        assertEquals("小学", text(card, R.id.tv_section));

        // Password login: the class is the one saved at login.
        passwordTabAgain();
        Activity mine = drawer(passwordLogin("zhangsan01", "abc123"), R.id.nav_register_card);
        // ids and shown are parallel arrays: each field id is checked against the text at the same
        // index.
        int[] ids = {R.id.tv_name, R.id.tv_area, R.id.tv_school, R.id.tv_schoolId, R.id.tv_schoolno, R.id.tv_section, R.id.tv_class};
        String[] shown = {"张三", "北京市海淀区", "海淀第一中学", "20180101", "G110108200501010011", "初中", "初二(1)班"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(shown[i], text(mine, ids[i]));
        }
    }
}
