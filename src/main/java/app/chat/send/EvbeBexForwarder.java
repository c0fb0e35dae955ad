/*
 * Passes an EvbeBexBean list, or an error message, straight to the presenter's view with no
 * filtering or reordering.
 */
package app.chat.send;

import app.myissue.EvbeBexCallback;
import com.galdedor.android.bean.EvbeBexBean;

import java.util.List;

public class EvbeBexForwarder implements EvbeBexCallback {
    public final ChatPresenter presenter;

    public EvbeBexForwarder(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String message) {
        presenter.view.showError(message);
    }

    @Override
    public void onOwnerIssues(List<EvbeBexBean> list) {
        presenter.view.showOwnerIssues(list);
    }

}
