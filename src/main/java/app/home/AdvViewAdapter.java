/*
 * Forwards the service-level AdvView callbacks unchanged to the HomePresenter's current view, so
 * the service layer only ever holds this adapter and never the HomeView.
 */
package app.home;

import com.galdedor.android.bean.AdvBean;
import com.galdedor.android.bean.OwnerListBean;

import java.util.List;

public class AdvViewAdapter implements AdvView {
  public final HomePresenter presenter;

  public AdvViewAdapter(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showAdv(AdvBean advBean, List<OwnerListBean> beans) {
    presenter.view.showAdv(advBean, beans);
  }

  @Override
  public void showError(String msg) {
    presenter.view.showError(msg);
  }
}
