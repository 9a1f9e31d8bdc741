/*
 * Binds MyDownLoadActivity's toolbar, tip text, list and refresh layout to views found by their
 * layout ids, using Butter Knife lookups. unbind clears those fields and drops the activity
 * reference.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

public class MyDownLoadActivity_ViewBinding implements Unbinder {
    private MyDownLoadActivity target;

    @UiThread
    public MyDownLoadActivity_ViewBinding(MyDownLoadActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyDownLoadActivity_ViewBinding(MyDownLoadActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.tbFavoriteDetail = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'tbFavoriteDetail'", Toolbar.class);
        target.tvTipFavoriteDetail = Utils.findRequiredViewAsType(source, R.id.tv_tip_favorite_detail, "field 'tvTipFavoriteDetail'", TextView.class);
        target.rvFavoriteDetail = Utils.findRequiredViewAsType(source, R.id.rv_favorite_detail, "field 'rvFavoriteDetail'", RecyclerView.class);
        target.srlFavoriteDetail = Utils.findRequiredViewAsType(source, R.id.srl_favorite_detail, "field 'srlFavoriteDetail'", SwipeRefreshLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        MyDownLoadActivity target = this.target;
        // A second call to unbind throws here, because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tbFavoriteDetail = null;
        target.tvTipFavoriteDetail = null;
        target.rvFavoriteDetail = null;
        target.srlFavoriteDetail = null;
    }
}
