/*
 * Subscriber for a request whose response body is not read: success only signals
 * ResultCallback.onSuccess, and failure forwards the error message to ResultCallback.onError.
 */
package app.evbebex;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.net.BaseSubscriber;
import app.mvp.ResultCallback;

public class OrderDoneCallback5 extends BaseSubscriber<BaseBean> {

    public final IssueRemoteRepo presenter;
    public final ResultCallback callback;

    public OrderDoneCallback5(IssueRemoteRepo presenter, Context context, boolean showDialog, ResultCallback callback) {
        super(context, showDialog);
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onError(String errorMsg) {
        callback.onError(errorMsg);
    }

    @Override
    public void onSuccess(String result) {
        // The response text in result is ignored.
        callback.onSuccess();
    }
}
