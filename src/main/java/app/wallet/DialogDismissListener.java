/*
 * Dialog button handler that closes the dialog whose button was pressed, whichever button it was.
 */
package app.wallet;

import android.content.DialogInterface;

import com.galdedor.android.ui.mvp.wallet.WalletActivity;

public class DialogDismissListener implements DialogInterface.OnClickListener {
    public final WalletActivity activity;

    public DialogDismissListener(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
