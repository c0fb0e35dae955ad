package orderdetail;

import android.content.Context;

import app.mvp.ResultCallback;

/**
 * Requests on a single order, shared by the order list and the order detail. Each action sends
 * only the order id (agreeing also sends the answer) and reports through a ResultCallback.
 */
public interface OrderDetailApi {

    void getOrderDetail(Context context, boolean showLoading, String orderId, OrderDetailLoadListener listener);

    /**
     * The car side confirms the receipt (orderform/receipt).
     */
    void receiveOrder(Context context, boolean showLoading, String orderId, ResultCallback callback);

    void cancelOrder(Context context, boolean showLoading, String orderId, ResultCallback callback);

    /**
     * The place side refuses the offline deal (orderform/offline/refuse).
     */
    void evaluateOrder(Context context, boolean showLoading, String orderId, ResultCallback callback);

    /**
     * The car side asks to pay offline instead (orderform/offline/ask).
     */
    void payOrder(Context context, boolean showLoading, String orderId, ResultCallback callback);

    void deleteOrder(Context context, boolean showLoading, String orderId, ResultCallback callback);

    /**
     * The place side accepts the offline deal (orderform/offline/accept).
     */
    void updateStatus(Context context, boolean showLoading, String orderId, ResultCallback callback);

    /**
     * The place side answers a new order (orderform/agree); comment is sent as isagree, "1" to
     * agree and "0" to refuse.
     */
    void submitComment(Context context, boolean showLoading, String orderId, String comment, ResultCallback callback);
}
