/*
 * Drives the home screen, which shows either a tenant list or an owner list with ads, picked by
 * the logged-in user's idState, above a notice flipper and an image banner. Lists are paged
 * through HomePresenter: refreshData resets to page 1 and loadMore advances pageNumber, and the
 * presenter answers through the HomeView callbacks showTenants, showAdv, showBanners, showAttest
 * and showError. Location comes from a one-shot AMap fix or from AddressActivity, and both feed
 * currentAddress, latitude and longitude into the next request. The zone, price, sort and keyword
 * filters are plain fields. Popups and callbacks in app.home read and write them through the
 * static accessors at the end of the class.
 */
package com.galdedor.android.ui.mvp.home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.services.district.DistrictItem;
import com.amap.api.services.district.DistrictSearchQuery;
import com.galdedor.android.R;
import com.galdedor.android.bean.AdvBean;
import com.galdedor.android.bean.AttestBean;
import com.galdedor.android.bean.BannerBean;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.bean.OwnerListBean;
import com.galdedor.android.bean.TenantListBean;
import com.galdedor.android.ui.adapter.HomeOwnerAdapter;
import com.galdedor.android.ui.adapter.HomeTenantAdapter;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.address.AddressActivity;
import com.galdedor.android.ui.mvp.evbebex.EvbeBexActivity;
import com.galdedor.android.ui.mvp.tenantissue.LanmeTecActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import app.home.BannerClickListener;
import app.home.BannerPageListener;
import app.home.DistrictPopupWindow;
import app.home.DistrictSearchCallback;
import app.home.GeocodeCallback;
import app.home.HomePresenter;
import app.home.HomeView;
import app.home.ListLoadedCallback;
import app.home.NoOpListCallback;
import app.home.OwnerCompanyClickListener;
import app.home.OwnerItemClickHandler;
import app.home.PricePopup;
import app.home.RefreshReceiver;
import app.home.SortPopup;
import app.home.TenantItemClickListener;
import app.home.VipClickListener;
import app.popup.BasePopup;
import app.util.KeyboardUtils;
import app.util.ScreenUtils;
import app.util.ToastUtil;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import com.yanzhenjie.permission.AndPermission;

/**
 * The fragment is its own click, refresh, load-more, editor-action and location listener, and it
 * is the HomeView that HomePresenter reports results to.
 */
