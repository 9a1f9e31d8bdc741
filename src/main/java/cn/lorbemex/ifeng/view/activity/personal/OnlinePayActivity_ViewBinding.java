/*
 * Binds OnlinePayActivity's views with Butter Knife: the constructors look up each layout id in
 * the source view, assign the activity's fields, and route clicks on the pay button and the ticket
 * row to onViewClicked. The two clickable views are also kept in fields, so that unbind can detach
 * their listeners after clearing the activity's fields.
 */
package cn.lorbemex.ifeng.view.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.assistview.CustomListView;
import cn.iwgang.countdownview.CountdownView;

public class OnlinePayActivity_ViewBinding implements Unbinder {
    private OnlinePayActivity target;

    /**
     * Held so unbind can remove the click listener on the pay button; the next field does the same
     * for the ticket row.
     */
    private View view2131755298;
    private View view2131755275;

    @UiThread
    public OnlinePayActivity_ViewBinding(OnlinePayActivity target) {
        // Searches the window's decor view, so the activity's content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OnlinePayActivity_ViewBinding(final OnlinePayActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.cv_countdownViewTest22 = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTest22, "field 'cv_countdownViewTest22'", CountdownView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", CustomListView.class);
        // findRequiredView throws if the id is absent, and its message names both the field and
        // the click method the view serves.
        View view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btn_pay' and method 'onViewClicked'");
        target.btn_pay = Utils.castView(view, R.id.btn_pay, "field 'btn_pay'", Button.class);
        view2131755298 = view;
        // A debounced listener ignores further clicks until the current one has been handled. Both
        // clickable views call onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_order = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tv_order'", TextView.class);
        target.tv_order_pice = Utils.findRequiredViewAsType(source, R.id.tv_order_pice, "field 'tv_order_pice'", TextView.class);
        target.tv_order_name = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tv_order_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_ticket, "field 'rl_ticket' and method 'onViewClicked'");
        target.rl_ticket = Utils.castView(view, R.id.rl_ticket, "field 'rl_ticket'", RelativeLayout.class);
        view2131755275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_ticket = Utils.findRequiredViewAsType(source, R.id.tv_ticket, "field 'tv_ticket'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OnlinePayActivity target = this.target;
        // A second call to unbind fails here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolbar = null;
        target.cv_countdownViewTest22 = null;
        target.listView = null;
        target.btn_pay = null;
        target.tv_order = null;
        target.tv_order_pice = null;
        target.tv_order_name = null;
        target.rl_ticket = null;
        target.tv_ticket = null;
        // Removing the listeners cuts the views' link to the activity, since the anonymous
        // listeners capture target.
        view2131755298.setOnClickListener(null);
        view2131755298 = null;
        view2131755275.setOnClickListener(null);
        view2131755275 = null;

    }
}
