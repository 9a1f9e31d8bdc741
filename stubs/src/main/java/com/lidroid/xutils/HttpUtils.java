// Stand-in for xUtils 2 (com.lidroid.xutils): downloads a URL into a file with OkHttp on a background
// thread; start, progress (only when the size is known), success and failure reach the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Each download runs on a thread of its own rather than on the shared pool xUtils uses, so nothing
 * limits how many run at once.
 */
public class HttpUtils {

    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public HttpHandler<File> download(String url, final String target, final RequestCallBack<File> callBack) {
        final Call call;
        try {
            call = CLIENT.newCall(new Request.Builder().url(url).build());
        } catch (IllegalArgumentException e) {
            fail(callBack, new HttpException(e));
            return new HttpHandler<>(null);
        }
        final HttpHandler<File> handler = new HttpHandler<>(call);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File file = fetch(call, new File(target), handler, callBack);
                    // A cancelled download ends with no callback at all here, whereas xUtils
                    // reports it through onCancelled.
                    if (!handler.isCancelled()) {
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(new ResponseInfo<>(file));
                            }
                        });
                    }
                } catch (IOException e) {
                    if (!handler.isCancelled()) {
                        fail(callBack, new HttpException(e));
                    }
                } catch (HttpException e) {
                    if (!handler.isCancelled()) {
                        fail(callBack, e);
                    }
                }
            }
        }, "HttpUtils-download").start();
        return handler;
    }

    private File fetch(Call call, File file, HttpHandler<File> handler, final RequestCallBack<File> callBack)
            throws IOException, HttpException {
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new HttpException("HTTP " + response.code() + " " + response.message());
            }
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                throw new IOException("Cannot create " + dir);
            }
            final long total = response.body().contentLength();
            long current = 0;
            long lastReport = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buffer)) != -1 && !handler.isCancelled(); ) {
                    out.write(buffer, 0, n);
                    current += n;
                    long now = System.currentTimeMillis();
                    if (total > 0 && (current == total || now - lastReport >= 200)) {
                        lastReport = now;
                        final long done = current;
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onLoading(total, done, false);
                            }
                        });
                    }
                }
            }
        }
        return file;
    }

    private void fail(final RequestCallBack<File> callBack, final HttpException error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callBack.onFailure(error, error.getMessage());
            }
        });
    }
}
