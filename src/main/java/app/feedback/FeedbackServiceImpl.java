/*
 * Checks the feedback text locally, then sends it with addSuggestion on the io scheduler. The
 * outcome is handed to a FeedbackSubmitObserver on the main thread.
 */
package app.feedback;

import android.content.Context;
import android.text.TextUtils;

import app.api.ApiManager;
import app.mvp.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class FeedbackServiceImpl implements FeedbackService {
  @Override
  public void submit(Context context, boolean show, String content, ResultCallback callback) {
    // Null or empty content fails at once with a fixed prompt message, and no request is made.
    if (TextUtils.isEmpty(content)) {
      callback.onError("请输入您的意见");
      return;
    }
    ApiManager.getInstance()
        .addSuggestion(content)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new FeedbackSubmitObserver(this, context, show, callback));
  }
}
