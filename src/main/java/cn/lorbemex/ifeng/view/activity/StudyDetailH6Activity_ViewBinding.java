/*
 * Connects StudyDetailH6Activity to its layout. The constructor stores the activity and fills its
 * toolbar, recharge button, web view and progress bar fields by id from the given root. unbind()
 * forgets the activity and nulls all four fields.
 */
package cn.lorbemex.ifeng.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

/**
 * Binds the views of StudyDetailH6Activity by id and clears them again in unbind().
 */
public class StudyDetailH6Activity_ViewBinding implements Unbinder {
    private StudyDetailH6Activity target;

    @UiThread
    public StudyDetailH6Activity_ViewBinding(StudyDetailH6Activity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StudyDetailH6Activity_ViewBinding(StudyDetailH6Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view is not the stated class. A layout without btn_recharge, for example, stops binding
        // at that line.
        target.tbGift = Utils.findRequiredViewAsType(source, R.id.tb_gift, "field 'tbGift'", Toolbar.class);
        target.btn_recharge = Utils.findRequiredViewAsType(source, R.id.btn_recharge, "field 'btn_recharge'", Button.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StudyDetailH6Activity target = this.target;
        // Guards against unbinding twice; the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding stops holding the activity before its fields are cleared through the local
        // copy.
        this.target = null;

        // Nulling the four fields drops the activity's references to its views after unbind.
        target.tbGift = null;
        target.btn_recharge = null;
        target.mWebView = null;
        target.mProgressBar = null;
    }
}
