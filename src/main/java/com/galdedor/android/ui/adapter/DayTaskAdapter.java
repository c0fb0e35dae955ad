/*
 * Binds a list of DayTaskBean daily tasks to item_day_task rows. Each row shows the full address,
 * the POI title and the formatted reward. The action button reads "share" once the task has an id
 * above 0, and "claim task" otherwise. The tip image, the button and the whole row each get a
 * separate click listener object built from this adapter and the row position. The three callback
 * interfaces are stored through the setters and exposed with the task list through static getters.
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
import com.galdedor.android.bean.DayTaskBean;

import app.util.MoneyFormatter;
import app.listener.DayTaskFirstItemClickListener;
import app.listener.DayTaskSecondItemClickListener;
import app.listener.DayTaskThirdItemClickListener;

import java.util.List;

public class DayTaskAdapter extends RecyclerView.Adapter<DayTaskAdapter.TaskViewHolder> {

    public Context context;
    public List<DayTaskBean> tasks;
    public OnItemClickListener itemClickListener;
    public OnShareClickListener shareListener;
    public OnRewardClickListener rewardListener;

    public DayTaskAdapter(Context context, List<DayTaskBean> tasks) {
        this.context = context;
        this.tasks = tasks;
    }

    /**
     * Static accessors that return the given adapter's list or callbacks; the callbacks are null
     * until their setters run.
     */
    public static List getTasks(DayTaskAdapter adapter) {
        return adapter.tasks;
    }

    public static OnItemClickListener getItemClickListener(DayTaskAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static OnShareClickListener getShareListener(DayTaskAdapter adapter) {
        return adapter.shareListener;
    }

    public static OnRewardClickListener getRewardListener(DayTaskAdapter adapter) {
        return adapter.rewardListener;
    }

    @Override
    public int getItemCount() {
        // This equals tasks.size(), since a size is never negative.
        return tasks.size() > 0 ? tasks.size() : 0;
    }

    @NonNull
    @Override
    public TaskViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_day_task, viewGroup, false);
        return new TaskViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskViewHolder taskViewHolder, int i) {

        // The four address parts are joined with no separators, e.g. province, city, district and
        // street run together as one string.
        taskViewHolder.getAddressText().setText(tasks.get(i).getProvince() +
                tasks.get(i).getCity() + tasks.get(i).getDistricts() + tasks.get(i).getAddress());

        taskViewHolder.getTitleText().setText(tasks.get(i).getPoititle());

        taskViewHolder.getMoneyText().setText(MoneyFormatter.format(tasks.get(i).getRewardMoney()));

        // A taskId above 0 marks a task that is already claimed, so the button offers sharing; 0
        // or a negative id offers claiming.
        if(tasks.get(i).getTaskId()>0){
            taskViewHolder.getRewardButton().setText("分享");
        }else{
            taskViewHolder.getRewardButton().setText("领取任务");
        }

        // The listeners keep the position from this bind, one per clickable view, and are replaced
        // on every rebind.
        taskViewHolder.getTipImage().setOnClickListener(new DayTaskFirstItemClickListener(this, i));

        taskViewHolder.getRewardButton().setOnClickListener(new DayTaskSecondItemClickListener(this, i));

        taskViewHolder.itemView.setOnClickListener(new DayTaskThirdItemClickListener(this, i));

    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setShareListener(OnShareClickListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setRewardListener(OnRewardClickListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * Static nested holder, so it holds no reference to the adapter; the getters return the views
     * found once in the constructor.
     */
    public static class TaskViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView addressText;
        public TextView moneyText;
        public ImageView tipImage;
        public Button rewardButton;

        public TaskViewHolder(@NonNull View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.tv_poi_title);
            addressText = itemView.findViewById(R.id.tv_address);
            moneyText = itemView.findViewById(R.id.tv_money);
            tipImage = itemView.findViewById(R.id.iv_tip);
            rewardButton = itemView.findViewById(R.id.btn_get);

        }

        public TextView getTitleText() {
            return titleText;
        }

        public TextView getAddressText() {
            return addressText;
        }

        public TextView getMoneyText() {
            return moneyText;
        }

        public Button getRewardButton() {
            return rewardButton;
        }

        public ImageView getTipImage() {
            return tipImage;
        }
    }

    /**
     * Each callback gets an int type and the task bean; the meaning of type is set by the listener
     * classes that call it.
     */
    public interface OnItemClickListener {
        void onItemClick(int type, DayTaskBean dayTaskBean);
    }

    public interface OnShareClickListener {
        void onShareClick(int type, DayTaskBean dayTaskBean);
    }

    public interface OnRewardClickListener {
        void onRewardClick(int type, DayTaskBean dayTaskBean);
    }
}
