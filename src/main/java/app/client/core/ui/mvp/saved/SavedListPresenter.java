/*
 * Coordinates the saved-list screen. The constructor builds both services, and each public method
 * starts one asynchronous request whose callback object later reports to view. Add and cancel
 * requests carry the row index and bean, so the view can update that row.
 */
package app.client.core.ui.mvp.saved;

import android.content.Context;

import com.galdedor.android.bean.SaveBean;

import app.evbebex.IssueRemoteRepo;
import app.evbebex.OrderPresenter;

public class SavedListPresenter {
    public OrderPresenter recordService;
    public SavedListService service;
    public SavedListView view;

    public SavedListPresenter(SavedListView savedListView) {
        this.view = savedListView;
        this.service = new SavedListServiceImpl();
        this.recordService = new IssueRemoteRepo();
    }

    public void fetchList(Context context, boolean show, String dateStr, String placeName, String center) {
        // Arguments go in the order placeName, dateStr, center, and land in fetchSaved's userId,
        // placeName and last parameters.
        this.service.fetchSaved(context, show, placeName, dateStr, center, new SavedListCallbackForwarder(this));
    }

    public void addSave(Context context, boolean show, String saveNum, String add, int i, SaveBean saveBean) {
        this.recordService.submitOrderWithType(context, show, saveNum, add, new SaveItemCallback(this, i, saveBean));
    }

    public void cancelSave(Context context, boolean show, String url, String budget, int i, SaveBean saveBean) {
        this.recordService.fetchOrderDetail(context, show, url, budget, new DeleteItemCallback(this, i, saveBean));
    }
}
