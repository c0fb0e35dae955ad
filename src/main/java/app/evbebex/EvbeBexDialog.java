/*
 * Order popup opened from EvbeBexDetailActivity. It shows the time, address and money it was built
 * with and prefills the name, contact and car-number inputs from saved preferences. It also wires
 * the confirm and cancel buttons. initViews must bind the widgets before initListeners uses them,
 * and configurePopup adds the listener that undoes the window dimming on dismiss. The static
 * getters let ConfirmClickListener read the inputs.
 */
package app.evbebex;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.evbeBexDetail.EvbeBexDetailActivity;

import app.api.AppConstants;
import app.popup.BasePopup;
import app.util.SpUtils;

public class EvbeBexDialog extends BasePopup {

    public final EvbeBexDetailActivity activity;
    public final String time;
    public final String address;
    public final String money;
    public TextView addressView;
    public TextView timeView;
    public TextView moneyView;
    public Button sureButton;
    public Button cancelButton;

    public EditText nameInput;
    public EditText contactInput;
    public EditText carNumInput;

    public EvbeBexDialog(EvbeBexDetailActivity activity, Context context, int width,
                            int height, int animStyle, String time, String address, String money) {
        super(context, width, height, animStyle);
        this.activity = activity;
        this.time = time;
        this.address = address;
        this.money = money;
    }

    /**
     * These static accessors return the bound EditText fields, which stay null until initViews has
     * run.
     */
    public static EditText getNameInput(EvbeBexDialog dialog) {
        return dialog.nameInput;
    }

    public static EditText getContactInput(EvbeBexDialog dialog) {
        return dialog.contactInput;
    }

    public static EditText getCarNumInput(EvbeBexDialog dialog) {
        return dialog.carNumInput;
    }

    @Override
    public void initViews() {
        // Every widget is looked up in the popup's content view. An id missing from that layout
        // leaves its field null, which then fails later in initListeners.
        View view = getContentView();
        addressView = view.findViewById(R.id.tv_address);
        timeView = view.findViewById(R.id.tv_time);
        moneyView = view.findViewById(R.id.tv_money);
        sureButton = view.findViewById(R.id.btn_sure);
        cancelButton = view.findViewById(R.id.btn_cancel);
        nameInput = view.findViewById(R.id.et_name);
        contactInput = view.findViewById(R.id.et_contact);
        carNumInput = view.findViewById(R.id.et_car_num);
    }

    @Override
    public void configurePopup() {
        // super runs first so the base popup setup is in place before the dismiss listener is
        // attached.
        super.configurePopup();
        getPopupWindow().setOnDismissListener(new WindowRestoreDismissListener(this));
    }

    @Override
    public void initListeners() {
        timeView.setText(time);
        addressView.setText(address);
        moneyView.setText(money);
        // These values were saved by ConfirmClickListener. An input is filled only when its stored
        // value is non-empty, so fields with nothing saved keep the layout's default text.
        String name = (String) SpUtils.get(activity, AppConstants.ORDER_NAME, "");
        String contact = (String) SpUtils.get(activity, AppConstants.ORDER_CONTACT, "");
        String carNum = (String) SpUtils.get(activity, AppConstants.ORDER_CAR_NUM, "");
        if (!TextUtils.isEmpty(name)) {
            nameInput.setText(name);
        }
        if (!TextUtils.isEmpty(contact)) {
            contactInput.setText(contact);
        }
        if (!TextUtils.isEmpty(carNum)) {
            carNumInput.setText(carNum);
        }
        sureButton.setOnClickListener(new ConfirmClickListener(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }
}
