/*
 * Home-screen presenter that owns a HomeView, a MineRepositoryImpl for attestation and a
 * HomeServiceImpl for the lists. Each public call creates a fresh adapter or callback, which later
 * routes the async result back through view.
 */
package app.home;

import android.content.Context;

import app.mine.MineRepository;
import app.mine.MineRepositoryImpl;

public class HomePresenter {
  public HomeView view;
  public MineRepository attestService;
  public HomeService homeService;

  public HomePresenter(HomeView view) {
    this.view = view;
    this.attestService = new MineRepositoryImpl();
    this.homeService = new HomeServiceImpl();
  }

  public void checkAttestation(Context context, boolean show) {
    attestService.loadAttest(context, show, new AttestViewAdapter(this));
  }

  public void loadBanners(Context context, boolean show, String posId) {
    // posId goes both to the request and to BannerListCallback, so the view learns which banner
    // slot the list belongs to.
    homeService.loadBanners(context, show, posId, new BannerListCallback(this, posId));
  }

  public void loadTenants(Context context, boolean show, String pageNo, String lowPrice, String highPrice, String sort, String zoneId) {
    homeService.loadTenants(context, show, pageNo, lowPrice, highPrice, sort, zoneId, new TenantListViewAdapter(this));
  }

  public void loadAdv(Context context, boolean show, String parkId, String advId, String pageNo, String lowPrice, String highPrice, String sort, String zoneId, String longitude, String latitude) {
    homeService.loadAdv(context, show, parkId, advId, pageNo, lowPrice, highPrice, sort, zoneId, longitude, latitude, new AdvViewAdapter(this));
  }

  public void addAdvHate(int index, String advId, String userId) {
    // This call takes no context and no loading flag. IndexCallback keeps the item index, so a
    // successful request reports that same index through showSelectedIndex.
    homeService.addAdvHate(advId, userId, new IndexCallback(this, index));
  }
}
