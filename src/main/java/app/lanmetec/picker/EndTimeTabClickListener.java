/*
 * Switches the time dialog to editing the end time. It highlights the end label, greys the start
 * label and clears the shared flag so that later picker changes go into the end label.
 */
package app.lanmetec.picker;

import android.graphics.Color;
import android.view.View;

public class EndTimeTabClickListener implements View.OnClickListener {
    public final TimeRangeDialog dialog;
    public final boolean[] selected;

    public EndTimeTabClickListener(TimeRangeDialog dialog, boolean[] selected) {
        this.dialog = dialog;
        this.selected = selected;
    }

    @Override
    public void onClick(View v) {
        dialog.startTimeView.setTextColor(Color.parseColor("#666666"));
        dialog.endTimeView.setTextColor(Color.parseColor("#FF6619"));
        selected[0] = false;
    }
}
