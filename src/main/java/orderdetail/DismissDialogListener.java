/*
 * Dialog button handler that only closes the dialog it is attached to, whichever button was
 * pressed.
 */
package orderdetail;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;

public class DismissDialogListener implements DialogInterface.OnClickListener {

    public final OrderDetailActivity activity;

    public DismissDialogListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is never checked, so this handler can back any button.
        dialog.dismiss();
    }

}
