/*
 * Shows a web page in an embedded WebView, with the address and page title handed over as intent
 * extras by start. onCreate binds the views, wires the back button to a WebCloseListener, then
 * configures and loads the WebView. JavaScript is enabled and caching is turned off before
 * loading. The progress bar is exposed to outside code through the static getProgressBar.
 */
package com.galdedor.android.ui.mvp.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.ui.base.BaseActivity;

import app.web.WebCloseListener;
import app.web.WebPageClient;
import app.web.WebChromeProgressClient;

public class WebViewActivity extends BaseActivity {

    public FrameLayout backView;
    public TextView titleView;
    public ProgressBar progressBar;
    public WebView webView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        findViews();
        setListeners();
        initWebView();
    }

    /**
     * The extra keys "url" and "title" must match the ones read back in initWebView.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }


    private void setListeners() {
        backView.setOnClickListener(new WebCloseListener(this));
    }

    private void findViews() {
        backView = findViewById(R.id.fl_back);
        titleView = findViewById(R.id.tv_title);
        progressBar = findViewById(R.id.pb);
        webView = findViewById(R.id.wv);
    }

    private void initWebView() {
        String url = this.getIntent().getStringExtra("url");
        String title = this.getIntent().getStringExtra("title");

        titleView.setText(title);

        // Both clients are set before loadUrl, so they already handle this first page load.
        WebSettings webSettings = webView.getSettings();
        //启用js
        webSettings.setJavaScriptEnabled(true);
        //是否使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置WebViewClient用于辅助处理各种Notification事件
        webView.setWebViewClient(new WebPageClient(this));
        //设置WebChromeClient处理JavaScript的对话框、网站图标、网站title、加载进度等
        webView.setWebChromeClient(new WebChromeProgressClient(this));
        // With LOAD_NO_CACHE set above, the page is fetched from the network instead of the
        // WebView cache.
        webView.loadUrl(url);
    }

    /**
     * Lets other classes that receive the activity reach its progress bar without a member
     * accessor.
     */
    public static ProgressBar getProgressBar(WebViewActivity activity) {
        return activity.progressBar;
    }
}
