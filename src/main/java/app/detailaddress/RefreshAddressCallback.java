/*
 * Permission-library Action that ignores the list it receives and calls the static
 * DetailAddressActivity.triggerLocation on the stored activity.
 */
package app.detailaddress;

import com.galdedor.android.ui.mvp.detailaddress.DetailAddressActivity;

import java.util.List;
import com.yanzhenjie.permission.Action;

public class RefreshAddressCallback implements Action<List<String>> {
  public final DetailAddressActivity activity;

  public RefreshAddressCallback(DetailAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAction(List<String> strings) {
    DetailAddressActivity.triggerLocation(activity);
  }
}
