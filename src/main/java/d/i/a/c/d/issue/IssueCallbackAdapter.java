/*
 * Adapts the order model's detail callback to IssueView: a loaded detail bean becomes
 * showIssueDetail and errors go to showError, both on the presenter's view.
 */
package d.i.a.c.d.issue;

import com.galdedor.android.bean.LanmeTecDetailBean;

import app.lanmetec.picker.LanmeTecDetailView;

public class IssueCallbackAdapter implements LanmeTecDetailView {

    public final IssuePresenter presenter;

    public IssueCallbackAdapter(IssuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showDetail(LanmeTecDetailBean javaBean) {
        presenter.view.showIssueDetail(javaBean);
    }

    @Override
    public void showError(String error) {
        presenter.view.showError(error);
    }

}
