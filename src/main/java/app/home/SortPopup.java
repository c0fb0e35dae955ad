/*
 * Sort popup for the home page with three rows: time, distance and price. Each time its listeners
 * are set up, it highlights the row that matches the fragment's price index. It then gives each
 * row a click listener that stores that row's index and sort key, refreshes the list and closes
 * the popup. Dismissing the popup hides the fragment's mask layer.
 */
package app.home;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.popup.BasePopup;
import com.galdedor.android.R;
import com.galdedor.android.ui.mvp.home.HomeFragment;

/** 首页排序选择 */
public class SortPopup extends BasePopup {

    /**
     * Owning fragment; the three row listeners and the dismiss listener reach the shared sort
     * state and views through this field.
     */
    public final HomeFragment fragment;

    // 时间选择
    public LinearLayout llSortTime;
    // 距离选择
    public LinearLayout llSortDistance;
    // 价格选择
    public LinearLayout llSortPrice;
    // 时间文字
    public TextView tvTime;
    // 距离文字
    public TextView tvDistance;
    // 价格文字
    public TextView tvPrice;
    // 时间图标
    public ImageView ivTime;
    // 距离图标
    public ImageView ivDistance;
    // 价格图标
    public ImageView ivPrice;

    /** 构造函数 */
    public SortPopup(HomeFragment fragment,Context context, final int ANIM_STYLE, final int w,
            final int h) {
        super(context, ANIM_STYLE, w, h);
        this.fragment = fragment;
    }

    @Override
    public void initViews() {
        // Fills the row, text and icon fields from the content view; initListeners uses all nine.
        View view = getContentView();
        llSortTime = view.findViewById(R.id.ll_sort_time);
        llSortDistance = view.findViewById(R.id.ll_sort_distance);
        llSortPrice = view.findViewById(R.id.ll_sort_price);
        tvTime = view.findViewById(R.id.tv_time);
        tvDistance = view.findViewById(R.id.tv_distance);
        tvPrice = view.findViewById(R.id.tv_price);
        ivTime = view.findViewById(R.id.iv_time);
        ivDistance = view.findViewById(R.id.iv_distance);
        ivPrice = view.findViewById(R.id.iv_price);
    }

    @Override
    public void initListeners() {

        // Indexes 0, 1 and 2 highlight time, distance and price, matching the values stored by
        // TimeSortClickListener, DistanceSortClickListener and PriceSortClickListener. The chosen
        // row gets orange text and the chosen icon, and the other two get gray text and the
        // unchosen icon. Any other index leaves the views as inflated.
        if (HomeFragment.getPriceIndex(fragment) == 0){
            tvTime.setTextColor(Color.parseColor("#FF6619"));
            tvDistance.setTextColor(Color.parseColor("#999999"));
            tvPrice.setTextColor(Color.parseColor("#999999"));
            ivTime.setImageResource(R.drawable.home_icon_choose);
            ivDistance.setImageResource(R.drawable.home_icon_un_choose);
            ivPrice.setImageResource(R.drawable.home_icon_un_choose);

        }else if (HomeFragment.getPriceIndex(fragment) == 1){
            tvTime.setTextColor(Color.parseColor("#999999"));
            tvDistance.setTextColor(Color.parseColor("#FF6619"));
            tvPrice.setTextColor(Color.parseColor("#999999"));
            ivTime.setImageResource(R.drawable.home_icon_un_choose);
            ivDistance.setImageResource(R.drawable.home_icon_choose);
            ivPrice.setImageResource(R.drawable.home_icon_un_choose);

        }else if (HomeFragment.getPriceIndex(fragment) == 2){
            tvTime.setTextColor(Color.parseColor("#999999"));
            tvDistance.setTextColor(Color.parseColor("#999999"));
            tvPrice.setTextColor(Color.parseColor("#FF6619"));
            ivTime.setImageResource(R.drawable.home_icon_un_choose);
            ivDistance.setImageResource(R.drawable.home_icon_un_choose);
            ivPrice.setImageResource(R.drawable.home_icon_choose);
        }

        // Each listener keeps this popup to reach the fragment, and each one ends by dismissing
        // the popup returned by the fragment's getSortPopup.
        llSortTime.setOnClickListener(new TimeSortClickListener(this));
        llSortDistance.setOnClickListener(new DistanceSortClickListener(this));
        llSortPrice.setOnClickListener(new PriceSortClickListener(this));
    }

    @Override
    public void configurePopup() {
        super.configurePopup();
        // Dismissal by any route hides the fragment's mask layout.
        getPopupWindow().setOnDismissListener(new SortPopupDismissListener(this));
    }
}
