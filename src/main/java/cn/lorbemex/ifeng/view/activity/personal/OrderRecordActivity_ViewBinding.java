/*
 * Binds OrderRecordActivity's fields tbGift, tvTipGift, rvGift and srlGift to their layout views,
 * each of which must exist with the expected type, and clears them on unbind.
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

public class OrderRecordActivity_ViewBinding implements Unbinder {
    private OrderRecordActivity target;

    @UiThread
    public OrderRecordActivity_ViewBinding(OrderRecordActivity target) {
        // Searches the window's decor view, so the content must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderRecordActivity_ViewBinding(OrderRecordActivity target, View source) {
        this.target = target;

        target.tbGift = Utils.findRequiredViewAsType(source, R.id.tb_gift, "field 'tbGift'", Toolbar.class);
        target.tvTipGift = Utils.findRequiredViewAsType(source, R.id.tv_tip_gift, "field 'tvTipGift'", TextView.class);
        target.rvGift = Utils.findRequiredViewAsType(source, R.id.rv_gift, "field 'rvGift'", RecyclerView.class);
        target.srlGift = Utils.findRequiredViewAsType(source, R.id.srl_gift, "field 'srlGift'", SwipeRefreshLayout.class);
    
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderRecordActivity target = this.target;
        // Throws if the bindings were already cleared, so unbind may run only once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tbGift = null;
        target.tvTipGift = null;
        target.rvGift = null;
        target.srlGift = null;
    }
}
