/*
 * Presenter that starts the address load, building a fresh adapter on each call, so results flow
 * from the repository to AddressCallback, then to the adapter, then to AddressView.
 */
package app.address;

import android.content.Context;

public class AddressPresenter {

    public AddressRepository repository;
    public AddressView view;

    public AddressPresenter(AddressView view) {
        this.view = view;
        this.repository = new AddressRepositoryImpl();
    }

    public void loadAddresses(Context context, boolean hasLoading) {
        this.repository.load(context, hasLoading, new AddressListenerAdapter(this));
    }
}
