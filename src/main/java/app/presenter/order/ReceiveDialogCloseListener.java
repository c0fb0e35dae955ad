/*
 * Dialog button handler that only dismisses the dialog it was clicked in and starts no request for
 * the order.
 */
package app.presenter.order;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.order.OrderFragment;

public class ReceiveDialogCloseListener implements DialogInterface.OnClickListener {
    public final OrderFragment fragment;

    public ReceiveDialogCloseListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
