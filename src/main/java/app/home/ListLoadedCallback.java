package app.home;

import com.galdedor.android.ui.mvp.home.HomeFragment;

import java.util.List;

public class ListLoadedCallback implements d.m.a.a_2<List<String>>{
    public final HomeFragment fragment;

    public ListLoadedCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(List<String> permissions) {
        // The list contents are not inspected; any call starts HomeFragment.locate.
        HomeFragment.locate(fragment);
    }
}
