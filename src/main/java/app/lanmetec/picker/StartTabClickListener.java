/*
 * Switches the date dialog back to editing the start date. It highlights the start label, greys
 * the end label and sets the shared flag so that DateChangedListener writes into the start label.
 */
package app.lanmetec.picker;

import android.graphics.Color;
import android.view.View;

public class StartTabClickListener implements View.OnClickListener{
    public final DateRangeDialog dialog;
    public final boolean[] selected;

    public StartTabClickListener(DateRangeDialog dialog, boolean[] selected) {
        this.dialog=dialog;
        this.selected=selected;
    }

    @Override
    public void onClick(View v) {
        dialog.startDateView.setTextColor(Color.parseColor("#FF6619"));
        dialog.endDateView.setTextColor(Color.parseColor("#666666"));
        selected[0] =true;
    }
}
