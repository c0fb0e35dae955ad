package app.ui.redenvelope;

import android.content.Context;

import app.api.ApiManager;

public class RedEnvelopeRequesterImpl implements RedEnvelopeRequester {

    @Override
    public void request(Context context, boolean showLoading, String page, String line, RedEnvelopeCallback callback) {
        // Each call builds its own subscriber, so overlapping requests report to their own
        // callbacks.
        ApiManager.getInstance()
                .getUsefulRedList(page, line)
                .subscribeOn(e.a.m.b_2.b())
                .observeOn(e.a.a.b.b_2.a())
                .subscribe(new RedEnvelopeSubscriber(this, context, showLoading, callback));
    }
}
