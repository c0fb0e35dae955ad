/*
 * Relays tenant-list results to the presenter's view, turning showTenantList into showTenants and
 * forwarding errors to showError unchanged.
 */
package app.home;

import com.galdedor.android.bean.TenantListBean;

import java.util.List;

public class TenantListViewAdapter implements TenantListView {
  public final HomePresenter presenter;

  public TenantListViewAdapter(HomePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void showError(String msg) {
    presenter.view.showError(msg);
  }

  @Override
  public void showTenantList(List<TenantListBean> beans) {
    presenter.view.showTenants(beans);
  }
}
