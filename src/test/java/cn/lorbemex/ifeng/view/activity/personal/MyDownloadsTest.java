/*
 * Exports two subjects' error books as PDFs through the download service and adds a text file to
 * the download folder. It then checks that the downloads screen lists exactly the two PDFs with
 * their subject and size, and that opening one renders its first page with visible ink. The
 * download service, the error-book navigation, the export, toast and runUntil steps come from
 * ErrorBookTest.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import cn.lorbemex.ifeng.ErrorBookTest;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.view.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MyDownloadsTest extends ErrorBookTest {

    @Test
    public void downloadedPdfsAreListedAndShown() throws Exception {
        runDownloadService();
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        RecyclerView subjects = errorBook(main, 2);
        for (int row = 1; row <= 2; row++) {
            // Reset for each row so the wait sees this row's own success message, not the previous
            // one.
            ShadowToast.reset();
            export(subjects, row, R.id.ll_download);
            toast("下载成功");
        }
        // The list must still show only two rows, so this text file in the same folder must not be
        // listed.
        assertTrue(new File(FileDownloadUtils.getDefaultSaveRootPath(), "1001/readme.txt").createNewFile());

        ((NavigationView) main.findViewById(R.id.navigationview)).getMenu().performIdentifierAction(R.id.nav_download, 0);
        RecyclerView list = launch(nextStarted(main)).findViewById(R.id.rv_favorite_detail);
        runUntil(() -> list.getChildCount() == 2);
        String rows = "";
        for (int i = 0; i < 2; i++) {
            // Joins the first two characters of each name, the subject, with its size text, e.g.
            // "数学12.34KB". The pattern then requires two such entries with exactly two decimals,
            // and at least one of them mathematics.
            rows += text(list.getChildAt(i), R.id.tv_download_name).substring(0, 2) + text(list.getChildAt(i), R.id.tv_download_size);
        }
        assertTrue(rows, rows.matches("(数学|英语)\\d+\\.\\d\\dKB(数学|英语)\\d+\\.\\d\\dKB") && rows.contains("数学"));

        list.getChildAt(0).performClick();
        // The list's context is the downloads activity that started the viewer, and the "pdfview"
        // extra is the path whose file name must match the tapped row.
        Intent open = nextStarted((Activity) list.getContext());
        assertEquals(text(list.getChildAt(0), R.id.tv_download_name), new File(open.getStringExtra("pdfview")).getName());
        RecyclerView pages = launch(open).findViewById(R.id.rv_pdfview);
        runUntil(() -> pages.getChildCount() == 1);
        Bitmap page = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        int ink = 0;
        // Counts non-white pixels in the top quarter of the rendered page; more than 100 means
        // text was drawn rather than a blank bitmap.
        for (int y = 0; y < page.getHeight() / 4; y++) {
            for (int x = 0; x < page.getWidth(); x++) {
                ink += page.getPixel(x, y) == Color.WHITE ? 0 : 1;
            }
        }
        assertTrue("the page shows its text", ink > 100);
    }
}
