package app.update;

import android.text.TextUtils;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.VersionBean;

import app.net.BaseSubscriber;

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
        listener.onError(message);
    }

    @Override
    public void onNext(String bean) {
        if (!TextUtils.isEmpty(bean)) {
            VersionBean version = d.c.a.a.a_2.a(bean, VersionBean.class);
            listener.showVersion(version);
        }
    }
}
