/*
 * Popup that lists charge options for selection and offers a pay button. initViews finds the list
 * and button in the content view, initListeners wires the adapter and click handlers, and
 * configurePopup adds the dismiss handler. ChargeSelectListener edits the checked flags on the
 * beans in chargeList and then asks this popup's adapter to redraw.
 */
package app.vip.pay;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import app.popup.BasePopup;

import com.galdedor.android.R;
import com.galdedor.android.ui.adapter.VipPayAdapter;
import com.galdedor.android.ui.mvp.vip.VipActivity;

import java.util.List;

public class VipPayDialog extends BasePopup {

    public final VipActivity activity;
    public RecyclerView recyclerView;
    public Button payButton;
    public VipPayAdapter adapter;
    public final List chargeList;

    public VipPayDialog(VipActivity activity, Context context, int layoutId, int themeId, int animStyle, List chargeList) {
        super(context, layoutId, themeId, animStyle);
        this.activity = activity;
        this.chargeList = chargeList;
    }

    /**
     * Null until initListeners has run.
     */
    public static VipPayAdapter getAdapter(VipPayDialog dialog) {
        return dialog.adapter;
    }

    @Override
    public void initListeners() {
        // Uses recyclerView and payButton, so initViews must have run first.
        adapter = new VipPayAdapter(chargeList, activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        adapter.setListener(new ChargeSelectListener(this));
        payButton.setOnClickListener(new PayClickListener(this));
    }

    @Override
    public void initViews() {
        View view = getContentView();
        recyclerView = view.findViewById(R.id.rv_pay_vip);
        payButton = view.findViewById(R.id.btn_to_pay);
    }

    @Override
    public void configurePopup() {
        // Base setup runs first, then the dismiss listener is attached to the resulting window.
        super.configurePopup();
        getPopupWindow().setOnDismissListener(new PopupDismissListener(this));
    }
}
