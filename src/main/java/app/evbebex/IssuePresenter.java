/*
 * Each public method forwards its arguments to one source together with a new callback built on
 * this presenter. The presenter keeps no results itself.
 */
package app.evbebex;

import android.content.Context;

import app.mine.MineRepository;
import app.mine.MineRepositoryImpl;
import app.evbebex.picker.PickerContract;
import app.evbebex.picker.PickerModel;

/**
 * Binds one EvbeBexView to its data sources. Callbacks reach the view through getView, so they
 * all share this presenter's view.
 */
public class IssuePresenter {

    /**
     * Public and non-final. Replacing it redirects later deliveries, because callbacks read it
     * through getView when results arrive.
     */
    public EvbeBexView view;
    public PickerContract listSource;
    public OrderPresenter issueSource;
    public MineRepository fileSource;

    /**
     * Sources are created here, so each presenter owns its own instances.
     */
    public IssuePresenter(EvbeBexView view) {
        this.view = view;
        this.listSource = new PickerModel();
        this.issueSource = new IssueRemoteRepo();
        this.fileSource = new MineRepositoryImpl();
    }

    public static EvbeBexView getView(IssuePresenter presenter) {
        return presenter.view;
    }

    /**
     * IssueRemoteRepo fetches this with getAdvPlaceInfo, using issueId as the only argument.
     */
    public void loadIssueDetail(Context context, boolean showDialog, String issueId) {
        issueSource.submitOrderBasic(context, showDialog, issueId, new IssueDetailReplyCallback(this));
    }

    /**
     * Goes to listSource.loadDetail, so the result arrives through IssueDetailCallback2 and
     * reaches the view's showIssueDetail.
     */
    public void loadIssueList(Context context, boolean showDialog, String advId) {
        listSource.loadDetail(context, showDialog, advId, new IssueDetailCallback2(this));
    }

    /**
     * The two status calls differ: this one sends removeFocus and ends in showLoading, while
     * updateIssueStatus sends addFocus and ends in hideLoading.
     */
    public void loadIssueAction(Context context, boolean showDialog, String orderId, String status) {
        issueSource.fetchOrderDetail(context, showDialog, orderId, status, new IssueRefreshCallback(this));
    }

    public void submitIssue(Context context, boolean showDialog, String name, String mobile, String code, String id, String subIds, String areaId, String intro) {
        issueSource.submitOrderFull(context, showDialog, name, mobile, code, id, subIds, areaId, intro, new AddOrderCallback2(this));
    }

    public void updateIssueStatus(Context context, boolean showDialog, String orderId, String status) {
        issueSource.submitOrderWithType(context, showDialog, orderId, status, new IssueSubmitCallback(this));
    }

    public void loadIssueListByCategory(Context context, boolean showDialog, String keyword, String distance, String areaId) {
        issueSource.submitOrderWithPrice(context, showDialog, keyword, distance, areaId, new IssueListCallback2(this));
    }
}
