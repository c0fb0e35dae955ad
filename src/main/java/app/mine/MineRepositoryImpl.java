/*
 * Issues the user-info and car-auth-status API calls through ApiManager and subscribes request
 * objects that parse and forward the responses.
 */
package app.mine;

import android.content.Context;

import app.api.ApiManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class MineRepositoryImpl implements MineRepository {

  @Override
  public void loadUserInfo(Context context, boolean showLoading, UserInfoCallback callback) {
    // The call runs on RxJava's I/O scheduler and its result is delivered on the Android main
    // thread, so callbacks can update views directly.
    ApiManager.getInstance().getUserInfo()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new UserInfoRequest(this, context, showLoading, callback));
  }

  @Override
  public void loadAttest(Context context, boolean showLoading, AttestCallback callback) {
    ApiManager.getInstance().getCarAuthStatus()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new AttestRequest(this, context, showLoading, callback));
  }
}
