/*
 * On each Timer run, posts message 0 to the view's handler, so the text updates happen on the
 * handler's thread, not the Timer's.
 */
package app.popup;

import com.galdedor.android.ui.customview.CountDownView;

import java.util.TimerTask;

public class CountDownTask extends TimerTask {

    public final CountDownView view;

    public CountDownTask(CountDownView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.handler.sendEmptyMessage(0);
    }
}
