package orderdetail;

import com.galdedor.android.bean.OrderDetailBean;

/**
 * Receives one order's detail from OrderDetailCallback, or the message of a failed request.
 */
public interface OrderDetailLoadListener {

    void onOrderDetailLoaded(OrderDetailBean orderDetail);

    void onError(String msg);
}
