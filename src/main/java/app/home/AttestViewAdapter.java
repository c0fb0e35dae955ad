/*
 * Adapts the MineRepository AttestCallback for the home screen. A loaded AttestBean becomes
 * showAttest and an error becomes showError on the presenter's view.
 */
package app.home;

import com.galdedor.android.bean.AttestBean;

import app.mine.AttestCallback;

public class AttestViewAdapter implements AttestCallback {
  public final HomePresenter presenter;

  public AttestViewAdapter(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onAttestLoaded(AttestBean attestBean) {
    presenter.view.showAttest(attestBean);
  }

  @Override
  public void showError(String msg) {
    presenter.view.showError(msg);
  }
}
