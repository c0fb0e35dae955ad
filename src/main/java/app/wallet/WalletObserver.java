/*
 * Subscriber for the wallet request that parses the successful response as one wallet object and
 * passes it, or the error message, to the callback.
 */
package app.wallet;

import android.content.Context;

import app.net.BaseSubscriber;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.WalletBean;
import app.util.JsonUtils;

public class WalletObserver extends BaseSubscriber<BaseBean> {
    public final WalletRepositoryImpl repository;
    public final WalletCallback callback;

    @Override
    public void onError(String errorMsg) {
        callback.showError(errorMsg);
    }

    @Override
    public void onSuccess(String result) {
        // A single object is expected here, not an array as in AccountObserver.
        WalletBean bean = (WalletBean) JsonUtils.fromJson(result, WalletBean.class);
        callback.onWalletLoaded(bean);
    }

    public WalletObserver(WalletRepositoryImpl repository, Context context, boolean isLoading, WalletCallback callback) {
        super(context, isLoading);
        this.repository = repository;
        this.callback = callback;
    }
}
