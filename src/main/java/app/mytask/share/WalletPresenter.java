/*
 * Presenter that starts wallet, task and share-info loads and hands each request a fresh adapter,
 * which routes the result back to the stored view.
 */
package app.mytask.share;

import android.content.Context;

import app.wallet.WalletRepository;
import app.wallet.WalletRepositoryImpl;

public class WalletPresenter {
    public MyTaskView view;
    public MyTaskService model;
    public WalletRepository walletApi;

    /**
     * Both data sources are created here, so each presenter owns its own service and repository
     * instances.
     */
    public WalletPresenter(MyTaskView view) {
        this.view = view;
        this.model = new MyTaskServiceImpl();
        this.walletApi = new WalletRepositoryImpl();
    }

    /**
     * Static accessor the callback adapters use to reach the view; it reads the field at call
     * time, so a reassigned view receives later results.
     */
    public static MyTaskView getView(WalletPresenter presenter) {
        return presenter.view;
    }

    public void loadWallet(Context context, boolean showLoading) {
        walletApi.loadWallet(context, showLoading, new WalletCallbackAdapter(this));
    }

    public void loadMyTasks(Context context, boolean showLoading, String size, String cur) {
        model.fetchTasks(context, showLoading, size, cur, new TaskCallbackAdapter(this));
    }

    public void loadShareInfo(Context context, boolean showLoading, String type) {
        model.fetchShareInfo(context, showLoading, type, new ShareCallbackAdapter(this));
    }
}
