/*
 * Binds the password screen's toolbar, current and new password fields and save button from a root
 * view, and forwards save taps to onViewClicked with the tapped view. The one-argument constructor
 * uses the window's decor view, so the content view must already be set. unbind() clears the four
 * fields and detaches the listener. Calling it twice throws IllegalStateException.
 */
package cn.lorbemex.ifeng.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

/**
 * Binds the views of ChangePaswordActivity by id and routes clicks to onViewClicked; unbind() clears both again.
 */
public class ChangePaswordActivity_ViewBinding implements Unbinder {
    private ChangePaswordActivity target;

    /**
     * The clickable views, kept so unbind can detach their listeners.
     */
    private View viewBtnKeepPssword;

    @UiThread
    public ChangePaswordActivity_ViewBinding(ChangePaswordActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePaswordActivity_ViewBinding(final ChangePaswordActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pwdEdt = Utils.findRequiredViewAsType(source, R.id.pwdEdt, "field 'pwdEdt'", EditText.class);
        target.pwdEdt_new = Utils.findRequiredViewAsType(source, R.id.pwdEdt_new, "field 'pwdEdt_new'", EditText.class);
        // The button is first found untyped so that the same view can be cast into
        // btn_keep_pssword and also receive the listener. Its description names both the field and
        // the method for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.btn_keep_pssword, "field 'btn_keep_pssword' and method 'onViewClicked'");
        target.btn_keep_pssword = Utils.castView(view, R.id.btn_keep_pssword, "field 'btn_keep_pssword'", Button.class);
        viewBtnKeepPssword = view;
        // Taps that arrive while the shared click switch is off, until the posted task turns it
        // back on, are dropped, so a double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePaswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.pwdEdt = null;
        target.pwdEdt_new = null;
        target.btn_keep_pssword = null;

        // Detaching the listener removes the button's reference, through the anonymous listener,
        // to the activity.
        viewBtnKeepPssword.setOnClickListener(null);
        viewBtnKeepPssword = null;
    }
}
