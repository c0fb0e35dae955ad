package app.address;

import android.content.Context;

import app.api.ApiManager;

public class AddressRepositoryImpl implements AddressRepository {

    @Override
    public void load(Context context, boolean hasLoading, AddressListener listener) {
        ApiManager.getInstance()
                      .getAreaList()
                      .subscribeOn(e.a.m.b_2.b())
                      .observeOn(e.a.a.b.b_2.a())
                      .subscribe(new AddressCallback(this, context, hasLoading, listener));
    }
}
