/*
 * Subscriber for the version request that parses the response with JsonUtils into a VersionBean
 * and passes it, or an error message, to the listener.
 */
package app.update;

import android.text.TextUtils;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.VersionBean;

import app.net.BaseSubscriber;
import app.util.JsonUtils;

public class VersionCallback
        extends BaseSubscriber<BaseBean> {

    public final VersionLoaderImpl loader;
    public final VersionListener listener;

    public VersionCallback(VersionLoaderImpl loader, VersionListener listener) {
        this.loader   = loader;
        this.listener = listener;
    }

    @Override
    public void onError(String message) {
        listener.showError(message);
    }

    @Override
    public void onSuccess(String bean) {
        // An empty or null body is dropped without a word: neither showVersion nor showError is
        // called.
        if (!TextUtils.isEmpty(bean)) {
            VersionBean version = JsonUtils.fromJson(bean, VersionBean.class);
            listener.showVersion(version);
        }
    }
}
