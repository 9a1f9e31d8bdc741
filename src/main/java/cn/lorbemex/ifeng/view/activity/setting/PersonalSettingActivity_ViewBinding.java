/*
 * Wires PersonalSettingActivity to its layout. The constructor finds each required view by id and
 * assigns it to the activity's fields, then attaches one click listener that forwards to
 * onViewClicked to four row views. unbind() reverses this by nulling the fields and detaching the
 * listeners, and it works only once.
 */
package cn.lorbemex.ifeng.view.activity.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds the views of PersonalSettingActivity by id and routes the row clicks to onViewClicked.
 */
public class PersonalSettingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    private PersonalSettingActivity target;

    /**
     * The four rows are not fields of the activity, so they are kept here for unbind to detach
     * their listeners.
     */
    private View viewRlHeadimg;
    private View viewRlMail;
    private View viewRlSign;
    private View viewRlPassword;

    @UiThread
    public PersonalSettingActivity_ViewBinding(PersonalSettingActivity target) {
        // The lookup starts at the window's decor view, so the layout must already be set; a
        // missing required view makes the lookup throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalSettingActivity_ViewBinding(final PersonalSettingActivity target, View source) {
        this.target = target;

        // One listener serves all four rows, and onViewClicked tells them apart by view id.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.ivHeadimg = Utils.findRequiredViewAsType(source, R.id.iv_headimg, "field 'ivHeadimg'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvLoginno = Utils.findRequiredViewAsType(source, R.id.tv_loginno, "field 'tvLoginno'", TextView.class);
        target.tvMail = Utils.findRequiredViewAsType(source, R.id.tv_mail, "field 'tvMail'", TextView.class);
        target.tvSign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.swNight = Utils.findRequiredViewAsType(source, R.id.sw_night, "field 'swNight'", SwitchCompat.class);
        // The description names the bound method for the error raised when the id is absent from
        // the layout.
        viewRlHeadimg = Utils.findRequiredView(source, R.id.rl_headimg, "method 'onViewClicked'");
        viewRlHeadimg.setOnClickListener(listener);
        viewRlMail = Utils.findRequiredView(source, R.id.rl_mail, "method 'onViewClicked'");
        viewRlMail.setOnClickListener(listener);
        viewRlSign = Utils.findRequiredView(source, R.id.rl_sign, "method 'onViewClicked'");
        viewRlSign.setOnClickListener(listener);
        viewRlPassword = Utils.findRequiredView(source, R.id.rl_password, "method 'onViewClicked'");
        viewRlPassword.setOnClickListener(listener);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalSettingActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.ivHeadimg = null;
        target.tvName = null;
        target.tvLoginno = null;
        target.tvMail = null;
        target.tvSign = null;
        target.swNight = null;

        // The listeners are removed so the rows stop referencing the activity through the target
        // the listener captured.
        viewRlHeadimg.setOnClickListener(null);
        viewRlHeadimg = null;
        viewRlMail.setOnClickListener(null);
        viewRlMail = null;
        viewRlSign.setOnClickListener(null);
        viewRlSign = null;
        viewRlPassword.setOnClickListener(null);
        viewRlPassword = null;
    }
}
