/*
 * Adds the three attestation results to BaseView; the callbacks invoke these on the main thread.
 */
package app.melmevex;

import com.galdedor.android.bean.MelmeVexBean;
import com.galdedor.android.bean.UploadPicBean;

import app.mvp.BaseView;

public interface AttestView extends BaseView {
    void showAttest(MelmeVexBean bean);
    void showUploadedPic(UploadPicBean bean);
    void onSubmitSuccess();
}
