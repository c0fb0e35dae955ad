/*
 * Row click listener for RecommendAdapter. It fetches the adapter's listener and issue list
 * through static getters at click time.
 */
package app.listener;

import android.view.View;

import com.galdedor.android.bean.EvbeBexBean;
import com.galdedor.android.ui.adapter.RecommendAdapter;

/**
 * Sends onIssueClick the position fixed at construction and the issue at that position.
 */
public class RecommendItemClickListener implements View.OnClickListener {

    public final RecommendAdapter adapter;
    public final int position;

    public RecommendItemClickListener(RecommendAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Each issue is cast to EvbeBexBean. The captured position is not rechecked, so a list
        // that has shrunk since binding throws IndexOutOfBoundsException.
        RecommendAdapter.getListener(adapter).onIssueClick(position,
                (EvbeBexBean) RecommendAdapter.getIssues(adapter).get(position));
    }
}
