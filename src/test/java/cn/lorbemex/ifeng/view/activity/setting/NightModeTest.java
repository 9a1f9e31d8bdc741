/*
 * Checks the night-mode switch in settings. Each tap flips the static MyApplication.NIGHT_MODE
 * flag. The open main screen's toolbar is expected to change colour in place. Screens opened from
 * the drawer afterwards must use the matching theme, both for the primary colour and for their
 * toolbar background.
 */
package cn.lorbemex.ifeng.view.activity.setting;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;

import org.junit.After;
import org.junit.Test;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.MyApplication;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.view.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class NightModeTest extends AppTest {

    @After
    public void dayAgain() {
        MyApplication.NIGHT_MODE = false; // a new process starts in day mode
    }

    private static int toolbarColor(Activity a, int id) {
        // The toolbar background must be a plain ColorDrawable, otherwise the cast throws
        // ClassCastException.
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    /** The toolbar colour and the theme's primary colour of a screen. */
    private static void assertColors(Activity a, int toolbar, int color) {
        TypedValue primary = new TypedValue();
        // Passing true resolves references, so data holds the final ARGB colour even when the
        // theme points at a colour resource.
        a.getTheme().resolveAttribute(R.attr.colorPrimary, primary, true);
        assertEquals(color, primary.data);
        assertEquals(color, toolbarColor(a, toolbar));
    }

    @Test
    public void theSwitchTurnsTheDrawerScreensNightAndBack() throws Exception {
        // Both are opaque ARGB values, which is the form getColor and TypedValue.data return.
        int day = 0xFF1E88E5, night = 0xFF37474F;
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        PersonalSettingActivity settings = drawer(main, R.id.nav_setting);
        settings.findViewById(R.id.sw_night).performClick();
        assertTrue(MyApplication.NIGHT_MODE);
        assertEquals(night, toolbarColor(main, R.id.toolbar));
        assertColors(drawer(main, R.id.nav_help), R.id.toolbar, night);
        // The message screen's toolbar has a different id, which is why assertColors takes the id.
        assertColors(drawer(main, R.id.nav_message), R.id.tb_favorite_detail, night);

        settings.findViewById(R.id.sw_night).performClick();
        // Switching back restores the day colour on the main screen that is already open.
        assertEquals(day, toolbarColor(main, R.id.toolbar));
        assertColors(drawer(main, R.id.nav_about), R.id.toolbar, day);
    }
}
