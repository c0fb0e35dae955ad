/*
 * Switches the time dialog back to editing the start time. It highlights the start label, greys
 * the end label and sets the shared flag so that later picker changes go into the start label.
 */
package app.lanmetec.picker;

import android.graphics.Color;
import android.view.View;

public class StartTimeTabClickListener implements View.OnClickListener{
    public final TimeRangeDialog dialog;
    public final boolean[] selected;

    public StartTimeTabClickListener(TimeRangeDialog dialog, boolean[] selected) {
        this.dialog=dialog;
        this.selected=selected;
    }

    @Override
    public void onClick(View v) {
        dialog.startTimeView.setTextColor(Color.parseColor("#FF6619"));
        dialog.endTimeView.setTextColor(Color.parseColor("#666666"));
        selected[0] =true;
    }
}
