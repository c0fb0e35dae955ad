package app.util;

import android.content.Context;
import android.webkit.URLUtil;

import com.galdedor.android.bean.JumpDOBean;
import com.galdedor.android.ui.mvp.webview.WebViewActivity;

/**
 * Opens what a banner, advert or note's jump data points to.
 */
public class IntentLauncher {

    /**
     * A jump whose value is a web address opens it in WebViewActivity under title; a jump with
     * nothing to open does nothing.
     */
    public static void launch(Context context, JumpDOBean jump, String title) {
        if (jump == null || !URLUtil.isNetworkUrl(jump.getValue())) {
            return;
        }
        WebViewActivity.start(context, jump.getValue(), title);
    }
}
