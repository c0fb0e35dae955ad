/*
 * Permission-request action that starts the location lookup on the fragment through
 * HomeFragment.locate. The list of permission names passed in is ignored.
 */
package app.home;

import com.galdedor.android.ui.mvp.home.HomeFragment;

import java.util.List;
import com.yanzhenjie.permission.Action;

public class ListLoadedCallback implements Action<List<String>>{
    public final HomeFragment fragment;

    public ListLoadedCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(List<String> permissions) {
        HomeFragment.locate(fragment);
    }
}
