/*
 * Adapts BaseSubscriber's success and error events for the chat-message request to a
 * ResultCallback. Errors pass their message through, while the success string is dropped and only
 * onSuccess() is signalled.
 */
package app.message;

import app.mvp.ResultCallback;
import app.net.BaseSubscriber;

import com.galdedor.android.bean.BaseBean;

public class SubscribeObserver extends BaseSubscriber<BaseBean> {
    public final RemoteLoader loader;
    public final ResultCallback callback;

    public SubscribeObserver(RemoteLoader loader, ResultCallback callback) {
        this.loader = loader;
        this.callback = callback;
    }

    @Override
    public void onError(String errorMsg) {
        callback.onError(errorMsg);
    }

    @Override
    public void onSuccess(String s) {
        callback.onSuccess();
    }
}
