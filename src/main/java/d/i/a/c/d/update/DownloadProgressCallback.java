package d.i.a.c.d.update;

import app.mvp.ErrorView;

public interface DownloadProgressCallback extends ErrorView {
    void onProgress(int progress);
}
