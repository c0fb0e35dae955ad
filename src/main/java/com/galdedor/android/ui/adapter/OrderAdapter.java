/*
 * Binds a list of OrderBean records to rows of the item_order layout in a RecyclerView. Each row
 * shows time, address and amount, then the other party's name, contact and number, and a set of
 * action views chosen by the order's status and by whether the logged-in user is the order's place
 * user. Each bind first hides every action view and the phone row, then shows only what the
 * matching status branch needs, so a recycled row does not keep a button from an earlier order.
 * Clicks go to listener objects from app.listener that are built with this adapter and the row
 * position. Callbacks are stored through the setters, and ten of the thirteen are readable again
 * through the static accessors.
 */
package com.galdedor.android.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.OrderBean;
import com.galdedor.android.ui.base.BaseApplication;

import app.listener.OrderAcceptClickListener;
import app.listener.OrderCancelClickListener;
import app.listener.OrderClickListener;
import app.listener.OrderConfirmClickListener;
import app.listener.OrderDetailClickListener;
import app.listener.OrderItemClickListener;
import app.listener.OrderPayClickListener;
import app.listener.OrderRefundClickListener;
import app.listener.OrderShipClickListener;
import app.listener.OrderStatusToggleClickListener;

import java.util.List;

/**
 * Only one layout and one holder type are used, because getItemViewType is not overridden, so
 * every row goes through the same bind logic.
 */