public class HomeFragment extends Fragment implements View.OnClickListener,
        OnRefreshListener, OnLoadMoreListener, TextView.OnEditorActionListener, AMapLocationListener, HomeView {
    public LinearLayout addressLayout; //定位选中地址布局
    public TextView addressView; //定位选中行政区域
    public LinearLayout tenantEmptyLayout; //租客列表为空
    public Button toLanmeTecButton; //发布求租
    public LinearLayout ownerEmptyLayout; //业主列表为空
    public Button toEvbeBexButton; //业主发布
    public SmartRefreshLayout refreshLayout; //刷新控件
    public ClassicsFooter footer;
    public RecyclerView tenantRecycler; //租客列表
    public RecyclerView ownerRecycler; //业主列表
    public LinearLayout menuLayout; //导航菜单布局
    public LinearLayout zoneLayout; //选择区域布局
    public LinearLayout priceLayout; //价格筛选按钮布局
    public LinearLayout sortLayout; //排序按钮布局
    public FrameLayout maskLayout; //蒙层布局
    public EditText searchEdit; //搜索内容输入框
    public TextView searchButton; //搜索按钮
    public ViewFlipper noticeFlipper; //通知动态播放控件布局
    public Banner banner; //首页banner

    /**
     * Sent as the page size of every list request, and also the threshold for the last page: a
     * response with fewer rows than this turns load-more off.
     */
    public int pageSize = 10;
    /**
     * One-based page counter. refreshData resets it to 1 and loadMore adds 1 before each request.
     * showError takes that 1 back when a load-more fails, so the next attempt asks for the same
     * page again.
     */
    public int pageNumber = 1;
    /**
     * Set to true by refreshData and to false by loadMore. showTenants and showAdv read it to
     * decide between replacing the list and appending to it.
     */
    public boolean isRefreshing = false;
    //是否有未完成的加载更多请求
    private boolean loadingMore = false;
    /**
     * Filter values are sent on every owner-list request. zoneId, priceRange and sortOrder are
     * written through the static setters, and keyword is written by the search button.
     */
    public String zoneId = "";//区域id筛选
    public String priceRange = "";//价格区间筛选
    public String keyword = "";//关键字筛选
    public String sortOrder = "";//排序方式区间筛选
    /**
     * Static, so the location is shared by every instance of this fragment. It is set by
     * onLocationChanged and by onActivityResult, and a suffix is stripped from it before it goes
     * into a list request.
     */
    public static String currentAddress = "";//当前定位区域
    public String districtName;
    /**
     * Static coordinates taken from the last successful location fix. They are sent as strings,
     * and until a fix arrives they keep the double default of 0.0.
     */
    public static double latitude;
    public static double longitude;

    public String cityName;

    /**
     * Selected row indices for the three filter popups. Zone starts at 0, while price and sort
     * start at -1, and the popups read and update them through the static accessors.
     */
    public int zoneIndex = 0; //区域选中的第多少列
    public int priceIndex = -1; //价格选中的第多少列
    public int sortIndex = -1;//排序选中的第多少列

    /**
     * 区域选择器
     */
    public BasePopup zonePopup;
    /**
     * Created empty in initLists and handed out through getDistrictList; it is not filled anywhere
     * in this class.
     */
    public List<DistrictItem> districtList;
    /**
     * 价格选择器
     */
    public BasePopup pricePopup;
    /**
     * 排序选择器
     */
    public BasePopup sortPopup;
    public LinearLayout tipLayout;//通知提示布局

    /**
     * Created in initPresenter during onCreateView, and it must exist before loadBanners runs in
     * the same method.
     */
    public HomePresenter presenter;

    public HomeFragment() {
    }

    /**
     * Takes no arguments, so the new fragment has no arguments bundle.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Order matters here: bindViews fills the view fields that bindListeners and initAdapters
        // use, initLists must run before initAdapters hands the lists to the adapters, and
        // initPresenter must run before loadBanners calls the presenter.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        bindViews(view);
        bindListeners();
        initLists();
        initAdapters();
        requestPermissions();
        initPresenter();
        registerIdStateReceiver();
        loadBanners();
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1234 is the request code that onClick passes when it opens AddressActivity. Only result
        // code 13 from that screen is accepted, and any other result leaves the address unchanged.
        if (requestCode == 1234 && resultCode == 13) {
            String address = data.getStringExtra("address");
            addressView.setText(address);
            // The text is shown even when it is empty, but an empty address starts no geocode or
            // district search and leaves currentAddress as it was.
            if (!TextUtils.isEmpty(address)) {
                geocode(address);
                currentAddress = address;
                searchDistrict(address);
            }
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning false leaves the keyboard action to the default handling; only the search
        // button starts a keyword search.
        return false;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reached both from a pull gesture and from refreshLayout.autoRefresh(), which the search
        // button and a new location fix call.
        refreshData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page number moves forward inside loadMore, not here.
        loadMore();
    }

    /**
     * Two presenter requests with different space codes. showBanners routes each answer by the
     * same code, "25" to the notice flipper and "26" to the image banner.
     */
    private void loadBanners() {
        presenter.loadBanners(getActivity(), false, "25");
        presenter.loadBanners(getActivity(), false, "26");
    }

    /**
     * The adapters are given these same list objects, so later changes go through clear and addAll
     * on them and then a notify call, not through new lists.
     */
    private void initLists() {
        tenantList = new ArrayList<>();
        districtList = new ArrayList<>();
        advList = new ArrayList<>();
        ownerList = new ArrayList<>();
    }

    /**
     * The tenant and owner lists live in separate RecyclerViews. refreshData shows one and hides
     * the other, so only one list is visible at a time.
     */
    private void initAdapters() {
        tenantAdapter = new HomeTenantAdapter(tenantList, getActivity());
        tenantRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        tenantRecycler.setAdapter(tenantAdapter);
        tenantAdapter.setItemClickListener(new TenantItemClickListener(this));
        ownerAdapter = new HomeOwnerAdapter(getActivity(), ownerList);
        ownerRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        ownerRecycler.setAdapter(ownerAdapter);
        ownerAdapter.setItemListener(new OwnerItemClickHandler(this));
        ownerAdapter.setCancelListener(new OwnerCompanyClickListener(this));
        ownerAdapter.setSeeListener(new VipClickListener(this));
    }

    /**
     * Listens for the "changeIdState" action. The receiver stays registered until onDestroy
     * unregisters it.
     */
    private void registerIdStateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("changeIdState");
        this.getActivity().registerReceiver(idStateReceiver, filter);
    }

    private void initPresenter() {
        presenter = new HomePresenter(this);
    }

    private void bindListeners() {
        addressLayout.setOnClickListener(this);
        searchEdit.setOnEditorActionListener(this);
        searchButton.setOnClickListener(this);
        toLanmeTecButton.setOnClickListener(this);
        toEvbeBexButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // A finish duration of 0 ends the footer animation at once, which suits refreshData and
        // loadMore calling finishRefresh and finishLoadMore before their requests return.
        footer.setFinishDuration(0);
        zoneLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        sortLayout.setOnClickListener(this);
    }

    /**
     * Asks for both location permissions and external storage together. The grant and denial
     * results go to ListLoadedCallback and NoOpListCallback.
     */
    private void requestPermissions() {
        AndPermission.with(this).runtime()
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new ListLoadedCallback(this))
                .onDenied(new NoOpListCallback(this))
                .start();
    }

    /**
     * 根据身份打开发布页面
     */
    private void openIssueActivity() {
        // Nothing opens when no user is logged in. idState 0 opens EvbeBexActivity, and any other
        // value opens LanmeTecActivity.
        LoginBean bean = BaseApplication.loginBean;
        if (bean != null) {
            if (bean.getIdState() == 0) {
                //业主
                Intent intent = new Intent(getActivity(), EvbeBexActivity.class);
                // An id of -1 is passed in the extra read by the opened screen.
                intent.putExtra("evbeBexId", -1);
                startActivity(intent);
            } else {
                //租客
                Intent intent = new Intent(getActivity(), LanmeTecActivity.class);
                intent.putExtra("lanmeTecId", -1);
                startActivity(intent);
            }
        }
    }

    /**
     * 打开区域筛选
     */
    private void openZonePopup() {
        // A new popup is built on every click, with a fixed height of 600 px, while the price and
        // sort popups wrap their content.
        zonePopup = new DistrictPopupWindow(this, getActivity(), R.layout.layout_zone, ViewGroup.LayoutParams.MATCH_PARENT, 600);
        showZonePopup();
    }

    /**
     * 打开价格筛选
     */
    private void openPricePopup() {
        pricePopup = new PricePopup(this, getActivity(), R.layout.layout_price, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showPricePopup();
    }

    /**
     * 打开排序筛选
     */
    private void openSortPopup() {
        sortPopup = new SortPopup(this, getActivity(), R.layout.layout_sort, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showSortPopup();
    }

    /**
     * finishRefresh runs at once, so the spinner does not wait for the answer. The list data
     * arrives later in showTenants or showAdv, which clear the old rows because isRefreshing is
     * set here.
     */
    private void refreshData() {
        refreshLayout.finishRefresh();
        pageNumber = 1;
        isRefreshing = true;
        LoginBean bean = BaseApplication.loginBean;
        // With no logged-in user no list is requested and the visible list keeps its rows, but the
        // banners are still reloaded below.
        if (bean != null) {
            // idState 0 shows the tenant list and hides the filter menu. Any other value shows the
            // owner list and the menu, and sends all the filters.
            if (bean.getIdState() == 0) {
                //租客
                tenantRecycler.setVisibility(View.VISIBLE);
                ownerRecycler.setVisibility(View.GONE);
                ownerEmptyLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.GONE);
                String myAddress;
                // Only the first suffix found is removed. For example, a currentAddress of "X城区"
                // is sent as "X", and an address without either suffix is sent as it is.
                if (currentAddress.contains("城区")) {
                     myAddress = currentAddress.replace("城区", "");
                } else if (currentAddress.contains("郊县")) {
                     myAddress = currentAddress.replace("郊县", "");
                } else {
                    myAddress = currentAddress;
                }
                // Coordinates and page values are all sent as strings, and the tenant request
                // carries no filters.
                presenter.loadTenants(getActivity(), false, String.valueOf(pageSize), String.valueOf(pageNumber), String.valueOf(latitude), String.valueOf(longitude), myAddress);
            } else {
                //业主
                ownerRecycler.setVisibility(View.VISIBLE);
                tenantRecycler.setVisibility(View.GONE);
                tenantEmptyLayout.setVisibility(View.GONE);
                menuLayout.setVisibility(View.VISIBLE);
                String myAddress;
                if (currentAddress.contains("城区")) {
                    myAddress = currentAddress.replace("城区", "");
                } else if (currentAddress.contains("郊县")) {
                    myAddress = currentAddress.replace("郊县", "");
                } else {
                    myAddress = currentAddress;
                }
                // The owner request carries the price, keyword, sort and zone filters that were
                // current when the request was made.
                presenter.loadAdv(getActivity(), false, String.valueOf(pageSize), String.valueOf(pageNumber), String.valueOf(latitude), String.valueOf(longitude), priceRange, keyword, sortOrder, myAddress, zoneId);
            }
        }
        //加载轮播图与公告
        loadBanners();
    }

    /**
     * If no user is logged in, this only ends the footer animation and leaves pageNumber
     * unchanged.
     */
    private void loadMore() {
        refreshLayout.finishLoadMore();
        isRefreshing = false;
        LoginBean bean = BaseApplication.loginBean;
        if (bean != null) {
            // The flag tells showError that a failure came from a page advance, so the increment
            // below can be rolled back.
            loadingMore = true;
            if (bean.getIdState() == 0) {
                //租客
                pageNumber += 1;
                String myAddress;
                if (currentAddress.contains("城区")) {
                    myAddress = currentAddress.replace("城区", "");
                } else if (currentAddress.contains("郊县")) {
                    myAddress = currentAddress.replace("郊县", "");
                } else {
                    myAddress = currentAddress;
                }
                presenter.loadTenants(getActivity(), false, String.valueOf(pageSize), String.valueOf(pageNumber), String.valueOf(latitude), String.valueOf(longitude), myAddress);
            } else {
                //业主
                pageNumber += 1;
                String myAddress;
                if (currentAddress.contains("城区")) {
                    myAddress = currentAddress.replace("城区", "");
                } else if (currentAddress.contains("郊县")) {
                    myAddress = currentAddress.replace("郊县", "");
                } else {
                    myAddress = currentAddress;
                }
                presenter.loadAdv(getActivity(), false, String.valueOf(pageSize), String.valueOf(pageNumber), String.valueOf(latitude), String.valueOf(longitude), priceRange, keyword, sortOrder, myAddress, zoneId);
            }
        }
    }

    /**
     * 显示区域筛选弹窗
     */
    private void showZonePopup() {
        // The popup opens below the filter menu, and the mask layer is shown behind it.
        // showPricePopup and showSortPopup follow the same steps.
        PopupWindow popupWindow = zonePopup.getPopupWindow();
        popupWindow.setFocusable(false);
        popupWindow.showAsDropDown(menuLayout, 1, 0, 0);
        maskLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示价格筛选弹窗
     */
    private void showPricePopup() {
        PopupWindow popupWindow = pricePopup.getPopupWindow();
        // Only the price popup is focusable; the zone and sort popups are not.
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(menuLayout, 1, 0, 0);
        maskLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示排序筛选弹窗
     */
    private void showSortPopup() {
        PopupWindow popupWindow = sortPopup.getPopupWindow();
        popupWindow.setFocusable(false);
        popupWindow.showAsDropDown(menuLayout, 1, 0, 0);
        maskLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 显示通知动态播放控件
     *
     * @param data 数据
     */
    private void showNotices(List<BannerBean> data) {
        // Old notice views are removed first, so repeated banner loads replace the notices instead
        // of adding to them.
        noticeFlipper.removeAllViews();
        View textView;
        //添加View
        for (int i = 0; i < data.size(); i++) {
            textView = View.inflate(getActivity(), R.layout.item_scrol_text, null);
            TextView tv = textView.findViewById(R.id.tv);
            // Each title is parsed as HTML, so markup in the title is rendered rather than shown
            // as raw tags.
            tv.setText(Html.fromHtml(data.get(i).getTitle()));
            noticeFlipper.addView(textView);
        }
        // One listener covers the whole flipper and gets the full list of notices, not a single
        // item.
        noticeFlipper.setOnClickListener(new BannerClickListener(this, data));
    }

    private void startLocation() {
        Context context = getActivity();
        // Any earlier client is destroyed first, so at most one location client is held at a time.
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        locationClient = null;
        try {
            // A null context makes the constructor throw, and the catch logs it.
            // locationClient then stays null, and every later step is skipped by its null check.
            locationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //声明定位参数对象
        AMapLocationClientOption locationOption = new AMapLocationClientOption();
        if (locationClient != null) {
            locationClient.setLocationListener(this);
        }
        //定位模式为高精度模式
        locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // One-shot mode: the client reports a single result to onLocationChanged and then stops.
        locationOption.setOnceLocation(true);
        if (locationClient != null) {
            locationClient.setLocationOption(locationOption);
        }
        if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    /**
     * The caller passes a non-empty list, which matters because the size is taken from
     * data.get(0). The banner's width and height come from the first image only.
     */
    private void showBanner(List<BannerBean> data) {
        List<String> images = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (BannerBean bean : data) {
            images.add(bean.getImgurl());
            // One empty title per image keeps the title list the same length as the image list.
            titles.add("");
        }
        int screenWidth = ScreenUtils.getScreenWidth(getActivity());
        int bitmapWidth = data.get(0).getWidth();
        int bitmapHeight = data.get(0).getHeight();
        // The image aspect ratio is rounded to two decimals. For example, 750×300 gives 2.50 and
        // 1920×1080 gives 1.78.
        double px = new BigDecimal((float) (bitmapWidth) / (float) (bitmapHeight)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        double bi = new BigDecimal(screenWidth / 375f).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        int margin = 0;
        // Since margin is 0, v is always the full screen width and the scale factor bi has no
        // effect. For example, on a 1080 px screen a 2.50 ratio gives 1080×432, and a 1.78 ratio
        // gives 1080×606 after truncation.
        double v = (double) screenWidth - ((float) margin * bi);
        int pictureWidth = (int) v;
        int pictureHeight = (int) (v / px);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pictureWidth, pictureHeight);
        banner.setLayoutParams(params);
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播图片间隔时间
        banner.setDelayTime(3000);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片集合与点击监听并启动
        banner.setImages(images).setBannerTitles(titles).setOnBannerListener(new BannerPageListener(this, data)).start();
    }

    /**
     * 显示租客列表
     *
     * @param data 数据
     */
    @Override
    public void showTenants(List<TenantListBean> data) {
        // Any response clears the loading flag, so a later showError will not roll back the page.
        loadingMore = false;
        // On refresh the old rows are removed before the new page is added, and on load-more the
        // new page is appended.
        if (isRefreshing) {
            if (tenantList.size() > 0) {
                tenantList.clear();
            }
        }
        if (data != null && data.size() > 0) {
            // A full page and a short page take different refresh-layout calls.
            if (data.size() < pageSize) {
                // A short page ends paging. On load-more the footer also switches to its
                // no-more-data state. For example, with pageSize 10, a refresh that returns 10
                // rows keeps load-more on, and a load-more that returns 4 rows marks no more data.
                if (!isRefreshing) {
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            tenantEmptyLayout.setVisibility(View.GONE);
            tenantRecycler.setVisibility(View.VISIBLE);
            tenantList.addAll(data);
            tenantAdapter.notifyDataSetChanged();
        } else {
            // An empty load-more keeps the rows already shown and stops paging. An empty refresh
            // has already cleared the list, so the empty layout replaces the RecyclerView.
            if (!isRefreshing) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                tenantEmptyLayout.setVisibility(View.VISIBLE);
                tenantRecycler.setVisibility(View.GONE);
                tenantAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 显示业主列表
     *
     * @param advBean   广告
     * @param ownerList 业主
     */
    @Override
    public void showAdv(AdvBean advBean, List<OwnerListBean> ownerList) {
        // Same flow as showTenants, with an ad list and an owner list that are both cleared on
        // refresh.
        loadingMore = false;
        if (isRefreshing) {
            if (advList.size() > 0) {
                advList.clear();
            }
            if (this.ownerList.size() > 0) {
                this.ownerList.clear();
            }
        }
        if (ownerList != null && ownerList.size() > 0) {
            // Same page-size rule as showTenants. It counts owner rows only, before the ad row is
            // added.
            if (ownerList.size() < pageSize) {
                if (!isRefreshing) {
                    refreshLayout.setNoMoreData(true);
                }
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            ownerEmptyLayout.setVisibility(View.GONE);
            ownerRecycler.setVisibility(View.VISIBLE);
            this.ownerList.addAll(ownerList);
            // The ad becomes one extra OwnerListBean placed after this page's owner rows. It
            // carries the ad id, title, icon, company and index-on-page fields.
            if (advBean != null) {
                OwnerListBean adOwner = new OwnerListBean();
                adOwner.setAvdId(advBean.getId());
                adOwner.setTitle(advBean.getTitle());
                adOwner.setImgurl(advBean.getIcon());
                // getJumpDO() must not be null whenever an ad is present.
                adOwner.setJumpurl(advBean.getJumpDO().getValue());
                adOwner.setCompany(advBean.getCompany());
                adOwner.setIndexonpage(advBean.getIndexOnPage());
                this.ownerList.add(adOwner);
            }
            ownerAdapter.notifyDataSetChanged();
        } else {
            if (!isRefreshing) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                ownerEmptyLayout.setVisibility(View.VISIBLE);
                ownerRecycler.setVisibility(View.GONE);
                ownerAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showAttest(AttestBean bean) {
        // The answer to checkAttestation, which both publish buttons call. A null bean or no
        // logged-in user does nothing.
        if (bean != null) {
            LoginBean loginBean = BaseApplication.loginBean;
            if (loginBean != null) {
                if (loginBean.getIdState() == 0) {
                    //业主
                    if (bean.getPlace() == -1) {
                        showError("请先完成业主信息认证");
                    } else if (bean.getPlace() == 0) {
                        showError("请先完成业主信息认证");
                    } else if (bean.getPlace() == 1) {
                        openIssueActivity();
                    } else {
                        showError("请先完成业主信息认证");
                    }
                } else {
                    //车主
                    if (bean.getCar() == -1) {
                        showError("请先完成车主信息认证");
                    } else if (bean.getCar() == 0) {
                        showError("请先完成车主信息认证");
                    } else if (bean.getCar() == 1) {
                        openIssueActivity();
                    } else {
                        showError("请先完成车主信息认证");
                    }
                }
            }
        }
    }

    @Override
    public void showBanners(String spaceCode, List<BannerBean> data) {
        // The data is routed by the space code that loadBanners requested. A code other than "25"
        // or "26" is ignored.
        if (data != null && data.size() > 0) {
            switch (spaceCode) {
                case "25":
                    tipLayout.setVisibility(View.VISIBLE);
                    showNotices(data);
                    break;
                case "26":
                    banner.setVisibility(View.VISIBLE);
                    showBanner(data);
                    break;
            }
        } else {
            // Empty or null data hides the area. The notice area becomes INVISIBLE and keeps its
            // space, while the banner becomes GONE and takes no space.
            switch (spaceCode) {
                case "25":
                    tipLayout.setVisibility(View.INVISIBLE);
                    break;
                case "26":
                    banner.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void showSelectedIndex(int position) {
        // The position must be within ownerList, or remove throws. The ad row counts as a position
        // because it is stored in the same list.
        ownerList.remove(position);
        ownerAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String message) {
        // Used both for request failures and for the attestation prompts. The page is rolled back
        // only for a pending load-more, for example 3 back to 2, so the next load-more asks for
        // page 3 again.
        if (loadingMore && !isRefreshing) {
            pageNumber--;
        }
        loadingMore = false;
        ToastUtil.show(getActivity(), message);
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by resource id, and only the views that bindListeners registered
        // reach this method.
        switch (v.getId()) {
            case R.id.ll_address:
                //跳转到选择定位界面
                startActivityForResult(new Intent(getActivity(), AddressActivity.class), 1234);
                break;
            case R.id.ll_zone:
                //区域
                if (pricePopup != null) {
                    pricePopup.getPopupWindow().dismiss();
                }
                if (sortPopup != null) {
                    sortPopup.getPopupWindow().dismiss();
                }
                openZonePopup();
                break;
            case R.id.ll_price:
                //价格
                if (zonePopup != null) {
                    zonePopup.getPopupWindow().dismiss();
                }
                if (sortPopup != null) {
                    sortPopup.getPopupWindow().dismiss();
                }
                openPricePopup();
                break;
            case R.id.ll_sort:
                //排序
                if (pricePopup != null) {
                    pricePopup.getPopupWindow().dismiss();
                }
                if (zonePopup != null) {
                    zonePopup.getPopupWindow().dismiss();
                }
                openSortPopup();
                break;
            case R.id.btn_to_tenant_issue:
                //发布
                presenter.checkAttestation(getActivity(), true);
                break;
            case R.id.btn_to_owner_issue:
                //发布
                presenter.checkAttestation(getActivity(), true);
                break;
            case R.id.btn_search:
                //点击搜索按钮搜索,判断是否登录，判断身份
                LoginBean bean = BaseApplication.loginBean;
                if (bean != null) {
                    // The keyword is only read and applied for idState 1. For other users the
                    // button just hides the keyboard.
                    if (bean.getIdState() == 1) {
                        keyword = searchEdit.getText().toString().trim();
                        // autoRefresh starts the refresh animation, and onRefresh then reloads
                        // from page 1 with the new keyword.
                        refreshLayout.autoRefresh();
                    }
                }
                KeyboardUtils.hideKeyboard(getActivity());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in registerIdStateReceiver, and the location client is
        // released so no further fixes are delivered.
        getActivity().unregisterReceiver(idStateReceiver);
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    private void bindViews(View view) {
        // Each id must exist in fragment_home. Other methods use these fields without null checks.
        addressLayout = view.findViewById(R.id.ll_address);
        addressView = view.findViewById(R.id.tv_address);
        searchEdit = view.findViewById(R.id.et_search);
        searchButton = view.findViewById(R.id.btn_search);
        tenantEmptyLayout = view.findViewById(R.id.ll_home_tenant_empty);
        toLanmeTecButton = view.findViewById(R.id.btn_to_tenant_issue);
        ownerEmptyLayout = view.findViewById(R.id.ll_home_owner_empty);
        toEvbeBexButton = view.findViewById(R.id.btn_to_owner_issue);
        refreshLayout = view.findViewById(R.id.srl_home);
        footer = view.findViewById(R.id.cf_home);
        tenantRecycler = view.findViewById(R.id.rv_home_tenant);
        ownerRecycler = view.findViewById(R.id.rv_home_owner);
        menuLayout = view.findViewById(R.id.ll_menu);
        zoneLayout = view.findViewById(R.id.ll_zone);
        priceLayout = view.findViewById(R.id.ll_price);
        sortLayout = view.findViewById(R.id.ll_sort);
        maskLayout = view.findViewById(R.id.fl_bg);
        tipLayout = view.findViewById(R.id.ll_tip);
        noticeFlipper = view.findViewById(R.id.vf_home);
        banner = view.findViewById(R.id.bn_home);
    }

    /**
     * Created in initLists and shared with the adapters, so every change must be followed by a
     * notify call.
     */
    public List<TenantListBean> tenantList;
    public HomeTenantAdapter tenantAdapter;
    public List<OwnerListBean> ownerList;
    public List<AdvBean> advList;
    public HomeOwnerAdapter ownerAdapter;
    /**
     * Created when the fragment is constructed, and registered and unregistered with the host
     * activity.
     */
    public BroadcastReceiver idStateReceiver = new RefreshReceiver(this);
    /**
     * Created in startLocation and released in onDestroy or when a new location is started.
     */
    private AMapLocationClient locationClient;

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // The same location string is shown, stored as currentAddress and used for the district
        // search. A null or failed location changes nothing.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            addressView.setText(aMapLocation.getCity());
            latitude = aMapLocation.getLatitude();//获取纬度
            longitude = aMapLocation.getLongitude();//获取经度
            currentAddress = aMapLocation.getCity();
            // autoRefresh reloads the list with the new coordinates and city.
            refreshLayout.autoRefresh();
            searchDistrict(aMapLocation.getCity());
        }
    }

    /**
     * 地址解析
     *
     * @param adress 地址
     */
    private void geocode(String adress) {
        FragmentActivity mContext = getActivity();
        GeocodeSearch geocodeSearch = null;
        try {
            // If the GeocodeSearch constructor fails, no listener is set and no query is sent.
            geocodeSearch = new GeocodeSearch(mContext);
        } catch (AMapException e1) {
            e1.printStackTrace();
        }
        GeocodeCallback geocodeSearchListener = new GeocodeCallback(this, adress);
        // The listener is created in either case, but it is only attached when the search object
        // exists.
        if (geocodeSearch != null) {
            geocodeSearch.setOnGeocodeSearchListener(geocodeSearchListener);
        }
        String myAddress;
        // Only the "城区" suffix is removed here. An address containing "郊县" goes to the geocoder
        // unchanged.
        if (adress.contains("城区")) {
            myAddress = adress.replace("城区", "");
        } else {
            myAddress = adress;
        }

        GeocodeQuery query = new GeocodeQuery(myAddress, "");
        if (geocodeSearch != null) {
            // The query runs asynchronously, and its result is delivered to GeocodeCallback
            // together with the original address.
            geocodeSearch.getFromLocationNameAsyn(query);
        }

    }

    /**
     * 搜索行政区域
     *
     * @param adress 当前定位地址
     */
    private void searchDistrict(String adress) {
        FragmentActivity mContext = getActivity();
        DistrictSearch districtSearch = null;
        try {
            // Same as geocode, using DistrictSearch. Every later step is skipped if it fails.
            districtSearch = new DistrictSearch(mContext);
        } catch (AMapException e1) {
            e1.printStackTrace();
        }
        DistrictSearchQuery query = new DistrictSearchQuery();
        // The address string is used as the keyword. setShowChild asks for the subdistricts of the
        // match as well.
        query.setKeywords(adress);
        query.setShowChild(true);
        if (districtSearch != null) {
            districtSearch.setQuery(query);
        }
        DistrictSearchCallback districtSearchListener = new DistrictSearchCallback(this);
        if (districtSearch != null) {
            districtSearch.setOnDistrictSearchListener(districtSearchListener);
        }
        if (districtSearch != null) {
            // This call is asynchronous, and the result goes to DistrictSearchCallback.
            districtSearch.searchDistrictAsyn();
        }
    }

    /**
     * Static accessors for the popups, listeners and callbacks in app.home.
     */
    public static SmartRefreshLayout getRefreshLayout(HomeFragment fragment) {
        // Each accessor takes the fragment as an argument and reads or writes its field directly.
        // Setters only store the value, and nothing reloads until the next refresh.
        return fragment.refreshLayout;
    }

    public static List<DistrictItem> getDistrictList(HomeFragment fragment) {
        return fragment.districtList;
    }

    public static int getZoneIndex(HomeFragment fragment) {
        return fragment.zoneIndex;
    }

    public static void setZoneIndex(HomeFragment fragment, int zoneIndex) {
        fragment.zoneIndex = zoneIndex;
    }

    /**
     * Like setPriceRange and setSortOrder, this only changes the value sent by the next owner-list
     * request.
     */
    public static void setZoneId(HomeFragment fragment, String zoneId) {
        fragment.zoneId = zoneId;
    }

    public static BasePopup getZonePopup(HomeFragment fragment) {
        return fragment.zonePopup;
    }

    public static BasePopup getPricePopup(HomeFragment fragment) {
        return fragment.pricePopup;
    }

    public static BasePopup getSortPopup(HomeFragment fragment) {
        return fragment.sortPopup;
    }

    public static FrameLayout getMaskLayout(HomeFragment fragment) {
        return fragment.maskLayout;
    }

    public static ViewFlipper getNoticeFlipper(HomeFragment fragment) {
        return fragment.noticeFlipper;
    }

    public static HomePresenter getPresenter(HomeFragment fragment) {
        return fragment.presenter;
    }

    public static int getPriceIndex(HomeFragment fragment) {
        return fragment.priceIndex;
    }

    public static void setPriceIndex(HomeFragment fragment, int priceIndex) {
        fragment.priceIndex = priceIndex;
    }

    public static int getSortIndex(HomeFragment fragment) {
        return fragment.sortIndex;
    }

    public static void setSortIndex(HomeFragment fragment, int sortIndex) {
        fragment.sortIndex = sortIndex;
    }

    public static void setPriceRange(HomeFragment fragment, String priceRange) {
        fragment.priceRange = priceRange;
    }

    public static void setSortOrder(HomeFragment fragment, String sortOrder) {
        fragment.sortOrder = sortOrder;
    }

    /**
     * cityName and districtName are only stored and returned here; nothing else in this class
     * reads them.
     */
    public static String getCityName(HomeFragment fragment) {
        return fragment.cityName;
    }

    public static void setCityName(HomeFragment fragment, String cityName) {
        fragment.cityName = cityName;
    }

    public static String getDistrictName(HomeFragment fragment) {
        return fragment.districtName;
    }

    public static void setDistrictName(HomeFragment fragment, String districtName) {
        fragment.districtName = districtName;
    }

    /**
     * Starts a location request; the result comes back through onLocationChanged.
     */
    public static void locate(HomeFragment fragment) {
        // Each call destroys any existing client and starts a new one-shot request.
        fragment.startLocation();
    }

    /**
     * banner的图片加载框架
     */
    private class BannerImageLoader extends ImageLoader {
        /**
         * Gives the banner library a Glide-backed way to load each image path.
         */
        public BannerImageLoader() {
        }

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {

            // FIT_XY is set on the view while Glide applies a center-crop transform. The path is
            // cast to String, so each entry of the image list must be a string URL or path.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Glide uses the application context, so the load is not tied to the activity's
            // lifecycle, and DiskCacheStrategy.ALL caches the image on disk.
            RequestOptions options = RequestOptions.centerCropTransform();
            ((RequestBuilder) Glide.with(context.getApplicationContext()).applyDefaultRequestOptions(options).load((String) path)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(imageView);
        }
    }

}
