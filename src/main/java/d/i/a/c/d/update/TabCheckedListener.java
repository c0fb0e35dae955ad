package d.i.a.c.d.update;

import android.widget.RadioGroup;

import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.main.MainActivity;

public class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {

  public final MainActivity activity;

  public TabCheckedListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    switch (checkedId) {
      case R.id.rb_home:
        MainActivity.getHomeRadio(activity).setChecked(true);
        MainActivity.getViewPager(activity).setCurrentItem(0);
        break;
      case R.id.rb_order:
        MainActivity.getOrderRadio(activity).setChecked(true);
        MainActivity.getViewPager(activity).setCurrentItem(1);
        break;
      case R.id.rb_info:
        MainActivity.getInfoRadio(activity).setChecked(true);
        MainActivity.getViewPager(activity).setCurrentItem(2);
        break;
      case R.id.rb_mine:
        MainActivity.getMineRadio(activity).setChecked(true);
        MainActivity.getViewPager(activity).setCurrentItem(3);
        break;
    }
  }
}
