package d.i.a.c.d.update;

import app.mvp.ResultCallback;

public interface UpdateRequest {
    void requestVersion(String umengToken, ResultCallback callback);

    void loadVersionName(int userid, DownloadProgressCallback callback);
}
