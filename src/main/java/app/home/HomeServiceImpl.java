package app.home;

import android.content.Context;

import app.api.ApiManager;
import app.ui.ResultCallback;

/**
 * Each request is forwarded to ApiManager with its string parameters unchanged.
 */
public class HomeServiceImpl implements HomeService {
  @Override
  public void loadTenants(Context context, boolean show, String pageNo, String lowPrice, String highPrice, String sort, String zoneId, TenantListView view) {
    // Paging, price bounds and sort are not checked here. Parsing happens in TenantListCallback.
    ApiManager.getInstance().getCarList(pageNo, lowPrice, highPrice, sort, zoneId).subscribeOn(e.a.m.b_2.b()).observeOn(e.a.a.b.b_2.a()).subscribe(new TenantListCallback(this, context, show, view));
  }

  @Override
  public void loadAdv(Context context, boolean show, String parkId, String advId, String pageNo, String lowPrice, String highPrice, String sort, String zoneId, String longitude, String latitude, AdvView view) {
    // Location is passed as longitude, then latitude. Keep this order in line with getPlaceList.
    ApiManager.getInstance().getPlaceList(parkId, advId, pageNo, lowPrice, highPrice, sort, zoneId, longitude, latitude).subscribeOn(e.a.m.b_2.b()).observeOn(e.a.a.b.b_2.a()).subscribe(new OwnerListCallback(this,
        context,
        show,
        view));
  }

  @Override
  public void addAdvHate(String advId, String userId, ResultCallback callback) {
    // This request takes no context or show flag, unlike the others.
    ApiManager.getInstance().addAdvHate(advId, userId).subscribeOn(e.a.m.b_2.b()).observeOn(e.a.a.b.b_2.a()).subscribe(new HomeRequestObserver(this, callback));
  }

  @Override
  public void loadBanners(Context context, boolean show, String posId, BannerView view) {
    ApiManager.getInstance().getBannerList(posId).subscribeOn(e.a.m.b_2.b()).observeOn(e.a.a.b.b_2.a()).subscribe(new BannerObserver(this,
        context,
        show,
        view));
  }
}
