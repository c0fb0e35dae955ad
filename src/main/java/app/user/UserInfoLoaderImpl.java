package app.user;

import android.content.Context;

import app.api.ApiManager;
import app.mvp.ResultCallback;

public class UserInfoLoaderImpl
        implements UserInfoLoader {

    @Override
    public void load(Context context, boolean hasLoading, String token, ResultCallback callback) {
        ApiManager.getInstance()
                      .addCash(token)
                      .subscribeOn(e.a.m.b_2.b())
                      .observeOn(e.a.a.b.b_2.a())
                      .subscribe(new UserInfoCallback(this, context, hasLoading, callback));
    }
}
