/*
 * Relays order-list results and error messages from the list request straight to the presenter's
 * view, reading the presenter's view field on each call.
 */
package app.presenter.order;

import com.galdedor.android.bean.OrderBean;

import java.util.List;

public class OrderListCallbackAdapter implements OrderListCallback {
    public final OrderPresenter presenter;

    public OrderListCallbackAdapter(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String message) {
        presenter.view.showError(message);
    }

    @Override
    public void onOrdersLoaded(List<OrderBean> list) {
        presenter.view.onOrdersLoaded(list);
    }
}
