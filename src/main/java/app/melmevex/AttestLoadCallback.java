/*
 * Forwards the MelmeVexBean loaded by AttestPresenter.loadAttest to the view's showAttest, and
 * error messages to showError. It looks the view up through AttestPresenter.getView on each
 * delivery.
 */
package app.melmevex;

import com.galdedor.android.bean.MelmeVexBean;

public class AttestLoadCallback implements AttestLoadListener {

    public final AttestPresenter presenter;

    public AttestLoadCallback(AttestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAttestLoaded(MelmeVexBean result) {
        AttestPresenter.getView(presenter).showAttest(result);
    }

    @Override
    public void showError(String msg) {
        AttestPresenter.getView(presenter).showError(msg);
    }
}
