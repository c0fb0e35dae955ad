/*
 * Requests the version from ApiManager on the IO scheduler and observes on the main thread, where
 * a new VersionCallback turns the response into listener calls.
 */
package app.update;

import app.api.ApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class VersionLoaderImpl implements VersionLoader {

    @Override
    public void load(VersionListener listener) {
        ApiManager.getInstance()
                      .getVersion()
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new VersionCallback(this, listener));
    }
}
