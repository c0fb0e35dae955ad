/*
 * Shows bills grouped by date: each outer row has a date label and a nested RecyclerView listing
 * that group's accounts. onBindViewHolder builds a fresh TaskBillListAdapter from the bean's
 * account list for the inner list, so the nested rows follow whichever group is bound.
 */
package com.galdedor.android.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.TaskBillBean;

import java.util.List;

public class TaskBillAdapter extends RecyclerView.Adapter<TaskBillAdapter.TaskBillViewHolder> {

    public List<TaskBillBean> bills;

    /**
     * Holds only the inner adapter created by the latest bind; earlier rows keep their own
     * adapters through their RecyclerViews.
     */
    public TaskBillListAdapter billListAdapter;

    public Context context;

    public TaskBillAdapter(List<TaskBillBean> bills, Context context) {
        this.bills = bills;
        this.context = context;
    }

    @Override
    @NonNull
    public TaskBillViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_bill, parent, false);
        return new TaskBillViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskBillViewHolder holder, int position) {
        billListAdapter = new TaskBillListAdapter(bills.get(position).getAccountBeanList(), context);
        // Each bind gives the inner list its own vertical LinearLayoutManager, since a
        // RecyclerView draws no rows without one.
        holder.billRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.billRecyclerView.setAdapter(billListAdapter);
        holder.dateView.setText(bills.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        // A null list here would throw, and an empty one gives no date groups.
        return bills.size() > 0 ? bills.size() : 0;
    }

    class TaskBillViewHolder extends RecyclerView.ViewHolder {

        public TextView dateView;

        public CardView cardView;

        public RecyclerView billRecyclerView;

        public TaskBillViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.cv);
            dateView = itemView.findViewById(R.id.tv_time);
            billRecyclerView = itemView.findViewById(R.id.rv_bill);
        }
    }
}
