/*
 * Sends profile changes to ApiManager: loadInfo posts the name through setNickname and saveInfo
 * posts the icon through setFaceUrl. Both run on the io scheduler and deliver on the main thread,
 * each through its own subscriber type that passes the outcome to the caller's callback.
 */
package app.profile.info;

import android.content.Context;

import app.api.ApiManager;

import app.mvp.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class InfoRepository implements InfoDataSource {

    @Override // app.profile.info.InfoDataSource
    public void loadInfo(Context cxt, boolean showDialog, String name, ResultCallback callback) {
        ApiManager.getInstance().setNickname(name).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BindSubscriber(this, cxt, showDialog, callback));
    }

    @Override // app.profile.info.InfoDataSource
    public void saveInfo(Context cxt, boolean showDialog, String icon, ResultCallback callback) {
        ApiManager.getInstance().setFaceUrl(icon).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new InfoSubscriber(this, cxt, showDialog, callback));
    }
}
