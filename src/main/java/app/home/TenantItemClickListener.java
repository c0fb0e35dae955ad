/*
 * Opens the tenant detail screen for a tapped tenant item, passing the fragment's activity and the
 * item's id. The position argument is not used.
 */
package app.home;

import com.galdedor.android.bean.TenantListBean;
import com.galdedor.android.ui.adapter.HomeTenantAdapter;
import com.galdedor.android.ui.mvp.home.HomeFragment;
import com.galdedor.android.ui.mvp.lanmeTecDetail.LanmeTecDetailActivity;

public class TenantItemClickListener implements HomeTenantAdapter.TenantClickListener{

    public final HomeFragment fragment;

    public TenantItemClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTenantClick(int position, TenantListBean data) {
        LanmeTecDetailActivity.start(fragment.getActivity(), data.getId());
    }
}
