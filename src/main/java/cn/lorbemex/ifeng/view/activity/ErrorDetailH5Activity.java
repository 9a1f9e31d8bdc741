/*
 * Loads a fixed page address into a WebView and lets the page and the user act on one question.
 * The page calls the injected contact bridge, which hops to the main thread and calls the page's
 * getData with the id and studentId read from the launching intent. The toolbar's remove action
 * asks for confirmation in a dialog, then hands that id to the presenter. The view callbacks
 * report the outcome: success returns result 113 to the caller, and a forced logout sends the user
 * back to login.
 */
package cn.lorbemex.ifeng.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseActivity;
import cn.lorbemex.ifeng.model.StudentInfo;
import cn.lorbemex.ifeng.presenter.GetItPresenter;
import cn.lorbemex.ifeng.util.SharedPreferencesUtil;
import cn.lorbemex.ifeng.view.activity.login.LoginActivity;
import cn.lorbemex.ifeng.view.iview.IGetitView;

import java.util.ArrayList;

import me.drakeet.materialdialog.MaterialDialog;

import org.json.JSONObject;

public class ErrorDetailH5Activity extends BaseActivity<IGetitView, GetItPresenter> implements IGetitView, View.OnClickListener {
    private String id, studentId;
    /**
     * Created with the activity on the main thread, so runnables posted from the bridge and the
     * chrome client run on the UI thread.
     */
    private Handler mHandler = new Handler();
    JSONObject result = new JSONObject();
    @BindView(R.id.webView)
    protected WebView mWebView;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;
    @BindView(R.id.tb_gift)
    Toolbar tbGift;
    /**
     * Kept as a field so the dialog's button listeners can dismiss it.
     */
    MaterialDialog mMaterialDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_helpwebview;
    }

    @Override
    protected void initView() {
        tbGift.setTitle("详情");
        setSupportActionBar(tbGift);
        // The caller may pass a toolbar colour; otherwise the movie colour resource is used.
        int color = getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie));
        tbGift.setBackgroundColor(color);
        tbGift.setNavigationIcon(R.drawable.ic_back_white_24dp);
        // The back arrow uses this activity's onClick, which just finishes.
        tbGift.setNavigationOnClickListener(this);
        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        String mUrl = Constant.API_HTML_ERRORDETAIL;
        mWebView.loadUrl(mUrl);
        // Exposes JsInterface to page scripts as window.contact; only its showcontacts method is
        // annotated, so only that method can be called from the page.
        mWebView.addJavascriptInterface(new JsInterface(this), "contact");
        // WebChromeClient reports progress from 0 to 100, which matches this maximum.
        mProgressBar.setMax(100);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new NoAdWebViewClient());
    }

    /**
     * The loading, empty, list and student-info callbacks do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showError() {
        Toast.makeText(this, getText(R.string.error_tips), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showComplete(ArrayList<?> arrayList) {

    }

    @Override
    public void showCompleteInfo(StudentInfo studentInfo) {

    }

    @Override
    public void showMsgSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Success also hands result code 113 back to the caller before the screen closes.
        Intent intent = new Intent();
        setResult(113, intent);
        finish();
    }

    @Override
    public void showMsgFail(String errMsg) {
        Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void exitLogin() {
        // Clears saved preferences, then opens login with NEW_TASK and CLEAR_TASK, so the back
        // stack is wiped and this screen cannot be returned to.
        SharedPreferencesUtil.removeSharedPreference(ErrorDetailH5Activity.this);
        Toast.makeText(this, "您的账号在另一台设备上登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Reads from the intent directly rather than from the extras argument; a missing extra
        // stays null and later becomes the text null when concatenated.
        id = getIntent().getStringExtra("id");
        studentId = getIntent().getStringExtra("studentId");
    }

    /**
     * Empties requests whose URL contains a block-list entry, but lets study-detail URLs through
     * unchecked; WebView calls this off the UI thread.
     */
    public class NoAdWebViewClient extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            // The lowercased URL is used for the checks and is also what super receives.
            String mUrl = url.toLowerCase();
            if (mUrl.contains(Constant.API_HTML_STUDYDETAIL)) {
                return super.shouldInterceptRequest(view, mUrl);
            } else if (hasAd(mUrl)) {
                // A response with no mime type, encoding or body, so the blocked resource loads as
                // nothing.
                return new WebResourceResponse(null, null, null);
            } else {
                return super.shouldInterceptRequest(view, mUrl);
            }
        }
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        /**
         * Page script calls this on a WebView thread, so the reply to the page is posted to the
         * main-thread handler.
         */
        @JavascriptInterface
        public void showcontacts() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // 注意调用的JS方法名要对应上
                    // The screen may have closed (and dropped its web view) before this runs.
                    if (mWebView != null) {
                        // With id 7 and studentId 42, the page receives getData('7','42').
                        mWebView.loadUrl("javascript:getData('" + id + "','" + studentId + "')");
                    }
                }
            });
        }
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, final int newProgress) {
            super.onProgressChanged(view, newProgress);
            final int progress = newProgress;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Shown again if a later load reports progress after an earlier one hid the
                    // bar at 100.
                    if (mProgressBar.getVisibility() == View.GONE)
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(progress);
                    mProgressBar.postInvalidate();
                    if (progress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    /**
     * Substring match against the adBlockUrl array, which is re-read on every call; returns true
     * at the first hit, and false if none match or the array is empty.
     */
    public boolean hasAd(String url) {
        String[] adUrls = getResources().getStringArray(R.array.adBlockUrl);
        for (String adUrl : adUrls) {
            if (url.contains(adUrl)) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

    @Override
    protected GetItPresenter initPresenter() {
        return new GetItPresenter();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the action_down item that opens the removal dialog; returning true shows the menu.
        getMenuInflater().inflate(R.menu.menu_getit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_down) {
            showGetiDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showGetiDialog() {
        mMaterialDialog = new MaterialDialog(this)
                .setMessage("确定这道题从错题库中移除？")
                .setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Only confirm reaches the presenter; cancel just closes the
                                // dialog.
                                presenter.loadingData("" + id);
                                mMaterialDialog.dismiss();
                            }
                        }
                )
                .setNegativeButton(R.string.cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mMaterialDialog.dismiss();
                    }
                });
        mMaterialDialog.show();

    }
}
