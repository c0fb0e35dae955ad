/*
 * Connects a TenantAttestView to an AttestModel. Each public method hands the model a fresh
 * adapter, and that adapter routes the result back through this presenter's public view field.
 */
package d.i.a.c.d.attest;

import android.content.Context;

import java.io.File;

public class AttestPresenter {

    public TenantAttestView view;
    public AttestModel model;

    public AttestPresenter(TenantAttestView tenantAttestView) {
        this.view = tenantAttestView;
        model = new AttestModelImpl();
    }

    // Accessor for the attached view
    public static TenantAttestView getView(AttestPresenter presenter) {
        return presenter.view;
    }

    public void uploadPic(File file, String typeId) {
        // The view learns the outcome through showUploadedPic or showError.
        model.uploadPic(file, typeId, new UploadPicCallbackAdapter(this));
    }

    public void submitAttest(Context context, boolean showProgress, String wechatNo, String qqNo, String realName, String idZhengmianPic, String idFanmianPic, String xingshiPic) {
        // The model checks the fields, so an empty field reaches the view as showError without any
        // network call.
        model.submitAttest(context, showProgress, wechatNo, qqNo, realName, idZhengmianPic, idFanmianPic, xingshiPic, new AttestCallbackAdapter(this));
    }

    public void loadAttest(Context context, boolean showProgress) {
        model.loadAttest(context, showProgress, new TenantAttestCallbackAdapter(this));
    }
}
