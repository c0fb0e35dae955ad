/*
 * Fetches a page of usable envelopes through getUsefulRedList. The network call runs on an RxJava
 * io thread, and the result is delivered on the Android main thread to a subscriber that wraps the
 * caller's callback.
 */
package app.ui.redenvelope;

import android.content.Context;

import app.api.ApiManager;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class RedEnvelopeRequesterImpl implements RedEnvelopeRequester {

    @Override
    public void request(Context context, boolean showLoading, String page, String line, RedEnvelopeCallback callback) {
        ApiManager.getInstance()
                .getUsefulRedList(page, line)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RedEnvelopeSubscriber(this, context, showLoading, callback));
    }
}
