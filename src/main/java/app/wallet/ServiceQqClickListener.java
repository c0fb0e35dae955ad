/*
 * Dialog button handler that copies the value saved under the preference key kefu_qq to the
 * clipboard.
 */
package app.wallet;

import android.content.DialogInterface;
import android.text.TextUtils;

import app.util.ClipboardUtils;
import app.util.SpUtils;

import com.galdedor.android.ui.mvp.wallet.WalletActivity;

public class ServiceQqClickListener implements DialogInterface.OnClickListener {
    public final WalletActivity activity;

    public ServiceQqClickListener(WalletActivity walletActivity) {
        this.activity = walletActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String qqNumber = (String) SpUtils.get(activity, "kefu_qq", "");
        // With no value saved, the lookup yields its empty default and nothing is copied; the
        // dialog is not dismissed here.
        if (!TextUtils.isEmpty(qqNumber)) {
            ClipboardUtils.copy(activity, qqNumber);
        }
    }
}
