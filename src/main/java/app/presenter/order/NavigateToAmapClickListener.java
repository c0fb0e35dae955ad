/*
 * Closes the order popup, then either opens an external navigation app with a route to the order's
 * location, or shows a toast when that app's package is not installed.
 */
package app.presenter.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.galdedor.android.ui.mvp.order.OrderFragment;

import app.util.ToastUtil;

public class NavigateToAmapClickListener implements View.OnClickListener {
    public final OrderActionPopup dialog;

    public NavigateToAmapClickListener(OrderActionPopup dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        OrderFragment.getPopup(dialog.fragment).getPopupWindow().dismiss();

        if (OrderFragment.isAppInstalled(dialog.fragment, dialog.fragment.getActivity(), "com.autonavi.minimap")) {
            ToastUtil.show(dialog.fragment.getActivity(), "启动中");
            // Latitude and longitude are concatenated as they are, while the place title is
            // percent-encoded so that spaces or ampersands in it cannot break the query string.
            Uri uri = Uri.parse("amapuri://route/plan/?dlat=" + dialog.order.getLatitude()
                    + "&dlon=" + dialog.order.getLongitude() + "&dname=" +
                    Uri.encode(dialog.order.getPoititle()) + "&dev=0&t=0");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            dialog.fragment.getActivity().startActivity(intent);
        } else {
            ToastUtil.show(dialog.fragment.getActivity(), "您未安装高德地图，无法导航");

        }
    }
}
