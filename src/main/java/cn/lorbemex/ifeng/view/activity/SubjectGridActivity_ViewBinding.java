package cn.lorbemex.ifeng.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

/**
 * Binds the views of SubjectGridActivity by id and clears them again in unbind().
 */
public class SubjectGridActivity_ViewBinding implements Unbinder {
    private SubjectGridActivity target;

    @UiThread
    public SubjectGridActivity_ViewBinding(SubjectGridActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubjectGridActivity_ViewBinding(SubjectGridActivity target, View source) {
        this.target = target;

        target.tbGift = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'tbGift'", Toolbar.class);
        target.gridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridView'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectGridActivity target = this.target;
        // A second unbind is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbGift = null;
        target.gridView = null;
    }
}
