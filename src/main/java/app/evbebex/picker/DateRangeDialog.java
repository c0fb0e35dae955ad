/*
 * Popup holding start and end labels, a date picker and reset and confirm buttons, through which a
 * date range is chosen for the activity. initViews binds the views, and configurePopup attaches
 * the dismiss handler. initListeners sets today as the start, marks start active and wires every
 * listener around one shared boolean[] flag. The listener classes reach the views through the
 * static getters, so they all act on the same dialog instance.
 */
package app.evbebex.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.evbebex.EvbeBexActivity;

import app.popup.BasePopup;
import app.util.DateUtils;

import java.util.Calendar;

public class DateRangeDialog extends BasePopup {

    /**
     * The owning activity; listeners use it for toasts, for window attributes and for passing the
     * chosen range back.
     */
    public final EvbeBexActivity activity;
    public TextView startText;
    public TextView endText;
    public DatePicker datePicker;
    public Button btnReset;
    public Button btnSure;

    public DateRangeDialog(EvbeBexActivity activity, Context context, int width, int height, int resId) {
        super(context, width, height, resId);
        this.activity = activity;
    }

    /**
     * Static accessors let the separate listener classes reach this dialog's views. They return
     * whatever initViews bound, so each is null before initViews runs.
     */
    public static TextView getStartText(DateRangeDialog dialog) {
        return dialog.startText;
    }

    public static TextView getEndText(DateRangeDialog dialog) {
        return dialog.endText;
    }

    public static DatePicker getDatePicker(DateRangeDialog dialog) {
        return dialog.datePicker;
    }

    @Override
    public void initViews() {
        View view = getContentView();
        startText = view.findViewById(R.id.tv_date_start);
        endText = view.findViewById(R.id.tv_date_end);
        datePicker = view.findViewById(R.id.dp);
        btnReset = view.findViewById(R.id.btn_reset);
        btnSure = view.findViewById(R.id.btn_sure);
        // Blocks focus for the picker's child views.
        datePicker.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
    }

    @Override
    public void configurePopup() {
        super.configurePopup();
        // Every close of this popup restores the activity window through DateDismissListener.
        getPopupWindow().setOnDismissListener(new DateDismissListener(this));
    }

    @Override
    public void initListeners() {
        // Index 0 being true means the start side is active. The same array instance goes to the
        // tab, change and reset listeners.
        final boolean[] selected = {false};
        Calendar calendar = Calendar.getInstance();
        final int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        final int currentMonth = calendar.get(Calendar.MONTH);
        final int currentYear = calendar.get(Calendar.YEAR);

        startText.setTextColor(Color.parseColor("#FF6619"));
        endText.setTextColor(Color.parseColor("#666666"));
        // Start is active on open, matching the colours just set; the end text is not written
        // here.
        selected[0] = true;

        startText.setText(DateUtils.formatDate(currentYear, currentMonth, currentDay));
        startText.setOnClickListener(new DateStartTabListener(this, selected));
        endText.setOnClickListener(new DateEndTabListener(this, selected));
        // init both moves the picker to today and registers the change listener that fills the
        // active side.
        datePicker.init(currentYear, currentMonth, currentDay, new DateChangeListener(this, selected));
        btnSure.setOnClickListener(new DateConfirmListener(this));
        btnReset.setOnClickListener(new DateResetListener(this, selected));

    }

}
