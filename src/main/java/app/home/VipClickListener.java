/*
 * Opens the VIP screen from the fragment's activity when an owner item's see action fires. The
 * position, item data and item type are all ignored.
 */
package app.home;

import com.galdedor.android.bean.OwnerListBean;
import com.galdedor.android.ui.adapter.HomeOwnerAdapter;
import com.galdedor.android.ui.mvp.home.HomeFragment;
import com.galdedor.android.ui.mvp.vip.VipActivity;

public class VipClickListener implements HomeOwnerAdapter.OwnerSeeListener{

    public final HomeFragment fragment;

    public VipClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOwnerSee(int position, OwnerListBean data, int itemType) {
        VipActivity.start(fragment.getActivity());
    }
}
