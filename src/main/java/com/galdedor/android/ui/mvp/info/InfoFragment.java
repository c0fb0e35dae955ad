/*
 * Lists the user's chat conversations in a paged, pull-to-refresh list, and shows a banner when
 * the app's notifications are turned off. onCreateView binds the views, creates the empty list,
 * sets the listeners, registers a receiver for the chat and info actions and creates the
 * presenter. onResume then asks the presenter for page 1. Results arrive in showList, which clears
 * the list and rebuilds the adapter on a refresh and appends on a load-more; the refreshing flag
 * and pageIndex carry this state between the request and its result. Deleting an entry removes its
 * stored records through the database managers and updates the list in place.
 */
package com.galdedor.android.ui.mvp.info;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.galdedor.android.R;
import com.galdedor.android.bean.ChatUserBean;
import com.galdedor.android.ui.adapter.InfoAdapter;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.info.changeinfo.ChangeChangeInfoActivity;
import com.galdedor.android.ui.mvp.info.chat.ChatActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.db.manager.ChatManager;
import app.db.manager.ChatUserManager;
import app.db.manager.NoteManager;
import app.info.list.ChatListPresenter;
import app.info.list.ChatListView;
import app.info.list.UnreadChatReceiver;
import app.util.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class InfoFragment extends Fragment
        implements View.OnClickListener, InfoAdapter.ChatItemClickListener, ChatListView, OnRefreshListener,
        OnLoadMoreListener, InfoAdapter.ChatDeleteListener {

    public static InfoFragment newInstance() {
        return new InfoFragment();
    }

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout emptyLayout;
    public FrameLayout notificationLayout;

    /**
     * Rows requested per page; showList treats a page with fewer rows than this as the last one.
     */
    public int pageSize = 10;
    /**
     * One-based page number. Refreshes reset it to 1, and each load-more adds 1 before sending its
     * request.
     */
    public int pageIndex = 1;
    /**
     * True while the pending result belongs to a refresh; showList uses it to choose between
     * replacing and appending rows.
     */
    public boolean refreshing = false;
    /**
     * Passed to the adapter as its mode and checked when item 0 is clicked or deleted; showList
     * overwrites it with the state the presenter reports.
     */
    public boolean isChangeMode = true;
    public List<ChatUserBean> chatUsers;
    public InfoAdapter adapter;
    public ChatListPresenter presenter;
    public int userId;

    /**
     * Registered in onCreateView but unregistered in onDestroy.
     */
    public BroadcastReceiver updateReceiver = new UnreadChatReceiver(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_info, container, false);
        bindViews(view);
        initChatList();
        initListeners();
        registerUpdateReceiver();
        // The presenter is created last; it is first used in onResume, which runs after
        // onCreateView.
        initPresenter();

        return view;
    }

    private void initPresenter() {
        presenter = new ChatListPresenter(this);
    }

    private void initChatList() {
        chatUsers = new ArrayList<>();
    }

    private void registerUpdateReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("chat");
        filter.addAction("info");
        getActivity().registerReceiver(updateReceiver, filter);
    }

    private void initListeners() {
        notificationLayout.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    private void bindViews(View view) {
        recyclerView = view.findViewById(R.id.rv_info);
        refreshLayout = view.findViewById(R.id.srl_info);
        emptyLayout = view.findViewById(R.id.ll_info_empty);
        notificationLayout = view.findViewById(R.id.fl_notification);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every resume, so the list is current when the user returns from a
        // chat or the notice screen.
        refreshData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(updateReceiver);
    }

    private void refreshData() {
        // The banner is hidden while notifications are allowed and shown otherwise; tapping it
        // opens the system notification settings through onClick.
        if (isNotificationEnabled()) {
            notificationLayout.setVisibility(View.GONE);
        } else {
            notificationLayout.setVisibility(View.VISIBLE);
        }

        userId = BaseApplication.loginBean.getUserid();
        refreshing = true;
        pageIndex = 1;
        presenter.loadList(true, userId, pageSize, pageIndex);

    }

    /**
     * 判断是否开启通知
     *
     * @return true/false
     */
    private boolean isNotificationEnabled() {
        FragmentActivity activity = getActivity();
        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(activity);
        return notificationManagerCompat.areNotificationsEnabled();
    }

    private void setupAdapter(boolean isChangeMode) {
        // A new adapter is built each time because the mode is a constructor argument; it receives
        // the chatUsers list that showList and onChatDelete modify.
        adapter = new InfoAdapter(getActivity(), chatUsers, isChangeMode);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        adapter.setItemListener(this);
        adapter.setDeleteListener(this);
    }

    @Override
    public void onChatItemClick(int position, ChatUserBean chatUser) {
        // Item 0 opens the notice screen only in change mode. Otherwise item 0, like every other
        // item, opens a chat with that user's object id, nickname and head picture.
        if (position == 0) {
            if (isChangeMode) {
                ChangeChangeInfoActivity.start(getActivity());
            } else {
                ChatActivity.launch(getActivity(), chatUser.getObjectId(), chatUser.getNickname(),
                        chatUser.getHeadPic());
            }
        } else {
            ChatActivity.launch(getActivity(), chatUser.getObjectId(), chatUser.getNickname(),
                    chatUser.getHeadPic());
        }
    }


    /**
     * 消息列表
     *
     * @param userBeans
     * @param isChangeState
     */
    @Override
    public void showList(List<ChatUserBean> userBeans, boolean isChangeState) {
        // A refresh replaces the list: old rows are cleared and a fresh adapter is built with the
        // reported state before the new rows are added.
        if (refreshing) {
            if (chatUsers.size() > 0) {
                chatUsers.clear();
            }

            setupAdapter(isChangeState);
        }

        this.isChangeMode = isChangeState;
        // An empty page during a load-more ends paging. An empty page on a refresh means there are
        // no conversations, so the empty view replaces the list.
        if (userBeans == null || userBeans.size() <= 0) {
            if (!refreshing) {
                refreshLayout.setNoMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }

            return;
        }

        // With pageSize 10, a page of 7 rows is the last: load-more is turned off, and after a
        // load-more the footer also shows no more data. A page of exactly 10 rows keeps load-more
        // on.
        if (userBeans.size() < pageSize) {
            if (!refreshing) {
                refreshLayout.setNoMoreData(true);
            }

            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }

        emptyLayout.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);

        chatUsers.addAll(userBeans);
        adapter.notifyDataSetChanged();
    }

    /**
     * message
     *
     * @param message
     */
    @Override
    public void showError(String message) {
        ToastUtil.show(getActivity(), message);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.fl_notification) {
            Intent intent = new Intent();
            // On Android 8.0 and later the package name goes under the platform's app-package
            // extra; older versions use the app_package and app_uid extras.
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");

            //android 8.0+
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                intent.putExtra("android.provider.extra.APP_PACKAGE", getActivity().getPackageName());
                intent.putExtra("android.intent.extra.CHANNEL_ID", getActivity().getApplicationInfo().uid);
            } else {
                intent.putExtra("app_package", getActivity().getPackageName());
                intent.putExtra("app_uid", getActivity().getApplicationInfo().uid);
            }

            startActivity(intent);
        }
    }

    /**
     * onLoadMore delegates to loadMore and onRefresh to refresh. Both are registered on
     * refreshLayout in initListeners.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        loadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refresh();
    }

    private void loadMore() {
        refreshing = false;
        pageIndex += 1;
        presenter.loadList(false, userId, pageSize, pageIndex);
        // The footer is closed right after the request is sent, not when showList receives the
        // result.
        refreshLayout.finishLoadMore();
    }

    private void refresh() {
        refreshing = true;
        pageIndex = 1;
        presenter.loadList(true, userId, pageSize, pageIndex);
        refreshLayout.finishRefresh();
    }

    @Override
    public void onChatDelete(int position, ChatUserBean chatUser) {
        // Item 0 with message state 9 is handled apart: its notes are deleted for this user,
        // change mode is switched off and the adapter is rebuilt in that mode.
        if (position == 0 && chatUser.getMsgState() == 9) {
            // 需要清空公告
            NoteManager.getInstance().deleteByUser(userId);
            ToastUtil.show(getActivity(), "\u5220\u9664\u6210\u529f");

            isChangeMode = false;
            chatUsers.remove(chatUser);
            setupAdapter(isChangeMode);
            // Once the last row is gone the empty view is shown; the RecyclerView's visibility is
            // not changed here.
            if (chatUsers.size() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // 需要删除列表记录及聊天记录
            ChatManager.getInstance().deleteMessages(chatUser.getObjectId(), chatUser.getOwnerId());
            ChatUserManager.getInstance().deleteById(chatUser.getId());
            ToastUtil.show(getActivity(), "\u5220\u9664\u6210\u529f");
            // Removes the row from the list the adapter was given, then asks the adapter to
            // redraw.
            chatUsers.remove(chatUser);
            adapter.notifyDataSetChanged();
            if (chatUsers.size() <= 0) {
                emptyLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Gives code that holds a fragment reference access to its refresh layout.
     */
    public static SmartRefreshLayout getRefreshLayout(InfoFragment fragment) {
        return fragment.refreshLayout;
    }

}
