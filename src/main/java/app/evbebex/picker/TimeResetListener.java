/*
 * Reset button of the time popup: it puts the current time into the start text and into the
 * picker, makes start active again and restores the end prompt.
 */
package app.evbebex.picker;

import android.graphics.Color;
import android.os.Build;
import android.view.View;

import app.util.DateUtils;

import java.util.Calendar;

public class TimeResetListener implements View.OnClickListener {

    public final TimeRangeDialog dialog;
    public final boolean[] selected;

    public TimeResetListener(TimeRangeDialog dialog, boolean[] selected) {
        this.dialog = dialog;
        this.selected = selected;
    }

    @Override
    public void onClick(android.view.View v) {
        Calendar calendar = Calendar.getInstance();
        // HOUR_OF_DAY gives 0 to 23, the range the 24-hour picker and setHour accept.
        final int currentHour = calendar.get(Calendar.HOUR_OF_DAY);//时
        final int currentMinute = calendar.get(Calendar.MINUTE);//分
        TimeRangeDialog.getStartText(dialog).setTextColor(Color.parseColor("#FF6619"));
        TimeRangeDialog.getEndText(dialog).setTextColor(Color.parseColor("#666666"));
        TimeRangeDialog.getStartText(dialog).setText(DateUtils.formatTime(currentHour, currentMinute));
        // The flag is set to true before the picker moves. If that move fires the change listener,
        // the listener rewrites start with the same time rather than touching end.
        selected[0] = true;
        // setHour and setMinute are the API 23 (M) calls; older devices fall back to
        // setCurrentHour and setCurrentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            TimeRangeDialog.getTimePicker(dialog).setHour(currentHour);
            TimeRangeDialog.getTimePicker(dialog).setMinute(currentMinute);
        } else {
            TimeRangeDialog.getTimePicker(dialog).setCurrentHour(currentHour);
            TimeRangeDialog.getTimePicker(dialog).setCurrentMinute(currentMinute);
        }
        // The end prompt goes in last, after any writes made by the listener.
        TimeRangeDialog.getEndText(dialog).setText("请选择结束时间");
    }
}
