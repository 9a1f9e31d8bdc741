/*
 * The one-argument constructor uses the window's decor view as the search root; the two-argument
 * form accepts any root view.
 */
package cn.lorbemex.ifeng.view.activity.personal.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

/**
 * Binds the toolbar of HelpGuideActivity by id and clears it again in unbind().
 */
public class HelpGuideActivity_ViewBinding implements Unbinder {
    private HelpGuideActivity target;

    @UiThread
    public HelpGuideActivity_ViewBinding(HelpGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpGuideActivity_ViewBinding(HelpGuideActivity target, View source) {
        this.target = target;

        // A required lookup: a missing id or a view that is not a Toolbar throws here rather than
        // leaving the field null.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpGuideActivity target = this.target;
        // A second call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field so every later unbind sees the already-cleared state.
        this.target = null;

        target.toolbar = null;
    }
}
