/*
 * Confirm handler that asks the fragment's presenter to evaluate the captured order at its list
 * position.
 */
package app.presenter.order;

import android.content.DialogInterface;

import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.mvp.order.OrderFragment;

public class EvaluateConfirmListener implements DialogInterface.OnClickListener {
    public final OrderFragment fragment;
    public final OrderBean order;
    public final int position;

    public EvaluateConfirmListener(OrderFragment fragment, OrderBean order, int position) {
        this.fragment = fragment;
        this.order = order;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Unlike the cancel and receive confirms, this passes false, so no loading indicator is
        // requested; the id is stringified, so 7 is sent as "7".
        OrderFragment.getPresenter(fragment).evaluateOrder(fragment.getActivity(), false, order.getId() + "", position);
    }
}
