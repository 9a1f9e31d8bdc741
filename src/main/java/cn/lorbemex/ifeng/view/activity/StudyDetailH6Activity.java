/*
 * Shows an HTML page in a WebView and passes it the student's data. The examination and subject
 * ids come from intent extras, and loginMgData reads the student id and token from the "config"
 * preferences. When the page's script calls contact.showcontacts(), the activity calls the page's
 * getdata function with those four values. A WebChromeClient drives the progress bar, and a
 * WebViewClient returns empty responses for URLs that contain an adBlockUrl entry. Callbacks post
 * their work to the main thread through mHandler.
 */
package cn.lorbemex.ifeng.view.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.lorbemex.ifeng.Constant;
import cn.lorbemex.ifeng.R;
import cn.lorbemex.ifeng.base.BaseSwipeBackActivity;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public class StudyDetailH6Activity extends BaseSwipeBackActivity implements View.OnClickListener {



    @BindView(R.id.tb_gift)
    Toolbar tbGift;
    @BindView(R.id.btn_recharge)
    Button btn_recharge;



    /**
     * This and subjectId below are 0 when the intent lacks the h5Exmain or h5Id extras.
     */
    private int examinationId;
    private int subjectId;
    SharedPreferences sharedPre;
    String studentid, token;
    @BindView(R.id.webView)
    protected WebView mWebView;

    @BindView(R.id.progressbar)
    ProgressBar mProgressBar;


    protected String mUrl;


    RequestBody requestBody;

    /**
     * loginMgData fills this payload, and requestBody carries its JSON text.
     */
    JSONObject result = new JSONObject();

    //获取登录信息

    public void loginMgData() {

        // A missing key gives an empty string, which is then used as is.
        sharedPre = getSharedPreferences("config", Context.MODE_PRIVATE);
        studentid = sharedPre.getString("studentid", "");
        token = sharedPre.getString("token", "");


        try {
            result.put("studentId", studentid);

            result.put("token", token);

            result.put("examinationId", examinationId);
            result.put("subjectId", subjectId);


            // The resulting body looks like
            // {"studentId":"…","token":"…","examinationId":5,"subjectId":3}.
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), result.toString());


        } catch (Exception e) {
            // JSONObject.put declares a checked JSONException. Any failure is only logged, and
            // requestBody stays unset.
            e.printStackTrace();
        }
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_studydetailhh;
    }


    @Override
    protected void initView() {

        tbGift.setTitle("学情详情");

        setSupportActionBar(tbGift);
        tbGift.setBackgroundColor(getIntent().getIntExtra("color", getResources().getColor(R.color.colorMovie)));
        tbGift.setNavigationIcon(R.drawable.ic_back_white_24dp);
        tbGift.setNavigationOnClickListener(this);

        // Must run after getBundleExtras so the ids are filled in, and before the page calls
        // showcontacts, which reads studentid and token.
        loginMgData();

        mWebView.setVerticalScrollbarOverlay(true);
        mWebView.getSettings().setJavaScriptEnabled(true); // 如果是浏览器，JavaScriptEnabled应该是true
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // This constant also decides which requests NoAdWebViewClient lets through unfiltered and
        // when showcontacts injects data.
        String url = Constant.API_HTML_STUDYDETAIL;
        mWebView.loadUrl(url);
        // Exposes JsInterface to page script under the name "contact". Only its
        // @JavascriptInterface methods are callable from the page.
        mWebView.addJavascriptInterface(new JsInterface(this), "contact");
        mProgressBar.setMax(100);
        mWebView.setWebChromeClient(new MyWebChromeClient());
        mWebView.setWebViewClient(new NoAdWebViewClient());
    }


    @Override
    protected void getBundleExtras(Bundle extras) {

        // Reads the intent directly and ignores the extras argument. The keys match those set by
        // SingleSubjectAllsActivity.onItemClick.
        examinationId = getIntent().getIntExtra("h5Exmain",0);
        subjectId=getIntent().getIntExtra("h5Id",0);

    }


    @Override
    public void onClick(View view) {
        finish();
    }

    class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, final int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress runs from 0 to 100. The bar update is posted to mHandler and so runs on the
            // main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    if (mProgressBar.getVisibility() == View.GONE)
                        mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);
                    mProgressBar.postInvalidate();
                    // The bar hides at 100. The next load's first progress callback makes it
                    // visible again.
                    if (newProgress == 100) {
                        mProgressBar.setVisibility(View.GONE);
                    }

                }
            });
        }


    }

    /**
     * 广告拦截类
     */
    public class NoAdWebViewClient extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Lowercasing makes the URL side of both checks case-insensitive. The constant and the
            // array entries are compared exactly as written.
            String mUrl = url.toLowerCase();
            // The page's own URL is always passed on, even if an ad pattern would also match it.
            if (mUrl.contains(Constant.API_HTML_STUDYDETAIL)) {
                return super.shouldInterceptRequest(view, mUrl);
            } else if (hasAd(mUrl)) {
                // A response with null MIME type, encoding and data gives the WebView an empty
                // result, and the real resource is not fetched.
                return new WebResourceResponse(null, null, null);
            }
            return super.shouldInterceptRequest(view, mUrl);
        }
    }

    public boolean hasAd(String url) {

        // This is a plain substring test: with an entry "ads.", any URL containing "ads." anywhere
        // counts as an ad.
        String[] adUrls = getResources().getStringArray(R.array.adBlockUrl);
        boolean isAd = false;
        for (String adUrl : adUrls) {
            if (url.contains(adUrl)) {
                isAd = true;
                break;
            }
        }
        return isAd;
    }



    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            this.mContext = context;
        }

        @JavascriptInterface
        public void showcontacts() {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The screen may have closed (and dropped its web view) before this runs.
                    String currentUrl = mWebView != null ? mWebView.getUrl() : null;
                    // Data is injected only while the loaded page still starts with the study
                    // detail URL, so other pages never receive the student id and token.
                    if (currentUrl != null && currentUrl.startsWith(Constant.API_HTML_STUDYDETAIL)) {
                        // The values are spliced into single-quoted JS arguments, giving for
                        // example getdata('3','42','5','abc').
                        mWebView.loadUrl("javascript:getdata('" + subjectId + "','" + studentid + "','" + examinationId + "','" + token + "')");
                    }
                }
            });
        }
    }

    /**
     * This is created while the activity is constructed on the main thread, so its posts run on
     * the main looper.
     */
    private Handler mHandler = new Handler();


    @Override
    protected void onDestroy() {
        // Frees the WebView's resources before the base class teardown runs.
        mWebView.destroy();
        mWebView = null;
        super.onDestroy();

    }
}
