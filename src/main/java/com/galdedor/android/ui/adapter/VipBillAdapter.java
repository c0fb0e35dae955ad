/*
 * Shows a billing history that mixes month header rows with bill rows in a single list.
 * getItemViewType reads each bean's isMonth flag and returns 1 for a header or 2 for a bill.
 * onCreateViewHolder inflates the matching layout and holder for that type, and onBindViewHolder
 * switches on the same type so each cast matches. Header rows show the month, with the year added
 * for other years; bill rows show formatted money, a title and a display date.
 */
package com.galdedor.android.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.VipBillBean;

import app.util.DateUtils;
import app.util.MoneyFormatter;

import java.util.List;

public class VipBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * Month headers and bills share this one list, and their order here is their order on screen.
     */
    public List<VipBillBean> bills;

    public VipBillAdapter(Context context, List<VipBillBean> bills) {
        this.context = context;
        this.bills = bills;
    }

    @Override
    public int getItemCount() {
        return bills.size() > 0 ? bills.size() : 0;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than 1 gets the bill layout, so the two values from getItemViewType cover
        // every row.
        if (viewType == 1) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_vip_bill_month, parent, false);
            return new VipBillMonthViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_vip_bill_content, parent, false);
            return new VipBillContentViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (bills.get(position).isMonth()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Uses the same type rule as onCreateViewHolder, so each cast below gets the holder class
        // that was created for that type.
        switch (getItemViewType(position)) {
            case 1:
                VipBillMonthViewHolder viewHolder = (VipBillMonthViewHolder) holder;
                // Rows from the current year show only the month; rows from any other year show
                // the year text directly followed by the month text.
                if (bills.get(position).getYear() != DateUtils.currentYear()) {
                    viewHolder.monthView.setText(bills.get(position).getYear() + "" + bills.get(position).getMonth() + "");
                } else {
                    viewHolder.monthView.setText(bills.get(position).getMonth() + "");
                }
                break;
            case 2:
                VipBillContentViewHolder contentViewHolder = (VipBillContentViewHolder) holder;
                if (bills.get(position).getMoney() < 0) {
                    contentViewHolder.moneyView.setText(MoneyFormatter.format(bills.get(position).getMoney()));
                } else {
                    contentViewHolder.moneyView.setText("" + MoneyFormatter.format(bills.get(position).getMoney()));
                }
                contentViewHolder.titleView.setText(bills.get(position).getTitle());
                // The time text comes ready-made from the bean's getShowDate and is not formatted
                // here.
                contentViewHolder.timeView.setText(bills.get(position).getShowDate());
                break;
        }
    }

    class VipBillMonthViewHolder extends RecyclerView.ViewHolder {

        public TextView monthView;

        public VipBillMonthViewHolder(@NonNull View itemView) {
            super(itemView);
            monthView = itemView.findViewById(R.id.tv_month);
        }
    }

    class VipBillContentViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, timeView, moneyView;

        public VipBillContentViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            moneyView = itemView.findViewById(R.id.tv_money);
        }
    }
}
