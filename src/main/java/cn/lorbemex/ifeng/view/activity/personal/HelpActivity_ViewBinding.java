/*
 * Binds HelpActivity's toolbar and seventeen clickable RelativeLayout rows: rl_guide plus rl_11 to
 * rl_18, rl_21 to rl_23, rl_31 to rl_34 and rl_41. Each row is found once by id, cast, remembered
 * in a matching private view field, and given a debouncing listener that forwards to the single
 * onViewClicked method. unbind() nulls the eighteen activity fields and then walks the seventeen
 * remembered views to remove their listeners, so the bound fields and the remembered views must
 * stay in step whenever a row is added or removed.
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

/**
 * Binds the views of HelpActivity by id and routes clicks to onViewClicked; unbind() clears both again.
 */
public class HelpActivity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor and nulled by unbind; a null value here is how a repeated unbind
     * is detected.
     */
    private HelpActivity target;

    /**
     * The clickable views, kept so unbind can detach their listeners.
     */
    private View viewRlGuide;
    /**
     * One field per clickable row, each written once in the constructor and read only by unbind to
     * detach its listener.
     */
    private View viewRl11;
    private View viewRl12;
    private View viewRl13;
    private View viewRl14;
    private View viewRl15;
    private View viewRl16;
    private View viewRl17;
    private View viewRl18;
    private View viewRl21;
    private View viewRl22;
    private View viewRl23;
    private View viewRl31;
    private View viewRl32;
    private View viewRl33;
    private View viewRl34;
    private View viewRl41;

    /**
     * The layout must already be set on the activity when this runs, or the toolbar lookup, which
     * comes first, throws IllegalStateException.
     */
    @UiThread
    public HelpActivity_ViewBinding(HelpActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Adding a row takes three matching edits: the find, cast, remember and listen block here, the
     * field reset in unbind, and the listener removal with its private field reset.
     */
    @UiThread
    public HelpActivity_ViewBinding(final HelpActivity target, View source) {
        this.target = target;

        View view;
        // The toolbar is the only view with no listener, so it has no private view field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredView followed by castView keeps the uncast View for the listener, and both
        // calls throw IllegalStateException on a missing id or a wrong type.
        view = Utils.findRequiredView(source, R.id.rl_guide, "field 'rl_guide' and method 'onViewClicked'");
        target.rl_guide = Utils.castView(view, R.id.rl_guide, "field 'rl_guide'", RelativeLayout.class);
        viewRlGuide = view;
        // The listener captures the final constructor parameter, so the row keeps the activity
        // reachable until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The local view is reused for every row, so each private field must be assigned before
        // the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.rl_11, "field 'rl_11' and method 'onViewClicked'");
        target.rl_11 = Utils.castView(view, R.id.rl_11, "field 'rl_11'", RelativeLayout.class);
        viewRl11 = view;
        // All seventeen listeners pass on the tapped row itself, so onViewClicked can tell the
        // rows apart only through that view, for example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_12, "field 'rl_12' and method 'onViewClicked'");
        target.rl_12 = Utils.castView(view, R.id.rl_12, "field 'rl_12'", RelativeLayout.class);
        viewRl12 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_13, "field 'rl_13' and method 'onViewClicked'");
        target.rl_13 = Utils.castView(view, R.id.rl_13, "field 'rl_13'", RelativeLayout.class);
        viewRl13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_14, "field 'rl_14' and method 'onViewClicked'");
        target.rl_14 = Utils.castView(view, R.id.rl_14, "field 'rl_14'", RelativeLayout.class);
        viewRl14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_15, "field 'rl_15' and method 'onViewClicked'");
        target.rl_15 = Utils.castView(view, R.id.rl_15, "field 'rl_15'", RelativeLayout.class);
        viewRl15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_16, "field 'rl_16' and method 'onViewClicked'");
        target.rl_16 = Utils.castView(view, R.id.rl_16, "field 'rl_16'", RelativeLayout.class);
        viewRl16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_17, "field 'rl_17' and method 'onViewClicked'");
        target.rl_17 = Utils.castView(view, R.id.rl_17, "field 'rl_17'", RelativeLayout.class);
        viewRl17 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_18, "field 'rl_18' and method 'onViewClicked'");
        target.rl_18 = Utils.castView(view, R.id.rl_18, "field 'rl_18'", RelativeLayout.class);
        viewRl18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The rows from rl_21 onward follow the same pattern; the order of lookup only decides
        // which missing id is reported first and which fields are already set when one throws.
        view = Utils.findRequiredView(source, R.id.rl_21, "field 'rl_21' and method 'onViewClicked'");
        target.rl_21 = Utils.castView(view, R.id.rl_21, "field 'rl_21'", RelativeLayout.class);
        viewRl21 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_22, "field 'rl_22' and method 'onViewClicked'");
        target.rl_22 = Utils.castView(view, R.id.rl_22, "field 'rl_22'", RelativeLayout.class);
        viewRl22 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_23, "field 'rl_23' and method 'onViewClicked'");
        target.rl_23 = Utils.castView(view, R.id.rl_23, "field 'rl_23'", RelativeLayout.class);
        viewRl23 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_31, "field 'rl_31' and method 'onViewClicked'");
        target.rl_31 = Utils.castView(view, R.id.rl_31, "field 'rl_31'", RelativeLayout.class);
        viewRl31 = view;
        // The debounce flag is shared by every DebouncingOnClickListener, so a tap on one row
        // followed by a tap on another before the main thread re-enables clicks delivers only the
        // first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_32, "field 'rl_32' and method 'onViewClicked'");
        target.rl_32 = Utils.castView(view, R.id.rl_32, "field 'rl_32'", RelativeLayout.class);
        viewRl32 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_33, "field 'rl_33' and method 'onViewClicked'");
        target.rl_33 = Utils.castView(view, R.id.rl_33, "field 'rl_33'", RelativeLayout.class);
        viewRl33 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_34, "field 'rl_34' and method 'onViewClicked'");
        target.rl_34 = Utils.castView(view, R.id.rl_34, "field 'rl_34'", RelativeLayout.class);
        viewRl34 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // rl_41 is the last binding; if any earlier lookup threw, the constructor never reaches
        // here and no binding object exists to unbind.
        view = Utils.findRequiredView(source, R.id.rl_41, "field 'rl_41' and method 'onViewClicked'");
        target.rl_41 = Utils.castView(view, R.id.rl_41, "field 'rl_41'", RelativeLayout.class);
        viewRl41 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so this.target can be cleared before the activity's fields are nulled.
        HelpActivity target = this.target;
        // A second unbind is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first sends a second unbind to the exception above instead of
        // reaching the remembered views, which are null by then.
        this.target = null;

        // The activity fields are released first, while the private view fields still refer to the
        // same rows and are used for the listener removal below.
        target.toolbar = null;
        target.rl_guide = null;
        target.rl_11 = null;
        target.rl_12 = null;
        target.rl_13 = null;
        target.rl_14 = null;
        target.rl_15 = null;
        target.rl_16 = null;
        target.rl_17 = null;
        target.rl_18 = null;
        target.rl_21 = null;
        target.rl_22 = null;
        target.rl_23 = null;
        target.rl_31 = null;
        target.rl_32 = null;
        target.rl_33 = null;
        target.rl_34 = null;
        target.rl_41 = null;

        // Each remembered view is non-null here because the constructor assigns all seventeen or
        // throws before returning.
        viewRlGuide.setOnClickListener(null);
        viewRlGuide = null;
        viewRl11.setOnClickListener(null);
        viewRl11 = null;
        viewRl12.setOnClickListener(null);
        viewRl12 = null;
        viewRl13.setOnClickListener(null);
        viewRl13 = null;
        viewRl14.setOnClickListener(null);
        viewRl14 = null;
        viewRl15.setOnClickListener(null);
        viewRl15 = null;
        viewRl16.setOnClickListener(null);
        viewRl16 = null;
        viewRl17.setOnClickListener(null);
        viewRl17 = null;
        viewRl18.setOnClickListener(null);
        viewRl18 = null;
        viewRl21.setOnClickListener(null);
        viewRl21 = null;
        viewRl22.setOnClickListener(null);
        viewRl22 = null;
        viewRl23.setOnClickListener(null);
        viewRl23 = null;
        viewRl31.setOnClickListener(null);
        viewRl31 = null;
        viewRl32.setOnClickListener(null);
        viewRl32 = null;
        viewRl33.setOnClickListener(null);
        viewRl33 = null;
        viewRl34.setOnClickListener(null);
        viewRl34 = null;
        // After this last reset the binding holds no view or activity references.
        viewRl41.setOnClickListener(null);
        viewRl41 = null;
    }
}
