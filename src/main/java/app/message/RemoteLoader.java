package app.message;

import app.api.ApiManager;
import app.callback.ResultCallback;

public class RemoteLoader implements Loader {
    @Override
    public void load(String id, final ResultCallback callback) {
        // The request runs asynchronously; SubscribeObserver reports the result or the error to
        // callback.
        ApiManager.getInstance().receiveChatMessage(id)
                .subscribeOn(e.a.m.b_2.b())
                .observeOn(e.a.a.b.b_2.a())
                .subscribe(new SubscribeObserver(this, callback));
    }
}
