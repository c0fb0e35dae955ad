/*
 * Presenter with two load paths that share one view. loadUserInfo goes through MineRepository and
 * delivers a UserInfoBean, while loadUserInfoByName sends a token through UserInfoLoaderImpl and
 * only hides loading on success. Each call creates a new adapter.
 */
package app.user;

import android.content.Context;

import app.mine.MineRepository;
import app.mine.MineRepositoryImpl;

public class UserInfoPresenter {

    public UserInfoLoader loader;
    public MineRepository repository;
    public UserInfoView view;

    public UserInfoPresenter(UserInfoView view) {
        this.view    = view;
        this.loader = new UserInfoLoaderImpl();
        this.repository = new MineRepositoryImpl();
    }

    public void loadUserInfo(Context context, boolean hasLoading) {
        repository.loadUserInfo(context, hasLoading, new UserInfoListenerAdapter(this));
    }

    public void loadUserInfoByName(Context context, boolean hasLoading, String token) {
        loader.load(context, hasLoading, token, new UserInfoCallbackAdapter(this));
    }
}
