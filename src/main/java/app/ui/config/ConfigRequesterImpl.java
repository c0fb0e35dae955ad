/*
 * Fetches configs and package info from the ApiManager singleton. Each request runs on an RxJava
 * io thread and delivers its result on the Android main thread to a subscriber that wraps the
 * caller's callback.
 */
package app.ui.config;

import android.content.Context;

import app.api.ApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConfigRequesterImpl implements ConfigRequester {

    @Override
    public void requestConfigs(Context context, boolean showLoading, ConfigCallback callback) {
        ApiManager.getInstance()
                .getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfigSubscriber(this, context, showLoading, callback));
    }

    @Override
    public void requestPackage(Context context, boolean showLoading, PackageCallback callback) {
        ApiManager.getInstance()
                .getPackageInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PackageSubscriber(this, context, showLoading, callback));
    }
}
