/*
 * Adapts the BaseSubscriber hooks for the feedback request to a ResultCallback. An error message
 * is passed on as it is; the success payload is ignored and only a bare onSuccess is sent.
 */
package app.feedback;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.net.BaseSubscriber;
import app.mvp.ResultCallback;

public class FeedbackSubmitObserver extends BaseSubscriber<BaseBean> {
  public final FeedbackServiceImpl owner;
  public final ResultCallback view;

  public FeedbackSubmitObserver(FeedbackServiceImpl owner, Context context, boolean show, ResultCallback view) {
    super(context, show);
    this.owner = owner;
    this.view = view;
  }

  @Override
  public void onError(String msg) {
    view.onError(msg);
  }

  @Override
  public void onSuccess(String jsonData) {
    view.onSuccess();
  }
}