public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.OrderViewHolder> {
    /**
     * Backing list read by position in onBindViewHolder and sized in getItemCount; it is the
     * caller's list held by reference, so after changing it the caller must notify this adapter
     * for the rows to redraw.
     */
    public List<OrderBean> orders;

    /**
     * Used in this class only to obtain a LayoutInflater when a new row is created.
     */
    public Context context;

    /**
     * The list must not be null, since getItemCount calls size on it without a check.
     */
    public OrderAdapter(List<OrderBean> orders, Context context) {
        this.orders = orders;
        this.context = context;
    }

    /**
     * isOwner is true for the place owner's list. The rows tell the two sides apart by the order's
     * placeuserid, so the flag is not kept.
     */
    public OrderAdapter(List<OrderBean> orders, Context context, boolean isOwner) {
        // Delegating here leaves both constructors with exactly the same fields set.
        this(orders, context);
    }

    /**
     * Callback slots, each null until its setter runs; nothing in this class invokes them, and
     * outside code reaches them through the setters and the static accessors below.
     */
    public OnItemClickListener itemClickListener;
    public OnCancelListener cancelListener;
    public OnPayListener payListener;
    public OnRejectListener rejectListener;
    public OnAgreeListener agreeListener;
    public OnSureListener sureListener;
    public OnDeleteListener deleteListener;
    public OnLookListener lookListener;
    public OnMoreListener moreListener;
    public OnContactClickListener contactListener;
    public OnSwitchListener switchListener;
    public OnCheckChangeListener checkChangeListener;
    public OnFinishListener finishListener;

    // static accessors for code outside the adapter
    public static List getOrders(OrderAdapter adapter) {
        return adapter.orders;
    }

    /**
     * Each accessor returns its field as is, which is null if the matching setter was never
     * called.
     */
    public static OnItemClickListener getItemClickListener(OrderAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static OnCancelListener getCancelListener(OrderAdapter adapter) {
        return adapter.cancelListener;
    }

    public static OnLookListener getLookListener(OrderAdapter adapter) {
        return adapter.lookListener;
    }

    public static OnDeleteListener getDeleteListener(OrderAdapter adapter) {
        return adapter.deleteListener;
    }

    public static OnRejectListener getRejectListener(OrderAdapter adapter) {
        return adapter.rejectListener;
    }

    public static OnAgreeListener getAgreeListener(OrderAdapter adapter) {
        return adapter.agreeListener;
    }

    public static OnPayListener getPayListener(OrderAdapter adapter) {
        return adapter.payListener;
    }

    public static OnSureListener getSureListener(OrderAdapter adapter) {
        return adapter.sureListener;
    }

    public static OnMoreListener getMoreListener(OrderAdapter adapter) {
        return adapter.moreListener;
    }

    public static OnContactClickListener getContactListener(OrderAdapter adapter) {
        return adapter.contactListener;
    }

    @Override
    public int getItemCount() {
        // Same result as returning orders.size() directly: an empty list takes the else branch and
        // yields the same 0.
        if (orders.size() > 0) {
            return orders.size();
        } else {
            return 0;
        }
    }

    /**
     * Each setter replaces any earlier listener, and passing null clears the slot.
     */
    public void setCancelListener(OnCancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the row takes the parent's layout params while
        // RecyclerView decides when to attach it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_order, parent, false);
        return new OrderViewHolder(view);
    }

    /**
     * Setters may be called at any time; they only store the reference and do not rebind rows
     * already on screen.
     */
    public void setPayListener(OnPayListener payListener) {
        this.payListener = payListener;
    }

    public void setRejectListener(OnRejectListener rejectListener) {
        this.rejectListener = rejectListener;
    }

    public void setAgreeListener(OnAgreeListener agreeListener) {
        this.agreeListener = agreeListener;
    }

    public void setSureListener(OnSureListener sureListener) {
        this.sureListener = sureListener;
    }

    public void setDeleteListener(OnDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setLookListener(OnLookListener lookListener) {
        this.lookListener = lookListener;
    }

    public void setMoreListener(OnMoreListener moreListener) {
        this.moreListener = moreListener;
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setContactListener(OnContactClickListener contactListener) {
        this.contactListener = contactListener;
    }

    public void setSwitchListener(OnSwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public void setCheckChangeListener(OnCheckChangeListener checkChangeListener) {
        this.checkChangeListener = checkChangeListener;
    }

    public void setFinishListener(OnFinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, final int position) {
        // position must lie within the list's current size, which holds as long as getItemCount
        // and the list agree.
        final OrderBean order = orders.get(position);
        // initial views ui
        if (order != null) {
                OrderViewHolder.getTime(holder).setText(order.getInstime());
                OrderViewHolder.getAddress(holder).setText(order.getAddress());
                // Appending an empty string turns the amount into text; handing a bare int to
                // setText would make Android treat it as a string resource id.
                OrderViewHolder.getMoney(holder).setText(order.getAskmoney()+"");
                // Every action view and the phone row are hidden on each bind because holders are
                // recycled; the status branch then turns on only its own views. A status outside 0
                // to 8 matches no branch, so its row keeps all of them hidden and its state, name,
                // contact and number texts are not written.
                OrderViewHolder.getCancel(holder).setVisibility(View.GONE);
                OrderViewHolder.getSure(holder).setVisibility(View.GONE);
                OrderViewHolder.getMore(holder).setVisibility(View.GONE);
                OrderViewHolder.getPay(holder).setVisibility(View.GONE);
                OrderViewHolder.getDelete(holder).setVisibility(View.GONE);//删除
                OrderViewHolder.getAgree(holder).setVisibility(View.GONE);
                OrderViewHolder.getReject(holder).setVisibility(View.GONE);
                OrderViewHolder.getLook(holder).setVisibility(View.GONE);
                OrderViewHolder.getFinish(holder).setVisibility(View.GONE);
                OrderViewHolder.getPhoneLayout(holder).setVisibility(View.GONE);

                // the place user sees the car side's details, everyone else the place side's
                if(order.getStatus() == 3){
                    // BaseApplication.loginBean must be non-null here or the bind throws. Status 3
                    // traced: when placeuserid equals the logged-in userid, the row gets a fixed
                    // waiting text, the car-side details, the phone row and only the cancel
                    // button.
                    if(order.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        OrderViewHolder.getState(holder).setText("等待车主支付");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getCarName());
                        OrderViewHolder.getContract(holder).setText(order.getCarContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getCarNum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        // The contact label and both field labels are blanked in every branch, so
                        // any label text comes from the layout only until the first bind.
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getCancel(holder).setVisibility(View.VISIBLE);
                    }else{
                        OrderViewHolder.getState(holder).setText("");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getPlacetruename());
                        OrderViewHolder.getContract(holder).setText(order.getPlaceContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getPlacenum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getPay(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getMore(holder).setVisibility(View.VISIBLE);
                    }
                }else if(order.getStatus() == 1){
                    if(order.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        OrderViewHolder.getState(holder).setText("");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getCarName());
                        OrderViewHolder.getContract(holder).setText(order.getCarContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getCarNum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getLook(holder).setVisibility(View.VISIBLE);
                    }else{
                        OrderViewHolder.getState(holder).setText("");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getPlacetruename());
                        OrderViewHolder.getContract(holder).setText(order.getPlaceContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getPlacenum());
                        // finish is a TextView rather than a Button, but it is hidden and shown
                        // the same way as the buttons and gets no click listener in this method.
                        OrderViewHolder.getFinish(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getSure(holder).setVisibility(View.VISIBLE);
                    }
                }else if(order.getStatus() == 5){
                    if(order.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        OrderViewHolder.getState(holder).setText("");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getCarName());
                        OrderViewHolder.getContract(holder).setText(order.getCarContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getCarNum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getDelete(holder).setVisibility(View.VISIBLE);
                    }else{
                        OrderViewHolder.getState(holder).setText("");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getPlacetruename());
                        OrderViewHolder.getContract(holder).setText(order.getPlaceContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getPlacenum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getDelete(holder).setVisibility(View.VISIBLE);
                    }
                }else if(order.getStatus() == 7){
                    if(order.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        OrderViewHolder.getState(holder).setText("申请线下交易");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getCarName());
                        OrderViewHolder.getContract(holder).setText(order.getCarContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getCarNum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getAgree(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getReject(holder).setVisibility(View.VISIBLE);
                    }else{
                        OrderViewHolder.getState(holder).setText("申请线下交易");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getPlacetruename());
                        OrderViewHolder.getContract(holder).setText(order.getPlaceContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getPlacenum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getCancel(holder).setVisibility(View.VISIBLE);
                    }
                }else if(order.getStatus() == 8){
                    if(order.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        OrderViewHolder.getState(holder).setText("");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getCarName());
                        OrderViewHolder.getContract(holder).setText(order.getCarContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getCarNum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getDelete(holder).setVisibility(View.VISIBLE);
                    }else{
                        OrderViewHolder.getState(holder).setText("");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getPlacetruename());
                        OrderViewHolder.getContract(holder).setText(order.getPlaceContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getPlacenum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getDelete(holder).setVisibility(View.VISIBLE);
                    }
                }else if(order.getStatus() == 4){
                    if(order.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        OrderViewHolder.getState(holder).setText("");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getCarName());
                        OrderViewHolder.getContract(holder).setText(order.getCarContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getCarNum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getDelete(holder).setVisibility(View.VISIBLE);
                    }else{
                        OrderViewHolder.getState(holder).setText("");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getPlacetruename());
                        OrderViewHolder.getContract(holder).setText(order.getPlaceContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getPlacenum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getDelete(holder).setVisibility(View.VISIBLE);
                    }
                }else if(order.getStatus() == 6){
                    if(order.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        OrderViewHolder.getState(holder).setText("");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getCarName());
                        OrderViewHolder.getContract(holder).setText(order.getCarContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getCarNum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getDelete(holder).setVisibility(View.VISIBLE);
                    }else{
                        OrderViewHolder.getState(holder).setText("");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getPlacetruename());
                        OrderViewHolder.getContract(holder).setText(order.getPlaceContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getPlacenum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getDelete(holder).setVisibility(View.VISIBLE);
                    }
                }else if(order.getStatus() == 2){
                    if(order.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        OrderViewHolder.getState(holder).setText("");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getCarName());
                        OrderViewHolder.getContract(holder).setText(order.getCarContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getCarNum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getDelete(holder).setVisibility(View.VISIBLE);
                    }else{
                        OrderViewHolder.getState(holder).setText("");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getPlacetruename());
                        OrderViewHolder.getContract(holder).setText(order.getPlaceContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getPlacenum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getDelete(holder).setVisibility(View.VISIBLE);
                    }
                }else if(order.getStatus() == 0){
                    if(order.getPlaceuserid() == BaseApplication.loginBean.getUserid()) {
                        OrderViewHolder.getState(holder).setText("");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getCarName());
                        OrderViewHolder.getContract(holder).setText(order.getCarContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getCarNum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getAgree(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getReject(holder).setVisibility(View.VISIBLE);
                    }else{
                        OrderViewHolder.getState(holder).setText("等待业主确认");
                        OrderViewHolder.getNameLabel(holder).setText("");
                        OrderViewHolder.getName(holder).setText(order.getPlacetruename());
                        OrderViewHolder.getContract(holder).setText(order.getPlaceContact());
                        OrderViewHolder.getNumLabel(holder).setText("");
                        OrderViewHolder.getNum(holder).setText(order.getPlacenum());
                        OrderViewHolder.getPhoneLayout(holder).setVisibility(View.VISIBLE);
                        OrderViewHolder.getContactWhich(holder).setText("");
                        OrderViewHolder.getCancel(holder).setVisibility(View.VISIBLE);
                    }
                }
        }

        // set views listeners
        holder.itemView.setOnClickListener(new OrderDetailClickListener(this, position));
        // Every bind builds fresh listener objects holding this adapter and the position as it was
        // at bind time. After inserting or removing items, the adapter must be notified so rows
        // rebind with current positions. Views left GONE keep their listeners but cannot be tapped
        // while hidden.
        OrderViewHolder.getCancel(holder).setOnClickListener(new OrderPayClickListener(this, position));
        OrderViewHolder.getLook(holder).setOnClickListener(new OrderCancelClickListener(this, position));
        OrderViewHolder.getDelete(holder).setOnClickListener(new OrderShipClickListener(this, position));
        // Each action view gets its own listener class, and the class names do not follow the view
        // names, so check the listener class before changing what a button does.
        OrderViewHolder.getReject(holder).setOnClickListener(new OrderStatusToggleClickListener(this, position));
        OrderViewHolder.getAgree(holder).setOnClickListener(new OrderAcceptClickListener(this, position));
        OrderViewHolder.getPay(holder).setOnClickListener(new OrderRefundClickListener(this, position));
        OrderViewHolder.getSure(holder).setOnClickListener(new OrderConfirmClickListener(this, position));
        OrderViewHolder.getMore(holder).setOnClickListener(new OrderItemClickListener(this, position));
        // The phone row is the only non-button view besides the whole row that gets a listener,
        // and it is tappable only in the branches that made it visible.
        OrderViewHolder.getPhoneLayout(holder).setOnClickListener(new OrderClickListener(this, position));
    }

    /**
     * Looks up every child view of item_order once per inflated row so that binds do not repeat
     * findViewById; the static getters return those cached references.
     */
    public static class OrderViewHolder extends RecyclerView.ViewHolder {
        public static TextView getTime(OrderViewHolder holder) {
            return holder.time;
        }

        public static TextView getAddress(OrderViewHolder holder) {
            return holder.address;
        }

        public static Button getLook(OrderViewHolder holder) {
            return holder.look;
        }

        public static TextView getFinish(OrderViewHolder holder) {
            return holder.finish;
        }

        public static LinearLayout getPhoneLayout(OrderViewHolder holder) {
            return holder.phoneLayout;
        }

        public static TextView getState(OrderViewHolder holder) {
            return holder.state;
        }

        public static TextView getNameLabel(OrderViewHolder holder) {
            return holder.nameLabel;
        }

        public static TextView getName(OrderViewHolder holder) {
            return holder.name;
        }

        public static TextView getContract(OrderViewHolder holder) {
            return holder.contract;
        }

        public static TextView getNumLabel(OrderViewHolder holder) {
            return holder.numLabel;
        }

        public static TextView getNum(OrderViewHolder holder) {
            return holder.num;
        }

        public static TextView getContactWhich(OrderViewHolder holder) {
            return holder.contactWhich;
        }

        public static TextView getMoney(OrderViewHolder holder) {
            return holder.money;
        }

        public static Button getCancel(OrderViewHolder holder) {
            return holder.cancel;
        }

        public static Button getSure(OrderViewHolder holder) {
            return holder.sure;
        }

        public static Button getMore(OrderViewHolder holder) {
            return holder.more;
        }

        public static Button getPay(OrderViewHolder holder) {
            return holder.pay;
        }

        public static Button getDelete(OrderViewHolder holder) {
            return holder.delete;
        }

        public static Button getAgree(OrderViewHolder holder) {
            return holder.agree;
        }

        public static Button getReject(OrderViewHolder holder) {
            return holder.reject;
        }

        /**
         * contactLayout is looked up in the constructor but has no static getter, unlike most
         * fields.
         */
        public TextView time;
        public TextView state;
        public TextView address;
        public TextView nameLabel;
        public TextView name;
        public LinearLayout contactLayout;
        public TextView contract;
        public TextView numLabel;
        public TextView num;
        public TextView money;
        public LinearLayout phoneLayout;
        public TextView contactWhich;
        public TextView finish;
        public Button delete;
        public Button cancel;
        public Button pay;
        public Button more;
        public Button sure;
        public Button agree;
        public Button reject;
        public Button look;

        /**
         * Each lookup returns null if the id is absent from item_order, and the first bind that
         * touches such a field would then throw.
         */
        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.tv_time);
            state = itemView.findViewById(R.id.tv_state);
            address = itemView.findViewById(R.id.tv_address);
            nameLabel = itemView.findViewById(R.id.tv_name_name);
            name = itemView.findViewById(R.id.tv_name);
            contactLayout = itemView.findViewById(R.id.ll_contact);
            contract = itemView.findViewById(R.id.tv_contract);
            numLabel = itemView.findViewById(R.id.tv_num_name);
            num = itemView.findViewById(R.id.tv_num);
            money = itemView.findViewById(R.id.tv_money);
            phoneLayout = itemView.findViewById(R.id.ll_phone);
            finish = itemView.findViewById(R.id.tv_finish);
            cancel = itemView.findViewById(R.id.btn_cancel);
            delete = itemView.findViewById(R.id.btn_delete);
            pay = itemView.findViewById(R.id.btn_pay);
            sure = itemView.findViewById(R.id.btn_sure);
            more = itemView.findViewById(R.id.btn_more);
            agree = itemView.findViewById(R.id.btn_agree);
            reject = itemView.findViewById(R.id.btn_reject);
            contactWhich = itemView.findViewById(R.id.tv_contact_which);
            look = itemView.findViewById(R.id.btn_look);
        }
    }

    /**
     * Row callbacks receive both the position and the OrderBean, so a handler need not index into
     * the list itself.
     */
    public interface OnContactClickListener {
        void onContactClick(int position, OrderBean order);
    }

    public interface OnMoreListener {
        void onMore(int position, OrderBean order);
    }

    public interface OnLookListener {
        void onLook(int position, OrderBean order);
    }

    public interface OnDeleteListener {
        void onDelete(int position, OrderBean order);
    }

    /**
     * onReject and onAgree carry a boolean flag alongside the position and order.
     */
    public interface OnRejectListener {
        void onReject(int position, boolean flag, OrderBean order);
    }

    public interface OnAgreeListener {
        void onAgree(int position, boolean flag, OrderBean order);
    }

    public interface OnPayListener {
        void onPay(int position, OrderBean order);
    }

    public interface OnSureListener {
        void onSure(int position, OrderBean order);
    }

    public interface OnCancelListener {
        void onCancel(int position, OrderBean order);
    }

    public interface OnItemClickListener {
        void onItemClick(int position, OrderBean order);
    }

    /**
     * The agree button; isChecked is true for a new order (status 0).
     */
    public interface OnSwitchListener {
        void onSwitch(int position, boolean isChecked, OrderBean order);
    }

    /**
     * The reject button; isChecked is true for a new order (status 0).
     */
    public interface OnCheckChangeListener {
        void onCheckChange(int position, boolean isChecked, OrderBean order);
    }

    /**
     * The contact row: chat with the order's other side.
     */
    public interface OnFinishListener {
        void onFinish(int position, OrderBean order);
    }
}
