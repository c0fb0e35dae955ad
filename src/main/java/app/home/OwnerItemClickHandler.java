package app.home;

import com.galdedor.android.bean.OwnerListBean;
import com.galdedor.android.ui.adapter.HomeOwnerAdapter;
import com.galdedor.android.ui.mvp.home.HomeFragment;
import com.galdedor.android.ui.mvp.evbeBexDetail.EvbeBexDetailActivity;
import com.galdedor.android.ui.mvp.webview.WebViewActivity;

public class OwnerItemClickHandler implements HomeOwnerAdapter.OwnerItemClickListener{

    public final HomeFragment fragment;

    public OwnerItemClickHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onOwnerItemClick(int position, OwnerListBean data, int itemType) {
        // Item type 0 opens the owner issue detail by id. Every other type opens the item's jump
        // URL in a web view, titled with the item's title.
        if (itemType == 0) {
            EvbeBexDetailActivity
                    .start(fragment.getActivity(), data.getId(), false);
        } else {
            WebViewActivity.start(fragment.getActivity(), data.getJumpurl(), data.getTitle());
        }
    }
}
