/*
 * Dialog button handler that only dismisses the dialog it was clicked in and starts no request for
 * the order.
 */
package app.presenter.order;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.order.OrderFragment;

public class DeleteDialogCloseListener implements DialogInterface.OnClickListener {
    public final OrderFragment fragment;

    public DeleteDialogCloseListener(OrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
