package d.i.a.c.d.update;

import app.mvp.ResultCallback;
import app.update.VersionListener;
import app.update.VersionLoader;
import app.update.VersionLoaderImpl;

public class UpdatePresenter {
    public UpdateView view;
    public UpdateRequest request;
    public VersionLoader versionStore;

    public UpdatePresenter(UpdateView view) {
        this.view = view;
        this.request = new UpdateRequestImpl();
        this.versionStore = new VersionLoaderImpl();
    }

    public void requestVersion(String umengToken) {
        ResultCallback resultCallback = new DownloadCallbackAdapter(this);
        request.requestVersion(umengToken, resultCallback);
    }

    public void checkUpdate() {
        VersionListener callback = new UpdateVersionCallbackAdapter(this);
        versionStore.load(callback);
    }

    public void loadVersionName(int userid) {
        DownloadProgressCallback callback = new VersionProgressCallbackAdapter(this);
        request.loadVersionName(userid, callback);
    }
}
