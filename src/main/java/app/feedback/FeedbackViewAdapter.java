/*
 * Maps a feedback ResultCallback onto the presenter's view: errors go to showError and success
 * goes to finishFeedback, both read through presenter.view at call time.
 */
package app.feedback;

import app.mvp.ResultCallback;

public class FeedbackViewAdapter implements ResultCallback {
  public final FeedbackPresenter presenter;

  public FeedbackViewAdapter(FeedbackPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onError(String msg) {
    presenter.view.showError(msg);
  }

  @Override
  public void onSuccess() {
    presenter.view.finishFeedback();
  }
}
