/*
 * Looks up MainActivity's drawer layout, navigation view, BottomBar, toolbar and NoScrollViewPager
 * by resource id and writes them into the activity's fields, then clears those fields on unbind().
 * No listeners are attached, so unbinding only has to null the five fields and the target
 * reference.
 */
package cn.lorbemex.ifeng.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.assistview.NoScrollViewPager;

import com.roughike.bottombar.BottomBar;

/**
 * Binds the views of MainActivity by id and clears them again in unbind().
 */
public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        // Lookups run in this order, and each throws IllegalStateException if its id is missing or
        // the view has another type, leaving the fields already assigned in place.
        target.drawerlayout = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawerlayout'", DrawerLayout.class);
        target.navigationview = Utils.findRequiredViewAsType(source, R.id.navigationview, "field 'navigationview'", NavigationView.class);
        target.bottomBar = Utils.findRequiredViewAsType(source, R.id.bottomBar, "field 'bottomBar'", BottomBar.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", NoScrollViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the null check above catches any later call.
        this.target = null;

        target.drawerlayout = null;
        target.navigationview = null;
        target.bottomBar = null;
        target.toolbar = null;
        target.viewpager = null;
    }
}
