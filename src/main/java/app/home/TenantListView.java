/*
 * Callback contract that delivers a tenant list or an error message.
 */
package app.home;

import com.galdedor.android.bean.TenantListBean;

import java.util.List;

import app.mvp.ErrorView;

public interface TenantListView extends ErrorView {
  void showTenantList(List<TenantListBean> beans);
}
