package app.address;

import com.galdedor.android.ui.mvp.address.AddressActivity;

import d.m.a.a_2;

import java.util.List;

public class AddressRefreshAction
        implements a_2<List<String>> {

    public final AddressActivity activity;

    public AddressRefreshAction(AddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(List<String> data) {
        AddressActivity.requestLocation(activity);
    }
}
