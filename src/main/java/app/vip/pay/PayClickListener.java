/*
 * On the pay button, opens the payment screen with the selected charge's amount, then closes the
 * pay popup.
 */
package app.vip.pay;

import android.view.View;

import com.galdedor.android.ui.mvp.payvip.PayVipActivity;
import com.galdedor.android.ui.mvp.vip.VipActivity;

public class PayClickListener implements View.OnClickListener {
    public final VipPayDialog dialog;

    public PayClickListener(VipPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The amount comes from the charge that ChargeSelectListener stored on the activity.
        PayVipActivity.start(dialog.activity, VipActivity.getSelectedCharge(dialog.activity).getMoney());
        VipActivity.getPayPopup(dialog.activity).getPopupWindow().dismiss();
    }
}
