/*
 * Fills the help screen's web view, progress bar and toolbar fields from a root view. None of them
 * gets a listener, so unbind() only has to null the fields. The field tbGift holds the view with
 * id tb_gift, cast to Toolbar.
 */
package cn.lorbemex.ifeng.view.activity.personal.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.lorbemex.ifeng.R;

/**
 * Binds the views of HelpWebViewActivity by id and clears them again in unbind().
 */
public class HelpWebViewActivity_ViewBinding implements Unbinder {
    private HelpWebViewActivity target;

    @UiThread
    public HelpWebViewActivity_ViewBinding(HelpWebViewActivity target) {
        // Without an explicit root, views are looked up in the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HelpWebViewActivity_ViewBinding(HelpWebViewActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or the view has another type.
        // A binding therefore fills all three fields or stops at the first failure.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBar'", ProgressBar.class);
        target.tbGift = Utils.findRequiredViewAsType(source, R.id.tb_gift, "field 'tbGift'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HelpWebViewActivity target = this.target;
        // Because target is nulled before the fields are, any later unbind() call stops at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mProgressBar = null;
        target.tbGift = null;
    }
}
