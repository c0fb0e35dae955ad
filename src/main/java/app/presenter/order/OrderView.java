/*
 * View contract for the order screen; each per-order callback receives the list position of the
 * row that the finished request was made for.
 */
package app.presenter.order;

import com.galdedor.android.bean.OrderBean;

import java.util.List;

import app.mvp.BaseView;

public interface OrderView extends BaseView {
    void onOrdersLoaded(List<OrderBean> list);

    void onStatusUpdated(int position);

    void onCommentSubmitted(String comment);

    void onOrderCancelled(int position);

    void onOrderReceived(int position);

    void onOrderPaid(int position);

    void onOrderEvaluated(int position);

    void onOrderDeleted(int position);


}
