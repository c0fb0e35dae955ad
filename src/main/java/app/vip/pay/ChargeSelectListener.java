/*
 * Keeps exactly one charge checked in the pay dialog's list and records the clicked charge as the
 * activity's selection.
 */
package app.vip.pay;

import com.galdedor.android.bean.VipChargeBean;
import com.galdedor.android.ui.adapter.VipPayAdapter;
import com.galdedor.android.ui.mvp.vip.VipActivity;

import java.util.List;

public class ChargeSelectListener implements VipPayAdapter.OnVipChargeClickListener {
    public final VipPayDialog dialog;

    public ChargeSelectListener(VipPayDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(int position, VipChargeBean item) {
        // Clearing every flag first keeps a single selection: after clicks on position 0 then 2 of
        // three charges, only index 2 is checked.
        for (VipChargeBean bean : (List<VipChargeBean>) dialog.chargeList) {
            bean.setChecked(false);
        }
        ((VipChargeBean) dialog.chargeList.get(position)).setChecked(true);
        VipPayDialog.getAdapter(dialog).notifyDataSetChanged();
        VipActivity.setSelectedCharge(dialog.activity, (VipChargeBean) dialog.chargeList.get(position));
    }
}
