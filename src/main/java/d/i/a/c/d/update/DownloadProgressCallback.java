package d.i.a.c.d.update;

import app.client.core.ui.mvp.ErrorView;

public interface DownloadProgressCallback extends ErrorView {
    void onProgress(int progress);
}
