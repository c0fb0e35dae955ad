/*
 * Handles clicks on a banner carousel. Only banners flagged clickable open their jump target,
 * through IntentLauncher with the banner title.
 */
package app.mine;

import com.galdedor.android.bean.BannerBean;
import com.galdedor.android.ui.mvp.mine.MineFragment;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import app.util.IntentLauncher;

public class BannerClickHandler implements OnBannerListener {

  public final MineFragment fragment;
  public final List banners;

  public BannerClickHandler(MineFragment fragment, List list) {
    this.fragment = fragment;
    this.banners = list;
  }

  @Override
  public void OnBannerClick(int i) {
    // The click index is used directly as the list position. A clickable value of 1 launches the
    // target; any other value, for example 0, makes the click do nothing.
    if (((BannerBean) banners.get(i)).getClickable() == 1) {
      IntentLauncher.launch(fragment.getActivity(), ((BannerBean) banners.get(i)).getJumpDO(), ((BannerBean) banners
          .get(i)).getTitle());
    }
  }
}
