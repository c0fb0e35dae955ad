/*
 * Connects the repository's AddressListener to the presenter's view by forwarding both the list
 * and errors to presenter.view, which is read at each call, so a view later replaced on the
 * presenter still gets the results.
 */
package app.address;

import com.galdedor.android.bean.AddressBean;

import java.util.List;

public class AddressListenerAdapter
        implements AddressListener {

    public final AddressPresenter presenter;

    public AddressListenerAdapter(AddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError(String message) {
        presenter.view.showError(message);
    }

    @Override
    public void showAddresses(List<AddressBean> data) {
        presenter.view.showAddresses(data);
    }
}
