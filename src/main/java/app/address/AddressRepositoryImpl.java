/*
 * Fetches the area list through ApiManager, running the request on the IO scheduler and observing
 * on the Android main thread, where a new AddressCallback parses the result and notifies the
 * listener.
 */
package app.address;

import android.content.Context;

import app.api.ApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AddressRepositoryImpl implements AddressRepository {

    @Override
    public void load(Context context, boolean hasLoading, AddressListener listener) {
        ApiManager.getInstance()
                      .getAreaList()
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new AddressCallback(this, context, hasLoading, listener));
    }
}
