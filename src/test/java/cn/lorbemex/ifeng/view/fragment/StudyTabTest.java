/*
 * Checks the study tab of the main screen. openStudyTab taps the tab and finds the ThirdFragment's
 * view. It then waits until the refresh spinner has stopped and either the no-data panel shows or
 * the exam name is filled. row reads list rows, pull simulates a pull-to-refresh, and dropScores
 * deletes score entries from the server's data. The first test checks the latest report, its grade
 * badge and the exam list, then changes read state and names on the server and pulls to reload in
 * place. It finishes by dropping the student's scores to get the no-data panel. The second test
 * stops the server, comes back, and expects a row for every adapter item.
 */
package cn.lorbemex.ifeng.view.fragment;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.ErrorBookTest;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.stub.StubServer;
import cn.lorbemex.ifeng.view.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** A tall screen: every row is laid out. */
@Config(qualifiers = "h1000dp")
public class StudyTabTest extends AppTest {

    /** Taps the third tab (visible for this student) and returns the study page once its exams and its last report have answered. */
    public static View openStudyTab(MainActivity main) throws Exception {
        View tab = main.findViewById(R.id.tab_study);
        // Asserting VISIBLE catches a login for which the tab was not enabled before the click.
        assertEquals(View.VISIBLE, tab.getVisibility());
        tab.performClick();
        View page = null;
        // The loop keeps the last ThirdFragment found, and page stays null if none is attached.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            page = f instanceof ThirdFragment ? f.getView() : page;
        }
        final SwipeRefreshLayout srl = (SwipeRefreshLayout) page.findViewById(R.id.srl_movie);
        final View study = page.findViewById(R.id.ll_study), none = page.findViewById(R.id.ll_nodata);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Either outcome ends the wait: a filled exam name means data loaded, and the
                // visible panel means there was none. Requiring the spinner to have stopped keeps
                // the page from being read mid-refresh.
                return !srl.isRefreshing() && (none.getVisibility() == View.VISIBLE || !text(study, R.id.tv_examname).isEmpty());
            }
        });
        return page;
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The laid-out row of a list. */
    public static View row(RecyclerView list, int position) {
        // Advancing the main looper by 100 ms lets pending layout run. Without that,
        // findViewHolderForAdapterPosition returns null for a position that has not been laid out.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row's title, subject, date and whether the unread mark shows. */
    static String row(View page, int position) {
        View row = row((RecyclerView) page.findViewById(R.id.rv_movie), position);
        // The fields are joined with "|" so one assertion checks them all, for example
        // "期末联考|联考|2019-01-15|unread".
        return text(row, R.id.tv_movie_title) + "|" + text(row, R.id.tv_movie_cast) + "|" + text(row, R.id.tv_movie_average)
                + "|" + (row.findViewById(R.id.img_unread).getVisibility() == View.VISIBLE ? "unread" : "read");
    }

    /** Removes the stand-in's scores whose key has this value. */
    public static void dropScores(StubServer server, String key, int value) {
        // Removing through the iterator allows entries to be dropped while walking the array.
        // Every entry must hold the key as a number, or getAsInt fails.
        for (Iterator<JsonElement> it = server.data().getAsJsonArray("scores").iterator(); it.hasNext(); ) {
            if (it.next().getAsJsonObject().get(key).getAsInt() == value) {
                it.remove();
            }
        }
    }

    /** A pull down the list; when its spinner settles (no frames run here) the layout tells its listener, if any. */
    static void pull(SwipeRefreshLayout srl) throws Exception {
        // The gesture is 31 events: a down at y 0, a move every 30 px and an up at 900, each timed
        // at t+y ms, so the drag lasts 900 ms.
        long t = SystemClock.uptimeMillis();
        for (int y = 0; y <= 900; y += 30) {
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t + y, y == 0 ? MotionEvent.ACTION_DOWN : y == 900 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, 50, y, 0));
        }
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // The drag must already have started a refresh. Because the spinner's animation never
        // finishes here, the listener is then called directly once it is confirmed to be set.
        assertTrue(srl.isRefreshing());
        assertNotNull("nobody hears the pull", listener.get(srl));
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(srl)).onRefresh();
    }

    @Test
    public void studyTabShowsTheLatestReportAndTheExamsAndPullReloadsThem() throws Exception {
        final View page = openStudyTab(passwordLogin("zhangsan01", "abc123"));
        assertEquals(View.GONE, page.findViewById(R.id.ll_nodata).getVisibility());
        // The expected line is the score out of 750, then the report's average, then the class
        // figure.
        assertEquals("期末联考|考试时间：2019-01-15|612/750|596.0|612", text(page, R.id.tv_examname) + "|" + text(page, R.id.tv_examtime)
                + "|" + text(page, R.id.tv_save) + "|" + text(page, R.id.tv_average) + "|" + text(page, R.id.tv_class_average));
        // 612 of 750 is 良好: only its badge (of 低分/及格/良好/优秀) shows
        String badges = "";
        // One character is added per badge in that order, so "--+-" means only the third badge is
        // visible.
        for (int id : new int[]{R.id.img_df, R.id.img_jg, R.id.img_cl, R.id.img_yx}) {
            badges += page.findViewById(id).getVisibility() == View.VISIBLE ? "+" : "-";
        }
        assertEquals("--+-", badges);
        final RecyclerView rv = (RecyclerView) page.findViewById(R.id.rv_movie);
        // This student has five exams. Row 0, the newest, is unread, and row 4, the oldest, is
        // already read.
        assertEquals(5, rv.getAdapter().getItemCount());
        assertEquals("期末联考|联考|2019-01-15|unread", row(page, 0));
        assertEquals("期中考试 数学|数学|2018-11-08|read", row(page, 4));

        // the exam is read elsewhere and loses its name and subject; a pull reloads the list in place and its spinner stops
        server.data().getAsJsonArray("scores").get(4).getAsJsonObject().addProperty("app_read", 1);
        // These entries belong to the exam shown in row 0, which is why that row's title and
        // subject come back blank after the pull.
        server.data().getAsJsonArray("exams").get(4).getAsJsonObject().addProperty("name", "");
        server.data().getAsJsonArray("subjects").get(0).getAsJsonObject().addProperty("subjectName", "");
        SwipeRefreshLayout srl = (SwipeRefreshLayout) page.findViewById(R.id.srl_movie);
        pull(srl);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The wait ends on the read mark alone, and the full row is checked afterwards.
                return row(page, 0).endsWith("|read");
            }
        });
        assertEquals("||2019-01-15|read", row(page, 0));
        // The spinner stopped once the reload answered.
        assertEquals(false, srl.isRefreshing());
        // Still five items, so the reload replaced the list rather than appending to it.
        assertEquals(5, rv.getAdapter().getItemCount());

        // a student with no report gets the no-data panel
        dropScores(server, "studentId", 1001);
        // Removing every score keyed to studentId 1001, the logged-in student, and logging in
        // again makes the tab load with no report.
        View empty = openStudyTab(passwordLogin("zhangsan01", "abc123"));
        assertEquals(View.VISIBLE, empty.findViewById(R.id.ll_nodata).getVisibility());
        assertEquals(View.GONE, empty.findViewById(R.id.ll_study).getVisibility());
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.rv_movie)).getAdapter().getItemCount());
    }

    @Test
    public void comingBackWhileTheReloadFailsShowsNoRowWithoutItsExam() throws Exception {
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        RecyclerView rv = (RecyclerView) openStudyTab(main).findViewById(R.id.rv_movie);
        // Stopping the server makes the reload triggered by coming back fail.
        server.stop();
        ErrorBookTest.comeBack(main);
        ShadowLooper.idleMainLooper();
        // This is the same check as on the error book: every adapter item must have a laid-out row
        // after the failed reload.
        ErrorBookTest.runUntil(() -> rv.getChildCount() == rv.getAdapter().getItemCount());
    }
}
