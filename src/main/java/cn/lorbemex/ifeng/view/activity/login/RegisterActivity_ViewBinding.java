/*
 * Binds RegisterActivity's toolbar, register image, login-number, code and mail inputs, and one
 * button whose clicks go to onViewClicked. The button has id btn_register but is stored in the
 * activity field btn_keep_pssword. The private viewBtnRegister keeps the same view, so unbind()
 * can detach its listener after the fields are cleared.
 */
package cn.lorbemex.ifeng.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

/**
 * Binds the views of RegisterActivity by id and routes clicks to onViewClicked; unbind() clears both again.
 */
public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    /**
     * The clickable views, kept so unbind can detach their listeners.
     */
    private View viewBtnRegister;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target parameter is final because the anonymous listener below captures it.
     */
    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // The error message for a missing btn_register id names btn_keep_pssword, the field it
        // feeds, not the id.
        view = Utils.findRequiredView(source, R.id.btn_register, "field 'btn_keep_pssword' and method 'onViewClicked'");
        target.btn_keep_pssword = Utils.castView(view, R.id.btn_register, "field 'btn_keep_pssword'", Button.class);
        viewBtnRegister = view;
        // Each tap first passes the shared debounce in DebouncingOnClickListener, so a repeat tap
        // before the main thread re-enables clicks is dropped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.img_register = Utils.findRequiredViewAsType(source, R.id.img_register, "field 'img_register'", ImageView.class);
        target.et_loginno = Utils.findRequiredViewAsType(source, R.id.et_loginno, "field 'et_loginno'", EditText.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.et_mail = Utils.findRequiredViewAsType(source, R.id.et_mail, "field 'et_mail'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_keep_pssword = null;
        target.toolbar = null;
        target.img_register = null;
        target.et_loginno = null;
        target.et_code = null;
        target.et_mail = null;

        // Removing the listener breaks the chain from view to listener to activity, so the view no
        // longer holds the activity after unbind.
        viewBtnRegister.setOnClickListener(null);
        viewBtnRegister = null;
    }
}
