/*
 * Shows charge options as selectable cards, each with a title, tip, money and display money, over
 * a background chosen by the bean's checked flag. Clicks on a row go to an optional
 * OnVipChargeClickListener along with the position and the bean. The adapter never changes the
 * checked flag itself, so a new selection appears only after the beans are updated and the rows
 * rebound.
 */
package com.galdedor.android.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.VipChargeBean;

import java.util.List;

public class VipPayAdapter extends RecyclerView.Adapter<VipPayAdapter.VipPayViewHolder> {

    public List<VipChargeBean> charges;

    public Context context;

    public VipPayAdapter(List<VipChargeBean> charges, Context context) {
        this.charges = charges;
        this.context = context;
    }

    @Override
    @NonNull
    public VipPayViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vip_pay, parent, false);
        return new VipPayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VipPayViewHolder holder, final int position) {
        // The click handler is set on each bind, replacing the one from the row's previous
        // position when a holder is recycled.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forward the click to the registered listener, if any
                if (listener != null) {
                    // The listener field is read at click time, so a listener set after binding
                    // still receives clicks.
                    listener.onItemClick(position, charges.get(position));
                }
            }
        });
        holder.titleView.setText(charges.get(position).getTitle());
        holder.tipView.setText(charges.get(position).getTips());
        // Appending to an empty string makes the amounts text rather than numbers passed to
        // setText.
        holder.moneyView.setText("" + charges.get(position).getMoney());
        holder.showMoneyView.setText(charges.get(position).getShowMoney()+"");
        // Both branches set a background, so a recycled holder never keeps the previous row's
        // highlight.
        if (charges.get(position).isChecked()) {
            holder.backgroundLayout.setBackgroundResource(R.drawable.item_vip_pay_bg);
        } else {
            holder.backgroundLayout.setBackgroundResource(R.drawable.item_vip_pay_bg_gray);
        }
    }

    @Override
    public int getItemCount() {
        return charges.size() > 0 ? charges.size() : 0;
    }

    public class VipPayViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, tipView, moneyView, showMoneyView;

        public FrameLayout backgroundLayout;

        public VipPayViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            tipView = itemView.findViewById(R.id.tv_tip);
            moneyView = itemView.findViewById(R.id.tv_money);
            showMoneyView = itemView.findViewById(R.id.tv_show_money);
            backgroundLayout = itemView.findViewById(R.id.fl_bg);
        }
    }

    // 实现列表子项点击事件
    public VipPayAdapter.OnVipChargeClickListener listener;

    public interface OnVipChargeClickListener {
        void onItemClick(int position, VipChargeBean item);
    }

    public void setListener(VipPayAdapter.OnVipChargeClickListener listener) {
        this.listener = listener;
    }
}
