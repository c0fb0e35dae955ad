/*
 * Turns each OrderDetailApi call into an ApiManager request and subscribes to it. getOrderDetail
 * wraps its reply in an OrderDetailCallback for the load listener. Each of the other methods goes
 * through the private subscribe helper, which wraps the reply in an OrderDoneCallback for a
 * ResultCallback. Which request a method sends is set by the ApiManager call inside it, not by the
 * method's name; for example, evaluateOrder sends refuseOfflineOrder and updateStatus sends
 * acceptOfflineOrder.
 */
package orderdetail;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.api.ApiManager;
import app.mvp.ResultCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Network side of the order list's row actions and of the order detail screen. Every request runs
 * on the io scheduler and reports on the Android main thread, so callbacks can touch views.
 */
public class OrderRemoteRepo implements OrderDetailApi {

    @Override
    public void getOrderDetail(Context context, boolean showLoading, String orderId, OrderDetailLoadListener listener) {
        // The helper below is not used here because this reply needs a load listener, not a
        // ResultCallback.
        Observable<BaseBean> observable = ApiManager.getInstance().getOrderInfo(orderId);
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new OrderDetailCallback(this, context, showLoading, listener));
    }

    @Override
    public void receiveOrder(Context context, boolean showLoading, String orderId, ResultCallback callback) {
        subscribe(ApiManager.getInstance().confirmOrderReceipt(orderId), context, showLoading, callback);
    }

    @Override
    public void cancelOrder(Context context, boolean showLoading, String orderId, ResultCallback callback) {
        subscribe(ApiManager.getInstance().cancelOrder(orderId), context, showLoading, callback);
    }

    @Override
    public void evaluateOrder(Context context, boolean showLoading, String orderId, ResultCallback callback) {
        subscribe(ApiManager.getInstance().refuseOfflineOrder(orderId), context, showLoading, callback);
    }

    @Override
    public void payOrder(Context context, boolean showLoading, String orderId, ResultCallback callback) {
        subscribe(ApiManager.getInstance().askOfflineOrder(orderId), context, showLoading, callback);
    }

    @Override
    public void deleteOrder(Context context, boolean showLoading, String orderId, ResultCallback callback) {
        subscribe(ApiManager.getInstance().deleteOrder(orderId), context, showLoading, callback);
    }

    @Override
    public void updateStatus(Context context, boolean showLoading, String orderId, ResultCallback callback) {
        subscribe(ApiManager.getInstance().acceptOfflineOrder(orderId), context, showLoading, callback);
    }

    @Override
    public void submitComment(Context context, boolean showLoading, String orderId, String comment, ResultCallback callback) {
        // comment is passed as agreeOrder's second argument, so callers must give the "1" or "0"
        // answer here, not free text.
        subscribe(ApiManager.getInstance().agreeOrder(orderId, comment), context, showLoading, callback);
    }

    /**
     * The actions' replies carry no data: success or the error message goes to the callback.
     */
    private void subscribe(Observable<BaseBean> observable, Context context, boolean showLoading, ResultCallback callback) {
        // A new OrderDoneCallback per request carries the repo, the context, the showLoading flag
        // and the caller's callback.
        observable.subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new OrderDoneCallback(this, context, showLoading, callback));
    }
}
