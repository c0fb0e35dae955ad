/*
 * Contract for order requests. Each method takes a context, a loading flag and request values, and
 * reports back through the listener given as its last argument.
 */
package app.evbebex;

import android.content.Context;

import app.evbebex.picker.DetailCallback;

import app.mvp.ResultCallback;

public interface OrderPresenter {

    /**
     * How a result is delivered depends on that listener's type: DetailCallback, ResultCallback,
     * IssueListListener or AddOrderView.
     */
    void submitOrderBasic(Context context, boolean showLoading, String id, DetailCallback callback);

    void submitOrderWithType(Context context, boolean showLoading, String id, String payMode, ResultCallback callback);

    void submitOrderWithPrice(Context context, boolean showLoading, String id, String orderType, String money,
                              IssueListListener callback);

    /**
     * Every value, including money, is passed as a string, so callers convert numbers before
     * calling.
     */
    void submitOrderFull(Context context, boolean showLoading, String orderId, String orderType,
                         String payMode, String money, String contact, String name, String carNum,
                         AddOrderView callback);

    void fetchOrderDetail(Context context, boolean showLoading, String orderId, String role, ResultCallback callback);
}
