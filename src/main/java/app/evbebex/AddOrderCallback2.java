/*
 * Relays the outcome of IssuePresenter.submitIssue to that presenter's view: the AddOrderBean goes
 * to showAddOrder and any error message goes to showError, both unchanged.
 */
package app.evbebex;

import com.galdedor.android.bean.AddOrderBean;

public class AddOrderCallback2 implements AddOrderView {
    public final IssuePresenter presenter;

    public AddOrderCallback2(IssuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAddOrderResult(AddOrderBean bean) {
        IssuePresenter.getView(presenter).showAddOrder(bean);
    }

    @Override
    public void showError(String msg) {
        IssuePresenter.getView(presenter).showError(msg);
    }
}
