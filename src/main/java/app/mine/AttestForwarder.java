/*
 * Relays an attest result to MineView, sending the bean to showAttest and errors to showError. It
 * reads presenter.view only when the result arrives.
 */
package app.mine;

import com.galdedor.android.bean.AttestBean;

public class AttestForwarder implements AttestCallback {

  public final MinePresenter presenter;

  public AttestForwarder(MinePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onAttestLoaded(AttestBean attestBean) {
    presenter.view.showAttest(attestBean);
  }

  @Override
  public void showError(String message) {
    presenter.view.showError(message);
  }
}
