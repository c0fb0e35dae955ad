/*
 * Permission-request action that does nothing when invoked. It keeps a fragment reference, but
 * neither that reference nor the permission list is used.
 */
package app.home;

import com.galdedor.android.ui.mvp.home.HomeFragment;

import java.util.List;
import com.yanzhenjie.permission.Action;

public class NoOpListCallback implements Action<List<String>>{

    public final HomeFragment fragment;

    public NoOpListCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction(List<String> permissions) {
        // No-op
    }
}
