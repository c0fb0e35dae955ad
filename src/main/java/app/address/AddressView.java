/*
 * View contract that adds displaying a loaded address list to BaseView.
 */
package app.address;

import com.galdedor.android.bean.AddressBean;

import app.mvp.BaseView;

import java.util.List;

public interface AddressView
        extends BaseView {

    void showAddresses(List<AddressBean> data);
}
