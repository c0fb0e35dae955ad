/*
 * Confirm-button handler for the order dialog. It reads the three inputs and stops at the first
 * empty one with a toast. When all three are filled, it saves them to preferences, submits the
 * order through the activity's presenter and closes the popup.
 */
package app.evbebex;

import android.text.TextUtils;
import android.view.View;

import com.galdedor.android.ui.mvp.evbeBexDetail.EvbeBexDetailActivity;

import app.api.AppConstants;
import app.util.JsonUtils;
import app.util.SpUtils;
import app.util.ToastUtil;

public class ConfirmClickListener implements View.OnClickListener {

    public final EvbeBexDialog dialog;

    public ConfirmClickListener(EvbeBexDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Checks run in the order name, contact, car number, and each returns on an empty field.
        // With an empty contact, for example, nothing is saved or submitted and only one toast
        // appears.
        String name = JsonUtils.getText(EvbeBexDialog.getNameInput(dialog));
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show(dialog.activity, "请输入联系人");
            return;
        }
        String contact = JsonUtils.getText(EvbeBexDialog.getContactInput(dialog));
        if (TextUtils.isEmpty(contact)) {
            ToastUtil.show(dialog.activity, "请输入联系方式");
            return;
        }
        String carNum = JsonUtils.getText(EvbeBexDialog.getCarNumInput(dialog));
        if (TextUtils.isEmpty(carNum)) {
            ToastUtil.show(dialog.activity, "");
            return;
        }
        // These keys are the same ones EvbeBexDialog reads in initListeners, so the next dialog is
        // prefilled with these values.
        SpUtils.put(dialog.activity, AppConstants.ORDER_NAME, name);
        SpUtils.put(dialog.activity, AppConstants.ORDER_CONTACT, contact);
        SpUtils.put(dialog.activity, AppConstants.ORDER_CAR_NUM, carNum);
        // The issue id and money are turned into strings by concatenation, and the two literals
        // are passed through unchanged.
        EvbeBexDetailActivity.getPresenter(dialog.activity).submitIssue(dialog.activity, true, EvbeBexDetailActivity.getIssueDetail(dialog.activity).getId() + "", "0", "1",
                EvbeBexDetailActivity.getIssueDetail(dialog.activity).getMoney() + "", contact, name, carNum);
        EvbeBexDetailActivity.getOrderPopup(dialog.activity).getPopupWindow().dismiss();
    }
}
