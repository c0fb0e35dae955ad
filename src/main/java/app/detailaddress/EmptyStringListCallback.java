/*
 * Permission-library Action over a list of strings that keeps the detail-address activity; its
 * onAction body is empty, so invoking it changes nothing.
 */
package app.detailaddress;

import com.galdedor.android.ui.mvp.detailaddress.DetailAddressActivity;

import java.util.List;
import com.yanzhenjie.permission.Action;

public class EmptyStringListCallback implements Action<List<String>> {
  public final DetailAddressActivity activity;

  public EmptyStringListCallback(DetailAddressActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAction(List<String> strings) {
  }
}
