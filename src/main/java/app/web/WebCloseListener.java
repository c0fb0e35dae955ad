/*
 * Click listener that closes the web view activity through ActivityNavigator, without setting a
 * result for the caller.
 */
package app.web;

import android.view.View;

import app.util.ActivityNavigator;

import com.galdedor.android.ui.mvp.webview.WebViewActivity;

public class WebCloseListener implements View.OnClickListener {

    public final WebViewActivity activity;

    public WebCloseListener(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.getInstance().finishActivity(activity, true);
    }
}
