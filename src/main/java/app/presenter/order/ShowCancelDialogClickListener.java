package app.presenter.order;

import android.view.View;

import com.galdedor.android.ui.mvp.order.OrderFragment;

/**
 * The cancel-order button closes the popup and then shows the cancel dialog with the same order and
 * position.
 */
public class ShowCancelDialogClickListener implements View.OnClickListener {
    public final OrderActionPopup dialog;

    public ShowCancelDialogClickListener(OrderActionPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        OrderFragment.getPopup(dialog.fragment).getPopupWindow().dismiss();
        OrderFragment.showCancelDialog(dialog.fragment, dialog.order, dialog.position);
    }
}
