/*
 * Reacts to each date change in the range dialog's picker by writing the picked date into
 * whichever side is active. The active side comes from the shared one-element flag array: true
 * means start, false means end. Each write is checked with DateUtils.isValidRange against the
 * other side. When that check rejects the pair, a toast is shown and the end text goes back to its
 * prompt.
 */
package app.evbebex.picker;

import android.widget.DatePicker;

import app.util.DateUtils;
import app.util.ToastUtil;

public class DateChangeListener implements DatePicker.OnDateChangedListener {

    public final DateRangeDialog dialog;
    /**
     * Shared with the dialog and with the tab and reset listeners; only index 0 is used. An array
     * lets all of them see one mutable value.
     */
    public final boolean[] selected;

    public DateChangeListener(DateRangeDialog dialog, boolean[] selected) {
        this.dialog = dialog;
        this.selected = selected;
    }

    @Override
    public void onDateChanged(android.widget.DatePicker view, int year, int monthOfYear,
                              int dayOfMonth) {
        if (selected[0]) {
            String start = DateUtils.formatDate(DateRangeDialog.getDatePicker(dialog).getYear(), DateRangeDialog.getDatePicker(dialog).getMonth(), DateRangeDialog.getDatePicker(dialog).getDayOfMonth());
            DateRangeDialog.getStartText(dialog).setText(start);
            String end = DateRangeDialog.getEndText(dialog).getText().toString().trim();
            // While the end still shows its prompt, no end has been chosen and there is nothing to
            // compare. Otherwise, a new start that fails the range check against the current end
            // clears the end.
            if (!"请选择截止时间".equals(end) && !DateUtils.isValidRange(start, end)) {
                ToastUtil.show(dialog.activity, "结束时间不能超过开始时间");
                DateRangeDialog.getEndText(dialog).setText("请选择截止时间");
            }
        } else {
            // The date is read back from the picker rather than from the callback arguments. The
            // start text is passed first and the picked date second, and the end is only written
            // when the pair passes.
            boolean isCompare = DateUtils.isValidRange(DateRangeDialog.getStartText(dialog).getText().toString().trim(), DateUtils.formatDate(DateRangeDialog.getDatePicker(dialog).getYear(), DateRangeDialog.getDatePicker(dialog).getMonth(), DateRangeDialog.getDatePicker(dialog).getDayOfMonth()));
            if (isCompare) {
                DateRangeDialog.getEndText(dialog).setText(DateUtils.formatDate(DateRangeDialog.getDatePicker(dialog).getYear(), DateRangeDialog.getDatePicker(dialog).getMonth(), DateRangeDialog.getDatePicker(dialog).getDayOfMonth()));
            } else {
                ToastUtil.show(dialog.activity, "结束时间不能超过开始时间");
                DateRangeDialog.getEndText(dialog).setText("请选择截止时间");
            }
        }
    }
}
