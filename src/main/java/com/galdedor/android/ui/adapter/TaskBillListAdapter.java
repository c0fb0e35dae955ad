/*
 * Lists the account entries of one bill group, each row showing a money amount and a tip text
 * inflated from item_task_bill_list. TaskBillAdapter creates one of these for each bound group and
 * hands it that group's account list, which this adapter only reads.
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
import com.galdedor.android.bean.AccountBean;

import java.util.List;

public class TaskBillListAdapter extends RecyclerView.Adapter<TaskBillListAdapter.TaskBillListViewHolder> {

    public List<AccountBean> accounts;

    public Context context;

    public TaskBillListAdapter(List<AccountBean> accounts, Context context) {
        this.accounts = accounts;
        this.context = context;
    }

    @Override
    @NonNull
    public TaskBillListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_bill_list, parent, false);
        return new TaskBillListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskBillListViewHolder holder, int position) {
        // The empty-string prefix turns the money value into text rather than passing a number to
        // setText.
        holder.moneyView.setText("" + accounts.get(position).getMoney());
        holder.tipView.setText(accounts.get(position).getTips());
    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty group yields no inner rows, but the outer date row still
        // shows.
        return accounts.size() > 0 ? accounts.size() : 0;
    }

    class TaskBillListViewHolder extends RecyclerView.ViewHolder {

        public TextView tipView, moneyView;

        public TaskBillListViewHolder(@NonNull View itemView) {
            super(itemView);
            tipView = itemView.findViewById(R.id.tv_tip);
            moneyView = itemView.findViewById(R.id.tv_money);
        }
    }
}
