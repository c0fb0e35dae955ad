/*
 * Presenter for the order list: the list request goes through an OrderRequestImpl, while the
 * receive, cancel, evaluate, pay, delete, status and comment actions go through the order detail
 * repository. Each call builds a fresh callback that carries the row position or the comment text,
 * so the view learns which item a result belongs to. All results and errors end at the stored
 * view.
 */
package app.presenter.order;

import android.content.Context;

import orderdetail.OrderDetailApi;
import orderdetail.OrderRemoteRepo;

public class OrderPresenter {
    public OrderRequestApi model;
    public OrderView view;
    public OrderDetailApi orderApi;

    /**
     * Both data sources are created per presenter, so requests can be started as soon as
     * construction returns.
     */
    public OrderPresenter(OrderView view) {
        this.view = view;
        this.model = new OrderRequestImpl();
        this.orderApi = new OrderRemoteRepo();
    }

    public void receiveOrder(Context context, boolean showLoading, String orderId, int position) {
        orderApi.receiveOrder(context, showLoading, orderId, new OrderReceiveCallback(this, position));
    }

    public void cancelOrder(Context context, boolean showLoading, String orderId, int position) {
        orderApi.cancelOrder(context, showLoading, orderId, new OrderCancelCallback(this, position));
    }

    public void evaluateOrder(Context context, boolean showLoading, String orderId, int position) {
        orderApi.evaluateOrder(context, showLoading, orderId, new OrderEvaluateCallback(this, position));
    }

    public void payOrder(Context context, boolean showLoading, String orderId, int position) {
        orderApi.payOrder(context, showLoading, orderId, new OrderPayCallback(this, position));
    }

    public void deleteOrder(Context context, boolean showLoading, String orderId, int position) {
        orderApi.deleteOrder(context, showLoading, orderId, new OrderDeleteCallback(this, position));
    }

    /**
     * The four string filters are passed by position, so swapping arguments changes which value
     * the request sends for each filter.
     */
    public void loadOrders(Context context, boolean showLoading, String type, String cur, String categoryId, String size) {
        model.requestOrders(context, showLoading, type, cur, categoryId, size, new OrderListCallbackAdapter(this));
    }

    public void updateStatus(Context context, boolean showLoading, String orderId, int position) {
        orderApi.updateStatus(context, showLoading, orderId, new OrderStatusCallback(this, position));
    }

    public void submitComment(Context context, boolean showLoading, String orderId, String comment) {
        orderApi.submitComment(context, showLoading, orderId, comment, new OrderCommentCallback(this, comment));
    }

    /**
     * Static accessor for callers that hold only the presenter.
     */
    public static OrderView getView(OrderPresenter presenter) {
        return presenter.view;
    }
}
