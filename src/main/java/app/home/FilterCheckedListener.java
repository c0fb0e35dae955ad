/*
 * Turns a radio selection in the price popup into home-list state. Each handled button sets the
 * fragment's sort index and price range, starts the refresh layout's autoRefresh and dismisses the
 * price popup.
 */
package app.home;

import android.widget.RadioGroup;

import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.home.HomeFragment;

public class FilterCheckedListener implements RadioGroup.OnCheckedChangeListener {
  public final PricePopup filterHost;

  public FilterCheckedListener(PricePopup filterHost) {
    this.filterHost = filterHost;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // This fires only when the checked id changes, so tapping the button that is already checked
    // does nothing. A cleared group reports -1, which matches no case.
    switch (checkedId) {
      // Only reset empties etMin and etMax, and it uses sort index 6. The preset buttons leave
      // whatever was typed in those fields.
      case R.id.rb_reset:
        // clear price range
        filterHost.etMin.setText("");
        filterHost.etMax.setText("");
        HomeFragment.setPriceRange(filterHost.fragment, "");
        HomeFragment.setSortIndex(filterHost.fragment, 6);
        // refresh the list with new price range
        HomeFragment.getRefreshLayout(filterHost.fragment).autoRefresh();
        HomeFragment.getPricePopup(filterHost.fragment).getPopupWindow().dismiss();
        break;
      // Each preset stores two comma-separated numbers, from 0 up to its bound. Its sort index
      // does not follow the bound: 300→0, 500→2, 700→1, 1000→3, 1200→4.
      case R.id.rb_three:
        HomeFragment.setSortIndex(filterHost.fragment, 0);
        HomeFragment.setPriceRange(filterHost.fragment, "0,300");
        // Both values are written before autoRefresh, so the refresh it starts uses the new range;
        // the popup is closed last.
        HomeFragment.getRefreshLayout(filterHost.fragment).autoRefresh();
        HomeFragment.getPricePopup(filterHost.fragment).getPopupWindow().dismiss();
        break;
      case R.id.rb_five:
        HomeFragment.setSortIndex(filterHost.fragment, 2);
        HomeFragment.setPriceRange(filterHost.fragment, "0,500");
        HomeFragment.getRefreshLayout(filterHost.fragment).autoRefresh();
        HomeFragment.getPricePopup(filterHost.fragment).getPopupWindow().dismiss();
        break;
      case R.id.rb_seven:
        HomeFragment.setSortIndex(filterHost.fragment, 1);
        HomeFragment.setPriceRange(filterHost.fragment, "0,700");
        HomeFragment.getRefreshLayout(filterHost.fragment).autoRefresh();
        HomeFragment.getPricePopup(filterHost.fragment).getPopupWindow().dismiss();
        break;
      case R.id.rb_ten:
        HomeFragment.setSortIndex(filterHost.fragment, 3);
        HomeFragment.setPriceRange(filterHost.fragment, "0,1000");
        HomeFragment.getRefreshLayout(filterHost.fragment).autoRefresh();
        HomeFragment.getPricePopup(filterHost.fragment).getPopupWindow().dismiss();
        break;
      case R.id.rb_twelve:
        HomeFragment.setSortIndex(filterHost.fragment, 4);
        HomeFragment.setPriceRange(filterHost.fragment, "0,1200");
        HomeFragment.getRefreshLayout(filterHost.fragment).autoRefresh();
        HomeFragment.getPricePopup(filterHost.fragment).getPopupWindow().dismiss();
        break;
    }
  }
}
