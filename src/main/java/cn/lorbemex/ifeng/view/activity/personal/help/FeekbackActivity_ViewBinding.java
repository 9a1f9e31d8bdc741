/*
 * Looks up the feedback screen's text field, submit button and toolbar under a root view and
 * stores them in the activity's fields. Each submit tap then goes to the activity's onViewClicked.
 * The one-argument constructor searches the whole window, so it must run after the activity's
 * content view is set. unbind() undoes the binding once; a second call throws.
 */
package cn.lorbemex.ifeng.view.activity.personal.help;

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
 * Binds the views of FeekbackActivity by id and routes clicks to onViewClicked; unbind() clears both again.
 */
public class FeekbackActivity_ViewBinding implements Unbinder {
    private FeekbackActivity target;

    /**
     * The clickable views, kept so unbind can detach their listeners.
     */
    private View viewBtnHelpSubmit;

    @UiThread
    public FeekbackActivity_ViewBinding(FeekbackActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeekbackActivity_ViewBinding(final FeekbackActivity target, View source) {
        this.target = target;

        View view;
        target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
        // findRequiredView throws with this description when the id is absent, so a layout without
        // the button fails at binding time and never leaves a null field behind.
        view = Utils.findRequiredView(source, R.id.btn_help_submit, "field 'btn_help_submit' and method 'onViewClicked'");
        target.btn_help_submit = Utils.castView(view, R.id.btn_help_submit, "field 'btn_help_submit'", Button.class);
        viewBtnHelpSubmit = view;
        // After a tap, the debouncing listener ignores taps until a posted task turns clicks back
        // on, so a double tap runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeekbackActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ed_content = null;
        target.btn_help_submit = null;
        target.toolbar = null;

        // The kept view reference is used here because the activity's own field was cleared just
        // above.
        viewBtnHelpSubmit.setOnClickListener(null);
        viewBtnHelpSubmit = null;
    }
}
