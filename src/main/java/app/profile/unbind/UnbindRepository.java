/*
 * Performs the unbind by sending userInfo through ApiManager's setRole. The request runs on the io
 * scheduler, and results are delivered on the main thread to an UnbindSubscriber.
 */
package app.profile.unbind;

import android.content.Context;

import app.api.ApiManager;

import app.mvp.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class UnbindRepository implements UnbindSource {

    @Override // app.profile.unbind.UnbindSource
    public void unbind(Context cxt, boolean showDialog, String userInfo, ResultCallback callback) {
        ApiManager.getInstance().setRole(userInfo).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new UnbindSubscriber(this, cxt, showDialog, callback));
    }
}
