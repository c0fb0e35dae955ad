/*
 * Forwards a finished envelope request to the presenter's current view. The envelope list goes to
 * showEnvelopes, and an error message goes to showError, both reached through getView.
 */
package app.ui.redenvelope;

import com.galdedor.android.bean.EnvelopeBean;

import java.util.List;

public class RedEnvelopePresenterCallback implements RedEnvelopeCallback {

    private final RedEnvelopePresenter presenter;

    public RedEnvelopePresenterCallback(RedEnvelopePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.getView().showError(msg);
    }

    @Override
    public void onEnvelopes(List<EnvelopeBean> list) {
        presenter.getView().showEnvelopes(list);
    }
}
