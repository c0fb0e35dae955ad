package app.lanmetec.picker;

import android.widget.TimePicker;

import app.util.DateUtils;

public class TimeChangedListener implements TimePicker.OnTimeChangedListener{
    public final TimeRangeDialog dialog;
    public final boolean[] selected;

    public TimeChangedListener(TimeRangeDialog dialog, boolean[] selected) {
        this.dialog=dialog;


        this.selected=selected;
    }

    @Override
    public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
        // Writes the picked time into the label chosen by the shared flag. getHour and getMinute
        // exist only from API 23, so below that neither label changes.
        if (selected[0]) {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                dialog.startTimeView.setText(DateUtils.formatTime(dialog.timePicker.getHour(), dialog.timePicker.getMinute()));
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                dialog.endTimeView.setText(DateUtils.formatTime(dialog.timePicker.getHour(), dialog.timePicker.getMinute()));
            }
        }

    }
}
