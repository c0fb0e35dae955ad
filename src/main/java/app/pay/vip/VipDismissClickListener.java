/*
 * Dialog button listener for the VIP pay screen whose click only closes the dialog. The stored
 * activity plays no part in the click.
 */
package app.pay.vip;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.payvip.PayVipActivity;

/**
 * 关闭对话框
 */

public class VipDismissClickListener implements DialogInterface.OnClickListener {

    public final PayVipActivity activity;

    public VipDismissClickListener(PayVipActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


}
