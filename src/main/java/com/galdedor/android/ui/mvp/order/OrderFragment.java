/*
 * Hosts the order tab: on creation it places either the owner or the tenant list fragment into its
 * container. That child later calls bindListeners with its adapter and presenter, and this
 * fragment joins the row buttons to listener objects that hold it. Its static helpers take the
 * fragment as first argument so those listener classes can call them. They open the bottom action
 * popup, build confirm dialogs that carry the order and row position to a confirm listener, or
 * send an accept or reject decision straight through the presenter. presenter and popup are the
 * state shared with listeners through getPresenter and getPopup. presenter is null until
 * bindListeners runs.
 */
package com.galdedor.android.ui.mvp.order;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.galdedor.android.R;
import com.galdedor.android.bean.LoginBean;
import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.adapter.OrderAdapter;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.order.owner.OrderOwnerFragment;
import com.galdedor.android.ui.mvp.order.tenant.OrderTenantFragment;

import app.presenter.order.CancelDialogCloseListener;
import app.presenter.order.CancelOrderConfirmListener;
import app.presenter.order.DeleteDialogCloseListener;
import app.presenter.order.DeleteOrderConfirmListener;
import app.presenter.order.EvaluateConfirmListener;
import app.presenter.order.OrderActionPopup;
import app.presenter.order.OrderCancelActionListener;
import app.presenter.order.OrderChatClickListener;
import app.presenter.order.OrderDeleteClickListener;
import app.presenter.order.OrderDetailClickListener;
import app.presenter.order.OrderEvaluateClickListener;
import app.presenter.order.OrderPayClickListener;
import app.presenter.order.OrderPresenter;
import app.presenter.order.OrderRefundClickListener;
import app.presenter.order.OrderSecondaryClickListener;
import app.presenter.order.OrderStatusClickListener;
import app.presenter.order.PayDialogCloseListener;
import app.presenter.order.ReceiveDialogCloseListener;
import app.presenter.order.ReceiveOrderConfirmListener;
import app.presenter.order.UpdateStatusConfirmListener;
import app.util.SpUtils;

/**
 * 订单fragment: the Order tab. It shows the place owner's or the car owner's order list, by the
 * user's identity, and holds the popup and the dialogs behind the list's row buttons.
 */
public class OrderFragment extends Fragment {

