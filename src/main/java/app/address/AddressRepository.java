/*
 * Abstraction for loading the address list and reporting it to an AddressListener.
 */
package app.address;

import android.content.Context;

public interface AddressRepository {

    void load(Context context, boolean hasLoading, AddressListener listener);
}
