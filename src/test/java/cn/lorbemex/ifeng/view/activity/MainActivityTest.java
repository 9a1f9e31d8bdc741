/*
 * Drives the main screen through Robolectric after a password or SMS login against the server held
 * by AppTest. It covers tab switching, drawer navigation, the message badge, the update check,
 * choosing and switching the current student, the double-BACK exit, a token replaced on the
 * server, and push alias registration. Started intents are taken one at a time with nextStarted,
 * so each navigation is asserted before the next one is triggered. The small static helpers read
 * texts, tap the toolbar's navigation button and fetch the drawer header, and the chooser and
 * student checks build on them.
 */
package cn.lorbemex.ifeng.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import org.junit.After;
import org.junit.Test;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.concurrent.TimeUnit;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.CustomNotificationHandler;
import cn.lorbemex.ifeng.MyApplication;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.activity.personal.AboutActivity;
import cn.lorbemex.ifeng.view.activity.personal.MemberCenterActivity;
import cn.lorbemex.ifeng.view.activity.personal.MessageCenterActivity;
import cn.lorbemex.ifeng.view.activity.personal.PollCardActivity;
import cn.lorbemex.ifeng.view.activity.setting.ChangeUserActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen. Students: 1001 张三 (zhangsan01, has_allow "0", has_message 1) and 1002 张小妹 (has_allow "1"),
 * who share the phone 13800000001.
 */
public class MainActivityTest extends AppTest {

    @After
    public void resetStatics() {
        // Both fields are static, so they would keep a value set during one test into the next
        // test in the same JVM; resetting them to 0 and false gives every test the same starting
        // values.
        Constant.Flag = 0;
        MyApplication.CHANGE_USE = false;
    }

    /**
     * Clicks every ImageButton child of the toolbar, and the toolbar's navigation icon is such a
     * child, so this opens the drawer or leaves a screen; if the toolbar held more image buttons,
     * each of them would be clicked too.
     */
    private static void tapNavigation(Toolbar toolbar) {
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    /**
     * A missing id makes findViewById return null and the call throw a NullPointerException, and a
     * view that is not a TextView throws a ClassCastException; either way the calling test fails.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Index 0 is the first header view, which holds the user name, the motto line and the
     * switch-student button.
     */
    private static View header(Activity main) {
        return ((NavigationView) main.findViewById(R.id.navigationview)).getHeaderView(0);
    }

    @Test
    public void tabsDrawerAndMessageBadge() throws Exception {
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The study tab is tapped twice in a row to check that a repeated tap keeps the same title
        // and page. The expected pages are 1 for error questions, 2 for study and 0 for scan, so
        // the last tap also checks the return to the first page.
        int[] tabs = {R.id.tab_error_question, R.id.tab_study, R.id.tab_study, R.id.tab_sacan};
        String[] titles = {"错题库", "学情", "学情", "扫一扫"};
        int[] pages = {1, 2, 2, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            assertEquals(titles[i], toolbar.getTitle());
            assertEquals(pages[i], main.viewpager.getCurrentItem());
        }
        // The study tab stays visible for this student, whereas assertCurrent expects it gone for
        // the student whose has_allow is "1".
        assertEquals(View.VISIBLE, main.findViewById(R.id.tab_study).getVisibility());

        tapNavigation(toolbar);
        DrawerLayout drawer = main.findViewById(R.id.drawerlayout);
        // 60 steps of 16 ms give about 960 ms of main-looper time, and computeScroll advances the
        // drawer's slide at each step, so the open animation can finish before isDrawerOpen is
        // checked.
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
            drawer.computeScroll(); // the slide moves as frames are drawn; the host draws none
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // Joining the name and the motto with a space lets one assertion check both header texts.
        assertEquals("张三 每天进步一点点", text(header(main), R.id.user_name) + " " + text(header(main), R.id.user_link));
        int[] items = {R.id.nav_member, R.id.nav_about};
        Class<?>[] screens = {MemberCenterActivity.class, AboutActivity.class};
        for (int i = 0; i < items.length; i++) {
            // performIdentifierAction runs the item's selection as a tap would. Because
            // getIntExtra defaults to 0, a screen started without the theme or color extra fails
            // the two checks below.
            main.navigationview.getMenu().performIdentifierAction(items[i], 0);
            Intent next = nextStarted(main);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(R.style.MovieThemeTransNav, next.getIntExtra("theme", 0));
            assertEquals(main.getResources().getColor(R.color.colorMovie), next.getIntExtra("color", 0));
        }

        main.onWindowFocusChanged(true); // as the system tells a shown screen
        View dot = main.findViewById(R.id.badge_dot);
        assertEquals(View.VISIBLE, dot.getVisibility());
        ((View) dot.getParent()).performClick();
        Intent messages = nextStarted(main);
        assertEquals(MessageCenterActivity.class.getName(), messages.getComponent().getClassName());
        Activity centre = launch(messages);
        tapNavigation((Toolbar) centre.findViewById(R.id.tb_favorite_detail));
        // receiveResult hands the centre's result code and intent to main as the framework would
        // after the centre finished through its toolbar button; only after that is the dot
        // expected to be gone.
        shadowOf(main).receiveResult(messages, shadowOf(centre).getResultCode(), shadowOf(centre).getResultIntent());
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void updateCheck() throws Exception {
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        // On the first login the server has no newer version, so the check ends with the
        // already-latest toast.
        waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));

        // Raising the latest version to 2 with no package bytes and relaunching the main screen
        // runs the check again, and this time it shows an AlertDialog carrying the release notes.
        server.setLatestVersion(2, null);
        launch(new Intent(main, MainActivity.class));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("此版本更新若干bug", text(dialog.getWindow().getDecorView(), android.R.id.message));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); // 残忍拒绝
        // Idling the looper lets the dismissal posted by the negative-button click run before
        // isShowing is checked.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }

