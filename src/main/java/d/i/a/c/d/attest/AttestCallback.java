/*
 * Result contract for an attestation submission: success, or an error through ErrorView.
 */
package d.i.a.c.d.attest;

import app.mvp.ErrorView;

public interface AttestCallback extends ErrorView {

    void onSubmitSuccess();

}
