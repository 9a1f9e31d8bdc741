/*
 * Checks the QR scan path from the login screen. The scan icon first requests the camera
 * permission, and only after it is granted does a second tap start the capture screen. The test
 * feeds the shadow camera preview frames built by frame: first a blank one, which must not end the
 * capture, then one carrying a QR code. It expects the capture screen to finish with result code
 * 111, and its result data, handed back to login, fills the login number field.
 */
package cn.lorbemex.ifeng.view.activity.qrcode;

import android.Manifest;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.EditText;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import cn.lorbemex.ifeng.AppTest;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.Servers;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class CaptureActivityTest extends AppTest {

    @Test
    public void scannedCodeFillsTheLoginNumber() throws Exception {
        LoginActivity login = startApp();
        login.findViewById(R.id.imgViewcode).performClick();
        // The first tap, made without the permission, records a request whose first entry is the
        // camera permission.
        assertEquals(Manifest.permission.CAMERA, shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);

        Servers.idle(100);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        login.findViewById(R.id.imgViewcode).performClick();
        Intent scan = nextStarted(login);
        final CaptureActivity capture = launch(scan);
        // Frames are built at the camera's own preview size, so the buffer matches the dimensions
        // the decoder reads with.
        Camera.Size size = capture.camera.getParameters().getPreviewSize();
        // This frame holds no code, and the screen still being open after the wait shows that an
        // unreadable frame does not end scanning.
        shadowOf(capture.camera).invokePreviewCallback(frame(null, size.width, size.height));
        Servers.idle(300);
        assertFalse(capture.isFinishing());
        shadowOf(capture.camera).invokePreviewCallback(frame("lisi0003", size.width, size.height));
        waitUntil(() -> capture.isFinishing());

        assertEquals(111, shadowOf(capture).getResultCode());
        // Robolectric does not deliver activity results by itself, so the capture's result code
        // and intent are passed to login here.
        shadowOf(login).receiveResult(scan, 111, shadowOf(capture).getResultIntent());
        assertEquals("lisi0003", ((EditText) login.findViewById(R.id.et_loginno)).getText().toString());
    }

    /** An NV21 preview frame, white, with the text as a QR code in its luminance plane (none when null). */
    private static byte[] frame(String text, int width, int height) throws Exception {
        // NV21 is a full-size luminance plane followed by interleaved chroma at half size, so the
        // buffer is width*height*3/2. For example, 640x480 gives 307200 + 153600 = 460800 bytes.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // Filling everything with 0xff and then the chroma part with neutral 128 gives a plain
        // white image.
        Arrays.fill(nv21, (byte) 0xff);
        Arrays.fill(nv21, width * height, nv21.length, (byte) 128);
        if (text != null) {
            // The code takes three quarters of the shorter side, for example 360 px in a 640x480
            // frame, leaving a white margin around it.
            int side = Math.min(width, height) * 3 / 4;
            BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
            for (int y = 0; y < side; y++) {
                for (int x = 0; x < side; x++) {
                    // Each module is shifted by half the spare width and height, which centres the
                    // code. Dark modules become luminance 0 and light ones 0xff.
                    nv21[(y + (height - side) / 2) * width + x + (width - side) / 2] = code.get(x, y) ? 0 : (byte) 0xff;
                }
            }
        }
        return nv21;
    }
}
