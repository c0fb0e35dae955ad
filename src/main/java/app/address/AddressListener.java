/*
 * Callback through which the address load reports a parsed address list, or an error through
 * ErrorView.
 */
package app.address;

import com.galdedor.android.bean.AddressBean;

import app.mvp.ErrorView;

import java.util.List;

public interface AddressListener
        extends ErrorView {

    void showAddresses(List<AddressBean> data);
}
