/*
 * Handles a tap on an envelope in the list. It can pass the tapped envelope's money and id back as
 * result extras and then close the activity. With any other envelope type, the tap has no effect.
 */
package app.ui.redenvelope;

import android.content.Intent;

import com.galdedor.android.bean.EnvelopeBean;
import com.galdedor.android.ui.adapter.RedEnvelopeAdapter;
import com.galdedor.android.ui.mvp.redenvelope.RedEnvelopeActivity;

import app.util.ActivityNavigator;

public class RedEnvelopeItemListener implements RedEnvelopeAdapter.OnItemClickListener {

    private final RedEnvelopeActivity activity;

    public RedEnvelopeItemListener(RedEnvelopeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int id, EnvelopeBean bean) {
        // Only with envelope type 2 is the picked envelope handed back to the caller
        if (RedEnvelopeActivity.getEnvelopeType(activity) == 2) {
            Intent intent = new Intent();
            // Code that reads this result must use the keys money and redid.
            intent.putExtra("money", bean.getMoney());
            intent.putExtra("redid", bean.getId());
            // The result code is 16, so the receiving side has to compare against this same value
            // to recognise a picked envelope.
            activity.setResult(15 + 1, intent);
            ActivityNavigator.getInstance().finishActivity(activity, true);
        }
    }
}
