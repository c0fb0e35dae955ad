/*
 * Contract for fetching a list of orders by four string filters and reporting it to an order-list
 * callback.
 */
package app.presenter.order;

import android.content.Context;

public interface OrderRequestApi {
    void requestOrders(Context context, boolean showLoading, String status, String date, String id, String handle,
            OrderListCallback callback);
}
