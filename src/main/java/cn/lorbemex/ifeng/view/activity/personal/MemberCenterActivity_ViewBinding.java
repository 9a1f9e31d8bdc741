/*
 * Wires MemberCenterActivity to its layout. rl_payset is bound with a click listener that forwards
 * to onViewClicked, and the toolbar and two MyRecyclerView fields are bound by id. unbind()
 * reverses this in two steps: it nulls the four fields, then removes the listener from the
 * remembered payset view.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.assistview.MyRecyclerView;

/**
 * Binds the views of MemberCenterActivity by id and routes clicks to onViewClicked; unbind() clears both again.
 */
public class MemberCenterActivity_ViewBinding implements Unbinder {
    private MemberCenterActivity target;

    /**
     * The clickable views, kept so unbind can detach their listeners.
     */
    private View viewRlPayset;

    @UiThread
    public MemberCenterActivity_ViewBinding(MemberCenterActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemberCenterActivity_ViewBinding(final MemberCenterActivity target, View source) {
        this.target = target;

        View view;
        // The payset row is fetched untyped so that the same view can be cast into rl_payset and
        // also receive the listener.
        view = Utils.findRequiredView(source, R.id.rl_payset, "field 'rl_payset' and method 'onViewClicked'");
        target.rl_payset = Utils.castView(view, R.id.rl_payset, "field 'rl_payset'", RelativeLayout.class);
        viewRlPayset = view;
        // Debouncing means repeated taps in quick succession reach onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", MyRecyclerView.class);
        // gridView is a MyRecyclerView found under the id grid.
        target.gridView = Utils.findRequiredViewAsType(source, R.id.grid, "field 'gridView'", MyRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MemberCenterActivity target = this.target;
        // Unbinding twice throws rather than clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_payset = null;
        target.toolbar = null;
        target.rv_type = null;
        target.gridView = null;

        // Removing the listener lets go of the activity captured as target by the anonymous click
        // handler.
        viewRlPayset.setOnClickListener(null);
        viewRlPayset = null;
    }
}
