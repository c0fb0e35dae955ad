/*
 * Callback contract that delivers a loaded order list or an error message.
 */
package app.presenter.order;

import com.galdedor.android.bean.OrderBean;

import java.util.List;

import app.mvp.ErrorView;

public interface OrderListCallback extends ErrorView {
    void onOrdersLoaded(List<OrderBean> list);
}
