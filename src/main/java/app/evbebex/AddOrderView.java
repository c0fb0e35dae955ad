/*
 * View contract that receives the add-order result and, through ErrorView, error messages.
 */
package app.evbebex;

import com.galdedor.android.bean.AddOrderBean;

import app.mvp.ErrorView;

public interface AddOrderView extends ErrorView {

    void onAddOrderResult(AddOrderBean addOrderBean);
}
