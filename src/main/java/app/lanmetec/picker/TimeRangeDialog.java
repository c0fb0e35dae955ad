/*
 * A popup with a 24-hour TimePicker and two tab labels for picking a start and end time. initViews
 * binds the views from the layout, configurePopup adds the dismiss handler, and initListeners puts
 * the current time in the start label and sets up every handler. The tab, change and reset
 * listeners all share one boolean array, so a tab click decides which label later picker changes
 * fill. ConfirmTimeClickListener then passes the chosen pair to the activity.
 */
package app.lanmetec.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.TimePicker;

import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.tenantissue.LanmeTecActivity;

import app.popup.BasePopup;
import app.util.DateUtils;

import java.util.Calendar;

public class TimeRangeDialog extends BasePopup {
    /**
     * This is the activity whose window and time fields the listeners update.
     */
    public final LanmeTecActivity activity;
    public TextView startTimeView;
    public TextView endTimeView;
    public TimePicker timePicker;
    public Button resetButton;
    public Button confirmButton;

    public TimeRangeDialog(LanmeTecActivity activity, Context context,int width,int height,int layoutId){
        super(context,width,height,layoutId);
        this.activity=activity;
    }

    /**
     * These static accessors return the given dialog's fields, which stay null until initViews has
     * run.
     */
    public static TextView getStartTimeView(TimeRangeDialog dialog){
        return dialog.startTimeView;
    }

    public static TextView getEndTimeView(TimeRangeDialog dialog){
        return  dialog.endTimeView;
    }

    public static TimePicker getTimePicker(TimeRangeDialog dialog){
        return dialog.timePicker;
    }

    @Override
    public void initViews() {
        View contentView=getContentView();
        startTimeView=contentView.findViewById(R.id.tv_time_start);
        endTimeView= contentView.findViewById(R.id.tv_time_end);
        timePicker=contentView.findViewById(R.id.tp);
        resetButton= contentView.findViewById(R.id.btn_reset);
        confirmButton= contentView.findViewById(R.id.btn_sure);
        // Blocking descendant focus keeps the picker's inner fields from taking focus.
        timePicker.setDescendantFocusability(TimePicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void configurePopup() {
        super.configurePopup();
        getPopupWindow().setOnDismissListener(new TimeDismissListener(this));
    }

    @Override
    public void initListeners() {
        // This needs initViews to have run first, because it uses every view field. The current
        // hour comes from HOUR_OF_DAY, so it falls in the range 0 to 23 and matches the 24-hour
        // picker.
        Calendar c = Calendar.getInstance();
        int hour = c.get(Calendar.HOUR_OF_DAY);
        int minute = c.get(Calendar.MINUTE);
        startTimeView.setTextColor(Color.parseColor("#FF6619"));
        endTimeView.setTextColor(Color.parseColor("#666666"));
        // A one-element array lets all listeners share and change one flag by reference; it starts
        // true, matching the highlighted start tab.
        boolean[] selected={true};
        startTimeView.setText(DateUtils.formatTime(hour, minute));

        // 设置listener
        // 开始tab
        startTimeView.setOnClickListener(new StartTimeTabClickListener(this,selected));
        // 结束tab
        endTimeView.setOnClickListener(new EndTimeTabClickListener(this,selected));

        // The 24-hour mode is set before the change listener is attached.
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(new TimeChangedListener(this,selected));
        resetButton.setOnClickListener(new ResetTimeClickListener(this,selected));

        confirmButton.setOnClickListener(new ConfirmTimeClickListener(this));
    }
}
