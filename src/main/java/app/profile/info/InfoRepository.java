package app.profile.info;

import android.content.Context;

import app.api.ApiManager;

import app.client.main.ui.profile.ResultCallback;

public class InfoRepository implements InfoDataSource {

    @Override // app.profile.info.InfoDataSource
    public void loadInfo(Context cxt, boolean showDialog, String name, ResultCallback callback) {
        // Although the method is named loadInfo, it sends name as the new nickname. Results reach
        // callback through BindSubscriber.
        ApiManager.getInstance().setNickname(name).subscribeOn(e.a.m.b_2.b()).observeOn(e.a.a.b.b_2.a()).subscribe(new BindSubscriber(this, cxt, showDialog, callback));
    }

    @Override // app.profile.info.InfoDataSource
    public void saveInfo(Context cxt, boolean showDialog, String icon, ResultCallback callback) {
        // Sends icon as the new face URL. Results reach callback through InfoSubscriber.
        ApiManager.getInstance().setFaceUrl(icon).subscribeOn(e.a.m.b_2.b()).observeOn(e.a.a.b.b_2.a()).subscribe(new InfoSubscriber(this, cxt, showDialog, callback));
    }
}
