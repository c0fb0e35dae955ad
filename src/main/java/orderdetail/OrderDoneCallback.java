/*
 * Subscriber for an order request whose response body is not read: success only signals
 * ResultCallback.onSuccess, and failure forwards the error message to ResultCallback.onError.
 */
package orderdetail;

import android.content.Context;

import app.net.BaseSubscriber;

import com.galdedor.android.bean.BaseBean;

import app.mvp.ResultCallback;

public class OrderDoneCallback extends BaseSubscriber<BaseBean> {

    public final OrderRemoteRepo orderPresenter;
    public final ResultCallback callback;

    public OrderDoneCallback(OrderRemoteRepo orderPresenter, Context context, boolean showLoading, ResultCallback callback) {
        super(context, showLoading);
        this.orderPresenter = orderPresenter;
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
