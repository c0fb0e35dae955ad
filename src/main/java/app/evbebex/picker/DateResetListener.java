/*
 * Reset button of the date popup: it moves the picker back to today, makes start the active side
 * again and restores the end prompt.
 */
package app.evbebex.picker;

import android.graphics.Color;
import android.view.View;

import java.util.Calendar;

public class DateResetListener implements View.OnClickListener {

    public final DateRangeDialog dialog;
    public final boolean[] selected;

    public DateResetListener(DateRangeDialog dialog, boolean[] selected) {
        this.dialog = dialog;
        this.selected = selected;
    }

    @Override
    public void onClick(android.view.View v) {
        //重置
        final Calendar calendar = Calendar.getInstance();
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentYear = calendar.get(Calendar.YEAR);

        // If moving the picker fires the change listener, that listener writes into whichever side
        // is active at that moment, because the flag is only set afterwards. The end text is set
        // to its prompt last, which replaces anything written there.
        DateRangeDialog.getDatePicker(dialog).updateDate(currentYear, currentMonth, currentDay);
        DateRangeDialog.getStartText(dialog).setTextColor(Color.parseColor("#FF6619"));
        DateRangeDialog.getEndText(dialog).setTextColor(Color.parseColor("#666666"));
        selected[0] = true;
        DateRangeDialog.getEndText(dialog).setText("请选择截止时间");
    }
}
