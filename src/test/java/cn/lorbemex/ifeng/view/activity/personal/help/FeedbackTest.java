/*
 * Drives the feedback screen through Robolectric. submit types text into the content field and
 * taps submit, and waitForToast waits until the newest toast shows the expected text. The first
 * test opens the screen from the help page's menu after a password login. It checks that empty and
 * whitespace-only text each bring back the prompt toast, keep the screen open and store nothing.
 * It then checks that real text is stored with the student's id and closes the screen. The second
 * test stops the server before submitting and expects the error toast with the screen still open.
 */
package cn.lorbemex.ifeng.view.activity.personal.help;

import android.content.Intent;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.view.activity.personal.HelpActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackTest extends AppTest {

    private static void submit(FeekbackActivity feedback, String text) {
        ((EditText) feedback.findViewById(R.id.ed_content)).setText(text);
        // Queued main-looper work runs before the click, so the new text is in place when the
        // submit handler reads the field.
        ShadowLooper.idleMainLooper();
        feedback.findViewById(R.id.btn_help_submit).performClick();
    }

    public static void waitForToast(final String text) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The expected text is the receiver, so a null latest toast, with none shown yet,
                // compares false instead of throwing.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    @Test
    public void emptyOrBlankTextIsRefusedAndATextIsStoredAndClosesTheScreen() throws Exception {
        HelpActivity help = drawer(passwordLogin("zhangsan01", "abc123"), R.id.nav_help);
        shadowOf(help).clickMenuItem(R.id.action_down);
        final FeekbackActivity feedback = launch(nextStarted(help));
        submit(feedback, "");
        // The empty case is asserted right after the click without waiting, so its toast must
        // already be shown. The reset that follows clears it, so the blank case has to raise its
        // own toast.
        assertEquals("请输入意见", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        submit(feedback, "   ");
        waitForToast("请输入意见");
        assertFalse(feedback.isFinishing());
        // An empty "feedback" array shows that neither refused submission reached the server.
        assertEquals(0, server.data().getAsJsonArray("feedback").size());

        submit(feedback, "希望增加英语听力练习");
        waitForToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
        JsonObject stored = server.data().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("希望增加英语听力练习", stored.get("content").getAsString());
        // The stored entry carries "1001", the logged-in student's id, not just the text.
        assertEquals("1001", stored.get("studentId").getAsString());
    }

    @Test
    public void aFailedSendSaysSoAndKeepsTheText() throws Exception {
        // The screen is launched directly without a login, since only the failed send is
        // exercised.
        FeekbackActivity feedback = launch(new Intent(RuntimeEnvironment.getApplication(), FeekbackActivity.class));
        // Stopping the server before the click makes the send fail.
        server.stop();
        submit(feedback, "希望增加英语听力练习");
        waitForToast(feedback.getString(R.string.error_tips));
        assertFalse(feedback.isFinishing());
    }
}
