/*
 * Opens a question's detail page from the catalog, checks the page URL and the JavaScript call
 * carrying id and student id, then removes the question through the menu. The first confirm dialog
 * is cancelled and the second accepted. The removal must set result 113, flag only the second
 * error on the server, shrink the catalog to 3 and bring the subject's count to 2. A removal with
 * the server stopped must toast error_tips.
 */
package cn.lorbemex.ifeng.view.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.ErrorBookTest;
import cn.lorbemex.ifeng.R;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ErrorDetailTest extends ErrorBookTest {

    @Test
    public void aRemovedQuestionLeavesCatalogAndCount() throws Exception {
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        RecyclerView subjects = errorBook(main, 2);
        subjects.getChildAt(1).performClick();
        CatalogActivity catalog = launch(nextStarted(main));
        RecyclerView list = catalog.findViewById(R.id.rv_catalog);
        runUntil(() -> list.getChildCount() > 1);
        list.getChildAt(1).performClick();
        Intent open = nextStarted(catalog);
        assertEquals("2 1001", open.getStringExtra("id") + " " + open.getStringExtra("studentId"));
        ErrorDetailH5Activity detail = launch(open);
        ShadowWebView page = shadowOf((WebView) detail.findViewById(R.id.webView));
        assertEquals(Constant.API_HTML_ERRORDETAIL, page.getLastLoadedUrl());
        // Calls the page's contact bridge as its script would, which makes the activity load
        // getData with the id and student id.
        ReflectionHelpers.callInstanceMethod(page.getJavascriptInterface("contact"), "showcontacts");
        runUntil(() -> page.getLastLoadedUrl().equals("javascript:getData('2','1001')"));

        shadowOf(detail).clickMenuItem(R.id.action_down);
        // Tapping btn_n dismisses the dialog without removing anything; only the btn_p confirm
        // sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_n).performClick();
        shadowOf(detail).clickMenuItem(R.id.action_down);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_p).performClick();
        toast("已从错题库中移除");
        assertEquals(113, shadowOf(detail).getResultCode());
        // Only the second error entry on the server is flagged removed; the first stays 0.
        assertEquals("01", removed(0) + removed(1));

        // The detail's result is handed to the catalog by hand, since Robolectric does not pass
        // results between activities.
        shadowOf(catalog).receiveResult(open, 113, shadowOf(detail).getResultIntent());
        runUntil(() -> list.getAdapter().getItemCount() == 3);
        // Pausing and resuming the main screen triggers the error-book refresh that lowers the
        // count.
        comeBack(main);
        runUntil(() -> text(subjects.getChildAt(1), R.id.tv_movie_cast).equals("2"));
    }

    @Test
    public void aFailedRemovalSaysSo() throws Exception {
        ErrorDetailH5Activity detail = launch(new Intent(RuntimeEnvironment.getApplication(), ErrorDetailH5Activity.class).putExtra("id", "2"));
        // Stopping the server after launch lets the page open but makes the removal request fail.
        server.stop();
        shadowOf(detail).clickMenuItem(R.id.action_down);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_p).performClick();
        toast(detail.getString(R.string.error_tips));
    }

    private String removed(int i) {
        return server.data().getAsJsonArray("errors").get(i).getAsJsonObject().get("removed").getAsString();
    }
}
