/*
 * Binds AboutActivity's toolbar, a version TextView and two clickable RelativeLayout rows,
 * rl_score and rl_introduce, whose clicks both go to onViewClicked. The constructor records each
 * clickable row in a private field as it attaches a debouncing listener. unbind() clears the four
 * activity fields and then detaches and drops those two listeners.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

/**
 * Binds the views of AboutActivity by id and routes clicks to onViewClicked; unbind() clears both again.
 */
public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;

    /**
     * The clickable views, kept so unbind can detach their listeners.
     */
    private View viewRlScore;
    private View viewRlIntroduce;

    @UiThread
    public AboutActivity_ViewBinding(AboutActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups happen in the order written, and the first missing or mistyped id throws
     * IllegalStateException and stops the rest, including listener setup.
     */
    @UiThread
    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Both rows share one handler, so onViewClicked receives the tapped row and must decide
        // from that view which one was hit.
        view = Utils.findRequiredView(source, R.id.rl_score, "field 'rl_score' and method 'onViewClicked'");
        target.rl_score = Utils.castView(view, R.id.rl_score, "field 'rl_score'", RelativeLayout.class);
        viewRlScore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_introduce, "field 'rl_introduce' and method 'onViewClicked'");
        target.rl_introduce = Utils.castView(view, R.id.rl_introduce, "field 'rl_introduce'", RelativeLayout.class);
        viewRlIntroduce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_versions is bound after the rows but has no listener, so it appears only in unbind's
        // field list.
        target.tv_versions = Utils.findRequiredViewAsType(source, R.id.tv_versions, "field 'tv_versions'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AboutActivity target = this.target;
        // A second unbind is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rl_score = null;
        target.rl_introduce = null;
        target.tv_versions = null;

        // viewRlScore and viewRlIntroduce refer to the same rows as rl_score and rl_introduce,
        // which were nulled just above, and only these references remain to reach the views.
        viewRlScore.setOnClickListener(null);
        viewRlScore = null;
        viewRlIntroduce.setOnClickListener(null);
        viewRlIntroduce = null;
    }
}
