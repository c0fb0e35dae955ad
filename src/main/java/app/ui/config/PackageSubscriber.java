/*
 * Turns a successful package response string into one PackageBean for the callback, and forwards
 * an error message to showError.
 */
package app.ui.config;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.PackageBean;

import app.net.BaseSubscriber;
import app.util.JsonUtils;

public class PackageSubscriber extends BaseSubscriber<BaseBean> {

    private final ConfigRequesterImpl requester;
    private final PackageCallback callback;

    public PackageSubscriber(ConfigRequesterImpl requester, Context context, boolean showLoading, PackageCallback callback) {
        super(context, showLoading);
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public void onError(String msg) {
        callback.showError(msg);
    }

    @Override
    public void onSuccess(String data) {
        // The data string is expected to hold a single JSON object, not an array. JsonUtils
        // returns a value that is cast to PackageBean here.
        PackageBean list = (PackageBean) JsonUtils.fromJson(data, PackageBean.class);
        callback.onPackage(list);
    }
}
