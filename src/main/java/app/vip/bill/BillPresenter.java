/*
 * Starts bill loads for a view: each call builds a fresh adapter that routes the repository's
 * result back to this presenter's current view.
 */
package app.vip.bill;

import android.content.Context;

public class BillPresenter {
    public BillView view;
    public BillRepository repository;

    public BillPresenter(BillView view) {
        this.view = view;
        this.repository = new BillRepositoryImpl();
    }

    /**
     * Read by BillCallbackAdapter each time a result arrives.
     */
    public static BillView getView(BillPresenter presenter) {
        return presenter.view;
    }

    public void loadBills(Context context, boolean isLoading, String month, String accountId) {
        // The repository takes the two strings in the opposite order.
        repository.loadBills(context, isLoading, accountId, month, new BillCallbackAdapter(this));
    }
}
