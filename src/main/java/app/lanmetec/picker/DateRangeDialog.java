/*
 * A popup with a DatePicker and two tab labels for picking a start and end date. initViews binds
 * the views from the layout, configurePopup adds the dismiss handler, and initListeners fills the
 * start label with today's date and sets up every handler. The tab, change and reset listeners all
 * share one boolean array created in initListeners, so they all see the same value.
 * ConfirmDateClickListener then passes the chosen pair to the activity.
 */
package app.lanmetec.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.tenantissue.LanmeTecActivity;

import app.popup.BasePopup;
import app.util.DateUtils;

import java.util.Calendar;

public class DateRangeDialog extends BasePopup {
    /**
     * This is the activity whose window and date fields the listeners update.
     */
    public final LanmeTecActivity activity;
    public TextView startDateView;
    public TextView endDateView;
    public DatePicker datePicker;
    public Button resetButton;
    public Button confirmButton;

    public DateRangeDialog(LanmeTecActivity activity, Context context,int width,int height,int layoutId){
        super(context,width,height,layoutId);
        this.activity=activity;
    }

    /**
     * These static accessors return the given dialog's fields, which stay null until initViews has
     * run.
     */
    public static TextView getStartDateView(DateRangeDialog dialog){
        return dialog.startDateView;
    }

    public static TextView getEndDateView(DateRangeDialog dialog){
        return  dialog.endDateView;
    }

    public static DatePicker getDatePicker(DateRangeDialog dialog){
        return dialog.datePicker;
    }

    @Override
    public void initViews() {
        View contentView=getContentView();
        startDateView=contentView.findViewById(R.id.tv_date_start);
        endDateView= contentView.findViewById(R.id.tv_date_end);
        datePicker=contentView.findViewById(R.id.dp);
        resetButton= contentView.findViewById(R.id.btn_reset);
        confirmButton= contentView.findViewById(R.id.btn_sure);
        // Blocking descendant focus keeps the picker's inner fields from taking focus.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void configurePopup() {
        super.configurePopup();
        getPopupWindow().setOnDismissListener(new DateDismissListener(this));
    }

    @Override
    public void initListeners() {
        // This needs initViews to have run first, because it uses every view field. Today's date
        // seeds both the start label and the picker, with a zero-based month as DatePicker
        // expects.
        Calendar calendar= Calendar.getInstance();
        int mYear= calendar.get(Calendar.YEAR);
        int mMonth= calendar.get(Calendar.MONTH);
        int mDay= calendar.get(Calendar.DAY_OF_MONTH);

        startDateView.setTextColor(Color.parseColor("#FF6619"));
        endDateView.setTextColor(Color.parseColor("#666666"));
        startDateView.setText(DateUtils.formatDate(mYear,mMonth,mDay));


        // A one-element array lets all listeners share and change one flag by reference; it starts
        // true, matching the highlighted start tab.
        boolean[] selected={true};
    // 设置Listener
        // 开始Tab
        startDateView.setOnClickListener(new StartTabClickListener(this,selected));
        // 结束Tab
        endDateView.setOnClickListener(new EndTabClickListener(this,selected));

        // init sets the picker to today and attaches the change listener in one call.
        datePicker.init(mYear, mMonth, mDay, new DateChangedListener(this,selected));
        confirmButton.setOnClickListener(new ConfirmDateClickListener(this));
        resetButton.setOnClickListener(new ResetDateClickListener(this,selected));
    }
}
