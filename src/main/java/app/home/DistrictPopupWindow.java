/*
 * Popup that lists the home fragment's districts. initViews looks up the RecyclerView and must run
 * before initListeners, which uses districtList. initListeners builds a HomeDistrictAdapter from
 * the fragment's district list and current zone index, and hooks up a DistrictSelectListener;
 * configurePopup adds the dismiss listener.
 */
package app.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.galdedor.android.R;
import com.galdedor.android.ui.adapter.HomeDistrictAdapter;
import com.galdedor.android.ui.mvp.home.HomeFragment;

import app.popup.BasePopup;

public class DistrictPopupWindow extends BasePopup {
  public final HomeFragment fragment;
  public RecyclerView districtList;
  public HomeDistrictAdapter adapter;

  public DistrictPopupWindow(HomeFragment fragment, Context context, int layoutResId, int width, int height) {
    super(context, layoutResId, width, height);
    this.fragment = fragment;
  }

  @Override
  public void initListeners() {
    adapter = new HomeDistrictAdapter(fragment.getActivity(), HomeFragment.getDistrictList(fragment), HomeFragment.getZoneIndex(fragment));
    districtList.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));
    districtList.setAdapter(adapter);
    // The listener keeps this popup, so a selection can reach the fragment through popup.fragment.
    adapter.setItemClickListener(new DistrictSelectListener(this));
  }

  @Override
  public void initViews() {
    districtList = getContentView().findViewById(R.id.rv_district);
  }

  @Override
  public void configurePopup() {
    // The base configuration runs first; the dismiss listener is then set on the resulting
    // PopupWindow.
    super.configurePopup();
    getPopupWindow().setOnDismissListener(new DistrictPopupDismissListener(this));
  }
}
