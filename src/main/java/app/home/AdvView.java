/*
 * Callback contract that delivers an AdvBean together with its OwnerListBean list, or an error
 * message.
 */
package app.home;

import com.galdedor.android.bean.AdvBean;
import com.galdedor.android.bean.OwnerListBean;

import java.util.List;

import app.mvp.ErrorView;

public interface AdvView extends ErrorView {
  void showAdv(AdvBean advBean, List<OwnerListBean> beans);
}
