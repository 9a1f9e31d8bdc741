/*
 * Scans a code through the camera preview. onResume opens the back camera, starts the preview and
 * asks for a single frame. onPreviewFrame hands that frame to a background HandlerThread, where
 * decode() runs zxing and reports the outcome to mainHandler. A failed frame leads to a request
 * for the next one. The first success goes to handleResult, which acts on the caller named in the
 * "forname" extra and closes the screen. onPause releases the camera and onDestroy stops the
 * decode thread.
 */
package cn.lorbemex.ifeng.view.activity.qrcode;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseSwipeBackActivity;
import cn.lorbemex.ifeng.view.activity.AnswerCardActivity;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.activity.qrcode.utils.Constants;
import cn.lorbemex.ifeng.view.fragment.OneFragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;

/**
 * 扫一扫：相机预览帧交给解码线程用 zxing 识别，失败则取下一帧，成功后按 "forname" 交回结果。
 */
public class CaptureActivity extends BaseSwipeBackActivity implements SurfaceHolder.Callback, Camera.PreviewCallback, View.OnClickListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.sv_capture)
    SurfaceView svCapture;

    Camera camera;
    /**
     * Read in each onResume after the parameters are applied; onPreviewFrame sends its width and
     * height with every frame so decode knows how to read the bytes.
     */
    private Camera.Size previewSize;
    /**
     * The surface and the camera can become ready in either order, so whichever of onResume and
     * surfaceCreated comes second attaches the preview display.
     */
    private boolean hasSurface;
    /**
     * Caller's class name from the "forname" extra. handleResult compares it with LoginActivity
     * and OneFragment; null or any other value just closes the screen.
     */
    private String forName;
    private HandlerThread decodeThread;
    private Handler decodeHandler;

    //主线程：接收解码结果
    private Handler mainHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Results that arrive after finish() are ignored, so a second success cannot run
            // handleResult again.
            if (isFinishing()) {
                return;
            }
            switch (msg.what) {
                case Constants.ID_DECODE_SUCCESS:
                    handleResult((String) msg.obj);
                    break;
                case Constants.ID_DECODE_FAILED:
                    // A frame without a code triggers the request for the next frame, which keeps
                    // scanning going.
                    requestFrame();
                    break;
            }
        }
    };

    @Override
    protected int setLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            forName = extras.getString("forname");
        }
    }

    @Override
    protected void initView() {
        toolbar.setTitle("扫一扫");
        setSupportActionBar(toolbar);
        toolbar.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        toolbar.setNavigationIcon(R.drawable.ic_back_white_24dp);
        toolbar.setNavigationOnClickListener(this);
        svCapture.getHolder().addCallback(this);

        // zxing runs on its own looper thread, so decoding does not block the UI thread that
        // receives preview frames and results.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == Constants.ID_DECODE) {
                    decode((byte[]) msg.obj, msg.arg1, msg.arg2);
                } else if (msg.what == Constants.ID_QUIT) {
                    // ID_QUIT stops the loop only after any decode messages queued ahead of it
                    // have been handled.
                    getLooper().quit();
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            Toast.makeText(this, "相机打开失败", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        // Continuous-picture focus is set only if supported; otherwise the device's default focus
        // mode stays.
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        previewSize = camera.getParameters().getPreviewSize();
        // This rotates only the on-screen preview; the frame bytes passed to onPreviewFrame keep
        // the sensor's orientation.
        camera.setDisplayOrientation(90);
        // 预览面尚未创建时先开始预览，面创建后再设置一次（Camera 允许这样做）
        if (hasSurface) {
            setPreviewDisplay(svCapture.getHolder());
        }
        camera.startPreview();
        // First frame request; later ones come from mainHandler after each failed decode.
        requestFrame();
    }

    @Override
    protected void onPause() {
        if (camera != null) {
            // The callback is cleared before release so no frame arrives for a released camera;
            // camera is set to null so requestFrame and surfaceCreated skip it until the next
            // onResume.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mainHandler.removeCallbacksAndMessages(null);
        // Pending results are dropped first; then the decode thread is told to quit after any work
        // already queued.
        decodeHandler.sendEmptyMessage(Constants.ID_QUIT);
        super.onDestroy();
    }

    private void setPreviewDisplay(SurfaceHolder holder) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //请求下一帧
    private void requestFrame() {
        if (camera != null) {
            // A one-shot callback fires for the next preview frame only and then unregisters
            // itself.
            camera.setOneShotPreviewCallback(this);
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Runs on the thread that opened the camera; the frame, width and height travel as obj,
        // arg1 and arg2 of one message.
        decodeHandler.obtainMessage(Constants.ID_DECODE, previewSize.width, previewSize.height, data).sendToTarget();
    }

    //解码线程：NV21 帧的亮度部分交给 zxing
    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            // In an NV21 frame the first width × height bytes are luminance, so a 640×480 preview
            // gives 307,200 bytes. The crop covers the whole frame and is not mirrored.
            PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
            // A new MultiFormatReader with no hints is used for each frame; HybridBinarizer turns
            // the luminance into black and white before decoding.
            result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // 本帧未识别出二维码
        }
        if (result != null) {
            mainHandler.obtainMessage(Constants.ID_DECODE_SUCCESS, result.getText()).sendToTarget();
        } else {
            mainHandler.sendEmptyMessage(Constants.ID_DECODE_FAILED);
        }
    }

    private void handleResult(String text) {
        if (LoginActivity.class.getName().equals(forName)) {
            Intent data = new Intent();
            data.putExtra(LoginActivity.BUNDLE_KEY_SCAN_RESULT, text);
            // The login screen gets result code 111 with the scanned text under LoginActivity's
            // key.
            setResult(111, data);
        } else if (OneFragment.class.getName().equals(forName)) {
            Intent intent = new Intent(this, AnswerCardActivity.class);
            // The scanned text is passed on as the paper id.
            intent.putExtra("paperId", text);
            startActivity(intent);
        }
        // The screen closes whichever caller matched, including none.
        finish();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        // When onResume already opened the camera, the new surface is attached here.
        if (camera != null) {
            setPreviewDisplay(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume does not attach a destroyed surface.
        hasSurface = false;
    }

    @Override
    public void onClick(View v) {
        // The only listener registered here is the toolbar's navigation icon, so a click closes
        // the screen.
        finish();
    }
}
