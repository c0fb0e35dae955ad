/*
 * Presenter that passes feedback text to its own FeedbackServiceImpl. Each submission gets a new
 * FeedbackViewAdapter, which turns the outcome into view calls.
 */
package app.feedback;

import android.content.Context;

public class FeedbackPresenter {
  public FeedbackView view;
  public FeedbackService service;

  public FeedbackPresenter(FeedbackView view) {
    this.view = view;
    this.service = new FeedbackServiceImpl();
  }

  public void submit(Context context, boolean show, String content) {
    service.submit(context, show, content, new FeedbackViewAdapter(this));
  }
}
