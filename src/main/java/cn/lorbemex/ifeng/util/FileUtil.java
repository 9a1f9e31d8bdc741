/*
 * Works out where downloads go on the device and runs the download of an exported file.
 * fileDownload builds the target path from the FileDownloader root folder, the student id saved
 * under "config" and the export's file name. It checks that this path stays inside that folder,
 * then starts an asynchronous task whose listener closes the caller's loading dialog when the
 * download completes or fails.
 */
package cn.lorbemex.ifeng.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.Toast;

import cn.lorbemex.ifeng.model.ErrorExport;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.io.IOException;

public class FileUtil {
    /**
     * Log tag used when a download is refused or fails.
     */
    private static final String TAG = "FileUtil";

    /**
     * The folder for downloaded installers on external storage, ending with a separator.
     */
    public static String getApkCacheFile() {
        // mkdirs also creates the parent folder ifeng when it does not exist yet.
        File dir = new File(Environment.getExternalStorageDirectory(), "ifeng/Apk");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The trailing separator lets callers append a bare file name directly.
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * Downloads an exported file into the student's folder; the loading dialog closes when it ends.
     */
    public static void fileDownload(final Activity activity, ErrorExport errorExport, final Dialog loadingDialog) {
        SharedPreferences sharedPreferences = activity.getSharedPreferences("config", Activity.MODE_PRIVATE);
        String saveDir = FileDownloadUtils.getDefaultSaveRootPath()+ File.separator +sharedPreferences.getString("studentid","");
        String savePath = saveDir+File.separator+errorExport.getFileName();
        LogUtil.e("下载成功:","File=="+ savePath);
        // A file name that climbs out of the folder is refused. With saveDir /root/7, the name
        // a.pdf resolves to /root/7/a.pdf and passes, while ../a.pdf resolves to /root/a.pdf and
        // fails. The dialog is closed here because no listener will run.
        if (!isInsideDir(new File(saveDir), new File(savePath))) {
            LoadingDialogUtil.closeDialog(loadingDialog);
            LogUtil.e(TAG, errorExport.getFileName() + "下载失败");
            return;
        }
        // start() only queues the task, so the method returns at once and the dialog is closed
        // later from the listener.
        FileDownloader.getImpl().create(errorExport.getFileUrl())
                .setPath(savePath)

                .setListener(new FileDownloadListener() {
                    // Only completed and error act; the other callbacks leave the dialog open.
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void blockComplete(BaseDownloadTask task) {

                    }

                    @Override
                    protected void retry(final BaseDownloadTask task, final Throwable ex, final int retryingTimes, final int soFarBytes) {

                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {

                        LoadingDialogUtil.closeDialog(loadingDialog);
                        Toast.makeText(activity, "下载成功", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        LoadingDialogUtil.closeDialog(loadingDialog);
                        LogUtil.e(TAG, task.getFilename() + "下载失败:" + e.getMessage());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {

                    }
                }).start();
    }

    private static boolean isInsideDir(File dir, File file) {
        try {
            // The separator is appended so that a sibling such as /root/70 cannot pass as a child
            // of /root/7 by string prefix. Canonical paths resolve .. and links before the
            // comparison.
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            // If either path cannot be resolved, the file counts as outside and nothing is
            // downloaded.
            return false;
        }
    }
}
