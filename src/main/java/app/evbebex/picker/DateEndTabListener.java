/*
 * Tapping the end text makes it the active side: end gets the active colour and start the inactive
 * one. The shared flag turns false, so later picker changes fill the end.
 */
package app.evbebex.picker;

import android.graphics.Color;
import android.view.View;

public class DateEndTabListener implements View.OnClickListener {

    public final DateRangeDialog dialog;
    public final boolean[] selected;

    public DateEndTabListener(DateRangeDialog dialog, boolean[] selected) {
        this.dialog = dialog;
        this.selected = selected;
    }

    @Override
    public void onClick(android.view.View v) {
        DateRangeDialog.getStartText(dialog).setTextColor(Color.parseColor("#666666"));
        DateRangeDialog.getEndText(dialog).setTextColor(Color.parseColor("#FF6619"));
        selected[0] = false;
    }
}
