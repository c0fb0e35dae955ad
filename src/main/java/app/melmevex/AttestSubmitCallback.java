/*
 * Turns a successful attestation submission into the view's onSubmitSuccess. Validation or request
 * errors go to showError on the presenter's current view.
 */
package app.melmevex;

public class AttestSubmitCallback implements AttestCallback {

    public final AttestPresenter presenter;

    public AttestSubmitCallback(AttestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess() {
        AttestPresenter.getView(presenter).onSubmitSuccess();
    }

    @Override
    public void showError(String msg) {
        AttestPresenter.getView(presenter).showError(msg);
    }
}
