/*
 * Checks both labels of a DateRangeDialog and, once each holds a date, copies the pair into the
 * hosting LanmeTecActivity and closes its date popup. Each label is compared with its own prompt
 * text, and the first label still showing its prompt gets a toast and ends the click early.
 */
package app.lanmetec.picker;

import android.text.TextUtils;
import android.view.View;

import com.galdedor.android.ui.mvp.tenantissue.LanmeTecActivity;

import app.util.ToastUtil;

public class ConfirmDateClickListener implements View.OnClickListener{
    public final DateRangeDialog dialog;

    public ConfirmDateClickListener(DateRangeDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        String start=dialog.startDateView.getText().toString().trim();
        if(TextUtils.equals(start,"请选择起租日期")){
            ToastUtil.show(dialog.activity,"请选择起租日期");
            return;
        }
        String end=dialog.endDateView.getText().toString().trim();
        if(TextUtils.equals(end,"请选择截止时间")){
            ToastUtil.show(dialog.activity,"请选择截止时间");
            return;
        }

        // The on-screen text joins start and end with "至", while the two lines below store the
        // trimmed strings one by one.
        LanmeTecActivity.getDateText(dialog.activity).setText(dialog.startDateView.getText() + "至" + dialog.endDateView.getText());
        LanmeTecActivity.setStartDate(dialog.activity, dialog.startDateView.getText().toString().trim());
        LanmeTecActivity.setEndDate(dialog.activity, dialog.endDateView.getText().toString().trim());
        // Dismissing the popup triggers DateDismissListener, which lifts the window dimming.
        LanmeTecActivity.getDatePopup(dialog.activity).getPopupWindow().dismiss();
    }
}
