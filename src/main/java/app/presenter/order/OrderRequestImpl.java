package app.presenter.order;

import android.content.Context;

import app.api.ApiManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class OrderRequestImpl implements OrderRequestApi {

    @Override
    public void requestOrders(Context context, boolean showLoading, String type, String cur, String categoryId, String size, OrderListCallback callback) {
        // The request is subscribed on Schedulers.io() and observed on the Android main thread, so
        // callback code may touch views.
        ApiManager.getInstance().getOrderList(type, cur, categoryId, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new OrderListSubscriber(this, context, showLoading, callback));
    }
}
