/*
 * Network subscriber for issue actions that reports only the outcome: on success the response
 * string is discarded and ResultCallback.onSuccess is called with no data, while an error message
 * is forwarded to onError unchanged.
 */
package app.myissue;

import android.content.Context;

import app.net.BaseSubscriber;
import app.mvp.ResultCallback;

import com.galdedor.android.bean.BaseBean;

public class IssueActionCallback extends BaseSubscriber<BaseBean> {
    public final IssueRepositoryImpl repository;
    public final ResultCallback callback;

    public IssueActionCallback(IssueRepositoryImpl repository, Context context,
                               boolean cancelable, ResultCallback callback) {
        super(context, cancelable);
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onError(String message) {
        this.callback.onError(message);
    }

    @Override
    public void onSuccess(String s) {
        this.callback.onSuccess();
    }
}
