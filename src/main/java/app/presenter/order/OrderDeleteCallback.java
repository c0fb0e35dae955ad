/*
 * Result callback for a delete request: success tells the view which list position was deleted,
 * and failure passes the message to the view's error display.
 */
package app.presenter.order;

import app.mvp.ResultCallback;

public class OrderDeleteCallback implements ResultCallback {
    public final OrderPresenter presenter;
    public final int position;

    public OrderDeleteCallback(OrderPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onError(String message) {
        presenter.view.showError(message);
    }

    @Override
    public void onSuccess() {
        presenter.view.onOrderDeleted(position);
    }
}
