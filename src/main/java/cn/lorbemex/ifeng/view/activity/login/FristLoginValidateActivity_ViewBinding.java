/*
 * Attaches FristLoginValidateActivity's spinner, code field, toolbar and send-code button from a
 * root view, and sends the button's clicks to the activity. The button is looked up once and used
 * twice: it is cast into the field and also given a listener. That same view is remembered so
 * unbind can take the listener off again after the fields are nulled.
 */
package cn.lorbemex.ifeng.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

/**
 * Binds the views of FristLoginValidateActivity by id and routes clicks to onViewClicked; unbind() clears both again.
 */
public class FristLoginValidateActivity_ViewBinding implements Unbinder {
    private FristLoginValidateActivity target;

    /**
     * The clickable views, kept so unbind can detach their listeners.
     */
    private View viewBtnSendcode;

    @UiThread
    public FristLoginValidateActivity_ViewBinding(FristLoginValidateActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FristLoginValidateActivity_ViewBinding(final FristLoginValidateActivity target, View source) {
        this.target = target;

        View view;
        // The spinner field is filled from the view with id spinner2.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner2, "field 'spinner'", Spinner.class);
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredView and castView are used instead of a single call because the untyped view
        // is also needed for the listener.
        view = Utils.findRequiredView(source, R.id.btn_sendcode, "field 'btn_sendcode' and method 'onViewClicked'");
        target.btn_sendcode = Utils.castView(view, R.id.btn_sendcode, "field 'btn_sendcode'", Button.class);
        viewBtnSendcode = view;
        // The debouncing listener ignores a click that arrives before the main thread has handled
        // the previous one, so a fast double tap calls onViewClicked only once.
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
        FristLoginValidateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spinner = null;
        target.et_code = null;
        target.toolbar = null;
        target.btn_sendcode = null;

        // Removing the listener ends the anonymous handler's hold on the activity through the
        // captured target.
        viewBtnSendcode.setOnClickListener(null);
        viewBtnSendcode = null;
    }
}
