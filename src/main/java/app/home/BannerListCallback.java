/*
 * BannerView made for a single request that keeps the posId it was built with. It passes that
 * posId along with the banners, so one HomeView can tell several banner positions apart.
 */
package app.home;

import com.galdedor.android.bean.BannerBean;

import java.util.List;

public class BannerListCallback implements BannerView {
  public final HomePresenter presenter;
  public final String key;

  public BannerListCallback(HomePresenter presenter, String key) {
    this.presenter = presenter;
    this.key = key;
  }

  @Override
  public void showError(String msg) {
    presenter.view.showError(msg);
  }

  @Override
  public void showBanners(List<BannerBean> beans) {
    presenter.view.showBanners(key, beans);
  }
}
