/*
 * Confirm-button handler for the date range popup. It refuses to finish while either side still
 * shows its prompt text, toasting that prompt; otherwise it hands the chosen range to the activity
 * and closes the popup.
 */
package app.evbebex.picker;

import android.text.TextUtils;
import android.view.View;

import com.galdedor.android.ui.mvp.evbebex.EvbeBexActivity;

import app.util.ToastUtil;

public class DateConfirmListener implements View.OnClickListener {

    public final DateRangeDialog dialog;

    public DateConfirmListener(DateRangeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(android.view.View v) {
        //确定
        boolean isChoosedStart = TextUtils.equals(DateRangeDialog.getStartText(dialog).getText().
                toString().trim(), "请选择起租日期");
        // Each missing side returns early, so at most one toast appears per tap, and start is
        // checked before end.
        if (isChoosedStart) {
            ToastUtil.show(dialog.activity, "请选择起租日期");
            return;
        }
        boolean isChoosedEnd = TextUtils.equals(DateRangeDialog.getEndText(dialog).getText().
                toString().trim(), "请选择截止时间");
        if (isChoosedEnd) {
            ToastUtil.show(dialog.activity, "请选择截止时间");
            return;
        }

        // The displayed range joins the untrimmed texts with 至, while the start and end values
        // stored below are trimmed copies.
        EvbeBexActivity.getDateText(dialog.activity).setText(DateRangeDialog.getStartText(dialog).getText() + "至" + DateRangeDialog.getEndText(dialog).getText());
        EvbeBexActivity.setStartDate(dialog.activity, DateRangeDialog.getStartText(dialog).getText().toString().trim());
        EvbeBexActivity.setEndDate(dialog.activity, DateRangeDialog.getEndText(dialog).getText().toString().trim());
        // Dismissal comes last, after the activity already holds both values.
        EvbeBexActivity.getDatePopup(dialog.activity).getPopupWindow().dismiss();
    }
}
