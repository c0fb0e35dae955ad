/*
 * Permission action that does nothing when invoked, so the address screen can pass a callback for
 * a permission result it has no work for.
 */
package app.address;

import com.galdedor.android.ui.mvp.address.AddressActivity;

import com.yanzhenjie.permission.Action;

import java.util.List;

public class NoOpListAction
        implements Action<List<String>> {

    public final AddressActivity activity;

    public NoOpListAction(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(List<String> data) {

    }
}
