/*
 * Subscriber for the token-based request that reports only success or failure to a ResultCallback.
 */
package app.user;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.mvp.ResultCallback;
import app.net.BaseSubscriber;

public class UserInfoCallback
        extends BaseSubscriber<BaseBean> {

    public final UserInfoLoaderImpl loader;
    public final ResultCallback view;

    public UserInfoCallback(UserInfoLoaderImpl loader, Context context, boolean hasLoading, ResultCallback callback) {
        super(context, hasLoading);
        this.loader = loader;
        this.view = callback;
    }

    @Override public void onError(String message) {
        view.onError(message);
    }

    @Override
    public void onSuccess(String data) {
        // The response body is ignored and success carries no data, so the caller learns only that
        // the request completed.
        view.onSuccess();
    }
}
