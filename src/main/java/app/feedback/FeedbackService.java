/*
 * Contract for submitting feedback text, reporting only success or an error message.
 */
package app.feedback;

import android.content.Context;

import app.mvp.ResultCallback;

public interface FeedbackService {
  void submit(Context context, boolean showLoading, String content, ResultCallback callback);
}
