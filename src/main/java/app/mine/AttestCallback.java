/*
 * Receives the result of an attest load: the parsed bean, or an error message through showError.
 */
package app.mine;

import com.galdedor.android.bean.AttestBean;

import app.mvp.ErrorView;

public interface AttestCallback extends ErrorView {

  void onAttestLoaded(AttestBean paramAttestBean);
}
