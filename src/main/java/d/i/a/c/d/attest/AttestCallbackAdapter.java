/*
 * Forwards submission outcomes to the presenter's TenantAttestView: success becomes
 * showSubmitSuccess and errors go to showError, with the view read at each call.
 */
package d.i.a.c.d.attest;

public class AttestCallbackAdapter implements AttestCallback {

    public final AttestPresenter presenter;

    public AttestCallbackAdapter(AttestPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        presenter.view.showError(msg);
    }

    @Override
    public void onSubmitSuccess() {
        presenter.view.showSubmitSuccess();
    }
}
