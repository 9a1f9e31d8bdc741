/*
 * Downloads an APK in the background, mirrors its progress in one status-bar notification, then
 * hands the finished file to CommonUtils.installApk. onStartCommand reads the url and fileName
 * extras and calls downFile, whose xUtils callbacks post messages to handler, and handler runs the
 * notification, toast and install steps for each message type. mBuilder, manager, fileName and
 * httpHandler are shared between the start call, the callbacks and the handler, so onStartCommand
 * must run before any message arrives.
 */
package cn.lorbemex.ifeng.download;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.util.CommonUtils;
import cn.lorbemex.ifeng.util.FileUtil;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;

import java.io.File;
import java.text.DecimalFormat;

public class DownloadService extends Service {
    private Notification notification;

    private NotificationManager manager;
    private NotificationCompat.Builder mBuilder;
    /**
     * One id for every notify and cancel call, so all updates replace the same notification.
     */
    private int notification_id = 1111;
    private HttpHandler<File> httpHandler;
    private String fileName;

    // 对通知栏的进度条进行设置
    /**
     * DOWN_START：开始设置进度条
     * DOWN_LOADING：更新下载进度
     * DOWN_SUCCESS：下载成功
     * DOWN_FAILURE：下载失败
     */
    private static final int DOWN_SUCCESS = 10;
    private static final int DOWN_FAILURE = 11;
    private static final int DOWN_START = 12;
    private static final int DOWN_LOADING = 13;
    /**
     * Created with no Looper argument, it is tied to the thread that constructs the service, and
     * the notification and toast calls run there.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 此方法是在主线程中执行，可以修改ＵＩ
            switch (msg.what) {
                case DOWN_START:
                    showNotification();
                    break;
                case DOWN_SUCCESS:
                    dissmissNotication();
                    // Posting with the same id after the cancel brings the notification back, now
                    // carrying the completion text.
                    setNotiText("下载完成,点击安装");

                    Toast.makeText(getApplicationContext(), "应用下载完成到" + FileUtil.getApkCacheFile(),
                            Toast.LENGTH_LONG).show();

                    // Installs whichever name the most recent onStartCommand stored.
                    CommonUtils.installApk(getApplicationContext(),fileName);
                    stopSelf();
                    break;
                case DOWN_LOADING:// 下载的过程中执行
                    setNotiText("正在下载");
                    // arg1 carries the whole-number percent computed in onLoading, in the 0 to 100
                    // range the progress bar was given.
                    int count = msg.arg1;
                    updateProgress(count);
                    if (count==100){
                        setNotiText("下载完成");
                    }

                    break;

                // Failure leaves the notification in place with the failure text and then ends the
                // service.
                case DOWN_FAILURE:
                    setNotiText("下载失败");
                    Toast.makeText(getApplicationContext(), "应用下载失败", Toast.LENGTH_SHORT).show();
                    stopSelf();
                    break;

            }
        };
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Both are rebuilt on every start, so later updates from any download go through this
        // newest builder.
        manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this);
        // A service restarted by the system after it was killed gets no intent, so no download.
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }

        String url = intent.getStringExtra("url");
        fileName = intent.getStringExtra("fileName");
        // A request missing either extra, or whose name is not a bare file name, is ignored
        // without stopping the service.
        if (!CommonUtils.isEmpty(url) && !CommonUtils.isEmpty(fileName) && isPlainFileName(fileName)){
            // A running download is replaced, so its success can't install the new file name.
            if (httpHandler != null) {
                httpHandler.cancel();
            }
            downFile(url, fileName);
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Accepts only a name with no directory part, so the file lands directly under the APK cache
     * path; for example a/b.apk gives getName b.apk, which differs, so it is rejected, and . and
     * .. are refused outright.
     */
    private static boolean isPlainFileName(String name) {
        return !".".equals(name) && !"..".equals(name) && new File(name).getName().equals(name);
    }

    @Override
    public void onDestroy() {
        // 未开始下载时 httpHandler 为空
        if (httpHandler != null && !httpHandler.isCancelled()){
            httpHandler.cancel();
        }
        stopSelf();
        super.onDestroy();
    }

    public void downFile(String url, String fileName) {
        HttpUtils httpUtils = new HttpUtils();
        // The target path is the cache path string concatenated with fileName, with no separator
        // added here.
        httpHandler = httpUtils.download(url, FileUtil.getApkCacheFile() + fileName,
                new RequestCallBack<File>() {

                    /**
                     * 下载开始时执行的方法
                     * 开始下载时设置通知栏的属性配置
                     */
                    @Override
                    public void onStart() {
                        handler.sendEmptyMessage(DOWN_START);
                    }

                    /**
                     * 下载过程中总的大小的方法
                     * total:总大小
                     * current:下载到哪了
                     */
                    @Override
                    public void onLoading(long total, long current,
                                          boolean isUploading) {
                        // Worked example: current 512 of total 1024 gives c 0.5, so df formats
                        // 50.0 as "50" and arg1 becomes 50; the ## pattern keeps no fraction
                        // digits.
                        Double c = (double) current / total;
                        LogUtils.i("salmon:" + "current:" + current + "--total:"
                                + total + "--百分比" + c);
                        Message msg = Message.obtain();
                        DecimalFormat df = new DecimalFormat("##");
                        msg.arg1 = Integer.valueOf(df.format(c * 100));
                        msg.what = DOWN_LOADING;
                        handler.sendMessage(msg);
                    }

                    /**
                     * 下载成功后执行的方法
                     */
                    @Override
                    public void onSuccess(ResponseInfo<File> responseInfo) {
                        // The handler's DOWN_SUCCESS case cancels and re-posts the notification,
                        // so this cancel is followed by the completion text reappearing.
                        dissmissNotication();
                        handler.sendEmptyMessage(DOWN_SUCCESS);
                    }
                    /**
                     * 网络请求失败后执行的操作
                     */
                    @Override
                    public void onFailure(HttpException error, String errorMsg) {
                        LogUtils.i("salmon:" + "error:" + error.getMessage());
                        handler.sendEmptyMessage(DOWN_FAILURE);
                    }
                });
    }

    /**
     * 显示下载通知栏
     */
    public void showNotification() {

        mBuilder.setContentTitle("智慧帮下载")//设置通知栏标题
                .setContentText("开始下载") //设置通知栏显示内容
                .setTicker("智慧帮始更新") //通知首次出现在通知栏，带上升动画效果的
                .setWhen(System.currentTimeMillis())//通知产生的时间，会在通知信息里显示，一般是系统获取到的时间
                .setAutoCancel(false)//用户单击面板时不自动取消通知
                .setOngoing(false)//不设为正在进行的通知
                .setSmallIcon(R.drawable.icon_applogo)//设置通知小ICON(通知栏的LOGO)
                .setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                        R.drawable.icon_applogo))//大图标需要转化为BitMap类型
                .setProgress(100, 0, false);//设置进度条

        // Progress starts at 0 of 100, matching the percent units that updateProgress later
        // receives.
        manager.notify(notification_id, mBuilder.build());
    }


    //关闭下载通知栏
    public void dissmissNotication() {
        manager.cancel(notification_id);
    }

    //设置通知栏的内容
    public void setNotiText(String text) {
        mBuilder.setContentText(text); //设置通知栏显示内容
        manager.notify(notification_id, mBuilder.build());
    }

    //更新通知栏的进度条
    public void updateProgress(int count) {
        mBuilder.setProgress(100, count, false);//设置进度条
        //发出通知(id与showNotification()中使用的相同)
        manager.notify(notification_id, mBuilder.build());
    }

}
