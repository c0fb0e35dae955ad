/*
 * View contract that adds one hook, called once feedback has been accepted.
 */
package app.feedback;

import app.mvp.BaseView;

public interface FeedbackView extends BaseView {
  void finishFeedback();
}
