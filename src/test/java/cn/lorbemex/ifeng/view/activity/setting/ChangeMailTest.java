/*
 * Checks editing the mail and signature rows of the personal settings. change taps a row and
 * launches the edit screen it starts, then checks that the field shows the current value, types
 * the new one and taps the save menu item. For non-empty text it waits for the edit screen to
 * finish and passes its result back to settings. The test then confirms that the rows show the new
 * values. It also checks that a fresh login and newly opened settings show them again, so they
 * were kept and not only displayed.
 */
package cn.lorbemex.ifeng.view.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class ChangeMailTest extends AppTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }


    /** Taps a row of the settings, types the text on the screen it opens, saves and hands the answer back. */
    private static void change(PersonalSettingActivity settings, int row, String was, String typed) throws Exception {
        // Pending main-looper work runs first, so the settings screen has bound its rows before
        // the click.
        ShadowLooper.idleMainLooper();
        settings.findViewById(row).performClick();
        Intent started = nextStarted(settings);
        final Activity edit = launch(started);
        EditText field = (EditText) edit.findViewById(R.id.pwdEdt);
        // The second call expects the old mail again, which proves the empty attempt changed
        // nothing.
        assertEquals(was, field.getText().toString());
        field.setText(typed);
        // Toasts are cleared first, so a null latest toast afterwards can only mean this save
        // raised none.
        ShadowToast.reset();
        shadowOf(edit).clickMenuItem(R.id.action_down);
        // An empty value must not be sent: the edit screen stays open and no toast follows.
        if (typed.isEmpty()) {
            Servers.quiet();
            assertNull(ShadowToast.getTextOfLatestToast()); // no answer: nothing was sent
            assertFalse(edit.isFinishing());
        } else {
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return edit.isFinishing();
                }
            });
            // Robolectric does not route results between activities, so the edit screen's result
            // code and intent are delivered to settings here.
            shadowOf(settings).receiveResult(started, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        }
    }

    @Test
    public void mailAndSignAreSavedShownAndKeptWhileAnEmptyFieldSendsNothing() throws Exception {
        PersonalSettingActivity settings = drawer(passwordLogin("zhangsan01", "abc123"), R.id.nav_setting);
        change(settings, R.id.rl_mail, "zhangsan@example.com", "");
        change(settings, R.id.rl_mail, "zhangsan@example.com", "san.zhang@example.org");
        change(settings, R.id.rl_sign, "每天进步一点点", "学而时习之");
        assertEquals("san.zhang@example.org", text(settings, R.id.tv_mail));
        assertEquals("学而时习之", text(settings, R.id.tv_sign));

        // A second login and a newly opened settings screen load the values again, so matching
        // them shows they were stored beyond the open screen.
        PersonalSettingActivity later = drawer(passwordLogin("zhangsan01", "abc123"), R.id.nav_setting);
        assertEquals("san.zhang@example.org", text(later, R.id.tv_mail));
        assertEquals("学而时习之", text(later, R.id.tv_sign));
    }
}
