/*
 * Relays banner results from the home banner service to MineView. Each list is paired with the
 * same title that loadBanners was called with, so showBanners receives both.
 */
package app.mine;

import com.galdedor.android.bean.BannerBean;

import java.util.List;

import app.home.BannerView;

public class BannerForwarder implements BannerView {

  public final MinePresenter presenter;
  public final String title;

  public BannerForwarder(MinePresenter presenter, String title) {
    this.presenter = presenter;
    this.title = title;
  }

  @Override
  public void showError(String message) {
    presenter.view.showError(message);
  }

  @Override
  public void showBanners(List<BannerBean> list) {
    presenter.view.showBanners(title, list);
  }
}
