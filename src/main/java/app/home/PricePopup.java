/*
 * Price filter popup for the home page, with preset radio buttons plus min and max text fields and
 * a confirm button. When its listeners are set up, it restores the choice saved in the fragment's
 * sort index. It then wires the radio group to FilterCheckedListener and the button to
 * PriceConfirmClickListener. Closing the popup hides the fragment's mask layer.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.popup.BasePopup;
import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.home.HomeFragment;

/** 价格选择弹窗 */
public class PricePopup extends BasePopup {
    /**
     * Owning fragment; the listeners created here receive this popup and reach shared filter state
     * through this field.
     */
    public final HomeFragment fragment;

    // 最小值
    public EditText etMin;
    // 最大值
    public EditText etMax;
    // 确定按钮
    public Button btnSure;
    public RadioButton rbThree;
    public RadioButton rbFive;
    public RadioButton rbSeven;
    public RadioButton rbTen;
    public RadioButton rbTwelve;
    // 重新选择
    public RadioButton rbReset;
    // radiogroup控件
    public RadioGroup rgPrice;
    /** 构造函数 */
    public PricePopup(HomeFragment fragment, Context context, final int ANIM_STYLE,
                      final int w, final int h) {
        super(context, ANIM_STYLE, w, h);
        this.fragment = fragment;
    }

    @Override
    public void initViews() {
        // Finds the popup's child views. The fields stay null until this runs, and initListeners
        // depends on them.
        View view = getContentView();
        etMin = view.findViewById(R.id.et_min);
        etMax = view.findViewById(R.id.et_max);
        btnSure = view.findViewById(R.id.btn_sure);
        rgPrice = view.findViewById(R.id.rg_price);
        rbThree = view.findViewById(R.id.rb_three);
        rbSeven = view.findViewById(R.id.rb_seven);
        rbFive = view.findViewById(R.id.rb_five);
        rbTen = view.findViewById(R.id.rb_ten);
        rbTwelve = view.findViewById(R.id.rb_twelve);
        rbReset = view.findViewById(R.id.rb_reset);


    }

    @Override
    public void initListeners() {

        // Indexes 0 to 4 check one preset each, with 1 checking rbSeven and 2 checking rbFive.
        // Index 5 refills the text fields from the city and district names stored by
        // PriceConfirmClickListener, 6 unchecks rbReset, and any other value selects nothing.
        switch (HomeFragment.getSortIndex(fragment)){
            case 0:
                rbThree.setChecked(true);
                break;
            case 1:
                rbSeven.setChecked(true);
                break;
            case 2:
                rbFive.setChecked(true);
                break;
            case 3:
                rbTen.setChecked(true);
                break;
            case 4:
                rbTwelve.setChecked(true);
                break;
            case 5:
                etMin.setText(HomeFragment.getCityName(fragment));
                etMax.setText(HomeFragment.getDistrictName(fragment));
                break;
            case 6:
                rbReset.setChecked(false);
                break;
        }

        // The saved choice is applied before this listener is registered, so restoring it does not
        // trigger FilterCheckedListener.
        rgPrice.setOnCheckedChangeListener(new FilterCheckedListener(this));
        btnSure.setOnClickListener(new PriceConfirmClickListener(this));
    }

    @Override
    public void configurePopup() {
        super.configurePopup();
        // Closing the popup by any route hides the fragment's mask layout through
        // PricePopupDismissListener.
        getPopupWindow().setOnDismissListener(new PricePopupDismissListener(this));
    }

    public static EditText getMinEditText(PricePopup pricePopup){
        return pricePopup.etMin;
    }

    public static EditText getMaxEditText(PricePopup pricePopup){
        return pricePopup.etMax;
    }
}
