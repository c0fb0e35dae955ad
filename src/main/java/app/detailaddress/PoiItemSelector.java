/*
 * Select listener bound to one detail-address activity. A tapped PoiItem goes into a new result
 * Intent, which is set on that activity before ActivityNavigator finishes it.
 */
package app.detailaddress;

import android.content.Intent;

import com.amap.api.services.core.PoiItem;
import com.galdedor.android.ui.adapter.DetailAddressAdapter;
import com.galdedor.android.ui.mvp.detailaddress.DetailAddressActivity;

import app.util.ActivityNavigator;

// Returns the selected POI to the caller and closes the screen
public class PoiItemSelector implements DetailAddressAdapter.OnAddressSelectListener {
  public final DetailAddressActivity activity;

  public PoiItemSelector(DetailAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAddressSelect(int position, PoiItem poiItem) {
    Intent intent = new Intent();
    intent.putExtra("poiItem", poiItem);
    // The PoiItem goes back with result code 14 under the "poiItem" extra, so the caller must read
    // that key. setResult has to come before finishing, or the result is not delivered.
    activity.setResult(14, intent);
    ActivityNavigator.getInstance().finishActivity(activity, true);
  }
}
