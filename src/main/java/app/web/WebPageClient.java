package app.web;

import android.webkit.WebViewClient;

import com.galdedor.android.ui.mvp.webview.WebViewActivity;

/**
 * The WebViewClient of WebViewActivity: pages and the links in them open inside its WebView.
 */
public class WebPageClient extends WebViewClient {

    public final WebViewActivity activity;

    public WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }
}
