/*
 * Subscriber for a banner-list request. Errors go to its BannerView; on success it parses the JSON
 * text into BannerBean objects and hands the whole list over at once.
 */
package app.home;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.galdedor.android.bean.BannerBean;
import com.galdedor.android.bean.BaseBean;

import java.util.ArrayList;

import app.net.BaseSubscriber;

public class BannerObserver extends BaseSubscriber<BaseBean> {
  public final HomeServiceImpl service;
  public final BannerView view;

  public BannerObserver(HomeServiceImpl service, Context context, boolean show, BannerView view) {
    super(context, show);
    this.service = service;
    this.view = view;
  }

  @Override
  public void onError(String msg) {
    view.showError(msg);
  }

  @Override
  public void onSuccess(String jsonData) {
    // Parsing needs a top-level JSON array, because getAsJsonArray throws for any other shape. An
    // empty array gives an empty list, which is still delivered.
    JsonArray array = new JsonParser().parse(jsonData).getAsJsonArray();
    Gson gson = new Gson();
    ArrayList<BannerBean> beans = new ArrayList<>();
    for (JsonElement obj : array) {
      BannerBean bannerBean = gson.fromJson(obj, BannerBean.class);
      beans.add(bannerBean);
    }
    view.showBanners(beans);
  }
}
