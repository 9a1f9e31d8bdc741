/*
 * Ties FristLoginValidatePswordActivity to its password field and toolbar. The constructor fills
 * both fields from a root view, and unbind() nulls them and forgets the activity. Because there
 * are no click bindings, nothing else has to be undone.
 */
package cn.lorbemex.ifeng.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

/**
 * Binds the views of FristLoginValidatePswordActivity by id and clears them again in unbind().
 */
public class FristLoginValidatePswordActivity_ViewBinding implements Unbinder {
    private FristLoginValidatePswordActivity target;

    @UiThread
    public FristLoginValidatePswordActivity_ViewBinding(FristLoginValidatePswordActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FristLoginValidatePswordActivity_ViewBinding(FristLoginValidatePswordActivity target, View source) {
        this.target = target;

        // Throws if pwdEdt or toolbar is missing from the layout or is not of the named type.
        target.pwdEdt = Utils.findRequiredViewAsType(source, R.id.pwdEdt, "field 'pwdEdt'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FristLoginValidatePswordActivity target = this.target;
        // Calling unbind a second time throws at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pwdEdt = null;
        target.toolbar = null;
    }
}
