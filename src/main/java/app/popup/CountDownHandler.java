/*
 * Handles each tick posted by CountDownTask on the thread whose Looper the handler was created
 * with. While CountDownView reports time left, it writes formatted hours, minutes and seconds into
 * the view's three TextViews; otherwise it hands over to CountDownView.finish.
 */
package app.popup;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.galdedor.android.ui.customview.CountDownView;

public class CountDownHandler extends Handler {
    public final CountDownView view;

    public CountDownHandler(CountDownView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (view.hasTimeLeft()) {
            TextView hourView = CountDownView.getHourView(view);
            hourView.setText(view.formatTime(CountDownView.getHours(view)));
            TextView minuteView = CountDownView.getMinuteView(view);
            minuteView.setText(view.formatTime(CountDownView.getMinutes(view)));
            TextView secondView = CountDownView.getSecondView(view);
            secondView.setText(view.formatTime(CountDownView.getSeconds(view)));
        } else {
            CountDownView.finish(view);
        }
    }
}
