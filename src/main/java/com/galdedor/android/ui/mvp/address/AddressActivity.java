/*
 * Shows a city picker built from a list of provinces, the cities of the selected province, a
 * search box that filters districts by name, and a text holding the current location's city, which
 * is returned to the caller when tapped. onCreate runs its setup in a fixed order: views are
 * found, the three backing lists are created, listeners are bound, and then the presenter and
 * adapters are built, so every adapter wraps the same list instances that later loads fill in
 * place. When no cache date is stored or the stored one is overdue, the local tables are rebuilt
 * from the presenter's showAddresses result; otherwise the lists are read straight from the
 * database. The static methods give the separate click-listener and permission-action classes
 * access to the lists, adapters, selected index and location start.
 */
package com.galdedor.android.ui.mvp.address;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.galdedor.android.R;
import com.galdedor.android.bean.AddressBean;
import com.galdedor.android.bean.greenbean.GreenAddressBean;
import com.galdedor.android.bean.greenbean.GreenDistrictsBean;
import com.galdedor.android.ui.adapter.AddressAdapter;
import com.galdedor.android.ui.adapter.AddressCityAdapter;
import com.galdedor.android.ui.adapter.AddressProvinceAdapter;
import com.galdedor.android.ui.base.BaseActivity;

import app.db.manager.GreenAddressManager;
import app.db.manager.GreenDistrictsManager;
import app.address.AddressCityClickListener;
import app.address.AddressDistrictClickListener;
import app.address.AddressPresenter;
import app.address.AddressProvinceClickListener;
import app.address.AddressRefreshAction;
import app.address.AddressView;
import app.address.NoOpListAction;
import app.util.ActivityNavigator;
import app.util.DateUtils;
import app.util.KeyboardUtils;
import app.util.SpUtils;
import app.util.ToastUtil;

import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.AMapLocationClient;
import app.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;
import com.yanzhenjie.permission.AndPermission;

public class AddressActivity extends BaseActivity implements AddressView, View.OnClickListener, AMapLocationListener, TextWatcher, TextView.OnEditorActionListener {

    public FrameLayout flBack;
    public TextView addressText;
    public RecyclerView provinceList;
    public RecyclerView cityList;
    public TextView refreshButton;
    public EditText searchInput;
    public RecyclerView addressList;
    public AddressCityAdapter cityAdapter;
    public AddressProvinceAdapter provinceAdapter;

    /**
     * These are the backing lists of the three adapters; they are assigned only in initLists, so
     * loads clear and refill them, and each change needs a notifyDataSetChanged on the matching
     * adapter.
     */
    public List<GreenAddressBean> provinces;
    public List<GreenDistrictsBean> cities;
    public List<GreenDistrictsBean> addresses;

