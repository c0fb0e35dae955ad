/*
 * Result callback for a cancel request: success tells the view which list position was cancelled,
 * and failure passes the message to the view's error display.
 */
package app.presenter.order;

import app.mvp.ResultCallback;

public class OrderCancelCallback implements ResultCallback {
    public final OrderPresenter presenter;
    public final int position;

    public OrderCancelCallback(OrderPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onError(String message) {
        presenter.view.showError(message);
    }

    @Override
    public void onSuccess() {
        presenter.view.onOrderCancelled(position);
    }
}
