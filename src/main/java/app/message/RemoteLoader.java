/*
 * Fetches a chat message by id through ApiManager. The request runs on the RxJava io scheduler,
 * and the result is delivered on the Android main thread to a SubscribeObserver that wraps the
 * caller's callback.
 */
package app.message;

import app.api.ApiManager;
import app.mvp.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RemoteLoader implements Loader {
    @Override
    public void load(String id, final ResultCallback callback) {
        ApiManager.getInstance().receiveChatMessage(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SubscribeObserver(this, callback));
    }
}
