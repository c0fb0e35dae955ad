/*
 * Callback contract that delivers a parsed banner list or an error message.
 */
package app.home;

import com.galdedor.android.bean.BannerBean;

import java.util.List;

import app.mvp.ErrorView;

public interface BannerView extends ErrorView {
  void showBanners(List<BannerBean> beans);
}
