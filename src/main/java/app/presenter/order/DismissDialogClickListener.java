/*
 * Click handler for the popup's cancel button; it closes the popup window the fragment currently
 * holds and starts no request.
 */
package app.presenter.order;

import android.view.View;

import com.galdedor.android.ui.mvp.order.OrderFragment;

public class DismissDialogClickListener implements View.OnClickListener {
    public final OrderActionPopup dialog;

    public DismissDialogClickListener(OrderActionPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        OrderFragment.getPopup(dialog.fragment).getPopupWindow().dismiss();
    }
}
