/*
 * Screen contract for showing a list of envelopes, along with BaseView's behaviour.
 */
package app.ui.redenvelope;

import com.galdedor.android.bean.EnvelopeBean;

import java.util.List;

import app.mvp.BaseView;

public interface RedEnvelopeView extends BaseView {

    void showEnvelopes(List<EnvelopeBean> list);
}
