/*
 * Click handler for items in the recommended-issues list: it finishes the current detail activity
 * and then opens a new one for the clicked issue's id.
 */
package app.evbebex;

import com.galdedor.android.bean.EvbeBexBean;
import com.galdedor.android.ui.adapter.RecommendAdapter;
import com.galdedor.android.ui.mvp.evbeBexDetail.EvbeBexDetailActivity;

import app.util.ActivityNavigator;

public class IssueItemClickListener implements RecommendAdapter.OnIssueClickListener {

    public final EvbeBexDetailActivity activity;

    public IssueItemClickListener(EvbeBexDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onIssueClick(int position, EvbeBexBean bean) {
        // position is ignored; only the bean's id reaches start.
        ActivityNavigator.getInstance().finishActivity(activity, true);
        EvbeBexDetailActivity.start(activity, bean.getId(), true);
    }
}
