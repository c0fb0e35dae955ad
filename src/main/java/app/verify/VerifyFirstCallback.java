/*
 * Outcome handler for the SMS-code request: success calls onVerifyDone on the presenter's view,
 * and failure passes the message to showError.
 */
package app.verify;

import app.mvp.ResultCallback;

// Represents a verify result callback
public class VerifyFirstCallback implements ResultCallback {
  public final VerifyPresenter presenter;

  public VerifyFirstCallback(VerifyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError(String msg) {
    presenter.view.showError(msg);
  }

  @Override
  public void onSuccess() {
    presenter.view.onVerifyDone();
  }
}
