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
        // Writes the picked time into the label chosen by the shared flag. The hour and minute
        // come from the callback parameters, so this works on every API level.
        if (selected[0]) {
            dialog.startTimeView.setText(DateUtils.formatTime(hourOfDay, minute));
        } else {
            dialog.endTimeView.setText(DateUtils.formatTime(hourOfDay, minute));
        }

    }
}
