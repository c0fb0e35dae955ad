/*
 * Luban compression listener that passes the compressed image on to the avatar upload through the
 * activity's presenter.
 */
package app.profile.info;

import com.galdedor.android.ui.mvp.baseinfo.BaseInfoActivity;

import java.io.File;

public class FileUploadCallback implements top.zibin.luban.OnCompressListener {
    public final BaseInfoActivity activity;

    public FileUploadCallback(BaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override // top.zibin.luban.OnCompressListener
    public void onStart() {
    }

    @Override // top.zibin.luban.OnCompressListener
    public void onSuccess(File file) {
        // A null file is ignored, so nothing is uploaded and the view gets no callback.
        if (file != null) {
            BaseInfoActivity.getPresenter(this.activity).uploadAvatar(file, "1");
        }
    }

    @Override // top.zibin.luban.OnCompressListener
    public void onError(Throwable e) {
        // Compression failures are only printed; the view is not told.
        e.printStackTrace();
    }
}
