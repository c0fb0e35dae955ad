/*
 * Forwards an owner item's cancel action to the fragment's presenter as addAdvHate, passing the
 * position, getAvdId() as a string and the company. The itemType argument is ignored.
 */
package app.home;

import com.galdedor.android.bean.OwnerListBean;
import com.galdedor.android.ui.adapter.HomeOwnerAdapter;
import com.galdedor.android.ui.mvp.home.HomeFragment;

public class OwnerCompanyClickListener implements HomeOwnerAdapter.OwnerCancelListener{

    public final HomeFragment fragment;

    public OwnerCompanyClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOwnerCancel(int position, OwnerListBean data, int itemType) {
        HomeFragment.getPresenter(fragment).addAdvHate(position,String.valueOf(data.getAvdId()),
                data.getCompany());
    }
}
