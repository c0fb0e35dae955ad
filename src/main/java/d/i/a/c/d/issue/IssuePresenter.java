/*
 * Connects an IssueView to order models. Each request method gives a model a new callback object
 * that reports back through this presenter's view field. Loading a detail goes through issueModel,
 * while both submissions go through orderModel. The two submissions use separate callbacks so the
 * view can tell which one succeeded.
 */
package d.i.a.c.d.issue;

import android.content.Context;

import app.mine.MineRepository;
import app.mine.MineRepositoryImpl;
import app.myissue.IssueRepository;
import app.myissue.IssueRepositoryImpl;
import app.evbebex.IssueRemoteRepo;
import app.evbebex.OrderPresenter;
import app.lanmetec.picker.OrderModel;
import app.lanmetec.picker.OrderModelImpl;

public class IssuePresenter {

    public IssueView view;
    public IssueRepository userModel;
    public MineRepository uploadModel;
    public OrderModel issueModel;
    public OrderPresenter orderModel;

    public IssuePresenter(IssueView view) {
        this.view = view;
        issueModel = new OrderModelImpl();
        userModel = new IssueRepositoryImpl();
        orderModel = new IssueRemoteRepo();
        uploadModel = new MineRepositoryImpl();
    }

    // Accessor for the attached view
    public static IssueView getView(IssuePresenter presenter) {
        return presenter.view;
    }

    public void loadOwnerIssues(Context context, boolean showProgress, String token) {
        // The result arrives as showIssueDetail with a single detail bean, not as a list of
        // issues.
        issueModel.loadIssueDetail(context, showProgress, token, new IssueCallbackAdapter(this));
    }

    public void submitIssue(Context context, boolean showProgress, String type, String content) {
        orderModel.submitOrderWithType(context, showProgress, type, content, new TenantSubmitCallback(this));
    }

    public void submitLanmeTec(Context context, boolean showProgress, String token, String id) {
        // Success here calls showOwnerSubmitSuccess, not showTenantSubmitSuccess.
        orderModel.fetchOrderDetail(context, showProgress, token, id, new OwnerSubmitCallback(this));
    }
}
