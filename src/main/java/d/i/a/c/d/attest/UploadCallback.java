/*
 * Compression listener that sends each compressed file to the activity's presenter for upload. The
 * start event is ignored and a compression failure is only printed.
 */
package d.i.a.c.d.attest;

import com.galdedor.android.ui.mvp.tenantattest.TenantAttestActivity;

import top.zibin.luban.OnCompressListener;

import java.io.File;

public class UploadCallback implements OnCompressListener {

    public final TenantAttestActivity activity;

    public UploadCallback(TenantAttestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    // Uploads the compressed image through the activity's presenter
    @Override
    public void onSuccess(File file) {
        if (file != null) {
            // The type id is fixed at "1" for every upload; a null file is dropped without telling
            // the user.
            String uploadType = "1";
            TenantAttestActivity.getPresenter(this.activity).uploadPic(file, uploadType);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
