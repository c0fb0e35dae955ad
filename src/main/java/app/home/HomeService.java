/*
 * Contract for the home screen's network calls: banners by posId, tenant and adv listings filtered
 * by page, price bounds, sort and zone, and a hate mark on an adv. Each call reports through the
 * given callback.
 */
package app.home;

import android.content.Context;

import app.mvp.ResultCallback;

public interface HomeService {
  void loadBanners(Context context, boolean show, String posId, BannerView view);

  void loadTenants(Context context, boolean show, String pageNo, String lowPrice, String highPrice, String sort, String zoneId, TenantListView view);

  void loadAdv(Context context, boolean show, String parkId, String advId, String pageNo, String lowPrice, String highPrice, String sort, String zoneId, String longitude, String latitude, AdvView view);

  void addAdvHate(String advId, String userId, ResultCallback callback);
}
