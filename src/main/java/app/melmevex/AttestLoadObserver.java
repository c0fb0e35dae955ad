/*
 * Observer for the getPlaceAuth request made by AttestModelImpl.loadAttest. On success it turns
 * the response data string into a MelmeVexBean and passes it to the listener; on failure it passes
 * the error text through.
 */
package app.melmevex;

import android.content.Context;

import com.galdedor.android.bean.BaseBean;
import com.galdedor.android.bean.MelmeVexBean;

import app.net.BaseSubscriber;
import app.util.JsonUtils;

public class AttestLoadObserver extends BaseSubscriber<BaseBean> {
    public final AttestModelImpl model;
    public final AttestLoadListener listener;

    public AttestLoadObserver(AttestModelImpl model, Context context, boolean showDialog, AttestLoadListener listener) {
        // context and showDialog are handed to BaseSubscriber; this class does not use them
        // itself.
        super(context, showDialog);
        this.model = model;
        this.listener = listener;
    }

    @Override
    public void onError(String error) {
        listener.showError(error);
    }

    @Override
    public void onSuccess(String data) {
        // Parses the data string as MelmeVexBean. No null check is made before the listener
        // gets it.
        MelmeVexBean bean = JsonUtils.fromJson(data, MelmeVexBean.class);
        listener.onAttestLoaded(bean);
    }
}
