/*
 * Click handler for the banner widget. The clicked position indexes the banners list; a BannerBean
 * whose clickable is 1 is opened through IntentLauncher with its jump data and title, and any
 * other value does nothing.
 */
package app.home;

import com.galdedor.android.bean.BannerBean;
import com.galdedor.android.ui.mvp.home.HomeFragment;

import java.util.List;

import app.util.IntentLauncher;

public class BannerPageListener implements com.youth.banner.listener.OnBannerListener {
  public final HomeFragment fragment;
  public final List banners;

  public BannerPageListener(HomeFragment fragment, List banners) {
    this.fragment = fragment;
    this.banners = banners;
  }

  @Override
  public void OnBannerClick(int position) {
    if (((BannerBean) banners.get(position)).getClickable() == 1) {
      IntentLauncher.launch(fragment.getActivity(),
          ((BannerBean) banners.get(position)).getJumpDO(),
          ((BannerBean) banners.get(position)).getTitle());
    }
  }
}
