/*
 * Forwards user info, or an error from the MineRepository load, to the presenter's view; it
 * implements app.mine.UserInfoCallback rather than the ResultCallback used by the token path.
 */
package app.user;

import com.galdedor.android.bean.UserInfoBean;

import app.mine.UserInfoCallback;

public class UserInfoListenerAdapter
        implements UserInfoCallback {

    public final UserInfoPresenter presenter;

    public UserInfoListenerAdapter(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUserInfo(UserInfoBean user) {
        presenter.view.showUserInfo(user);
    }

    @Override
    public void showError(String message) {
        presenter.view.showError(message);
    }
}
