/*
 * Switches the date dialog to editing the end date. It highlights the end label, greys the start
 * label and clears the shared flag so that DateChangedListener writes into the end label.
 */
package app.lanmetec.picker;

import android.graphics.Color;
import android.view.View;

public class EndTabClickListener implements View.OnClickListener {
    public final DateRangeDialog dialog;
    public final boolean[] selected;

    public EndTabClickListener(DateRangeDialog dialog, boolean[] selected) {
        this.dialog = dialog;
        this.selected = selected;
    }

    @Override
    public void onClick(View v) {
        dialog.startDateView.setTextColor(Color.parseColor("#666666"));
        dialog.endDateView.setTextColor(Color.parseColor("#FF6619"));
        selected[0] = false;
    }
}
