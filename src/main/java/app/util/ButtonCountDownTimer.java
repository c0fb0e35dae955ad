package app.util;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * Counts down on a "send code" button: the button is disabled and shows the seconds left, then
 * gets its own text back and is enabled again.
 */
public class ButtonCountDownTimer extends CountDownTimer {

    public final Button button;
    public final CharSequence text;

    public ButtonCountDownTimer(Button button, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = button;
        this.text = button.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        button.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        button.setText(text);
        button.setEnabled(true);
    }
}
