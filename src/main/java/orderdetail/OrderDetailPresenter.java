/*
 * Connects the order detail screen to the network repository. getOrderDetail hands the presenter
 * itself to the repository as the load listener, so a loaded order goes to view.showOrderDetail
 * and a failure goes to view.showToast. Each action method sends one repository request and, on
 * success, calls that action's own view method. Every action's failure goes through ActionCallback
 * to the same toast path. The repository methods do not match the actions by name, so the pairing
 * is set here: for example, refuseOfflineOrder uses evaluateOrder.
 */
package orderdetail;

import android.content.Context;

import com.galdedor.android.bean.OrderDetailBean;

import app.mvp.ResultCallback;

/**
 * Loads one order for the detail screen and sends the screen's actions. After an action succeeds
 * the screen reloads the order.
 */
public class OrderDetailPresenter implements OrderDetailLoadListener {

    public OrderDetailView view;
    public OrderDetailApi model;

    public OrderDetailPresenter(OrderDetailView view) {
        this.view = view;
        // Each presenter builds its own OrderRemoteRepo; the public model field is the only way to
        // swap it.
        this.model = new OrderRemoteRepo();
    }

    public void getOrderDetail(Context context, boolean showLoading, String orderId) {
        // Passing this makes onOrderDetailLoaded and onError below the receivers of the load
        // result.
        model.getOrderDetail(context, showLoading, orderId, this);
    }

    @Override
    public void onOrderDetailLoaded(OrderDetailBean orderDetail) {
        view.showOrderDetail(orderDetail);
    }

    @Override
    public void onError(String msg) {
        view.showToast(msg);
    }

    /**
     * The place side's answer to a new order, "1" to agree and "0" to refuse; the same answer
     * comes back through onAgreeResult.
     */
    public void agreeOrder(Context context, boolean showLoading, String orderId, final String isAgree) {
        // isAgree is final so the anonymous callback can still read it after the request returns;
        // submitComment sends it as the isagree value.
        model.submitComment(context, showLoading, orderId, isAgree, new ActionCallback() {
            @Override
            public void onSuccess() {
                view.onAgreeResult(isAgree);
            }
        });
    }

    public void acceptOfflineOrder(Context context, boolean showLoading, String orderId) {
        // Accepting the offline deal goes through updateStatus, which sends the offline-accept
        // request.
        model.updateStatus(context, showLoading, orderId, new ActionCallback() {
            @Override
            public void onSuccess() {
                view.onOfflineAgreed();
            }
        });
    }

    public void refuseOfflineOrder(Context context, boolean showLoading, String orderId) {
        model.evaluateOrder(context, showLoading, orderId, new ActionCallback() {
            @Override
            public void onSuccess() {
                view.onOfflineRejected();
            }
        });
    }

    public void askOfflineOrder(Context context, boolean showLoading, String orderId) {
        // Asking for an offline deal goes through payOrder, which sends the offline-ask request.
        model.payOrder(context, showLoading, orderId, new ActionCallback() {
            @Override
            public void onSuccess() {
                view.onOfflineApplied();
            }
        });
    }

    public void cancelOrder(Context context, boolean showLoading, String orderId) {
        model.cancelOrder(context, showLoading, orderId, new ActionCallback() {
            @Override
            public void onSuccess() {
                view.onOrderCancelled();
            }
        });
    }

    public void confirmOrderReceipt(Context context, boolean showLoading, String orderId) {
        // Confirming the receipt goes through receiveOrder; on success the view hears it as
        // onOfflineRequestCancelled, which the view documents as the receipt being confirmed.
        model.receiveOrder(context, showLoading, orderId, new ActionCallback() {
            @Override
            public void onSuccess() {
                view.onOfflineRequestCancelled();
            }
        });
    }

    /** An action's result: success as each action says, a failure shown like a load failure. */
    private abstract class ActionCallback implements ResultCallback {

        /**
         * Sends every action failure to the presenter's onError, so it shows the same toast as a
         * failed load.
         */
        @Override
        public void onError(String msg) {
            OrderDetailPresenter.this.onError(msg);
        }
    }
}
