/*
 * View side of the mine screen, receiving user info, attest status and titled banner lists. Error
 * reporting comes from BaseView.
 */
package app.mine;

import com.galdedor.android.bean.AttestBean;
import com.galdedor.android.bean.BannerBean;
import com.galdedor.android.bean.UserInfoBean;

import java.util.List;

import app.mvp.BaseView;

public interface MineView extends BaseView {

  void showAttest(AttestBean paramAttestBean);

  void showUserInfo(UserInfoBean paramUserInfoBean);

  void showBanners(String paramString, List<BannerBean> paramList);
}
