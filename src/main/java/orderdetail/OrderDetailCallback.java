/*
 * Subscriber for the order-detail request. On success it converts the response string to an
 * OrderDetailBean through JsonUtils and passes it to onOrderDetailLoaded; on failure it forwards
 * the message to the listener's onError.
 */
package orderdetail;

import android.content.Context;

import app.net.BaseSubscriber;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.OrderDetailBean;

import app.util.JsonUtils;

public class OrderDetailCallback extends BaseSubscriber<BaseBean> {

    public final OrderRemoteRepo orderDetailPresenter;
    public final OrderDetailLoadListener callback;

    public OrderDetailCallback(OrderRemoteRepo presenter, Context context, boolean showDialog,
                               OrderDetailLoadListener callback) {
        super(context, showDialog);
        this.orderDetailPresenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onError(String errorMsg) {
        callback.onError(errorMsg);
    }

    @Override
    public void onSuccess(String result) {
        // No null check is made here, so the listener receives whatever JsonUtils returns for this
        // response.
        OrderDetailBean orderDetailBean = (OrderDetailBean) JsonUtils.fromJson(result, OrderDetailBean.class);
        callback.onOrderDetailLoaded(orderDetailBean);
    }
}
