/*
 * Luban compression listener for a picked photo. A non-null compressed file is uploaded through
 * the activity's issue presenter with the argument "1", and a compression error is only printed as
 * a stack trace.
 */
package app.evbebex.picker;

import com.galdedor.android.ui.mvp.evbebex.EvbeBexActivity;

import java.io.File;

import top.zibin.luban.OnCompressListener;

public class PhotoPickCallback implements OnCompressListener {
    public final EvbeBexActivity activity;

    public PhotoPickCallback(EvbeBexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(File file) {
        if (file != null) {
            EvbeBexActivity.getIssuePresenter(activity).uploadPic(file, "1");
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
