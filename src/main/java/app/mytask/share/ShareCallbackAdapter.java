/*
 * Forwards share-info results and errors from the task service to the presenter's view, reading
 * the view through WalletPresenter.getView each time a result arrives.
 */
package app.mytask.share;

import com.galdedor.android.bean.ShareInfoBean;

public class ShareCallbackAdapter implements ShareInfoCallback {
    public final WalletPresenter presenter;

    public ShareCallbackAdapter(WalletPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onShareInfoLoaded(ShareInfoBean shareInfoBean) {
        WalletPresenter.getView(presenter).showShareInfo(shareInfoBean);
    }

    @Override
    public void showError(String message) {
        WalletPresenter.getView(presenter).showError(message);
    }
}
