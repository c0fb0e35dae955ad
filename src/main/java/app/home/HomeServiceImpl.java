/*
 * Runs each home request the same way. It takes the Observable from ApiManager, subscribes on the
 * io scheduler, observes on Android's main thread and subscribes an observer made for that
 * request. The observer holds this service and the callback, plus the context and loading flag for
 * every call except addAdvHate.
 */
package app.home;

import android.content.Context;

import app.api.ApiManager;
import app.mvp.ResultCallback;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class HomeServiceImpl implements HomeService {
  @Override
  public void loadTenants(Context context, boolean show, String pageNo, String lowPrice, String highPrice, String sort, String zoneId, TenantListView view) {
    // The tenant listing uses getCarList, with page, price bounds, sort and zone passed through
    // unchanged.
    ApiManager.getInstance().getCarList(pageNo, lowPrice, highPrice, sort, zoneId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new TenantListCallback(this, context, show, view));
  }

  @Override
  public void loadAdv(Context context, boolean show, String parkId, String advId, String pageNo, String lowPrice, String highPrice, String sort, String zoneId, String longitude, String latitude, AdvView view) {
    // getPlaceList takes nine strings, including parkId, advId, longitude and latitude, in this
    // argument order. Two swapped strings would still compile but would send the wrong values.
    ApiManager.getInstance().getPlaceList(parkId, advId, pageNo, lowPrice, highPrice, sort, zoneId, longitude, latitude).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OwnerListCallback(this,
        context,
        show,
        view));
  }

  @Override
  public void addAdvHate(String advId, String userId, ResultCallback callback) {
    // The observer for addAdvHate is built without a context or a show flag.
    ApiManager.getInstance().addAdvHate(advId, userId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new HomeRequestObserver(this, callback));
  }

  @Override
  public void loadBanners(Context context, boolean show, String posId, BannerView view) {
    ApiManager.getInstance().getBannerList(posId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BannerObserver(this,
        context,
        show,
        view));
  }
}
