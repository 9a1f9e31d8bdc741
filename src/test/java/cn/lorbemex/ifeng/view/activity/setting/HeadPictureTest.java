/*
 * Checks choosing a profile picture. pick taps the head-image row and checks that the screen asks
 * for any image through ACTION_GET_CONTENT. It then registers the given bytes under a content Uri
 * with the shadow content resolver and returns that Uri as a successful result. waitForPicture
 * draws a view into a bitmap and waits until the centre pixel has a given colour. The test first
 * picks non-image bytes and expects the wrong-format toast. It then picks an 8x8 red PNG, which
 * must appear on the settings screen and, after the main screen resumes, in the drawer header
 * icon.
 */
package cn.lorbemex.ifeng.view.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.concurrent.Callable;

import androidx.test.platform.app.InstrumentationRegistry;
import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.view.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode makes PNG encoding, decoding and view drawing produce real pixels, which
 * the colour checks read.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HeadPictureTest extends AppTest {

    /** The user picks a file with the system picker, which answers with a content Uri of these bytes. */
    private static void pick(PersonalSettingActivity settings, String name, byte[] bytes) {
        ShadowLooper.idleMainLooper();
        settings.findViewById(R.id.rl_headimg).performClick();
        // The click has to start an activity for result, and the recorded intent is the one the
        // result is matched against.
        ShadowActivity.IntentForResult asked = shadowOf(settings).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, asked.intent.getAction());
        assertEquals("image/*", asked.intent.getType());
        Uri uri = Uri.parse("content://media/external/file/" + name);
        // The stream is registered before the result arrives, because the screen opens the Uri
        // while handling the result.
        shadowOf(settings.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(bytes));
        shadowOf(settings).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Waits until the view shows this colour in its middle. */
    private static void waitForPicture(final View view, final int color) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Bitmap shown = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(shown));
                // Only the centre pixel is compared, so borders or scaling at the view's edges do
                // not affect the check.
                return shown.getPixel(view.getWidth() / 2, view.getHeight() / 2) == color;
            }
        });
    }

    @Test
    public void aPickedImageIsUploadedAndShownOnTheSettingsAndTheDrawer() throws Exception {
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        PersonalSettingActivity settings = drawer(main, R.id.nav_setting);
        // Plain text bytes under a .txt name cannot decode as an image.
        pick(settings, "notes.txt", "not a picture".getBytes("UTF-8"));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "图片格式不正确".equals(ShadowToast.getTextOfLatestToast());
            }
        });

        // A picture of one solid colour shows red at every pixel once loaded, whatever scaling the
        // view applies.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded pixels stay exactly Color.RED for the equality check.
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        pick(settings, "red.png", png.toByteArray());
        waitForPicture(settings.findViewById(R.id.iv_headimg), Color.RED);

        // Back on the main screen, the drawer header shows it too.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // Calling onResume on main beforehand acts as returning to it from settings, which is when
        // its drawer header is expected to refresh.
        View header = ((NavigationView) main.findViewById(R.id.navigationview)).getHeaderView(0);
        waitForPicture(header.findViewById(R.id.user_icon), Color.RED);
    }
}
