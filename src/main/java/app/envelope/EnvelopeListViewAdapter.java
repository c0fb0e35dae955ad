/*
 * Bridges the service-level EnvelopeListCallback to the presenter's EnvelopeView. Each result or
 * error is forwarded unchanged through presenter.view, read when the request completes.
 */
package app.envelope;

import com.galdedor.android.bean.EnvelopeBean;

import java.util.List;

public class EnvelopeListViewAdapter implements EnvelopeListCallback {
  public final EnvelopePresenter presenter;

  public EnvelopeListViewAdapter(EnvelopePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showError(String msg) {
    presenter.view.showError(msg);
  }

  @Override
  public void onEnvelopesLoaded(List<EnvelopeBean> beans) {
    presenter.view.showEnvelopes(beans);
  }
}
