/*
 * View contract for showing user info and hiding the loading indicator.
 */
package app.user;

import com.galdedor.android.bean.UserInfoBean;

import app.mvp.BaseView;

public interface UserInfoView extends BaseView {

    void showUserInfo(UserInfoBean user);

    void hideLoading();
}
