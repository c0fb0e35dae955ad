/*
 * Presenter for the mine screen. Each load call starts a request on a repository and passes a
 * forwarder that routes the result back to the view. User info and attest status go through
 * MineRepositoryImpl, and banners go through HomeServiceImpl; both are created in the constructor.
 */
package app.mine;

import android.content.Context;

import app.home.HomeServiceImpl;
import app.home.HomeService;

public class MinePresenter {

  public MineView view;
  public MineRepository repository;
  public HomeService bannerRepository;

  public MinePresenter(MineView view) {
    this.view = view;
    repository = new MineRepositoryImpl();
    bannerRepository = new HomeServiceImpl();
  }

  /**
   * Static accessor that returns presenter.view; a null presenter throws.
   */
  public static MineView getView(MinePresenter presenter) {
    return presenter.view;
  }

  public void loadUserInfo(Context context, boolean showLoading) {
    repository.loadUserInfo(context, showLoading, new UserInfoForwarder(this));
  }

  public void loadAttest(Context context, boolean showLoading) {
    repository.loadAttest(context, showLoading, new AttestForwarder(this));
  }

  public void loadBanners(Context context, boolean showLoading, String title) {
    bannerRepository.loadBanners(context, showLoading, title, new BannerForwarder(this, title));
  }
}
