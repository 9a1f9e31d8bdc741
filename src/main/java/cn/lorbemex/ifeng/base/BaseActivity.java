/*
 * Adds a presenter and runtime permission requests to the base screen. The onBound hook builds the
 * presenter with initPresenter and attaches this screen as its view, and onDestroy tears the
 * presenter down before the base class unbinds the views. Permissions go through
 * requestRuntimePermission, which keeps one listener, and onRequestPermissionsResult splits the
 * answer into granted and denied lists.
 */
package cn.lorbemex.ifeng.base;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the screens with a presenter. The presenter is attached before getBundleExtras and
 * initView run, and is destroyed with the screen.
 */
public abstract class BaseActivity<V extends IBaseView, P extends BasePresenter<V>> extends BaseSwipeBackActivity {

    /**
     * Every request uses this one code, so a new request replaces the listener of an earlier one
     * that has not been answered.
     */
    private static final int PERMISSION_REQUEST_CODE = 100;

    protected P presenter;
    private PermissionListener permissionListener;

    @SuppressWarnings("unchecked")
    @Override
    void onBound() {
        presenter = initPresenter();
        // The cast is unchecked, so the subclass itself must implement V.
        presenter.attach((V) this, this);
    }

    @Override
    protected void onDestroy() {
        // The presenter's onDestroy runs before detach, so it still has its view while it cleans
        // up.
        if (presenter != null) {
            presenter.onDestroy();
            presenter.detach();
        }
        super.onDestroy();
    }

    protected abstract P initPresenter();

    /**
     * Asks for the permissions that are not granted yet and reports the answer to the listener.
     */
    public void requestRuntimePermission(String[] permissions, String rationale, PermissionListener listener) {
        permissionListener = listener;
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        // When every permission is already granted, no dialog is shown and onAllGranted is called
        // at once, e.g. for two granted permissions needed stays empty.
        if (needed.isEmpty()) {
            listener.onAllGranted();
        } else {
            ActivityCompat.requestPermissions(this, needed.toArray(new String[needed.size()]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Ignores results for other request codes, such as requests started elsewhere.
        if (requestCode != PERMISSION_REQUEST_CODE || permissionListener == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        // The listener gets either onAllGranted alone, or onGranted and then onDenied; onGranted
        // gets an empty list when every permission was refused.
        if (denied.isEmpty()) {
            permissionListener.onAllGranted();
        } else {
            permissionListener.onGranted(granted);
            permissionListener.onDenied(denied);
        }
    }

    public interface PermissionListener {
        void onAllGranted();

        void onGranted(List<String> grantedPermission);

        void onDenied(List<String> deniedPermission);
    }
}
