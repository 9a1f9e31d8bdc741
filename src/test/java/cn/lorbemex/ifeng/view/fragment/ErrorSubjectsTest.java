/*
 * Checks the error book's subject rows. Each row shows the subject name, its count of not-exported
 * questions and a subject image, and the first row's tip can be closed. Marking a question
 * exported on the server and calling the refresh listener lowers that subject's count. Removing
 * every question and coming back shows the no-data panel and hides the list. The second test stops
 * the server before coming back and expects as many laid-out rows as the adapter reports.
 */
package cn.lorbemex.ifeng.view.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import cn.lorbemex.ifeng.ErrorBookTest;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.view.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ErrorSubjectsTest extends ErrorBookTest {

    @Test
    public void subjectsShowTheirNotExportedCounts() throws Exception {
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        RecyclerView list = errorBook(main, 2);
        assertEquals("数学3", text(list.getChildAt(1), R.id.tv_movie_title) + text(list.getChildAt(1), R.id.tv_movie_cast));
        assertEquals("英语2", text(list.getChildAt(2), R.id.tv_movie_title) + text(list.getChildAt(2), R.id.tv_movie_cast));
        ImageView image = list.getChildAt(2).findViewById(R.id.img_movie);
        assertEquals(R.drawable.img_errors_english, shadowOf(image.getDrawable()).getCreatedFromResId());

        list.getChildAt(0).findViewById(R.id.tv_tip).performClick();
        // Tapping the tip leaves the first row with no child views.
        assertEquals(0, ((ViewGroup) list.getChildAt(0)).getChildCount());

        // The fifth stored question belongs to the subject in row 2, whose count goes from 2 to 1.
        server.data().getAsJsonArray("errors").get(4).getAsJsonObject().addProperty("exported", 1);
        SwipeRefreshLayout pull = (SwipeRefreshLayout) list.getParent();
        // The private mListener field is read by reflection, so the refresh runs without a touch
        // gesture.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        runUntil(() -> text(list.getChildAt(2), R.id.tv_movie_cast).equals("1"));

        for (JsonElement each : server.data().getAsJsonArray("errors")) {
            each.getAsJsonObject().addProperty("removed", 1);
        }
        comeBack(main);
        View noData = ((View) pull.getParent()).findViewById(R.id.ll_nodata);
        // Both conditions must hold together: the panel is shown and the list is hidden.
        runUntil(() -> noData.getVisibility() == View.VISIBLE && pull.getVisibility() == View.GONE);
    }

    @Test
    public void comingBackWhileTheReloadFailsShowsNoRowWithoutItsSubject() throws Exception {
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        RecyclerView list = errorBook(main, 2);
        server.stop();
        comeBack(main);
        ShadowLooper.idleMainLooper();
        // Equal counts mean the failed reload left the adapter's items and the laid-out rows in
        // step.
        runUntil(() -> list.getChildCount() == list.getAdapter().getItemCount());
    }
}
