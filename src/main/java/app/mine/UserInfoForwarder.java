/*
 * Relays a user-info result to MineView, sending the bean to showUserInfo and errors to showError.
 * It reads presenter.view only when the result arrives.
 */
package app.mine;

import com.galdedor.android.bean.UserInfoBean;

public class UserInfoForwarder implements UserInfoCallback {

  public final MinePresenter presenter;

  public UserInfoForwarder(MinePresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onUserInfo(UserInfoBean info) {
    presenter.view.showUserInfo(info);
  }

  @Override
  public void showError(String message) {
    presenter.view.showError(message);
  }
}