    /** Logs in by SMS code; returns the main screen, whose student chooser is open. */
    private ActivityController<MainActivity> smsLogin() throws Exception {
        LoginActivity login = startApp();
        // Switches the login screen to the SMS tab.
        login.findViewById(R.id.rb_tab_message).performClick();
        ShadowLooper.idleMainLooper(); // ButterKnife takes one click a frame
        ((TextView) login.findViewById(R.id.et_mobile)).setText("13800000001");
        login.findViewById(R.id.btn_sendcode).performClick();
        // Waits until the server has recorded a code for the number, then types that code, so the
        // test does not depend on what the code is.
        waitUntil(() -> server.smsCode("13800000001") != null);
        ((TextView) login.findViewById(R.id.et_code)).setText(server.smsCode("13800000001"));
        login.findViewById(R.id.btn_login).performClick();
        // setup() runs create, start and resume; the controller is returned rather than the
        // activity so a caller can pause and resume it later.
        return Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
    }

    private static RecyclerView.ViewHolder chooserRow(int position) {
        // Asserts that the chooser is still open before reading it.
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, and the
        // caller's itemView access would then throw.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        View list = ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.recycler_view);
        return ((RecyclerView) list).findViewHolderForAdapterPosition(position);
    }

    /** Saved for the server's calls, shown in the drawer, tabs as has_allow "1" says. */
    private static void assertCurrent(MainActivity main, String id, String name) {
        // The default "" never equals a real id, so a missing saved id fails the check.
        assertEquals(id, main.getSharedPreferences("config", Context.MODE_PRIVATE).getString("studentid", ""));
        assertEquals(name, text(header(main), R.id.user_name));
        // The study tab is hidden and the register-card item is shown, as a has_allow of "1"
        // requires.
        assertEquals(View.GONE, main.findViewById(R.id.tab_study).getVisibility());
        assertTrue(main.navigationview.getMenu().findItem(R.id.nav_register_card).isVisible());
    }

    @Test
    public void chooseAStudentAfterSmsLogin() throws Exception {
        MainActivity main = smsLogin().get();
        String[] rows = {"张三 登录号：1001", "张小妹 登录号：1002"};
        // Rows follow the server's student order: row 0 is 1001 and row 1 is 1002, each showing
        // its name and login number.
        for (int i = 0; i < rows.length; i++) {
            View row = chooserRow(i).itemView;
            assertEquals(rows[i], text(row, R.id.tv_chose_name) + " " + text(row, R.id.tv_chose_loginno));
        }
        // Tapping row 1 closes the chooser and makes 1002 the current student; the push agent's
        // alias map then holds "studentId" under "1002".
        chooserRow(1).itemView.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertCurrent(main, "1002", "张小妹");
        assertEquals("studentId", PushAgent.getInstance(main).getAliases().get("1002"));
    }

