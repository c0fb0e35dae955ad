/*
 * Tapping the start text makes it the active side: start gets the active colour and end the
 * inactive one. The shared flag turns true, so later picker changes fill the start.
 */
package app.evbebex.picker;

import android.graphics.Color;
import android.view.View;

public class TimeStartTabListener implements View.OnClickListener {

    public final TimeRangeDialog dialog;
    public final boolean[] selected;

    public TimeStartTabListener(TimeRangeDialog dialog, boolean[] selected) {
        this.dialog = dialog;
        this.selected = selected;
    }

    @Override
    public void onClick(android.view.View v) {
        TimeRangeDialog.getStartText(dialog).setTextColor(Color.parseColor("#FF6619"));
        TimeRangeDialog.getEndText(dialog).setTextColor(Color.parseColor("#666666"));
        selected[0] = true;
    }
}
