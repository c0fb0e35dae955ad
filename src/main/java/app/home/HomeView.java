/*
 * Screen contract for the home page: tenant lists, banners keyed by posId, adv data with owner
 * lists, a selected index after a successful hate mark, and attestation results, plus the BaseView
 * members.
 */
package app.home;

import com.galdedor.android.bean.AdvBean;
import com.galdedor.android.bean.AttestBean;
import com.galdedor.android.bean.BannerBean;
import com.galdedor.android.bean.OwnerListBean;
import com.galdedor.android.bean.TenantListBean;

import java.util.List;

import app.mvp.BaseView;

public interface HomeView extends BaseView {
  void showTenants(List<TenantListBean> beans);

  void showBanners(String posId, List<BannerBean> beans);

  void showAdv(AdvBean advBean, List<OwnerListBean> beans);

  void showSelectedIndex(int index);

  void showAttest(AttestBean attestBean);
}
