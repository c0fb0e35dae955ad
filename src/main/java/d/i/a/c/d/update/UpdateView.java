package d.i.a.c.d.update;

import com.galdedor.android.bean.VersionBean;

import app.mvp.BaseView;

public interface UpdateView extends BaseView {
    void onVersionLoaded(VersionBean bean);

    void onProgress(int progress);

    void onDownloadFinished();
}
