/*
 * Sends the token to ApiManager's addCash request on the IO scheduler and observes on the main
 * thread. It subscribes a new UserInfoCallback that carries the context and the hasLoading flag
 * for BaseSubscriber.
 */
package app.user;

import android.content.Context;

import app.api.ApiManager;
import app.mvp.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UserInfoLoaderImpl
        implements UserInfoLoader {

    @Override
    public void load(Context context, boolean hasLoading, String token, ResultCallback callback) {
        ApiManager.getInstance()
                      .addCash(token)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new UserInfoCallback(this, context, hasLoading, callback));
    }
}