    /**
     * Index of the province marked checked; setSelectedIndex writes it, and onDestroy resets the
     * flag on the bean at this index.
     */
    public int selectedIndex = 0;
    public AddressAdapter addressAdapter;
    public AddressPresenter presenter;
    private AMapLocationClient locationClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        findViews();
        // The lists must exist before initAdapters wraps them, and the presenter must exist before
        // checkAddressCache may call loadAddresses.
        initLists();
        bindListeners();
        initPresenter();
        initAdapters();
        requestLocationPermission();
        checkAddressCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The client is nulled so a later startLocation does not see it and call onDestroy on it
        // again.
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
        // The size check covers an empty province list, for example when the cache was empty and
        // no load has filled it yet.
        if(provinces != null && provinces.size() > selectedIndex){
            provinces.get(selectedIndex).setIsChecked(false);
        }
    }

    // Reloads the address tables when no cache date is stored or the stored one is outdated.
    private void checkAddressCache() {
        // The key holds the date that saveAddressList writes; the empty default means no load has
        // completed yet.
        String clearDate = (String) SpUtils.get(this, "clearDbDate",  "");
        if(TextUtils.isEmpty(clearDate)){
            // Both tables are cleared before the presenter reload, so saveAddressList writes into
            // empty tables.
            GreenDistrictsManager.getInstance().clearAll();
            GreenAddressManager.getInstance().clearAll();
            presenter.loadAddresses(this, true);
        }else {
            boolean isResult =DateUtils.isOverdue(clearDate);
            if(isResult){
                GreenDistrictsManager.getInstance().clearAll();
                GreenAddressManager.getInstance().clearAll();
                presenter.loadAddresses(this, true);
            }else {
                // The cache is still fresh, so the lists are filled from the database without
                // calling the presenter.
                loadCachedAddresses();
            }
        }
    }

    private void initAdapters() {
        provinceAdapter = new AddressProvinceAdapter(this, provinces);
        provinceList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        provinceList.setAdapter(provinceAdapter);

        cityAdapter = new AddressCityAdapter(this, cities);
        cityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        cityList.setAdapter(cityAdapter);

        // Clicks in each list are handled by a listener object that is given this activity.
        provinceAdapter.setClickListener(new AddressProvinceClickListener(this));
        cityAdapter.setClickListener(new AddressCityClickListener(this));

        addressAdapter = new AddressAdapter(addresses, this);
        addressList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycler_item_decoratino));
        addressList.addItemDecoration(divider);
        addressList.setAdapter(addressAdapter);

        addressAdapter.setClickListener(new AddressDistrictClickListener(this));
    }

    private void initLists() {
        provinces = new ArrayList<>();
        cities = new ArrayList<>();
        addresses = new ArrayList<>();
    }

    private void bindListeners() {
        flBack.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        addressText.setOnClickListener(this);
        searchInput.addTextChangedListener(this);
        searchInput.setOnEditorActionListener(this);
    }

    /**
     * Asks at runtime for coarse and fine location and for external storage writes. The refresh
     * button calls this again, so each refresh goes through the permission check; a grant is
     * handled by AddressRefreshAction.
     */
    private void requestLocationPermission() {
        AndPermission.with(this).runtime()
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new AddressRefreshAction(this))
                .onDenied(new NoOpListAction(this))
                .start();
    }

    private void initPresenter() {
        presenter = new AddressPresenter(this);
    }

    private void findViews() {
        flBack = findViewById(R.id.fl_back);
        addressText = findViewById(R.id.tv_address);
        provinceList = findViewById(R.id.rv_province);
        cityList = findViewById(R.id.rv_city);
        refreshButton = findViewById(R.id.btn_refresh);
        searchInput = findViewById(R.id.et_search);
        addressList = findViewById(R.id.rv_address);
    }

    /**
     * Location callback. A null or failed fix is ignored, and the previous text stays as the value
     * returned on tap.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if(aMapLocation != null && aMapLocation.getErrorCode() == 0){
            addressText.setText(aMapLocation.getCity());
        }
    }

    /**
     * A failed client creation is logged, and the null client then skips every later call. Each
     * call builds a new client and destroys the previous one.
     */
    private void startLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = null;
        try {
            locationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The options are built even when client creation failed, and each later use of the client
        // is null-guarded on its own.
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        if (locationClient != null)
            locationClient.setLocationListener(this);

        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode delivers a single fix to onLocationChanged rather than repeated updates.
        locationOption.setOnceLocation(true);

        if (locationClient != null)
            locationClient.setLocationOption(locationOption);

        if (locationClient != null)
            locationClient.startLocation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            case R.id.btn_refresh:
                requestLocationPermission();
                break;
            case R.id.tv_address:
                Intent intent = new Intent();
                // The extra key "address" and result code 13 are what the calling screen receives.
                intent.putExtra("address", addressText.getText().toString().trim());
                setResult(13, intent);
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
        }
    }

    private void loadCachedAddresses() {
        // Nothing happens when the province table is empty, which leaves the lists unchanged.
        // Otherwise the rows are appended to the existing lists, the cities are those of the first
        // province matched by name, and the province at selectedIndex is marked checked.
        if(GreenAddressManager.getInstance().loadAll() != null && GreenAddressManager.getInstance().loadAll().size() > 0){
            provinces.addAll(GreenAddressManager.getInstance().loadAll());
            cities.addAll(GreenDistrictsManager.getInstance().loadByName(provinces.get(0).getName()));
            provinces.get(selectedIndex).setIsChecked(true);
            provinceAdapter.notifyDataSetChanged();
            cityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These accessors return the live list and adapter instances, so callers that change them act
     * on the activity's own state.
     */
    public static List<GreenAddressBean> getProvinces(AddressActivity addressActivity){
        return  addressActivity.provinces;
    }

    public static AddressProvinceAdapter getProvinceAdapter(AddressActivity addressActivity){
        return addressActivity.provinceAdapter;
    }

    public static List getCities(AddressActivity addressActivity){
        return  addressActivity.cities;
    }

    public static AddressCityAdapter getCityAdapter(AddressActivity addressActivity){
        return addressActivity.cityAdapter;
    }

    public static void requestLocation(AddressActivity addressActivity) {
        addressActivity.startLocation();
    }

    /**
     * Flattens the nested presenter result into one province row per entry and one district row
     * per district. Each district row is tagged with its province name, which is what loadByName
     * matches on. Example: two provinces with 3 and 2 districts insert 3 and then 2 district rows,
     * and finally 2 province rows.
     */
    private void saveAddressList(List<AddressBean> data) {
        List<GreenAddressBean> provinces = new ArrayList<>();
        List<GreenDistrictsBean> districts = new ArrayList<>();

        for (AddressBean addressBean : data) {
            GreenAddressBean green = new GreenAddressBean();
            green.setName(addressBean.getName());
            provinces.add(green);

            // A single buffer is reused, and clearing it for each province means each insertAll
            // receives only that province's districts.
            if (districts.size() > 0) {
                districts.clear();
            }

            for (AddressBean.DistrictsBean district : addressBean.getDistricts()) {
                GreenDistrictsBean greenDistrictsBean = new GreenDistrictsBean();
                greenDistrictsBean.setProvinceName(addressBean.getName());
                greenDistrictsBean.setName(district.getName());
                greenDistrictsBean.setCitycode(district.getCode());
                districts.add(greenDistrictsBean);
            }

            GreenDistrictsManager.getInstance().insertAll(districts);
        }

        GreenAddressManager.getInstance().insertAll(provinces);
        // Stamps today's date so checkAddressCache skips the reload until that date is overdue,
        // then fills the lists from the rows just written.
        SpUtils.put(AddressActivity.this, "clearDbDate",  DateUtils.today());
        loadCachedAddresses();
    }

    public static void launch(Context context) {
        JsonUtils.startActivity(context, AddressActivity.class);
    }

    /**
     * Returns the value just assigned, which is the argument itself.
     */
    public static int setSelectedIndex(AddressActivity addressActivity, int which) {
        return addressActivity.selectedIndex = which;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void showAddresses(List<AddressBean> data) {
        // A null or empty result saves nothing, so the tables stay as checkAddressCache cleared
        // them and the lists stay empty.
        if(data != null && data.size() > 0){
            saveAddressList(data);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs on every edit. The results of a name search on the trimmed text replace the
        // previous rows, and an empty box hides the result list. Example: typing "a" and then "ab"
        // runs two searches, and the second replaces the rows of the first.
        if (addresses.size() > 0) {
            addresses.clear();
        }

        if (!TextUtils.isEmpty(charSequence)) {
            List<GreenDistrictsBean> results = GreenDistrictsManager.getInstance().searchByName(searchInput.getText()
                    .toString().trim());
            this.addresses.addAll(results);
            addressAdapter.notifyDataSetChanged();
            addressList.setVisibility(View.VISIBLE);
        } else {
            addressList.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // For the keyboard's search action, blank input only shows a toast. Otherwise the keyboard
        // is hidden and the same search as onTextChanged runs again. Returning true marks the
        // action as handled, and any other action returns false.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                KeyboardUtils.hideKeyboard(this);
                if (addresses.size() > 0) {
                    addresses.clear();
                }

                if (!TextUtils.isEmpty(searchInput.getText().toString().trim())) {
                    List<GreenDistrictsBean> results = GreenDistrictsManager.getInstance().searchByName(searchInput.getText()
                            .toString().trim());
                    addresses.addAll(results);
                    addressAdapter.notifyDataSetChanged();
                    addressList.setVisibility(View.VISIBLE);
                } else {
                    addressList.setVisibility(View.GONE);
                }
            } else {
                ToastUtil.show(this, "请输入城市名");
            }
            return true;
        }
        return false;
    }
}
