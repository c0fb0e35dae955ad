/*
 * Renders a flat list of account entries in a RecyclerView, where each entry is either a month
 * header row or a bill row, chosen per position by the entry's isMonth flag. getItemViewType maps
 * that flag to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * casts the holder back and fills it from the same list entry. Taps on a bill row's tip icon go to
 * an optional BillClickListener set through setListener.
 */
package com.galdedor.android.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.AccountBean;
import app.util.DateUtils;
import app.util.MoneyFormatter;

import java.util.List;

public class MyBillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public BillClickListener listener;
    public Context context;
    public List<AccountBean> bills;

    public MyBillAdapter(Context context, List<AccountBean> bills) {
        this.context = context;
        this.bills = bills;
    }

    public void setListener(BillClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Returns the list size, so an empty list yields zero rows.
        return bills.size() > 0 ? bills.size() : 0;
    }

    // 1: month header, 2: bill entry
    @Override
    public int getItemViewType(int position) {
        // The view types 1 and 2 must match the checks in onCreateViewHolder and onBindViewHolder,
        // or the holder casts there fail with ClassCastException.
        if (bills.get(position).isMonth()) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        switch (getItemViewType(position)) {
            case 1:
                MonthViewHolder monthViewHolder = (MonthViewHolder) holder;
                // Headers for a year other than the current one show the year joined directly to
                // the month, while current-year headers show the month alone.
                if (bills.get(position).getYear() != DateUtils.currentYear()) {
                    monthViewHolder.monthView.setText(bills.get(position).getYear()
                            + "" + bills.get(position).getMonth() + "");
                } else {
                    monthViewHolder.monthView.setText(bills.get(position).getMonth() + "");
                }
                break;
            case 2:
                ContentViewHolder viewHolder = (ContentViewHolder) holder;
                // Negative and non-negative amounts both pass through MoneyFormatter before
                // display.
                if (bills.get(position).getMoney() < 0) {
                    viewHolder.moneyView.setText(MoneyFormatter.format(bills.get(position).getMoney()));
                } else {
                    viewHolder.moneyView.setText(new StringBuilder("").append(MoneyFormatter.format(bills.get(position).getMoney())).toString());
                }
                // Visibility is set in both branches because holders are recycled, so a row never
                // keeps the icon from an earlier entry of type 7.
                if (bills.get(position).getType() == 7) {
                    viewHolder.tipIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.tipIcon.setVisibility(View.GONE);
                }
                viewHolder.titleView.setText(bills.get(position).getTips());
                viewHolder.timeView.setText(DateUtils.formatDate(bills.get(position).getInstime()));
                // The handler uses the position captured at bind time and reads the entry from the
                // list at click time. A null listener makes the tap do nothing.
                viewHolder.tipIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onItemClick(position, bills.get(position));
                        }
                    }
                });
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than 1 gets the bill-row layout.
        if (viewType == 1) {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_vip_bill_month, parent, false);
            return new MonthViewHolder(view);
        } else {
            View view = LayoutInflater.from(this.context).inflate(R.layout.item_my_bill_content, parent, false);
            return new ContentViewHolder(view);
        }
    }

    /**
     * Holds the bill row's views, looked up once per inflated layout so that binding avoids
     * repeated findViewById calls.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView timeView;
        public TextView moneyView;
        public ImageView tipIcon;

        public ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            timeView = itemView.findViewById(R.id.tv_time);
            moneyView = itemView.findViewById(R.id.tv_money);
            tipIcon = itemView.findViewById(R.id.iv_tip);
        }
    }


    class MonthViewHolder extends RecyclerView.ViewHolder {
        public TextView monthView;

        public MonthViewHolder(@NonNull View itemView) {
            super(itemView);
            monthView = itemView.findViewById(R.id.tv_month);
        }
    }

    /**
     * Receives the tapped row's adapter position and its entry.
     */
    public interface BillClickListener {

        void onItemClick(int position, AccountBean bean);
    }
}
