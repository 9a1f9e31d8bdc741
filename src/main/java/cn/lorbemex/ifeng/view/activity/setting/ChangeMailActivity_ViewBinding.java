package cn.lorbemex.ifeng.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

/**
 * Binds the views of ChangeMailActivity by id and clears them again in unbind().
 */
public class ChangeMailActivity_ViewBinding implements Unbinder {
    private ChangeMailActivity target;

    @UiThread
    public ChangeMailActivity_ViewBinding(ChangeMailActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeMailActivity_ViewBinding(ChangeMailActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pwdEdt = Utils.findRequiredViewAsType(source, R.id.pwdEdt, "field 'pwdEdt'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangeMailActivity target = this.target;
        // A second unbind is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.pwdEdt = null;
    }
}