    public OrderPresenter presenter;    // the shown list's presenter, so row actions report to that list
    /**
     * Replaced on each showMoreAction, so it holds the most recently shown popup, and null before
     * the first.
     */
    public OrderActionPopup popup;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_order, container, false);
        // The replace below targets fl_order inside this view. commit() is asynchronous, so the
        // transaction runs once the view has been returned and attached.
        initList();
        return view;
    }

    /**
     * 业主 (idState 0) sees the orders on his places, 租客 the orders he placed.
     */
    private void initList() {
        LoginBean bean = BaseApplication.loginBean;
        // With no login record no list is added and the tab stays empty.
        if (bean != null) {
            Fragment list;
            // idState 0 gives the owner list; any other value, not only 1, gives the tenant list.
            if (bean.getIdState() == 0) {
                list = OrderOwnerFragment.newInstance();
            } else {
                list = OrderTenantFragment.newInstance();
            }
            getChildFragmentManager().beginTransaction().replace(R.id.fl_order, list).commit();
        }
    }

    /**
     * Called by the shown list once its adapter and presenter exist. The row itself opens the
     * order's detail through the list's own listener; the buttons are joined here.
     */
    public void bindListeners(OrderAdapter adapter, OrderPresenter presenter) {
        // The last list to call this wins: its presenter replaces any earlier one, and all row
        // actions report to it.
        this.presenter = presenter;
        adapter.setItemClickListener(new OrderCancelActionListener(this));      // btn_cancel
        adapter.setCancelListener(new OrderPayClickListener(this));             // btn_pay
        adapter.setSureListener(new OrderDetailClickListener(this));            // btn_look
        adapter.setPayListener(new OrderRefundClickListener(this));             // btn_sure
        adapter.setDeleteListener(new OrderEvaluateClickListener(this));        // btn_delete
        adapter.setMoreListener(new OrderDeleteClickListener(this));            // btn_more
        adapter.setSwitchListener(new OrderStatusClickListener(this));          // btn_agree
        adapter.setCheckChangeListener(new OrderSecondaryClickListener(this));  // btn_reject
        adapter.setFinishListener(new OrderChatClickListener(this));            // ll_phone
    }

    public static OrderPresenter getPresenter(OrderFragment fragment) {
        return fragment.presenter;
    }

    public static OrderActionPopup getPopup(OrderFragment fragment) {
        return fragment.popup;
    }

    public static boolean isAppInstalled(OrderFragment fragment, Context context, String packageName) {
        try {
            // Flag 0 asks for no extra package details. Only the lookup's success matters: found
            // returns true, NameNotFoundException returns false.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 更多: the popup with the offline deal, navigation and cancelling. The window is dimmed while
     * it shows; WindowAlphaResetListener restores it.
     */
    public static void showMoreAction(OrderFragment fragment, OrderBean order, int position) {
        // Full width and wrap-content height, shown at the bottom of this fragment's view. The
        // order and row position go in so the popup's buttons act on that row.
        fragment.popup = new OrderActionPopup(fragment, fragment.getActivity(), R.layout.popup_order_action,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, order, position);
        fragment.popup.getPopupWindow().setAnimationStyle(R.style.animTranslate);
        fragment.popup.showAtLocation(fragment.getView(), Gravity.BOTTOM, 0, 0);
        // Alpha 0.3 dims the activity window while the popup shows. The changed attributes take
        // effect only once setAttributes writes them back.
        WindowManager.LayoutParams params = fragment.getActivity().getWindow().getAttributes();
        params.alpha = 0.3f;
        fragment.getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        fragment.getActivity().getWindow().setAttributes(params);
    }

    /**
     * 取消订单 (the row's cancel button and the popup's cancel-order button).
     */
    public static void showCancelDialog(OrderFragment fragment, OrderBean order, int position) {
        // Each dialog helper hands the order and position to its confirm listener and only the
        // fragment to its close listener.
        showDialog(fragment, "确定取消订单吗？", new CancelOrderConfirmListener(fragment, order, position),
                new CancelDialogCloseListener(fragment));
    }

    /**
     * 确认收货 (the car side, once paid).
     */
    public static void showPayAction(OrderFragment fragment, OrderBean order, int position) {
        showDialog(fragment, "确认收货吗？", new ReceiveOrderConfirmListener(fragment, order, position),
                new ReceiveDialogCloseListener(fragment));
    }

    public static void showDeleteDialog(OrderFragment fragment, OrderBean order, int position) {
        showDialog(fragment, "确定删除订单吗？", new DeleteOrderConfirmListener(fragment, order, position),
                new DeleteDialogCloseListener(fragment));
    }

    /**
     * 同意线下交易, with the same message as the order detail.
     */
    public static void showOfflineDialog(OrderFragment fragment, OrderBean order, int position) {
        // A message stored under "offline_agree" is used when present; the literal is only the
        // fallback.
        String message = (String) SpUtils.get(fragment.getActivity(), "offline_agree", "线下交易存在一定风险，平台不做任何担保，是否继续线下交易？");
        showDialog(fragment, message, new UpdateStatusConfirmListener(fragment, order, position),
                new PayDialogCloseListener(fragment));
    }

    /**
     * 拒绝线下交易
     */
    public static void showUncheckDialog(OrderFragment fragment, OrderBean order, int position) {
        showDialog(fragment, "确定拒绝线下交易吗？", new EvaluateConfirmListener(fragment, order, position),
                new PayDialogCloseListener(fragment));
    }

    /**
     * 同意订单: sent at once, as "1".
     */
    public static void setOnline(OrderFragment fragment, String orderId) {
        // No dialog here. presenter must already be set by bindListeners, since this dereferences
        // it directly.
        fragment.presenter.submitComment(fragment.getActivity(), true, orderId, "1");
    }

    /**
     * 拒绝订单: sent at once, as "0".
     */
    public static void setChecked(OrderFragment fragment, String orderId) {
        fragment.presenter.submitComment(fragment.getActivity(), true, orderId, "0");
    }

    private static void showDialog(OrderFragment fragment, String message, DialogInterface.OnClickListener confirmListener,
                                   DialogInterface.OnClickListener closeListener) {
        // Built on the host activity, so the fragment must be attached when any dialog helper
        // runs.
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
        builder.setMessage(message);
        builder.setPositiveButton("确定", confirmListener);
        builder.setNegativeButton("取消", closeListener);
        // The dialog stays cancelable: back or an outside tap dismisses it without calling either
        // listener.
        builder.create().show();
    }
}
