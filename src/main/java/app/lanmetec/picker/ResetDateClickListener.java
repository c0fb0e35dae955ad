/*
 * Returns the date dialog to its opening state: the picker goes back to today, the start tab is
 * highlighted and active again, and the end label goes back to its prompt.
 */
package app.lanmetec.picker;

import android.graphics.Color;
import android.view.View;

import java.util.Calendar;

public class ResetDateClickListener implements View.OnClickListener {
    public final DateRangeDialog dialog;
    public final boolean[] selected;

    public ResetDateClickListener(DateRangeDialog dialog, boolean[] selected) {
        this.dialog=dialog;

        this.selected = selected;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // updateDate notifies DateChangedListener when the date actually changes, and at this
        // point the flag still holds its previous value.
        dialog.datePicker.updateDate(year, month, day);
        dialog.startDateView.setTextColor(Color.parseColor("#FF6619"));
        dialog.endDateView.setTextColor(Color.parseColor("#666666"));
        selected[0] = true;
        // This runs last, so the end label shows the prompt whatever the change listener wrote
        // during updateDate.
        dialog.endDateView.setText("请选择截止时间");
    }
}