    @Test
    public void switchStudentFromTheDrawer() throws Exception {
        ActivityController<MainActivity> controller = smsLogin();
        MainActivity main = controller.get();
        chooserRow(0).itemView.performClick();
        assertEquals("studentId", PushAgent.getInstance(main).getAliases().get("1001"));
        // choice takes the values -1 and then 1: the first pass confirms the switch with nothing
        // chosen, and the second pass picks list item 1.
        for (int choice = -1; choice <= 1; choice += 2) {
            header(main).findViewById(R.id.vs).performClick();
            ChangeUserActivity change = launch(nextStarted(main));
            if (choice < 0) { // confirmed with no student chosen
                shadowOf(change).clickMenuItem(R.id.action_down);
                assertEquals("请选择切换的用户", ShadowToast.getTextOfLatestToast());
                // The refused switch leaves the saved student at 1001.
                assertEquals("1001", main.getSharedPreferences("config", Context.MODE_PRIVATE).getString("studentid", ""));
            } else {
                ListView students = change.findViewById(R.id.listview);
                // Both students who share the login phone number are offered.
                assertEquals(2, students.getAdapter().getCount());
                shadowOf(students).performItemClick(choice);
                shadowOf(change).clickMenuItem(R.id.action_down);
            }
            controller.pause().resume(); // back from the finished switch screen
        }
        assertCurrent(main, "1002", "张小妹");
        // The alias of the previous student is removed once the switch to 1002 is done.
        assertNull(PushAgent.getInstance(main).getAliases().get("1001"));
        main.navigationview.getMenu().performIdentifierAction(R.id.nav_register_card, 0);
        Intent card = nextStarted(main);
        assertEquals(PollCardActivity.class.getName(), card.getComponent().getClassName());
        // The card screen receives the current student's StudentInfo, so its id is 1002 after the
        // switch.
        assertEquals(1002, ((StudentInfo) card.getSerializableExtra("objectList")).getStudentId());
    }

    @Test
    public void doubleBackExits() throws Exception {
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The previous manager is kept so that the finally block can restore it and later tests
        // run without the exit trap.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() { // System.exit would end the test run
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        int tips = 0;
        String exit = null;
        try {
            // Trace: at 0 ms the first press shows the tip and tips becomes 1. After 2100 ms the
            // press counts as a first press again, shows the tip and tips becomes 2. After 100 ms
            // the press exits with status 0, checkExit throws before tips++, and exit becomes
            // "exit 0".
            for (long pause : new long[]{0, 2100, 100}) { // the second BACK comes too late
                Thread.sleep(pause);
                // Resetting the toasts before every press makes each assertion see only the toast
                // raised by that press.
                ShadowToast.reset();
                assertTrue(main.dispatchKeyEvent(back));
                assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
                tips++;
            }
        } catch (SecurityException e) {
            exit = e.getMessage();
        } finally {
            System.setSecurityManager(before);
        }
        assertEquals(2, tips);
        assertEquals("exit 0", exit);
        // After the exit the application instance is unchanged, the student table is empty and the
        // saved class info is cleared.
        assertEquals(main.getApplication(), MyApplication.getInstance());
        assertEquals(0, DataSupport.findAll(StudentInfo.class).size());
        assertEquals("", main.getSharedPreferences("classinfo", Context.MODE_PRIVATE).getString("classinfo", ""));
    }

    @Test
    public void tokenReplacedElsewhereLogsOut() throws Exception {
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        // Every student's server token is overwritten, so the token kept by the app no longer
        // matches on the next launch.
        for (JsonElement student : server.data().getAsJsonArray("students")) {
            student.getAsJsonObject().addProperty("token", "logged-in-elsewhere");
        }
        main = launch(new Intent(main, MainActivity.class));
        Intent next = nextStarted(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen is started in a new task that replaces the current one, so BACK cannot
        // return to the main screen.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());
        assertTrue(ShadowToast.showedToast("您的账号在另一台设备上登录"));
        assertTrue(main.isFinishing());
        // The stored token is removed along with the logout.
        assertEquals("", main.getSharedPreferences("config", Context.MODE_PRIVATE).getString("token", ""));
    }

    @Test
    public void pushRegisterAliasAndClick() throws Exception {
        PushAgent agent = PushAgent.getInstance(RuntimeEnvironment.getApplication());
        // A device token is saved by the push library's registration before any login happens.
        assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("umeng_stub", Context.MODE_PRIVATE).getString("device_token", "").isEmpty());
        assertTrue(agent.getNotificationClickHandler() instanceof CustomNotificationHandler);
        // No alias exists until a student logs in.
        assertTrue(agent.getAliases().isEmpty());
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        assertEquals("studentId", agent.getAliases().get("1001"));

        UMessage msg = new UMessage();
        // A notification whose after_open is "go_app" is passed to the click handler, which starts
        // the message centre from the application context; launch then checks that this screen can
        // start.
        msg.after_open = "go_app";
        agent.getNotificationClickHandler().handleMessage(main.getApplication(), msg);
        Intent opened = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), opened.getComponent().getClassName());
        launch(opened);
    }
}
