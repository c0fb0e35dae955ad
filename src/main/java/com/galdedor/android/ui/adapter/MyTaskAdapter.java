/*
 * Binds a list of MyTaskBean into item_my_task rows of a RecyclerView. onCreateViewHolder inflates
 * each row into a TaskViewHolder, which looks up its five views once. onBindViewHolder fills the
 * title, the joined address and the formatted reward, then attaches three click objects, each
 * given this adapter and the row position. The three listener fields are public, are null until
 * their setters run, and the adapter hands itself to every click object it makes.
 */
package com.galdedor.android.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.MyTaskBean;

import app.listener.MyTaskClickListener;
import app.listener.MyTaskDetailClickListener;
import app.listener.MyTaskSelectClickListener;
import app.util.MoneyFormatter;

import java.util.List;

/**
 * One row per MyTaskBean with three click targets: the whole row, the share button and the tip
 * image.
 */
public class MyTaskAdapter extends RecyclerView.Adapter<MyTaskAdapter.TaskViewHolder> {

    public Context context;
    /**
     * Kept by reference, not copied. getItemCount and binding read it directly, so it must not be
     * null, and changes to it need a RecyclerView notify call before they show.
     */
    public List<MyTaskBean> tasks;
    /**
     * Null until setOnTaskItemClickListener runs; the two fields below behave the same way with
     * their own setters.
     */
    public OnTaskItemClickListener itemClickListener;
    public OnTaskRefreshListener refreshListener;
    public OnTaskTipListener tipListener;

    public MyTaskAdapter(Context context, List<MyTaskBean> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    @Override
    public int getItemCount() {
        return tasks.size();
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false: the RecyclerView attaches the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_my_task, viewGroup, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder taskViewHolder, int i) {
        taskViewHolder.titleText.setText(tasks.get(i).getPoititle());
        // The parts are joined with no separator, so province A, city B, districts C and address D
        // give ABCD; a null part appears as the text null.
        taskViewHolder.addressText.setText(tasks.get(i).getProvince() + tasks.get(i).getCity()
                + tasks.get(i).getDistricts() + tasks.get(i).getAddress());
        // The reward is shown through MoneyFormatter.format, not as the raw number.
        taskViewHolder.moneyText.setText(MoneyFormatter.format(tasks.get(i).getRewardMoney()));

        // Each listener captures position i at bind time and is replaced on every rebind.
        taskViewHolder.itemView.setOnClickListener(new MyTaskClickListener(this, i));
        taskViewHolder.shareButton.setOnClickListener(new MyTaskDetailClickListener(this, i));
        taskViewHolder.tipImage.setOnClickListener(new MyTaskSelectClickListener(this, i));
    }

    public void setOnTaskItemClickListener(OnTaskItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnTaskRefreshListener(OnTaskRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setOnTaskTipListener(OnTaskTipListener tipListener) {
        this.tipListener = tipListener;
    }

    /**
     * Holds the views found in item_my_task.
     */
    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView addressText;
        public TextView moneyText;
        public ImageView tipImage;
        public Button shareButton;

        /**
         * The views are found once per holder, so every later bind reuses them instead of
         * searching the row again.
         */
        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_poi_title);
            addressText = itemView.findViewById(R.id.tv_address);
            moneyText = itemView.findViewById(R.id.tv_money);
            tipImage = itemView.findViewById(R.id.iv_tip);
            shareButton = itemView.findViewById(R.id.btn_share);
        }
    }

    /**
     * Row click: opens the task's place.
     */
    public interface OnTaskItemClickListener {
        void onTaskItemClick(int position, MyTaskBean task);
    }

    /**
     * Share button: asks for the place's share info.
     */
    public interface OnTaskRefreshListener {
        void onTaskRefresh(int position, MyTaskBean task);
    }

    /**
     * Tip image: shows the task tip.
     */
    public interface OnTaskTipListener {
        void onTaskTip(int position, MyTaskBean task);
    }
}
