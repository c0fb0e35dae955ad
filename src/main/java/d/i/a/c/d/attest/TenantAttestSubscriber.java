/*
 * Parses the success payload of the attestation lookup into a TenantAttestBean with JsonUtils and
 * hands it to the callback; error text goes to showError unchanged.
 */
package d.i.a.c.d.attest;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.TenantAttestBean;

import app.net.BaseSubscriber;

import app.util.JsonUtils;

public class TenantAttestSubscriber extends BaseSubscriber<BaseBean> {

    public final AttestModelImpl model;
    public final TenantAttestCallback callback;

    public TenantAttestSubscriber(AttestModelImpl attestModel, Context context, boolean showProgress, TenantAttestCallback callback) {

        // The context and progress flag are only handed on to BaseSubscriber; this class keeps
        // neither.
        super(context, showProgress);
        this.model = attestModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String json) {
        // The cast throws ClassCastException if JsonUtils.fromJson returns another type. The bean is passed on
        // without checks.
        TenantAttestBean javaBean = (TenantAttestBean) JsonUtils.fromJson(json, TenantAttestBean.class);
        callback.onAttestLoaded(javaBean);
    }

    @Override
    public void onError(String msg) {
        callback.showError(msg);
    }
}
