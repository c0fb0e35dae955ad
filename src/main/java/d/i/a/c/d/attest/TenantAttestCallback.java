/*
 * Result contract for loading saved attestation data: the parsed bean, or an error.
 */
package d.i.a.c.d.attest;

import com.galdedor.android.bean.TenantAttestBean;

import app.mvp.ErrorView;

public interface TenantAttestCallback extends ErrorView {

    void onAttestLoaded(TenantAttestBean javaBean);

}
