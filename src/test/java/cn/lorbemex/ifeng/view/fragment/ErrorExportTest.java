/*
 * Checks exporting a subject's error questions by mail and by download. Mailing the first subject
 * sends three questions to the student's address and brings its not-exported count to 0, after
 * which a long press only reports that nothing is left. Downloading the second subject saves one
 * PDF under the student's id folder.
 */
package cn.lorbemex.ifeng.view.fragment;

import android.support.v7.widget.RecyclerView;

import com.liulishuo.filedownloader.util.FileDownloadUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import cn.lorbemex.ifeng.ErrorBookTest;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.stub.StubServer;
import cn.lorbemex.ifeng.view.activity.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ErrorExportTest extends ErrorBookTest {

    @Test
    public void aSubjectIsMailedOrDownloadedOnce() throws Exception {
        runDownloadService();
        MainActivity main = passwordLogin("zhangsan01", "abc123");
        RecyclerView list = errorBook(main, 2);
        export(list, 1, R.id.ll_sendmail);
        toast("已将当前错题发至邮箱，请注意查收");
        StubServer.Mail mail = server.outbox.get(0);
        assertEquals("zhangsan@example.com 附件为您导出的3道错题。", mail.to + " " + mail.body);
        runUntil(() -> list.getChildCount() == 3 && text(list.getChildAt(1), R.id.tv_movie_cast).equals("0"));
        list.getChildAt(1).performLongClick();
        toast("当前学科的未导出错题数为0");

        export(list, 2, R.id.ll_download);
        toast("下载成功");
        File[] files = new File(FileDownloadUtils.getDefaultSaveRootPath(), "1001").listFiles();
        assertTrue(files[0].getName().matches("英语错题_\\d+\\.pdf"));
        // Every PDF file begins with "%PDF". ISO-8859-1 maps each byte to one char, so the prefix
        // check is byte-exact.
        assertTrue(new String(Files.readAllBytes(files[0].toPath()), "ISO-8859-1").startsWith("%PDF"));
        runUntil(() -> list.getChildCount() == 3 && text(list.getChildAt(2), R.id.tv_movie_cast).equals("0"));
        assertEquals("1 1", files.length + " " + server.outbox.size());
    }
}
