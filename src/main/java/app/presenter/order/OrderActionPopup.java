/*
 * Popup offering four actions on one order: the offline, navigate and cancel-order buttons each
 * get a listener that reads this popup's fragment, order and position, and the cancel button just
 * closes it. Dismissal restores the host window's appearance.
 */
package app.presenter.order;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.galdedor.android.R;
import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.mvp.order.OrderFragment;

import app.popup.BasePopup;

public class OrderActionPopup extends BasePopup {

    public final OrderFragment fragment;
    public final OrderBean order;
    public final int position;

    public Button offlineButton;
    public Button goButton;
    public Button cancelOrderButton;
    public Button cancelButton;

    /**
     * Order and position are kept so that each listener acts on the same row the popup was opened
     * for.
     */
    public OrderActionPopup(OrderFragment fragment, Context context, int layoutResId, int width, int height, OrderBean order, int position) {
        super(context, layoutResId, width, height);
        this.fragment = fragment;
        this.order = order;
        this.position = position;
    }

    @Override
    public void initViews() {
        View inflate = getContentView();

        offlineButton = inflate.findViewById(R.id.btn_offline);
        // 导航
        goButton = inflate.findViewById(R.id.btn_go);
        cancelOrderButton = inflate.findViewById(R.id.btn_cancel_order);
        // 取消
        cancelButton = inflate.findViewById(R.id.btn_cancel);
    }

    /**
     * Relies on initViews having filled the button fields first; otherwise each setOnClickListener
     * call would hit a null field.
     */
    @Override
    public void initListeners() {
        // 取消
        cancelButton.setOnClickListener(new DismissDialogClickListener(this));
        // This button's listener dismisses the popup and then sends an offline request for this
        // order.
        offlineButton.setOnClickListener(new ConfirmReceiveClickListener(this));
        // 导航
        goButton.setOnClickListener(new NavigateToAmapClickListener(this));
        cancelOrderButton.setOnClickListener(new ShowCancelDialogClickListener(this));
    }

    @Override
    public void configurePopup() {
        // The base configuration runs first, and setting the dismiss listener afterwards makes it
        // win over any listener the base may set.
        super.configurePopup();
        getPopupWindow().setOnDismissListener(new WindowAlphaResetListener(this));
    }
}
