/*
 * Popup with start and end labels, a 24-hour time picker and reset and confirm buttons, used to
 * choose a time range for the activity. initViews binds the views, and configurePopup adds the
 * dismiss handler. initListeners fills start with the current time, marks start active and wires
 * all listeners to one shared boolean[] flag. The listener classes reach the views through the
 * static getters.
 */
package app.evbebex.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.evbebex.EvbeBexActivity;

import app.popup.BasePopup;
import app.util.DateUtils;

import java.util.Calendar;

public class TimeRangeDialog extends BasePopup {

    /**
     * The owning activity, used by the listeners for toasts, for the window and for receiving the
     * chosen times.
     */
    public final EvbeBexActivity activity;
    public TextView startText;
    public TextView endText;
    public TimePicker timePicker;
    public Button btnReset;
    public Button btnSure;

    public TimeRangeDialog(EvbeBexActivity activity, Context context, int width, int height, int resId) {
        super(context, width, height, resId);
        this.activity = activity;
    }

    /**
     * These let the listener classes read this dialog's views; each returns null until initViews
     * has bound it.
     */
    public static TextView getStartText(TimeRangeDialog dialog) {
        return dialog.startText;
    }

    public static TextView getEndText(TimeRangeDialog dialog) {
        return dialog.endText;
    }

    public static TimePicker getTimePicker(TimeRangeDialog dialog) {
        return dialog.timePicker;
    }

    @Override
    public void initViews() {
        View view = getContentView();
        startText = view.findViewById(R.id.tv_time_start);
        endText = view.findViewById(R.id.tv_time_end);
        timePicker = view.findViewById(R.id.tp);
        btnReset = view.findViewById(R.id.btn_reset);
        btnSure = view.findViewById(R.id.btn_sure);
        // Child views of the picker cannot take focus.
        timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void configurePopup() {
        super.configurePopup();
        getPopupWindow().setOnDismissListener(new TimeDismissListener(this));
    }

    @Override
    public void initListeners() {
        Calendar calendar = Calendar.getInstance();
        final int currentHour = calendar.get(Calendar.HOUR_OF_DAY);//时
        final int currentMinute = calendar.get(Calendar.MINUTE);//分
        startText.setTextColor(Color.parseColor("#FF6619"));
        endText.setTextColor(Color.parseColor("#666666"));
        // Index 0 is true while start is active. It is set to true right away, matching the start
        // colour set above.
        final boolean[] selected = {false};
        selected[0] = true;
        // Start opens at the current time; for example, 14 and 30 from the calendar go to
        // formatTime(14, 30). The end text is not written here.
        startText.setText(DateUtils.formatTime(currentHour, currentMinute));
        startText.setOnClickListener(new TimeStartTabListener(this, selected));
        endText.setOnClickListener(new TimeEndTabListener(this, selected));
        //24小时制
        timePicker.setIs24HourView(true);
        // The 24-hour view is switched on before the listener is attached. The change listener
        // shares the flag with both tab listeners and with reset.
        timePicker.setOnTimeChangedListener(new TimeChangeListener(this, selected));
        btnReset.setOnClickListener(new TimeResetListener(this, selected));
        btnSure.setOnClickListener(new TimeConfirmListener(this));
    }
}
