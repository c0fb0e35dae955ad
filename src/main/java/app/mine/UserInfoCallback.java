/*
 * Receives a user-info load result: the parsed bean, or an error message through showError.
 */
package app.mine;

import com.galdedor.android.bean.UserInfoBean;

import app.mvp.ErrorView;

public interface UserInfoCallback extends ErrorView {

  void onUserInfo(UserInfoBean paramUserInfoBean);
}
