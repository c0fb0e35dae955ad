/*
 * Confirms a custom price range typed into the price popup, applies it to the home list and then
 * closes the popup.
 */
package app.home;

import android.text.TextUtils;
import android.view.View;

import app.util.ToastUtil;
import com.galdedor.android.ui.mvp.home.HomeFragment;

public class PriceConfirmClickListener implements android.view.View.OnClickListener{
    public final PricePopup pricePopup;

    public PriceConfirmClickListener(PricePopup pricePopup) {
        this.pricePopup = pricePopup;
    }

    @Override
    public void onClick(View view) {
        // If either field is blank after trimming, for example "  ", a toast is shown and the
        // popup stays open with nothing stored.
        if(TextUtils.isEmpty(pricePopup.etMin.getText().toString().trim()) || TextUtils
                .isEmpty(pricePopup.etMax.getText().toString().trim())){
            ToastUtil.show(pricePopup.fragment.getActivity(),"请输入最小值或者最大值");
        }else {
            // Min 100 and max 500 become "100,500". The two texts are also kept separately through
            // setCityName and setDistrictName, and PricePopup reads them back when the sort index
            // is 5, as set below.
            HomeFragment.setPriceRange(pricePopup.fragment,
                    pricePopup.etMin.getText().toString().trim()+","+ pricePopup.etMax.getText().toString().trim());
            HomeFragment.setCityName(pricePopup.fragment,
                    pricePopup.etMin.getText().toString().trim());
            HomeFragment.setDistrictName(pricePopup.fragment,
                    pricePopup.etMax.getText().toString().trim());
            HomeFragment.getRefreshLayout(pricePopup.fragment).autoRefresh();
            HomeFragment.getPricePopup(pricePopup.fragment).getPopupWindow().dismiss();
            HomeFragment.setSortIndex(pricePopup.fragment,5);
        }
    }
}
