/*
 * Outcome handler for the three-field request: success calls onVerifyDoneWithDetails, and failure
 * shows the message, both through the presenter's current view.
 */
package app.verify;

import app.mvp.ResultCallback;

// Represents a verify result callback
public class VerifySecondCallback implements ResultCallback {
  public final VerifyPresenter presenter;

  public VerifySecondCallback(VerifyPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError(String msg) {
    presenter.view.showError(msg);
  }

  @Override
  public void onSuccess() {
    presenter.view.onVerifyDoneWithDetails();
  }
}
