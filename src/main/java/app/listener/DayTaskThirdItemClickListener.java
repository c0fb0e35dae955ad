package app.listener;

import android.view.View;

import com.galdedor.android.bean.DayTaskBean;
import com.galdedor.android.ui.adapter.DayTaskAdapter;

/**
 * Whole day-task row: calls the reward listener's onRewardClick with the captured position and
 * that task.
 */
public class DayTaskThirdItemClickListener implements View.OnClickListener {

    public final DayTaskAdapter adapter;
    public final int position;

    public DayTaskThirdItemClickListener(DayTaskAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        DayTaskAdapter.getRewardListener(adapter).onRewardClick(position,
                (DayTaskBean) DayTaskAdapter.getTasks(adapter).get(position));
    }
}
