/*
 * Wires LoginActivity to its layout. It binds text fields for login number, password, mobile and
 * code, two radio tabs, two plain layout containers, and eight clickable views whose clicks all go
 * to the single onClick method. Each clickable view is found once, cast to its field type,
 * remembered in a private field and given a debouncing listener. unbind() nulls every activity
 * field and then uses the remembered views to detach the eight listeners, so it runs at most once.
 */
package cn.lorbemex.ifeng.view.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

/**
 * Binds the views of LoginActivity by id and routes clicks to onClick; unbind() clears both again.
 */
public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    /**
     * The clickable views, kept so unbind can detach their listeners.
     */
    private View viewBtnSendcode;
    private View viewRbTabPssword;
    private View viewRbTabMessage;
    private View viewBtnLogin;
    private View viewTvRegister;
    private View viewImgViewcode;
    private View viewTvQq;
    private View viewTvWeixin;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * All eight clickable views share one handler that receives only the tapped view, so onClick
     * must tell the sources apart from that view.
     */
    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so a missing btn_login id produces
        // a message that points at both.
        view = Utils.findRequiredView(source, R.id.btn_login, "field 'mLogin' and method 'onClick'");
        target.mLogin = Utils.castView(view, R.id.btn_login, "field 'mLogin'", Button.class);
        viewBtnLogin = view;
        // DebouncingOnClickListener uses an enabled flag shared by all its instances and
        // re-enables it by a post to the main thread, so a second tap before that post runs is
        // dropped and onClick fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // mViewRegister is only read into the field and gets no listener, so it has no remembered
        // view and no detach step in unbind.
        target.mViewRegister = Utils.findRequiredViewAsType(source, R.id.img_register, "field 'mViewRegister'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.imgViewcode, "field 'mViewCode' and method 'onClick'");
        target.mViewCode = Utils.castView(view, R.id.imgViewcode, "field 'mViewCode'", ImageView.class);
        viewImgViewcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The four input fields are plain lookups, and findRequiredViewAsType throws
        // IllegalStateException if a view exists under the id but is not an EditText.
        target.mLoginno = Utils.findRequiredViewAsType(source, R.id.et_loginno, "field 'mLoginno'", EditText.class);
        target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPassword'", EditText.class);
        target.mMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'mMobile'", EditText.class);
        target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sendcode, "field 'btn_sendcode' and method 'onClick'");
        target.btn_sendcode = Utils.castView(view, R.id.btn_sendcode, "field 'btn_sendcode'", Button.class);
        viewBtnSendcode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
        target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
        viewTvRegister = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_qq and tv_weixin are cast to ImageView, so the widgets with these ids must be
        // ImageView or a subclass, or castView throws IllegalStateException.
        view = Utils.findRequiredView(source, R.id.tv_qq, "field 'tv_qq' and method 'onClick'");
        target.tv_qq = Utils.castView(view, R.id.tv_qq, "field 'tv_qq'", ImageView.class);
        viewTvQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_weixin, "field 'tv_weixin' and method 'onClick'");
        target.tv_weixin = Utils.castView(view, R.id.tv_weixin, "field 'tv_weixin'", ImageView.class);
        viewTvWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The two tabs use click listeners rather than checked-change listeners, so onClick is
        // called on every tap, even when the tab is already checked.
        view = Utils.findRequiredView(source, R.id.rb_tab_pssword, "field 'rb_tab_pssword' and method 'onClick'");
        target.rb_tab_pssword = Utils.castView(view, R.id.rb_tab_pssword, "field 'rb_tab_pssword'", RadioButton.class);
        viewRbTabPssword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_tab_message, "field 'rb_tab_message' and method 'onClick'");
        target.rb_tab_message = Utils.castView(view, R.id.rb_tab_message, "field 'rb_tab_message'", RadioButton.class);
        viewRbTabMessage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These two containers are kept as plain View with no cast, so any widget type is accepted
        // under these ids.
        target.layout_messgae = Utils.findRequiredView(source, R.id.layout_messgae, "field 'layout_messgae'");
        target.layout_pass = Utils.findRequiredView(source, R.id.layout_pass, "field 'layout_pass'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind is rejected rather than ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled before the listeners are detached; both steps only drop references, so
        // their order does not change the result.
        target.mLogin = null;
        target.mViewRegister = null;
        target.mViewCode = null;
        target.mLoginno = null;
        target.mPassword = null;
        target.mMobile = null;
        target.mCode = null;
        target.btn_sendcode = null;
        target.tv_register = null;
        target.tv_qq = null;
        target.tv_weixin = null;
        target.rb_tab_pssword = null;
        target.rb_tab_message = null;
        target.layout_messgae = null;
        target.layout_pass = null;

        // Every remembered view is non-null here because the constructor sets all eight or throws,
        // and a constructor that throws returns no binding that could be unbound.
        viewBtnSendcode.setOnClickListener(null);
        viewBtnSendcode = null;
        viewRbTabPssword.setOnClickListener(null);
        viewRbTabPssword = null;
        viewRbTabMessage.setOnClickListener(null);
        viewRbTabMessage = null;
        viewBtnLogin.setOnClickListener(null);
        viewBtnLogin = null;
        viewTvRegister.setOnClickListener(null);
        viewTvRegister = null;
        viewImgViewcode.setOnClickListener(null);
        viewImgViewcode = null;
        viewTvQq.setOnClickListener(null);
        viewTvQq = null;
        viewTvWeixin.setOnClickListener(null);
        viewTvWeixin = null;
    }
}
