/*
 * Lets the user pick a detailed address by searching nearby points of interest. A one-shot
 * location fix, started through triggerLocation, shows the city, stores latitude, longitude and
 * currentAddress, and starts a nearby search. Typed text, or a city picked on AddressActivity,
 * starts further searches. Each search is an asynchronous POI query for page 1 of up to 50
 * results, and onPoiSearched replaces poiItems with the answer. Keyword searches are bounded to
 * 5000 metres around the fix only while the shown city still equals currentAddress. The location
 * client is kept in a field so it can be released before a restart and in onDestroy.
 */
package com.galdedor.android.ui.mvp.detailaddress;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.galdedor.android.R;
import com.galdedor.android.ui.adapter.DetailAddressAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.mvp.address.AddressActivity;

import app.detailaddress.EmptyStringListCallback;
import app.detailaddress.PoiItemSelector;
import app.detailaddress.RefreshAddressCallback;
import app.util.ActivityNavigator;
import app.util.KeyboardUtils;
import app.util.ToastUtil;
import app.util.JsonUtils;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.poisearch.PoiResult;

import java.util.ArrayList;
import java.util.List;
import com.yanzhenjie.permission.AndPermission;

/**
 * 详细地址页面
 *
 */
public class DetailAddressActivity extends BaseActivity implements View.OnClickListener,
        AMapLocationListener, PoiSearch.OnPoiSearchListener,
        TextView.OnEditorActionListener, TextWatcher {
    //地址布局
    public LinearLayout addressLayout;
    //地址文本框
    public TextView addressText;
    //结果列表
    public RecyclerView resultList;
    //输入框
    public EditText searchInput;
    //取消按钮
    public TextView cancelButton;
    //结果列表
    public List<PoiItem> poiItems;
    //结果适配器
    public DetailAddressAdapter adapter;
    //纬度
    public double latitude;
    //经度
    public double longitude;
    //当前地址
    public String currentAddress;
    //定位客户端
    private AMapLocationClient mLocationClient;

    /**
     * The list is created before initRecyclerView hands it to the adapter; the permission request
     * comes last, and its outcome is handled by callback objects built with this activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_address);
        initView();
        initListener();
        initList();
        initRecyclerView();
        requestPermissions();
    }

    /**
     * 获取视图控件
     */
    private void initView() {
        addressLayout = LinearLayout.class.cast(findViewById(R.id.ll_address));
        addressText = TextView.class.cast(findViewById(R.id.tv_address));
        resultList = RecyclerView.class.cast(findViewById(R.id.rv_detail_address));
        searchInput = EditText.class.cast(findViewById(R.id.et_search));
        cancelButton = TextView.class.cast(findViewById(R.id.btn_cancel));
    }

    /**
     * 初始化列表
     */
    private void initList() {
        poiItems = new ArrayList<>();
    }

    /**
     * 初始化监听器
     */
    private void initListener() {
        addressLayout.setOnClickListener(this);
        searchInput.setOnEditorActionListener(this);
        searchInput.addTextChangedListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * 请求权限
     */
    private void requestPermissions() {
        // Asks at runtime for coarse and fine location plus storage write; grant goes to
        // RefreshAddressCallback and denial to EmptyStringListCallback, both given this activity.
        AndPermission.with(this)
                .runtime()
                .permission("android.permission.ACCESS_COARSE_LOCATION",
                        "android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                .onGranted(new RefreshAddressCallback(this))
                .onDenied(new EmptyStringListCallback(this))
                .start();
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // The adapter is built over poiItems, which onPoiSearched refills before
        // notifyDataSetChanged; taps on a result go to a PoiItemSelector holding this activity.
        adapter = new DetailAddressAdapter(poiItems, this);
        resultList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.recycler_item_decoratino));
        resultList.addItemDecoration(divider);
        resultList.setAdapter(adapter);
        adapter.setSelectListener(new PoiItemSelector(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_address:
                Intent addressIntent = new Intent(this, AddressActivity.class);
                // Request code 1234 is matched in onActivityResult together with result code 13.
                startActivityForResult(addressIntent, 1234);
                break;
            case R.id.btn_cancel:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            default:
                break;
        }
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // If creating the client fails, the error is printed and every later step is skipped, so
        // location never starts.
        if (mLocationClient != null) {
            // An earlier client is destroyed before a new one is made, so repeated calls keep a
            // single client.
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
        try {
            mLocationClient = new AMapLocationClient(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //声明AMapLocationClientOption对象
        AMapLocationClientOption option = new AMapLocationClientOption();
        //设置定位回调监听
        if (mLocationClient != null) {
            mLocationClient.setLocationListener(this);
        }
        //设置定位模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Once mode asks for a single high-accuracy fix, so each startLocation call leads to at
        // most one useful onLocationChanged.
        option.setOnceLocation(true);
        //给定位客户端对象设置定位参数
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(option);
        }
        //启动定位
        if (mLocationClient != null) {
            mLocationClient.startLocation();
        }
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null or failed location is ignored. currentAddress is stored so searchKeyword can tell
        // whether the shown address is still the located one.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            addressText.setText(aMapLocation.getCity());
            // The coordinates must be set before searchNearby, which builds its search bound from
            // them.
            latitude = aMapLocation.getLatitude();
            longitude = aMapLocation.getLongitude();
            searchNearby();
            currentAddress = aMapLocation.getCity();
        }
    }

    /**
     * 搜索附近
     */
    public void searchNearby() {
        // Uses an empty keyword and city with a fixed POI type, so only the 5000 metre circle
        // around the stored fix limits the results.
        String address = "";
        String ppType = "商务住宅";
        String city = "";
        PoiSearch.Query query = new PoiSearch.Query(address, ppType, city);
        query.setPageSize(50);
        query.setPageNum(1);
        PoiSearch poiSearch = null;
        //创建PoiSearch的对象
        try {
            // If the PoiSearch constructor fails, poiSearch stays null, no search starts, and the
            // list keeps its old results.
            poiSearch = new PoiSearch(DetailAddressActivity.this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(this);
        }
        //设置搜索区域
        LatLonPoint lp = new LatLonPoint(latitude, longitude);
        PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(lp, 5000);
        if (poiSearch != null) {
            poiSearch.setBound(searchBound);
        }
        //发起POI搜索
        if (poiSearch != null) {
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * 搜索关键字
     */
    public void searchKeyword(String key) {
        // The key serves as both keyword and city, with no type filter.
        String address = key;
        String ppType = "";
        String city = key;
        PoiSearch.Query query = new PoiSearch.Query(address, ppType, city);
        query.setPageSize(50);
        query.setPageNum(1);
        PoiSearch poiSearch = null;
        //创建PoiSearch的对象
        try {
            poiSearch = new PoiSearch(DetailAddressActivity.this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        //当前地址未变时限定在定位点附近搜索
        String text = addressText.getText().toString().trim();
        // If the user picked another city, the text no longer equals currentAddress and the search
        // runs without a bound; before any fix currentAddress is null, and TextUtils.equals never
        // matches it against the non-null text, so the search is unbounded too.
        if (TextUtils.equals(text, currentAddress)) {
            LatLonPoint lp = new LatLonPoint(latitude, longitude);
            PoiSearch.SearchBound searchBound = new PoiSearch.SearchBound(lp, 5000);
            if (poiSearch != null) {
                poiSearch.setBound(searchBound);
            }
        }
        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(this);
        }
        //发起POI搜索
        if (poiSearch != null) {
            poiSearch.searchPOIAsyn();
        }
    }

    /**
     * 搜索POI
     */
    public void searchPoi(String key, String addressText) {
        // Searches the typed key inside the shown city, with no distance bound, unlike
        // searchKeyword.
        String address = key;
        String ppType = "";
        String city = addressText;
        PoiSearch.Query query = new PoiSearch.Query(address, ppType, city);
        query.setPageSize(50);
        query.setPageNum(1);
        PoiSearch poiSearch = null;
        //创建PoiSearch的对象
        try {
            poiSearch = new PoiSearch(DetailAddressActivity.this, query);
        } catch (AMapException e) {
            e.printStackTrace();
        }
        if (poiSearch != null) {
            poiSearch.setOnPoiSearchListener(this);
        }
        //发起POI搜索
        if (poiSearch != null) {
            poiSearch.searchPOIAsyn();
        }
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // Old results are cleared even when the new result is null or empty, so a search that
        // finds nothing shows an empty list; the result code i plays no part.
        if (poiItems.size() > 0) {
            poiItems.clear();
        }
        if (poiResult != null && poiResult.getPois() != null && poiResult.getPois().size() > 0) {
            poiItems.addAll(poiResult.getPois());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Only the search action is consumed, returning true; other actions return false so the
        // editor handles them as usual.
        if (i == EditorInfo.IME_ACTION_SEARCH) {
            boolean empty = TextUtils.isEmpty(searchInput.getText().toString().trim());
            if (!empty) {
                KeyboardUtils.hideKeyboard(this);
                searchPoi(JsonUtils.getText(searchInput), addressText.getText().toString().trim());
            } else {
                ToastUtil.show(this, "请输入小区名称");
            }
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Each edit starts a new search; clearing the box falls back to searchKeyword with the
        // shown city, restoring the city-wide list, bounded or not as that method decides.
        boolean empty = TextUtils.isEmpty(charSequence);
        if (!empty) {
            searchPoi(JsonUtils.getText(searchInput), addressText.getText().toString().trim());
        } else {
            String text = addressText.getText().toString().trim();
            searchKeyword(text);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1234 &&
                resultCode == 13) {
            // data is read only when both codes match; an empty address is still shown but starts
            // no search.
            String address = data.getStringExtra("address");
            addressText.setText(address);
            if (!TextUtils.isEmpty(address)) {
                searchKeyword(address);
            }
        }
    }

    @Override
    public void onDestroy() {
        // The client is released and nulled before super.onDestroy, matching the cleanup in
        // startLocation.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
            mLocationClient = null;
        }
        super.onDestroy();
    }

    /**
     * 开始定位
     */
    public static void triggerLocation(DetailAddressActivity detailAddressActivity) {
        // Static entry so code holding the activity can start location, since startLocation is
        // private.
        detailAddressActivity.startLocation();
    }

    public static void start(Context context) {
        JsonUtils.startActivity(context, DetailAddressActivity.class);
    }
}
