/*
 * Receives the parsed list of EnvelopeBean objects or an error message from an envelope request.
 */
package app.ui.redenvelope;

import com.galdedor.android.bean.EnvelopeBean;

import java.util.List;

import app.mvp.ErrorView;

public interface RedEnvelopeCallback extends ErrorView {

    void onEnvelopes(List<EnvelopeBean> list);
}
