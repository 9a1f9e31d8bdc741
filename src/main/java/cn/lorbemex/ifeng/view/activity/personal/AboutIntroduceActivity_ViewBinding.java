/*
 * Connects AboutIntroduceActivity's toolbar and intro text view to its layout in the constructor,
 * and releases them in unbind(), which can succeed only once.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

/**
 * Binds the views of AboutIntroduceActivity by id and clears them again in unbind().
 */
public class AboutIntroduceActivity_ViewBinding implements Unbinder {
    private AboutIntroduceActivity target;

    @UiThread
    public AboutIntroduceActivity_ViewBinding(AboutIntroduceActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AboutIntroduceActivity_ViewBinding(AboutIntroduceActivity target, View source) {
        this.target = target;

        // Both lookups throw, naming the field, if the id is absent or belongs to another view
        // class.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tv_intro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tv_intro'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutIntroduceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a later unbind hits the check above.
        this.target = null;

        target.toolbar = null;
        target.tv_intro = null;
    }
}
