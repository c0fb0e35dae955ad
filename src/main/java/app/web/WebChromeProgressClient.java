/*
 * Chrome client that shows page-load progress in the web activity's progress bar.
 */
package app.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.galdedor.android.ui.mvp.webview.WebViewActivity;

public class WebChromeProgressClient extends WebChromeClient {

    public final WebViewActivity activity;

    public WebChromeProgressClient(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // At exactly 100 the bar is hidden. Any lower value, such as 40, makes it visible again
        // and sets it, so a new page load shows the bar once more.
        if (newProgress == 100) {
            WebViewActivity.getProgressBar(activity).setVisibility(View.GONE);
        } else {
            WebViewActivity.getProgressBar(activity).setVisibility(View.VISIBLE);
            WebViewActivity.getProgressBar(activity).setProgress(newProgress);
        }
    }
}
