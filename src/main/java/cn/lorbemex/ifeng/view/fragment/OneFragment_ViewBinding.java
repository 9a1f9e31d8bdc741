/*
 * Binds one image view of OneFragment from the fragment's root view and sends its taps to onClick.
 * Unlike the activity bindings it has no window-based constructor, so the caller must pass the
 * root view.
 */
package cn.lorbemex.ifeng.view.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

/**
 * Binds the views of OneFragment by id and routes clicks to onClick; unbind() clears both again.
 */
public class OneFragment_ViewBinding implements Unbinder {
    private OneFragment target;

    /**
     * The clickable views, kept so unbind can detach their listeners.
     */
    private View viewBtnSendcode;

    @UiThread
    public OneFragment_ViewBinding(final OneFragment target, View source) {
        this.target = target;

        View view;
        // The id looked up is btn_sendcode, but the view is stored in the field btn_tip, and the
        // error text names btn_tip. A layout lacking that id throws here.
        view = Utils.findRequiredView(source, R.id.btn_sendcode, "field 'btn_tip' and method 'onClick'");
        target.btn_tip = Utils.castView(view, R.id.btn_sendcode, "field 'btn_tip'", ImageView.class);
        viewBtnSendcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OneFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_tip = null;

        // Uses the kept view, since btn_tip was already nulled above.
        viewBtnSendcode.setOnClickListener(null);
        viewBtnSendcode = null;
    }
}
