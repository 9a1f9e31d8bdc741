/*
 * Shows a help web page with a progress bar and a URL blacklist. getBundleExtras stores the
 * "weburl" extra in mUrl, which initView then loads, so the extra must be read first.
 * MyWebChromeClient posts each progress value to the bar through mHandler. NoAdWebViewClient
 * answers blacklisted requests with an empty response, where the blacklist is the adBlockUrl
 * string array checked by hasAd. onDestroy tears down the WebView before the base class runs.
 */
package cn.lorbemex.ifeng.view.activity.personal.help;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseSwipeBackActivity;

public class HelpWebViewActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    @BindView(R.id.webView)
    protected WebView mWebView;
    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;

    @BindView(R.id.tb_gift)
    Toolbar tbGift;
    private String mUrl;
    /**
     * Created with the activity, so it is bound to the main thread's looper. Runnables posted to
     * it run on the UI thread.
     */
    Handler mHandler = new Handler();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_helpwebview;
    }

    @Override
    protected void initView() {
        tbGift.setTitle("常见问题");
        setSupportActionBar(tbGift);
        tbGift.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        tbGift.setNavigationIcon(R.drawable.ic_back_white_24dp);
        tbGift.setNavigationOnClickListener(this);

        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setLoadsImagesAutomatically(true); //设置自动加载图片
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.loadUrl(mUrl);

        // Max 100 matches the 0–100 range WebView reports to onProgressChanged, so newProgress can
        // be set directly.
        mProgressBar.setMax(100);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new NoAdWebViewClient());
    }


    @Override
    protected void getBundleExtras(Bundle extras) {
        mUrl = getIntent().getStringExtra("weburl");
    }

    @Override
    public void onClick(View view) {
        finish();
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, final int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Posting moves the view updates onto the UI thread through mHandler.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // Shows the bar again when a new load starts after an earlier load hid it. For
                    // example, progress 10, 60, 100 shows the bar, advances it and then hides it.
                    if (mProgressBar.getVisibility() == View.GONE) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                    mProgressBar.postInvalidate();
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    }
                }
            });
        }

    }

    public class NoAdWebViewClient extends WebViewClient{
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Lowercased before matching, so blacklist entries only match if they are written in
            // lowercase.
            String newUrl = url.toLowerCase();//避免有大写链接无法拦截
            // URLs containing Constant.API_HTML_STUDYDETAIL skip the blacklist check entirely and
            // go to the default handling.
            if(!newUrl.contains(Constant.API_HTML_STUDYDETAIL)){
                if(hasAd(newUrl)){
                    // A response with null MIME type, encoding and data means the request is
                    // answered with nothing, so the resource is not fetched.
                    return new WebResourceResponse(null,null,null);
                }else{
                    return super.shouldInterceptRequest(view,newUrl);
                }
            }
            return super.shouldInterceptRequest(view, newUrl);
        }
    }

    /**
     * 判断链接是否命中广告黑名单
     * @param url
     * @return true 有广告 ；false 无广告
     */
    public boolean hasAd(String url) {
        boolean result = false;
        // The array is read again for every checked request; shouldInterceptRequest calls this off
        // the UI thread.
        String[] adUrls = this.getResources().getStringArray(R.array.adBlockUrl);//获得广告黑名单
        for (String adUrl : adUrls) {
            // Plain substring match: an entry blocks any URL that contains it anywhere, and the
            // first hit ends the loop.
            if (url.contains(adUrl)) {
                result = true;
                break;
            }
        }
        return result;
    }

    @Override
    protected void onDestroy() {
        // Child views are removed and the WebView destroyed before super.onDestroy(); mWebView is
        // null from here on.
        mWebView.removeAllViews();
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();
    }

}
