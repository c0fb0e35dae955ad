/*
 * Confirm-button handler for the time range popup. It stops with a toast naming whichever side
 * still shows its prompt, checking start first; otherwise it hands both times to the activity and
 * closes the popup.
 */
package app.evbebex.picker;

import android.text.TextUtils;
import android.view.View;

import com.galdedor.android.ui.mvp.evbebex.EvbeBexActivity;

import app.util.ToastUtil;

public class TimeConfirmListener implements View.OnClickListener {

    public final TimeRangeDialog dialog;

    public TimeConfirmListener(TimeRangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        //确定
        boolean isChoosedStart = TextUtils.equals(TimeRangeDialog.getStartText(dialog).getText().
                toString().trim(), "请选择开始时间");
        // Each missing side returns early, so at most one toast appears per tap.
        if (isChoosedStart) {
            ToastUtil.show(dialog.activity, "请选择开始时间");
            return;
        }
        boolean isChoosedEnd = TextUtils.equals(TimeRangeDialog.getEndText(dialog).getText().
                toString().trim(), "请选择结束时间");
        if (isChoosedEnd) {
            ToastUtil.show(dialog.activity, "请选择结束时间");
            return;
        }

        // The shown range joins the raw texts with 至, while setStartTime and setEndTime receive
        // trimmed copies.
        EvbeBexActivity.getTimeText(dialog.activity).setText(TimeRangeDialog.getStartText(dialog).getText() + "至" + TimeRangeDialog.getEndText(dialog).getText());
        EvbeBexActivity.setStartTime(dialog.activity, TimeRangeDialog.getStartText(dialog).getText().toString().trim());
        EvbeBexActivity.setEndTime(dialog.activity, TimeRangeDialog.getEndText(dialog).getText().toString().trim());
        // Closing happens only after the activity holds both values.
        EvbeBexActivity.getTimePopup(dialog.activity).getPopupWindow().dismiss();
    }
}
