package app.home;

import com.galdedor.android.ui.mvp.home.HomeFragment;

import java.util.List;

public class NoOpListCallback implements d.m.a.a_2<List<String>>{

    public final HomeFragment fragment;

    public NoOpListCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The received list is discarded and no action follows.
     */
    @Override
    public void a(List<String> permissions) {
        // No-op
    }
}
