/*
 * Drives the answer-card flow against StubServer: log in, scan a paper's QR code by feeding a
 * synthetic camera frame, tick questions in the card's per-type grids, and submit. The first test
 * checks locked and toggled cells, the empty-submit toast, the error-book count afterwards and a
 * refused paper. The second stops the server, checking that a failed submit closes its dialog and
 * a failed load shows the error tip. The helpers grid, cell and tap find a question type's
 * GridView among the expandable list's laid-out rows, so only rows currently on screen can be
 * reached.
 */
package cn.lorbemex.ifeng.view.activity;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.Callable;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.model.PaperContentBean;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.activity.qrcode.CaptureActivity;
import cn.lorbemex.ifeng.view.fragment.OneFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AnswerCardTest extends AppTest {

    @Test
    public void scannedPaperTicksWrongQuestionsIntoTheErrorBook() throws Exception {
        LoginActivity login = startApp();
        ((EditText) login.findViewById(R.id.et_loginno)).setText("zhangsan01");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        // Robolectric does not start activities itself, so the intent from the login is built by
        // hand; the controller is kept so the main screen can later be paused and resumed.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
        // Granted on the application before scanning, since the capture screen uses the camera.
        shadowOf(main.get().getApplication()).grantPermissions(Manifest.permission.CAMERA);

        final AnswerCardActivity card = scan(main.get(), "P1");
        // The main screen is paused while the card is in front, as the system would do, and
        // resumed once the card finishes.
        main.pause();
        // P1: 选择题 q101 (submitted), q102; 填空题 q103 (submitted), q104; 解答题 q105 (submitted), q106 (submitted)
        tap(card, "选择题", 0);
        // Cell 0 (q101) was already submitted, so the tap is refused with a toast and the cell
        // stays checked, while q102 starts unchecked.
        assertEquals("已提交过不可更改", ShadowToast.getTextOfLatestToast());
        assertTrue(cell(card, "选择题", 0).isChecked());
        assertFalse(cell(card, "选择题", 1).isChecked());
        card.btnSubmit.performClick();
        // Submitting with nothing newly ticked is refused with a toast, so a submit needs at least
        // one unsubmitted question chosen.
        assertEquals("请选择做错的题目", ShadowToast.getTextOfLatestToast());
        tap(card, "选择题", 1);
        assertTrue(cell(card, "选择题", 1).isChecked());
        // A second tap on an unsubmitted cell unticks it again.
        tap(card, "选择题", 1);
        assertFalse(cell(card, "选择题", 1).isChecked());
        tap(card, "选择题", 1);
        tap(card, "填空题", 1);
        assertTrue(cell(card, "选择题", 1).isChecked());
        assertTrue(cell(card, "填空题", 1).isChecked());
        // Submits q102 and q104, the two unsubmitted cells left ticked; the card finishes and the
        // toast reports 2.
        card.btnSubmit.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return card.isFinishing();
            }
        });
        assertEquals("已提交2道错题", ShadowToast.getTextOfLatestToast());

        // Back on the main screen, the error-book tab counts the math paper's new questions: 3 before, 5 now.
        main.resume();
        // Polls because the error-book list refreshes asynchronously after the resume; the count
        // is found by walking the view pager's views.
        main.get().findViewById(R.id.tab_error_question).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "5".equals(count(main.get().findViewById(R.id.viewpager), "数学"));
            }
        });

        // P3 belongs to another class: the server's refusal is shown.
        main.get().findViewById(R.id.tab_sacan).performClick();
        // The card still opens for P3; the refusal arrives as both a toast and tip text, and
        // submit stays disabled.
        final AnswerCardActivity refused = scan(main.get(), "P3");
        assertEquals("您没有该试卷的权限", ShadowToast.getTextOfLatestToast());
        assertEquals("您没有该试卷的权限", refused.tvCardTip.getText().toString());
        assertFalse(refused.btnSubmit.isEnabled());
    }

    @Test
    public void aFailedLoadOrSubmitEndsTheLoadingAndSaysSo() throws Exception {
        passwordLogin("zhangsan01", "abc123");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AnswerCardActivity.class).putExtra("paperId", "P1");
        AnswerCardActivity card = launch(open);
        // Submit is enabled only after the paper has loaded, so waiting on it ensures the server
        // answered before it is stopped.
        waitUntil(() -> card.btnSubmit.isEnabled());
        tap(card, "选择题", 1);
        server.stop();
        card.btnSubmit.performClick();
        // With the server down the submit fails, and the loading dialog must close rather than
        // stay up.
        waitUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        // Relaunching the same intent while the server is still stopped makes the load itself
        // fail, which puts error_tips in the tip view.
        AnswerCardActivity failed = launch(open);
        waitUntil(() -> failed.tvCardTip.getText().toString().equals(failed.getString(R.string.error_tips)));
    }

    /** Taps the scan tab's button, shows the paper's QR code to the camera and returns the answer card that opens. */
    private AnswerCardActivity scan(MainActivity main, String paperId) throws Exception {
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.btn_sendcode).performClick();
        Intent open = nextStarted(main);
        // The capture screen learns which caller started it through the forname extra.
        assertEquals(OneFragment.class.getName(), open.getStringExtra("forname"));
        CaptureActivity capture = launch(open);
        // The preview size is read from the camera that the capture screen opened, so the code
        // fills exactly one frame.
        Camera camera = ReflectionHelpers.getField(capture, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(paperId, BarcodeFormat.QR_CODE, size.width, size.height);
        // NV21 is a full-size luma plane followed by a half-size interleaved chroma plane, so
        // width*height*3/2 bytes; for example 640x480 gives 460800. Only luma is written, with
        // dark modules 0 and light ones 255.
        byte[] nv21 = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                nv21[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
            }
        }
        // Delivers the frame as if the camera had produced it, which runs the capture screen's
        // decoding.
        shadowOf(camera).invokePreviewCallback(nv21);
        final AnswerCardActivity card = launch(nextStarted(capture));
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Done when either the question groups have arrived or a tip text is set, which
                // covers both a loaded and a refused paper.
                return card.elvCard.getExpandableListAdapter().getGroupCount() > 0 || card.tvCardTip.length() > 0;
            }
        });
        return card;
    }

    /** The grid row whose list item is the given question type. */
    private static GridView grid(AnswerCardActivity card, String type) {
        ExpandableListView list = card.elvCard;
        for (int i = 0; i < list.getChildCount(); i++) {
            View grid = list.getChildAt(i).findViewById(R.id.gv_child_child_item);
            // Child views are indexed from the first visible position, so the adapter item is
            // looked up at that offset; rows without the grid view are skipped.
            PaperContentBean item = (PaperContentBean) list.getItemAtPosition(list.getFirstVisiblePosition() + i);
            if (grid != null && type.equals(item.getQuestionType())) {
                return (GridView) grid;
            }
        }
        throw new AssertionError("no grid of " + type);
    }

    private static CheckedTextView cell(AnswerCardActivity card, String type, int position) {
        return (CheckedTextView) grid(card, type).getChildAt(position).findViewById(R.id.checktv_title);
    }

    private static void tap(AnswerCardActivity card, String type, int position) {
        GridView grid = grid(card, type);
        // Passes the cell view, its position, and the position as id, as a real tap would, then
        // idles so the adapter redraws.
        grid.performItemClick(grid.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
    }

    /** The count shown beside the subject in the error-book list. */
    private static String count(View view, String subject) {
        // Matches the subject's title view and reads the count view from the same row.
        if (view.getId() == R.id.tv_movie_title && subject.equals(((TextView) view).getText().toString())) {
            return ((TextView) ((View) view.getParent()).findViewById(R.id.tv_movie_cast)).getText().toString();
        }
        // Depth-first search that returns the first match, or null if the subject is not on
        // screen.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String found = count(((ViewGroup) view).getChildAt(i), subject);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
