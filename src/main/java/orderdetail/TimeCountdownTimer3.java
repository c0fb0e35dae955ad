/*
 * Countdown that rewrites the activity's remaining-time label. Each tick formats the milliseconds
 * left with TimeUtils, and when time runs out the label text is replaced.
 */
package orderdetail;

import android.os.CountDownTimer;

import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;

import app.util.JsonUtils;
import app.util.TimeUtils;

public class TimeCountdownTimer3 extends CountDownTimer {

    public final OrderDetailActivity activity;

    /**
     * Nothing runs until start() is called. With 60000 and 1000, onTick fires about once a second
     * as the remaining time falls toward 0, and onFinish fires once at the end.
     */
    public TimeCountdownTimer3(OrderDetailActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        OrderDetailActivity.getLastTimeText(activity).setText(JsonUtils.newBuilder("").append(TimeUtils.formatTime(millisUntilFinished)).append("").toString());
    }

    @Override
    public void onFinish() {
        OrderDetailActivity.getLastTimeText(activity).setText("");
    }

}
