/*
 * Click listener for the notice flipper. The index of the child on display selects a BannerBean,
 * and only a banner whose clickable is 1 is opened through IntentLauncher with its jump data and
 * title.
 */
package app.home;

import android.view.View;

import com.galdedor.android.bean.BannerBean;
import com.galdedor.android.ui.mvp.home.HomeFragment;

import java.util.List;

import app.util.IntentLauncher;

public class BannerClickListener implements View.OnClickListener {
  public final HomeFragment fragment;
  public final List banners;

  public BannerClickListener(HomeFragment fragment, List banners) {
    this.fragment = fragment;
    this.banners = banners;
  }

  @Override
  public void onClick(View v) {
    // The child index is used directly on banners, so the flipper must hold one child per banner,
    // in the same order.
    if (((BannerBean) banners.get(HomeFragment.getNoticeFlipper(fragment).getDisplayedChild())).getClickable() == 1) {
      IntentLauncher.launch(fragment.getActivity(),
          ((BannerBean) banners.get(HomeFragment.getNoticeFlipper(fragment).getDisplayedChild())).getJumpDO(),
          ((BannerBean) banners.get(HomeFragment.getNoticeFlipper(fragment).getDisplayedChild())).getTitle());
    }
  }
}
