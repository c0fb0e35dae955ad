package app.profile.info;

import com.galdedor.android.ui.mvp.baseinfo.BaseInfoActivity;

import java.io.File;

public class FileUploadCallback implements j.a.a.l {
    public final BaseInfoActivity activity;

    public FileUploadCallback(BaseInfoActivity activity) {
        this.activity = activity;
    }

    @Override // j.a.a.l
    public void a() {
    }

    @Override // j.a.a.l
    public void a(File file) {
        // A null file is dropped silently. Otherwise the presenter uploads it as an avatar with
        // type "1".
        if (file != null) {
            BaseInfoActivity.getPresenter(this.activity).uploadAvatar(file, "1");
        }
    }

    @Override // j.a.a.l
    public void onError(Throwable e2) {
        e2.printStackTrace();
    }
}
