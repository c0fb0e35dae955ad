/*
 * Returns the time dialog to its opening state: the start label gets the current time, the start
 * tab becomes active and highlighted, and the end label goes back to its prompt.
 */
package app.lanmetec.picker;

import android.graphics.Color;
import android.view.View;

import app.util.DateUtils;

import java.util.Calendar;

public class ResetTimeClickListener implements View.OnClickListener{
    public final TimeRangeDialog dialog;
    public final boolean[] selected;

    public ResetTimeClickListener(TimeRangeDialog dialog, boolean[] selected) {
        this.dialog=dialog;
        this.selected=selected;
    }

    @Override
    public void onClick(View v) {
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        dialog.startTimeView.setTextColor(Color.parseColor("#FF6619"));
        dialog.endTimeView.setTextColor(Color.parseColor("#666666"));
        dialog.startTimeView.setText(DateUtils.formatTime(hour, minute));
        // The flag is set before the picker moves, so any change callback from setHour or
        // setMinute writes into the start label.
        selected[0] = true;
        // setHour and setMinute exist only from API 23, so on older devices the picker stays where
        // it was while the start label still shows the current time.
        if (android.os.Build.VERSION.SDK_INT >= 23) {
            dialog.timePicker.setHour(hour);
            dialog.timePicker.setMinute(minute);
        }
        // This runs last, so the end label ends on its prompt.
        dialog.endTimeView.setText("请选择结束时间");
    }
}
