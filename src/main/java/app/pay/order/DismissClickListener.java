/*
 * Dialog button listener whose click only closes the dialog. The stored activity plays no part in
 * the click.
 */
package app.pay.order;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.pay.PayActivity;

/**
 * 关闭对话框
 */

public class DismissClickListener implements DialogInterface.OnClickListener {

    public final PayActivity activity;

    public DismissClickListener(PayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


}
