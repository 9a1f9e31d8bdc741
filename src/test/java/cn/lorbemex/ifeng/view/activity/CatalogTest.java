/*
 * Opens the second error-book row's catalog and checks that the type, difficulty and time filters
 * narrow the listed questions. It then exports by mail and by download. With the student's email
 * emptied, the mail export is refused, and the download marks the listed questions exported on the
 * server. A second download after the filters are reset takes the rest, and a download with the
 * server stopped must close its dialog and show the error tip.
 */
package cn.lorbemex.ifeng.view.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.lorbemex.ifeng.ErrorBookTest;
import cn.lorbemex.ifeng.R;

import static org.junit.Assert.assertEquals;

public class CatalogTest extends ErrorBookTest {

    @Test
    public void filtersNarrowTheCatalogAndExportTheChosen() throws Exception {
        // Called before login, ahead of any download the export starts.
        runDownloadService();
        // Clearing the first student's email makes the mail export answer with the bind-email
        // toast.
        server.data().getAsJsonArray("students").get(0).getAsJsonObject().addProperty("email", "");
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        // Row 0 of the error-book list is the banner, so row 1 is the first subject.
        errorBook(main, 2).getChildAt(1).performClick();
        CatalogActivity catalog = launch(nextStarted(main));
        RecyclerView list = catalog.findViewById(R.id.rv_catalog);
        runUntil(() -> list.getAdapter().getItemCount() == 4);
        assertEquals(2, choose(catalog, R.id.gv_tx, 3, "解答题"));
        assertEquals(1, choose(catalog, R.id.gv_nd, 3, "困难"));
        assertEquals("第二章 一元一次方程 / 2.2 实际问题与方程 / 列方程解应用题", text(list.getChildAt(0), R.id.tv_catalog_place));
        // No question falls in the chosen month, so the list empties and the error_tips2 tip
        // shows.
        assertEquals(0, choose(catalog, R.id.gv_time, 1, "2018-11"));
        assertEquals(catalog.getString(R.string.error_tips2), text(catalog.getWindow().getDecorView(), R.id.tv_tip_catalog));
        assertEquals(1, choose(catalog, R.id.gv_time, 0, "全部"));

        catalog.findViewById(R.id.btn_export).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_sendmail).performClick();
        toast("请绑定邮箱");
        catalog.findViewById(R.id.btn_export).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_download).performClick();
        toast("下载成功");
        // Exactly one file is saved under the folder named for the student's id.
        assertEquals(1, new File(FileDownloadUtils.getDefaultSaveRootPath(), "1001").list().length);
        JsonArray errors = server.data().getAsJsonArray("errors");
        String exported = "";
        for (int i = 0; i < 3; i++) {
            exported += errors.get(i).getAsJsonObject().get("exported").getAsString();
        }
        // Only the third error, the one left by the type and difficulty filters, was exported, and
        // the refused mail attempt sent nothing.
        assertEquals("001 0", exported + " " + server.outbox.size());

        // with the filters back to all, the next export takes the two questions left
        assertEquals(2, choose(catalog, R.id.gv_nd, 0, "全部"));
        assertEquals(4, choose(catalog, R.id.gv_tx, 0, "全部"));
        ShadowToast.reset();
        catalog.findViewById(R.id.btn_export).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_download).performClick();
        toast("下载成功");
        // The product is 1 only when both remaining questions are now marked exported.
        assertEquals(1, errors.get(0).getAsJsonObject().get("exported").getAsInt() * errors.get(1).getAsJsonObject().get("exported").getAsInt());

        // a failed export ends its loading and says so
        server.stop();
        catalog.findViewById(R.id.btn_export).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_download).performClick();
        runUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(catalog.getString(R.string.error_tips), text(catalog.getWindow().getDecorView(), R.id.tv_tip_catalog));
    }

    /** Taps a filter cell, which then shows as chosen; returns the number of questions listed. */
    private static int choose(CatalogActivity catalog, int grid, int position, String name) throws Exception {
        GridView cells = catalog.findViewById(grid);
        // Waits for the filter cells, which are filled asynchronously.
        runUntil(() -> cells.getChildCount() > position);
        cells.performItemClick(cells.getChildAt(position), position, position);
        int chosen = catalog.getResources().getColor(R.color.white);
        // A chosen cell's text turns white; polling for that confirms the filter applied before
        // the count is read.
        runUntil(() -> ((TextView) cells.getChildAt(position).findViewById(R.id.tv)).getCurrentTextColor() == chosen);
        assertEquals(name, text(cells.getChildAt(position), R.id.tv));
        return ((RecyclerView) catalog.findViewById(R.id.rv_catalog)).getAdapter().getItemCount();
    }
}
