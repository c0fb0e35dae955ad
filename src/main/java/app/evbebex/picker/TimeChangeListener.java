/*
 * Copies the time picker's current value into the active side of the time range popup after each
 * change. The active side comes from the shared flag: true means start, false means end.
 */
package app.evbebex.picker;

import android.os.Build;
import android.widget.TimePicker;

import app.util.DateUtils;

public class TimeChangeListener implements TimePicker.OnTimeChangedListener {

    public final TimeRangeDialog dialog;
    public final boolean[] selected;

    public TimeChangeListener(TimeRangeDialog dialog, boolean[] selected) {
        this.dialog = dialog;
        this.selected = selected;
    }

    @Override
    public void onTimeChanged(android.widget.TimePicker view, int hourOfDay, int minute) {
        // Hour and minute are read back from the picker rather than from the callback arguments.
        // For example, picking 9:05 with start active passes formatTime(9, 5) to the start text.
        if (selected[0]) {
            // getHour and getMinute exist from API 23 (M). Older devices use getCurrentHour and
            // getCurrentMinute, which return boxed Integer values that are unboxed for formatTime.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TimeRangeDialog.getStartText(dialog).setText(DateUtils.formatTime(TimeRangeDialog.getTimePicker(dialog).getHour(), TimeRangeDialog.getTimePicker(dialog).getMinute()));
            } else {
                TimeRangeDialog.getStartText(dialog).setText(DateUtils.formatTime(TimeRangeDialog.getTimePicker(dialog).getCurrentHour(), TimeRangeDialog.getTimePicker(dialog).getCurrentMinute()));
            }
        } else {

            // Same version split as above, this time writing the end text.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                TimeRangeDialog.getEndText(dialog).setText(DateUtils.formatTime(TimeRangeDialog.getTimePicker(dialog).getHour(), TimeRangeDialog.getTimePicker(dialog).getMinute()));
            } else {
                TimeRangeDialog.getEndText(dialog).setText(DateUtils.formatTime(TimeRangeDialog.getTimePicker(dialog).getCurrentHour(), TimeRangeDialog.getTimePicker(dialog).getCurrentMinute()));
            }
        }
    }
}
