/*
 * Luban compression listener for MelmeVexActivity. Each compressed file is uploaded through the
 * activity's presenter with type "1", and a null file is skipped. A compression error is only
 * printed, so nothing reaches the view.
 */
package app.melmevex;

import com.galdedor.android.ui.mvp.melmevex.MelmeVexActivity;

import java.io.File;

import top.zibin.luban.OnCompressListener;

public class PicCompressCallback implements OnCompressListener {
    public final MelmeVexActivity activity;

    public PicCompressCallback(MelmeVexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onSuccess(File file) {
        if (file != null) {
            MelmeVexActivity.getPresenter(activity).uploadPic(file, "1");
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
