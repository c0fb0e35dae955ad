package d.i.a.c.d.attest;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.TenantAttestBean;

import app.net.BaseSubscriber;

import d.c.a.a.a_2;

public class TenantAttestSubscriber extends BaseSubscriber<BaseBean> {

    public final AttestModelImpl model;
    public final TenantAttestCallback callback;

    /**
     * Context and showProgress are handed to BaseSubscriber.
     */
    public TenantAttestSubscriber(AttestModelImpl attestModel, Context context, boolean showProgress, TenantAttestCallback callback) {

        super(context, showProgress);
        this.model = attestModel;
        this.callback = callback;
    }

    @Override
    public void onSuccess(String json) {
        // The cast throws ClassCastException if a_2.a returns another type. The bean is passed on
        // without checks.
        TenantAttestBean javaBean = (TenantAttestBean) a_2.a(json, TenantAttestBean.class);
        callback.onAttestLoaded(javaBean);
    }

    @Override
    public void onFailure(String msg) {
        callback.showError(msg);
    }
}
