package d.i.a.c.d.attest;

import com.galdedor.android.bean.TenantAttestBean;
import com.galdedor.android.bean.UploadPicBean;

import app.mvp.BaseView;

/**
 * Receives upload, submit and load results. Errors arrive through BaseView's showError.
 */
public interface TenantAttestView extends BaseView {

    void showUploadedPic(UploadPicBean picBean);

    void showSubmitSuccess();

    void showAttestInfo(TenantAttestBean javaBean);

}
