/*
 * Passes the EvbeBexBean list from IssuePresenter.loadIssueListByCategory to the view's
 * showIssueList, and any error message to its showError, without changing either.
 */
package app.evbebex;

import com.galdedor.android.bean.EvbeBexBean;

import java.util.List;

public class IssueListCallback2 implements IssueListListener {
    public final IssuePresenter presenter;

    public IssueListCallback2(IssuePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String msg) {
        IssuePresenter.getView(presenter).showError(msg);
    }

    @Override
    public void onListLoaded(List<EvbeBexBean> result) {
        IssuePresenter.getView(presenter).showIssueList(result);
    }
}
