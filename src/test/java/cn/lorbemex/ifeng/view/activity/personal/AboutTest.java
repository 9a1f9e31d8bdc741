/*
 * Opens the about page from the drawer after a password login, checks its version text, and checks
 * that two rows open the about-us and introduction screens. row idles the main looper before each
 * click so the previous click has been fully handled, then launches whatever activity the click
 * started.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AboutTest extends AppTest {

    private static Activity row(AboutActivity about, int id) throws Exception {
        ShadowLooper.idleMainLooper();
        about.findViewById(id).performClick();
        return launch(nextStarted(about));
    }

    @Test
    public void aboutShowsTheVersionAndItsRowsOpenTheirPages() throws Exception {
        AboutActivity about = drawer(passwordLogin("zhangsan01", "abc123"), R.id.nav_about);
        assertEquals("智慧教辅（学生端）V1.0", PollCardTest.text(about, R.id.tv_versions));
        Activity us = row(about, R.id.rl_score);
        assertTrue(us instanceof AboutUsActivity);
        Activity intro = row(about, R.id.rl_introduce);
        assertTrue(intro instanceof AboutIntroduceActivity);
        // Only the start of the introduction text is compared, so later wording can change without
        // breaking the test.
        assertTrue(PollCardTest.text(intro, R.id.tv_intro).startsWith("智慧教辅（学生端）帮助学生整理错题"));
    }
}
