package app.update;

import app.api.ApiManager;

public class VersionLoaderImpl implements VersionLoader {

    @Override
    public void load(VersionListener listener) {
        ApiManager.getInstance()
                      .getVersion()
                      .subscribeOn(e.a.m.b_2.b())
                      .observeOn(e.a.a.b.b_2.a())
                      .subscribe(new VersionCallback(this, listener));
    }
}
