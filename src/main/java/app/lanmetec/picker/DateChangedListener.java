/*
 * Handles each DatePicker change by writing the picked date into the start or end label of
 * DateRangeDialog, chosen by the shared one-element flag, where true means the start tab is
 * active. A pair that DateUtils.isValidRange rejects sends the end label back to its prompt and
 * shows a toast.
 */
package app.lanmetec.picker;

import android.widget.DatePicker;

import app.util.DateUtils;
import app.util.ToastUtil;

public class DateChangedListener implements DatePicker.OnDateChangedListener {
    public final DateRangeDialog dialog;
    /**
     * This is the same array the tab and reset listeners hold, so a tab click changes which label
     * this listener writes.
     */
    public final boolean[] selected;

    public DateChangedListener(DateRangeDialog dialog, boolean[] selected) {
        this.dialog = dialog;


        this.selected = selected;
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        if (selected[0]) {
            // The date is read back from the picker, not from the callback arguments, and its
            // month is zero-based like Calendar.MONTH.
            String start=DateUtils.formatDate(dialog.datePicker.getYear(),dialog.datePicker.getMonth(),dialog.datePicker.getDayOfMonth());
            dialog.startDateView.setText(start);
            String end=dialog.endDateView.getText().toString().trim();
            // The range check is skipped while the end label still shows its prompt, because there
            // is no end date to compare yet.
            if(!"请选择截止时间".equals(end)&&!DateUtils.isValidRange(start,end)){
                ToastUtil.show(dialog.activity,"结束时间不能超过开始时间");
                dialog.endDateView.setText("请选择截止时间");
            }
        } else {
            // An end date is written only if it passes the check against the current start label;
            // otherwise the end label returns to its prompt, so the confirm button refuses until a
            // new end date is picked.
            boolean isRight=DateUtils.isValidRange(dialog.startDateView.getText().toString().trim(),DateUtils.formatDate(dialog.datePicker.getYear(),dialog.datePicker.getMonth(),dialog.datePicker.getDayOfMonth()));
            if(isRight){
                dialog.endDateView.setText(DateUtils.formatDate(dialog.datePicker.getYear(),dialog.datePicker.getMonth(),dialog.datePicker.getDayOfMonth()));
            }else{
                ToastUtil.show(dialog.activity,"结束时间不能超过开始时间");
                dialog.endDateView.setText("请选择截止时间");
            }
        }

    }
}
