/*
 * Result callback for a comment submission: success hands the submitted comment text back to the
 * view, and failure passes the message to its error display.
 */
package app.presenter.order;

import app.mvp.ResultCallback;

public class OrderCommentCallback implements ResultCallback {
    public final OrderPresenter presenter;
    public final String comment;

    public OrderCommentCallback(OrderPresenter presenter, String comment) {
        this.presenter = presenter;
        this.comment = comment;
    }

    @Override
    public void onError(String message) {
        presenter.view.showError(message);
    }

    @Override
    public void onSuccess() {
        presenter.view.onCommentSubmitted(comment);
    }
}
