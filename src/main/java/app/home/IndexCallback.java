/*
 * ResultCallback that remembers one list index. Success passes that same index to
 * showSelectedIndex and failure shows the error, both through the presenter's current view.
 */
package app.home;

import app.mvp.ResultCallback;

// manage index callback
public class IndexCallback implements ResultCallback {
  public final HomePresenter presenter;
  public final int index;

  public IndexCallback(HomePresenter presenter, int index) {
    this.presenter = presenter;
    this.index = index;
  }

  @Override
  public void onError(String msg) {
    presenter.view.showError(msg);
  }

  @Override
  public void onSuccess() {
    presenter.view.showSelectedIndex(index);
  }
}
