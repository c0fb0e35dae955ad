/*
 * Passes the detail result and errors from the request callback straight to the view held by the
 * given IssueViewHolder, with no logic of its own.
 */
package app.lanmetec.picker;

import com.galdedor.android.bean.LanmeTecDetailBean;

public class LanmeTecDetailListener implements LanmeTecDetailView {

    public final IssueViewHolder presenter;

    public LanmeTecDetailListener(IssueViewHolder presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDetail(LanmeTecDetailBean bean) {
        presenter.view.showDetail(bean);
    }

    @Override
    public void showError(String message) {
        presenter.view.showError(message);
    }
}
