package app.profile.unbind;

import android.content.Context;

import app.api.ApiManager;

import app.client.main.ui.profile.ResultCallback;

public class UnbindRepository implements UnbindSource {

    @Override // app.profile.unbind.UnbindSource
    public void unbind(Context cxt, boolean showDialog, String userInfo, ResultCallback callback) {
        // Unbinding is sent as a setRole request that carries userInfo unchanged.
        ApiManager.getInstance().setRole(userInfo).subscribeOn(e.a.m.b_2.b()).observeOn(e.a.a.b.b_2.a()).subscribe(new UnbindSubscriber(this, cxt, showDialog, callback));
    }
}
