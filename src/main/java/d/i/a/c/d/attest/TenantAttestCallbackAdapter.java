/*
 * Forwards loaded attestation data to the presenter's view as showAttestInfo and errors as
 * showError, looking the view up on the presenter at each call.
 */
package d.i.a.c.d.attest;

import com.galdedor.android.bean.TenantAttestBean;

public class TenantAttestCallbackAdapter implements TenantAttestCallback {

    public final AttestPresenter presenter;

    public TenantAttestCallbackAdapter(AttestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttestLoaded(TenantAttestBean tenantAttestBean) {
        presenter.view.showAttestInfo(tenantAttestBean);
    }

    @Override
    public void showError(String msg) {
        presenter.view.showError(msg);
    }
}
