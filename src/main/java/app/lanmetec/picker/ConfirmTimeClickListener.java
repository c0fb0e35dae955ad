/*
 * Checks both labels of a TimeRangeDialog and, once each holds a time, copies the pair into the
 * hosting LanmeTecActivity and closes its time popup. Each label is compared with its own prompt
 * text, and the first label still showing its prompt gets a toast and ends the click early.
 */
package app.lanmetec.picker;

import android.text.TextUtils;
import android.view.View;

import com.galdedor.android.ui.mvp.tenantissue.LanmeTecActivity;

import app.util.ToastUtil;

public class ConfirmTimeClickListener implements View.OnClickListener{
    public final TimeRangeDialog dialog;

    public ConfirmTimeClickListener(TimeRangeDialog dialog) {
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        String start=dialog.startTimeView.getText().toString().trim();
        if(TextUtils.equals(start,"请选择开始时间")){
            ToastUtil.show(dialog.activity,"请选择开始时间");
            return;
        }
        String end=dialog.endTimeView.getText().toString().trim();
        if(TextUtils.equals(end,"请选择结束时间")){
            ToastUtil.show(dialog.activity,"请选择结束时间");
            return;
        }

        // The on-screen text joins start and end with "至", while the two lines below store the
        // trimmed strings one by one.
        LanmeTecActivity.getTimeText(dialog.activity).setText(dialog.startTimeView.getText() + "至" + dialog.endTimeView.getText());
        LanmeTecActivity.setStartTime(dialog.activity, dialog.startTimeView.getText().toString().trim());
        LanmeTecActivity.setEndTime(dialog.activity, dialog.endTimeView.getText().toString().trim());
        // Dismissing the popup triggers TimeDismissListener, which lifts the window dimming.
        LanmeTecActivity.getTimePopup(dialog.activity).getPopupWindow().dismiss();
    }
}
