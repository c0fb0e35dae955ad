/*
 * Subscriber for the addAdvHate request, built with the implicit no-argument BaseSubscriber
 * constructor. It reduces the response to a ResultCallback: the message on error, and a plain
 * onSuccess with the JSON ignored.
 */
package app.home;

import com.galdedor.android.bean.BaseBean;

import app.net.BaseSubscriber;
import app.mvp.ResultCallback;

public class HomeRequestObserver extends BaseSubscriber<BaseBean> {
  public final HomeServiceImpl service;
  public final ResultCallback callback;

  public HomeRequestObserver(HomeServiceImpl service, ResultCallback callback) {
    this.service = service;
    this.callback = callback;
  }

  @Override
  public void onError(String msg) {
    callback.onError(msg);
  }

  @Override
  public void onSuccess(String jsonData) {
    callback.onSuccess();
  }
}
