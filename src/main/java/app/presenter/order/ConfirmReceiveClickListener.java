/*
 * Popup button handler that closes the fragment's popup and then asks the presenter to pay the
 * popup's order at its list position.
 */
package app.presenter.order;

import android.view.View;

import com.galdedor.android.ui.mvp.order.OrderFragment;

public class ConfirmReceiveClickListener implements View.OnClickListener {
    public final OrderActionPopup dialog;

    public ConfirmReceiveClickListener(OrderActionPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        OrderFragment.getPopup(dialog.fragment).getPopupWindow().dismiss();
        // Sends the offline request with the loading indicator shown.
        OrderFragment.getPresenter(dialog.fragment).payOrder(dialog.fragment.getActivity(), true, dialog.order.getId() + "", dialog.position);
    }
}
