/*
 * Subscriber for the setPlaceOffline request in IssueRepositoryImpl. It ignores the response body
 * and reduces the outcome to ResultCallback.onSuccess, or onError with the error text.
 */
package app.myissue;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;

import app.mvp.ResultCallback;
import app.net.BaseSubscriber;

public class IssueRequestF extends BaseSubscriber<BaseBean> {

  public final IssueRepositoryImpl repository;
  public final ResultCallback callback;

  public IssueRequestF(IssueRepositoryImpl repository, Context context, boolean loading
      , ResultCallback callback) {
    super(context, loading);
    this.repository = repository;
    this.callback = callback;
  }

  @Override
  public void onError(String errorMsg) {
    callback.onError(errorMsg);
  }

  @Override
  public void onSuccess(String json) {
    // The JSON body is not read; completion alone is reported.
    callback.onSuccess();
  }
}
