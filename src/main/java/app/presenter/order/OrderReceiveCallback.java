/*
 * Result callback for a receive request: success tells the view which list position was received,
 * and failure passes the message to the view's error display.
 */
package app.presenter.order;

import app.mvp.ResultCallback;

public class OrderReceiveCallback implements ResultCallback {
    public final OrderPresenter presenter;
    public final int position;

    public OrderReceiveCallback(OrderPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onError(String message) {
        presenter.view.showError(message);
    }

    @Override
    public void onSuccess() {
        presenter.view.onOrderReceived(position);
    }
}
