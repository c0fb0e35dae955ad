package app.user;

import com.galdedor.android.bean.UserInfoBean;

import app.mine.UserInfoListener;

public class UserInfoListenerAdapter
        implements UserInfoListener {

    public final UserInfoPresenter presenter;

    public UserInfoListenerAdapter(UserInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUserInfo(UserInfoBean user) {
        presenter.view.showUserInfo(user);
    }

    @Override
    public void onError(String message) {
        presenter.view.onError(message);
    }
}
