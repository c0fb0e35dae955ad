/*
 * Shows a list of AccountBean records in a RecyclerView, one item_account row per bean with its
 * tips text, money, time and a tip icon. The adapter holds the list and an optional click
 * listener. onCreateViewHolder inflates a row and caches its views in AccountViewHolder, and
 * onBindViewHolder fills them from the bean at the given position. On every bind the tip icon gets
 * a new app.listener.AccountClickListener, which reaches back into this adapter through the static
 * getAccounts and getClickListener accessors.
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

import app.util.JsonUtils;

import java.util.List;

public class AccountAdapter extends RecyclerView.Adapter<AccountAdapter.AccountViewHolder> {
    /**
     * Used only to get the LayoutInflater; the list is kept by reference, so changes to it appear
     * only after a notify call.
     */
    public Context context;
    public List<AccountBean> accounts;

    public AccountAdapter(Context context, List<AccountBean> accounts) {
        this.context = context;
        this.accounts = accounts;
    }

    //-------------供点击监听类访问-------------
    public static List getAccounts(AccountAdapter adapter) {
        return adapter.accounts;
    }

    public static AccountClickListener getClickListener(AccountAdapter adapter) {
        return adapter.clickListener;
    }

    @Override
    public int getItemCount() {
        // Gives accounts.size(), 0 when empty; the list must not be null because size() is called
        // first.
        return accounts.size()>0?accounts.size():0;
    }



    //-------------点击监听接口-------------
    public interface AccountClickListener {
        void onItemClick(int position, AccountBean bean);
    }

    //-------------声明监听-------------
    public AccountClickListener clickListener;

    public void setClickListener(AccountClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public AccountViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_account,parent,false);
        AccountViewHolder viewHolder = new AccountViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AccountViewHolder holder, int position) {
        AccountViewHolder.getNameView(holder).setText(accounts.get(position).getTips());
        // Positive amounts are turned into text through JsonUtils.newBuilder; zero and negative
        // amounts, for example -5, go through String.valueOf.
        if (accounts.get(position).getMoney()>0){
            AccountViewHolder.getMoneyView(holder).setText(JsonUtils.newBuilder("")
                    .append(accounts.get(position).getMoney()).toString());
        }else {
            AccountViewHolder.getMoneyView(holder).setText(String.valueOf(accounts.get(position).getMoney()));
        }

        //-------------根据不同状态显示--------
       if (accounts.get(position).getType()==7){
           AccountViewHolder.getTipView(holder).setVisibility(View.VISIBLE);
       }else {
           AccountViewHolder.getTipView(holder).setVisibility(View.GONE);
       }
        //-------------点击监听--------
        AccountViewHolder.getTipView(holder).setOnClickListener(new app.listener.AccountClickListener(this, position));
        //-------------时间--------
        AccountViewHolder.getTimeView(holder).setText(DateUtils.formatDate(accounts.get(position).getInstime()));

    }


    public static class AccountViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView moneyView;
    public ImageView tipView;
    public TextView timeView;


        /**
         * Finds the four views once per row so later binds skip the lookup; an id missing from
         * item_account leaves that field null.
         */
        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            moneyView = itemView.findViewById(R.id.tv_money);
            tipView = itemView.findViewById(R.id.iv_tip);
            timeView = itemView.findViewById(R.id.tv_time);
        }

        public static TextView getNameView(AccountViewHolder holder) {
            return holder.nameView;
        }

        public static TextView getMoneyView(AccountViewHolder holder) {
            return holder.moneyView;
        }

        public static ImageView getTipView(AccountViewHolder holder) {
            return holder.tipView;
        }

        public static TextView getTimeView(AccountViewHolder holder) {
            return holder.timeView;
        }
    }



}
