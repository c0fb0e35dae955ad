package orderdetail;

import com.galdedor.android.bean.OrderDetailBean;

/**
 * The order detail screen. Each action's reply arrives through its own method; showToast shows a
 * failed request's message.
 */
public interface OrderDetailView {

    void showToast(String msg);

    void showOrderDetail(OrderDetailBean orderDetail);

    /**
     * The answer to a new order: "1" when agreed, "0" when refused.
     */
    void onAgreeResult(String result);

    void onOfflineRejected();

    void onOfflineAgreed();

    void onOfflineApplied();

    void onOrderCancelled();

    /**
     * The receipt was confirmed.
     */
    void onOfflineRequestCancelled();
}
