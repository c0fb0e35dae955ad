/*
 * A one-to-one chat screen that shows stored and paged history, sends text and image messages, and
 * tracks each message's delivery state. onCreate wires views, the ChatPresenter and a
 * reverse-layout RecyclerView over the shared messages list, then asks for the first history page
 * and registers a receiver for the "chat" action. Outgoing messages are first written to
 * ChatUserManager and ChatManager, then inserted at index 0 of messages, then passed to the
 * presenter. The presenter reports back through ChatView callbacks, which match the message by its
 * local id. Images pass from the Matisse picker or the camera through Luban compression before the
 * upload result reaches onUploadSuccess.
 */
package com.galdedor.android.ui.mvp.info.chat;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.ChatBean;
import com.galdedor.android.bean.ChatReturnBean;
import com.galdedor.android.bean.ChatUserBean;
import com.galdedor.android.bean.EvbeBexBean;
import com.galdedor.android.bean.UploadPicBean;
import app.chat.send.ChatCancelDismissListener;
import app.chat.send.ChatDismissListener;
import app.chat.send.ChatGifFilter;
import app.chat.send.ChatGifFilterCheck;
import app.chat.send.ChatKeyboardListener;
import app.chat.send.ChatPermissionConsumer;
import app.chat.send.ChatPhotoSelectCallback;
import app.chat.send.ChatPhotoUploadCallback;
import app.chat.send.ChatPlateDialog;
import app.chat.send.ChatPresenter;
import app.chat.send.ChatReceiver;
import app.chat.send.ChatResendClickListener;
import app.chat.send.ChatView;
import app.chat.send.OpenEvbeBexListener;
import app.db.manager.ChatManager;
import app.db.manager.ChatUserManager;
import com.galdedor.android.ui.adapter.ChatAdapter;
import com.galdedor.android.ui.base.BaseActivity;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.orderDetail.OrderDetailActivity;
import com.galdedor.android.ui.mvp.evbeBexDetail.EvbeBexDetailActivity;
import com.galdedor.android.ui.mvp.photo.PhotoActivity;
import app.popup.BasePopup;
import app.popup.PickerImageLoader;
import app.util.ActivityNavigator;
import app.util.ContentSplitter;
import app.util.DateUtils;
import com.galdedor.android.util.KeyboardHelper;
import app.util.KeyboardUtils;
import app.util.ScreenUtils;
import app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import top.zibin.luban.Luban;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 单聊
 */
public class ChatActivity extends BaseActivity implements View.OnClickListener, ChatView, OnRefreshListener,
        ChatAdapter.BubbleClickListener, ChatAdapter.AvatarClickListener, ChatAdapter.SendFailClickListener, View.OnFocusChangeListener, ChatAdapter.ImageClickListener {

    /**
     * Set in onCreate and cleared in onDestroy only while it still points at the closing activity,
     * so a newer chat screen keeps its reference when an older one is destroyed.
     */
    public static ChatActivity instance;

    /**
     * Logged-in user's id, read from BaseApplication.loginBean in initData; together with objectId
     * it keys every local database call and history request.
     */
    public int userId;
    public int objectId;
    public String objectName;
    public String objectHead;

    /**
     * Content type of the message being sent: the send button sets 1 for text and onUploadSuccess
     * sets 2 for an image.
     */
    public int contentType = 1;// 默认

    public LinearLayout llHead;
    public LinearLayout rlChat;
    public FrameLayout flBack;
    public TextView tvNickname;
    public RecyclerView rvChat;
    public LinearLayout llBottom;
    public EditText etContent;
    public ImageButton ibMore;
    public Button btnSend;
    public LinearLayout llMore;
    public LinearLayout llGallery;
    public LinearLayout llPhoto;
    public LinearLayout llPlace;
    public SmartRefreshLayout srfChat;

    public ChatPresenter chatPresenter;

    public ChatAdapter adapter;
    /**
     * Index 0 holds the newest message; with the reverse layout it is drawn at the bottom, and
     * older history pages are appended at the end, which is the top of the screen.
     */
    public List<ChatBean> messages;

    /**
     * History paging: fetchHistory requests the current pageIndex and replaces the list, while
     * each pull-to-refresh first increments pageIndex, so the first pull asks for page 2 with 10
     * items.
     */
    public int pageSize = 10;
    public int pageIndex = 1;
    /**
     * Tells showMessages whether a result should be appended (true) or should replace the current
     * list (false).
     */
    public boolean isLoadMore = false;

    public List<Uri> selectedUris;

    public File photoFile;
    public Uri photoUri;
    public String photoPath;

    public RxPermissions rxPermissions;

    public BasePopup popup;
    public List<EvbeBexBean> issueList;
    public EvbeBexBean selectedIssue;
    /**
     * Request code for the Matisse picker result; requestCodeCamera is the one for the camera
     * intent from takePhoto.
     */
    public final int requestCodeSelect = 4234;
    /**
     * Set by the gallery and photo buttons before the permission request, so the code that runs
     * after permission is granted can tell whether to take a photo or open the picker.
     */
    public boolean isPhotoSelect = false;
    public final int requestCodeCamera = 234;// 拍照

    private void initPermissions() {
        rxPermissions = new RxPermissions(this);
    }

    /**
     * Asks for camera and both storage permissions at once; ChatPermissionConsumer receives the
     * outcome with this activity.
     */
    private void checkPermissions() {
        // 申请相机和相册权限
        rxPermissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        ).subscribe(new ChatPermissionConsumer(this));
    }

    /**
     * Opens the image picker for up to 9 images with in-picker capture enabled; the FileProvider
     * authority here matches the one used in takePhoto.
     */
    private void openPicker() {
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(9)
                .capture(true)
                .captureStrategy(new CaptureStrategy(true, "com.galdedor.android.fileprovider"))
                .restrictOrientation(-1)
                .thumbnailScale(0.85f)
                .imageEngine(new PickerImageLoader())
                .forResult(requestCodeSelect);
    }

    /**
     * Created when the activity is constructed; it is registered in registerChatReceiver and
     * unregistered in onDestroy.
     */
    public BroadcastReceiver chatReceiver = new ChatReceiver(this);

    /**
     * The init steps run in dependency order: views before listeners, lists and intent data before
     * the adapter (it needs messages and objectHead), and presenter plus ids before fetchHistory.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        instance = this;
        initViews();
        setListeners();
        initPresenter();
        initLists();
        initData();
        initAdapter();
        fetchHistory();
        registerChatReceiver();
        initPermissions();
        KeyboardHelper keyboardHelper = new KeyboardHelper(this);
        keyboardHelper.setKeyboardListener(new ChatKeyboardListener(this));
    }

    private void initViews() {
        etContent = findViewById(R.id.et_content);
        btnSend = findViewById(R.id.btn_send);
        flBack = findViewById(R.id.fl_back);
        tvNickname = findViewById(R.id.tv_nickname);
        rvChat = findViewById(R.id.rv_chat);
        ibMore = findViewById(R.id.ib_more);
        srfChat = findViewById(R.id.srf_chat);
        llGallery = findViewById(R.id.ll_gallery);
        llPhoto = findViewById(R.id.ll_photo);
        llPlace = findViewById(R.id.ll_place);
        llMore = findViewById(R.id.ll_more);
        rlChat = findViewById(R.id.rl_chat);
        llHead = findViewById(R.id.ll_head);
        llBottom = findViewById(R.id.ll_bottom);
    }

    private void setListeners() {
        btnSend.setOnClickListener(this);
        flBack.setOnClickListener(this);
        ibMore.setOnClickListener(this);
        srfChat.setOnRefreshListener(this);
        llGallery.setOnClickListener(this);
        llPhoto.setOnClickListener(this);
        llPlace.setOnClickListener(this);
        etContent.setOnFocusChangeListener(this);
    }

    private void initPresenter() {
        chatPresenter = new ChatPresenter(this);
    }

    private void initLists() {
        messages = new ArrayList<>();
        selectedUris = new ArrayList<>();
        issueList = new ArrayList<>();
    }

    /**
     * Falls back to "用户" plus the id when no name was passed, e.g. objectId 42 shows "用户42". It
     * also clears the unread counter and marks stored messages as read for this pair of users.
     */
    private void initData() {
        objectId = getIntent().getIntExtra("objectId", 0);
        objectName = getIntent().getStringExtra("objectName");
        objectHead = getIntent().getStringExtra("objectHead");
        tvNickname.setText(TextUtils.isEmpty(objectName) ? "用户" + objectId : objectName);
        userId = BaseApplication.loginBean.getUserid();
        // 将未读标识置为0
        ChatUserManager.getInstance().clearUnread(objectId, userId);
        // 将所有未读改为已读
        ChatManager.getInstance().markAsRead(objectId, userId);
    }

    /**
     * The adapter gets the same messages list object, so every later clear or add on messages
     * shows after notifyDataSetChanged; initLists must not be rerun afterwards.
     */
    private void initAdapter() {
        int width = ScreenUtils.getScreenWidth(this);
        adapter = new ChatAdapter(messages, this, objectHead, width);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Reverse layout puts position 0 at the bottom, which is why the code scrolls to position
        // 0 to show the newest message.
        layoutManager.setReverseLayout(true);
        rvChat.setLayoutManager(layoutManager);
        rvChat.setAdapter(adapter);
        adapter.setBubbleListener(this);
        adapter.setAvatarListener(this);
        adapter.setSendFailListener(this);
        adapter.setImageListener(this);
    }

    private void registerChatReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("chat");
        registerReceiver(chatReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(chatReceiver);
        if (instance == this)
            instance = null;
    }

    @Override
    public void onImageClick(ChatBean chatBean, int position) {
        OrderDetailActivity.start(this, chatBean.getContentValue());
    }

    /**
     * Opens EvbeBexDetailActivity with the integer in part 1 of the message content; parseInt
     * throws if that part is not a number.
     */
    @Override
    public void onSendFailClick(ChatBean message, int position) {
        EvbeBexDetailActivity.start(this, Integer.parseInt(ContentSplitter.getPart(1, message.getContent())), false);
    }

    /**
     * Passes part 0 of the message content to PhotoActivity.
     */
    @Override
    public void onAvatarClick(ChatBean message, int position) {
        PhotoActivity.start(this, ContentSplitter.getPart(0, message.getContent()));
    }

    @Override
    public void onBubbleClick(ChatBean message, int position) {
        showResendDialog(message, position);
    }

    /**
     * Gaining focus scrolls to the newest message; losing focus hides the soft keyboard.
     */
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus)
            rvChat.smoothScrollToPosition(0);
        else
            KeyboardUtils.hideKeyboard(this);
    }

    /**
     * The positive button is labelled cancel and the negative one triggers the resend through
     * ChatResendClickListener with the message and its list position.
     */
    private void showResendDialog(ChatBean message, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("发送失败，是否重新发送？");
        builder.setPositiveButton("取消", new ChatCancelDismissListener(this));
        builder.setNegativeButton("重新发送", new ChatResendClickListener(this, message, position));

        AlertDialog dialog = builder.create();
        dialog.show();

        // After show(), the dialog window is resized to 95% of the display width, e.g. 1080 px
        // gives 1026 px, and centred.
        Window window = dialog.getWindow();
        Display d = getWindowManager().getDefaultDisplay();  // 获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 0.95);
        p.gravity = Gravity.CENTER;
        window.setAttributes(p);
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * Resets isLoadMore so the page that comes back replaces the list, but it keeps the current
     * pageIndex.
     */
    private void fetchHistory() {
        isLoadMore = false;
        chatPresenter.loadHistory(objectId, userId, pageSize, pageIndex);
    }

    /**
     * In replace mode the list is cleared even when the new page is empty; in append mode an empty
     * page only shows a "no more data" toast.
     */
    @Override
    public void showMessages(List<ChatBean> chatBeans) {
        if (!isLoadMore && messages.size() > 0)
            messages.clear();

        if (chatBeans != null && chatBeans.size() > 0) {
            messages.addAll(chatBeans);
            adapter.notifyDataSetChanged();
        } else {
            if (isLoadMore)
                ToastUtil.show(this, "没有更多数据了");
        }
    }

    /**
     * Re-enables the send button disabled in onClick, stores state 1 and the server time in both
     * local tables, then walks messages to find the bean whose id equals msgId and copies the
     * server id onto it.
     */
    @Override
    public void onSendSuccess(ChatReturnBean bean, long msgId) {
        btnSend.setClickable(true);
        ToastUtil.show(this, "发送成功");

        // 更新ChatUser
        ChatUserManager.getInstance().updateMessageState(objectId, userId, 1, bean.getInsTime());
        // 更新ChatMessage
        ChatManager.getInstance().updateSendState(msgId, 1, bean.getInsTime());

        // 数据源更新
        for (ChatBean message : messages) {
            // Long.valueOf boxes msgId so equals matches a Long id; a null id never matches.
            if (Long.valueOf(msgId).equals(message.getId())) {
                message.setState(1);
                message.setServerTime(bean.getInsTime());
                message.setMsgId(bean.getId());
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Unlike onSendSuccess, the in-memory bean is found by position, so that position must still
     * refer to the same message when the callback arrives.
     */
    @Override
    public void onResendSuccess(ChatReturnBean bean, long msgId, int position) {
        ToastUtil.show(this, "发送成功");

        // 更新ChatUser
        ChatUserManager.getInstance().updateMessageState(objectId, userId, 1, bean.getInsTime());
        // 更新ChatMessage
        ChatManager.getInstance().updateSendState(msgId, 1, bean.getInsTime());
        messages.get(position).setState(1);
        adapter.notifyDataSetChanged();
        rvChat.smoothScrollToPosition(0);
    }

    /**
     * Marks the matching message with state -1, the failed state, and re-enables the send button.
     */
    @Override
    public void onSendError(String msg, long msgId) {
        btnSend.setClickable(true);
        ToastUtil.show(this, msg);
        for (ChatBean message : messages) {
            if (Long.valueOf(msgId).equals(message.getId())) {
                message.setState(-1);
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onResendError(String msg) {
        ToastUtil.show(this, msg);
    }

    /**
     * The image content is stored as "url,width,height", e.g. "…/a.jpg,720,1280"; the same string
     * goes to the chat user row, the message row and the presenter.
     */
    @Override
    public void onUploadSuccess(UploadPicBean picBean) {
        contentType = 2;

        // 更新ChatUser
        ChatUserBean userBean = new ChatUserBean();
        userBean.setObjectId(objectId);
        userBean.setNickname(objectName);
        userBean.setHeadPic(objectHead);
        userBean.setContent(picBean.getFileUrl() + "," + picBean.getWidth() + "," + picBean.getHeight());
        userBean.setContentType(contentType);
        userBean.setOwnerId(userId);
        userBean.setGetTime(DateUtils.format(DateUtils.now()));
        userBean.setServerTime(DateUtils.format(DateUtils.now()));
        // The conversation row starts at -1 here, while a text send starts it at 0.
        userBean.setMsgState(-1);
        ChatUserManager.getInstance().upsertUser(userBean, true);

        // 更新ChatMessage
        ChatBean chatBean = new ChatBean();
        chatBean.setFromUserId(userId);
        chatBean.setToUserId(objectId);
        chatBean.setOwnerId(userId);
        chatBean.setContent(picBean.getFileUrl() + "," + picBean.getWidth() + "," + picBean.getHeight());
        chatBean.setGetTime(DateUtils.format(DateUtils.now()));
        chatBean.setServerTime(DateUtils.format(DateUtils.now()));
        chatBean.setDirection(0);
        chatBean.setContentType(contentType);// 图片
        chatBean.setIsRead(0);// 未读
        chatBean.setState(0);// 发送中
        chatBean.setContentValue("");
        chatBean.setMsgId(0);
        // The id returned by the local insert travels with the send so onSendSuccess or
        // onSendError can locate this bean later.
        long msgId = ChatManager.getInstance().insertMessage(chatBean);

        // 更新数据源
        messages.add(0, chatBean);
        adapter.notifyDataSetChanged();

        // 发送消息
        chatPresenter.sendMessage(this, false, objectId, objectName, objectHead, userId, 2, picBean.getFileUrl() + "," + picBean.getWidth() + "," + picBean.getHeight(), msgId);
    }

    /**
     * Handles back, send, the "more" panel toggle, gallery, camera and the place button.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_back:
                ActivityNavigator.getInstance().finishActivity(this, true);
                break;
            case R.id.btn_send:
                String content = etContent.getText().toString().trim();
                // Blank or whitespace-only input returns before the button is disabled, so nothing
                // is stored or sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.show(this, "请输入内容");
                    return;
                }
                contentType = 1;// 文本
                etContent.setText("");
                // Stays unclickable until onSendSuccess or onSendError re-enables it, which blocks
                // a second send while one is pending.
                btnSend.setClickable(false);

                // 更新ChatUser
                ChatUserBean userBean = new ChatUserBean();
                userBean.setObjectId(objectId);
                userBean.setNickname(objectName);
                userBean.setHeadPic(objectHead);
                userBean.setContent(content);
                userBean.setContentType(contentType);
                userBean.setOwnerId(userId);
                userBean.setGetTime(DateUtils.format(DateUtils.now()));
                userBean.setServerTime(DateUtils.format(DateUtils.now()));
                userBean.setMsgState(0);
                ChatUserManager.getInstance().upsertUser(userBean, true);

                // 更新ChatMessage
                ChatBean chatBean = new ChatBean();
                chatBean.setFromUserId(userId);
                chatBean.setToUserId(objectId);
                chatBean.setOwnerId(userId);
                chatBean.setContent(content);
                chatBean.setGetTime(DateUtils.format(DateUtils.now()));
                chatBean.setServerTime(DateUtils.format(DateUtils.now()));
                chatBean.setDirection(0);
                chatBean.setContentType(contentType);
                chatBean.setIsRead(0);
                chatBean.setState(0);
                chatBean.setContentValue("");
                chatBean.setMsgId(0);
                long msgId = ChatManager.getInstance().insertMessage(chatBean);

                // 更新数据源
                messages.add(0, chatBean);
                adapter.notifyDataSetChanged();

                // 发送消息
                chatPresenter.sendMessage(this, false, objectId, objectName, objectHead, userId, contentType, content, msgId);
                break;
            // Hides the keyboard and toggles the extra panel; opening it also scrolls to the
            // newest message so the panel does not cover it.
            case R.id.ib_more:
                KeyboardUtils.hideKeyboard(this);
                if (llMore.getVisibility() == View.GONE) {
                    llMore.setVisibility(View.VISIBLE);
                    rvChat.smoothScrollToPosition(0);
                } else {
                    llMore.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_gallery:
                isPhotoSelect = false;
                checkPermissions();// 申请权限
                break;
            case R.id.ll_photo:
                isPhotoSelect = true;
                checkPermissions();// 申请权限
                break;
            case R.id.ll_place:
                // Hands fixed arguments to the presenter's sendText.
                chatPresenter.sendText(this, false, "100", "0");
                break;
        }
    }

    /**
     * Picker results arrive under "extra_result_selection"; each URI is resolved to a file path
     * and compressed on its own, and files below 100 KB are left uncompressed by Luban.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == requestCodeSelect && resultCode == RESULT_OK) {
            selectedUris = data.getParcelableArrayListExtra("extra_result_selection");
            for (int i = 0; i < selectedUris.size(); i++) {
                // 获取照片地址
                String path = getRealPathFromUri(this, selectedUris.get(i));
                File file = new File(path);
                Luban.with(this)
                        .load(file)
                        .ignoreBy(100)
                        .filter(new ChatGifFilter(this))
                        .setCompressListener(new ChatPhotoUploadCallback(this))
                        .launch();
            }
        } else if (requestCode == requestCodeCamera && resultCode == RESULT_OK) {// 拍照
            // On API 24 and above photoUri is a FileProvider content URI, so the path comes from
            // photoFile; below that the file URI's own path is used.
            if (Build.VERSION.SDK_INT >= 24) {
                photoPath = String.valueOf(photoFile);
            } else {
                photoPath = photoUri.getEncodedPath();
            }

            File file = new File(photoPath);
            Luban.with(this)
                    .load(file)
                    .ignoreBy(100)
                    .filter(new ChatGifFilterCheck(this))
                    .setCompressListener(new ChatPhotoSelectCallback(this))
                    .launch();
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // 创建File对象，用于存储拍照后的图片
        photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        // The photo is written to a timestamped file in external storage root, and photoFile and
        // photoUri are kept for onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(this, "com.galdedor.android.fileprovider", photoFile);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, requestCodeCamera);
    }

    /**
     * Null URI returns null. A missing scheme or file scheme returns the URI path; a content
     * scheme queries the DATA column of the first row.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (null == uri) {
            return null;
        }
        String scheme = uri.getScheme();
        String data = null;
        if (scheme == null) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
            data = uri.getPath();
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (null != cursor) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        data = cursor.getString(index);
                    }
                }
                cursor.close();
            }
        }
        // Fallback when no path was found: the last segment including its slash, e.g. "/123" from
        // ".../images/123", is looked up in public Pictures, otherwise the app-specific Pictures
        // path is returned whether it exists or not.
        if (TextUtils.isEmpty(data)) {
            String path = uri.toString();
            String imageName = path.substring(path.lastIndexOf("/"));
            File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            File img = new File(file, imageName);
            if (img.exists()) {
                data = img.getAbsolutePath();
            } else {
                File file1 = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File img1 = new File(file1, imageName);
                data = img1.getAbsolutePath();
            }
        }
        return data;
    }

    /**
     * Starts the chat screen with the three extras that initData reads.
     */
    public static void launch(Context context, int objectId, String objectName, String objectHead) {
        Intent starter = new Intent(context, ChatActivity.class);
        starter.putExtra("objectId", objectId);
        starter.putExtra("objectName", objectName);
        starter.putExtra("objectHead", objectHead);
        context.startActivity(starter);
    }

    private void initPopup() {
        popup = new ChatPlateDialog(this, this, R.layout.layout_list_two, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showPopup();
    }

    /**
     * Shows the popup at the bottom of rlChat and dims the whole activity window to 30% alpha.
     */
    private void showPopup() {
        PopupWindow popupWindow = popup.getPopupWindow();
        popupWindow.setAnimationStyle(R.style.animTranslate);
        popupWindow.showAtLocation(rlChat, Gravity.BOTTOM, 0, 0);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 0.3f;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    /**
     * Keeps only entries whose status is 0, replacing any earlier list, and then shows the
     * selector.
     */
    @Override
    public void showOwnerIssues(List<EvbeBexBean> issueBeans) {
        if (issueList.size() > 0)
            issueList.clear();
        if (issueBeans != null && issueBeans.size() > 0) {
            for (EvbeBexBean bean : issueBeans) {
                if (bean.getStatus() == 0)
                    issueList.add(bean);
            }
        }
        showIssueSelector();
    }

    /**
     * With at least one entry the first is checked and selected before the popup opens; with none
     * a dialog offers to go and add one through OpenEvbeBexListener.
     */
    private void showIssueSelector() {
        if (issueList.size() > 0) {
            issueList.get(0).setCheck(true);
            selectedIssue = issueList.get(0);
            initPopup();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您的车位为空，请前往添加");
            builder.setPositiveButton("取消", new ChatDismissListener(this));
            builder.setNegativeButton("确定", new OpenEvbeBexListener(this));

            AlertDialog dialog = builder.create();
            dialog.show();

            Window window = dialog.getWindow();
            Display d = getWindowManager().getDefaultDisplay();  // 获取屏幕宽、高
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = (int) (d.getWidth() * 0.95);
            p.gravity = Gravity.CENTER;
            window.setAttributes(p);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        refreshMessages();
    }

    /**
     * Ends the refresh animation at once instead of waiting for the result, then requests the next
     * page in append mode.
     */
    private void refreshMessages() {
        srfChat.finishRefresh();
        isLoadMore = true;
        // 加载历史记录
        pageIndex++;
        chatPresenter.loadHistory(objectId, userId, pageSize, pageIndex);
    }

    /**
     * Static accessors that read or write this activity's fields, or call its private methods,
     * through an explicit instance; the setters return the value they stored.
     */
    public static int getContentType2(ChatActivity chatActivity) {
        return chatActivity.contentType;
    }

    public static int setContentType(ChatActivity chatActivity, int contentType) {
        chatActivity.contentType = contentType;
        return contentType;
    }

    public static int getUserId(ChatActivity chatActivity) {
        return chatActivity.userId;
    }

    public static int getObjectId(ChatActivity chatActivity) {
        return chatActivity.objectId;
    }

    public static String getObjectName(ChatActivity chatActivity) {
        return chatActivity.objectName;
    }

    public static String getObjectHead(ChatActivity chatActivity) {
        return chatActivity.objectHead;
    }

    public static EvbeBexBean setSelectedIssue(ChatActivity chatActivity, EvbeBexBean issueBean) {
        chatActivity.selectedIssue = issueBean;
        return issueBean;
    }

    public static EvbeBexBean getSelectedIssue(ChatActivity chatActivity) {
        return chatActivity.selectedIssue;
    }

    /**
     * Reloads with the current pageIndex in replace mode.
     */
    public static void callFetchHistory(ChatActivity chatActivity) {
        chatActivity.fetchHistory();
    }

    public static boolean isPhotoSelect(ChatActivity chatActivity) {
        return chatActivity.isPhotoSelect;
    }

    public static void callTakePhoto(ChatActivity chatActivity) {
        chatActivity.takePhoto();
    }

    public static void callOpenPicker(ChatActivity chatActivity) {
        chatActivity.openPicker();
    }

    public static LinearLayout getMoreLayout(ChatActivity chatActivity) {
        return chatActivity.llMore;
    }

    public static RecyclerView getRecyclerView(ChatActivity chatActivity) {
        return chatActivity.rvChat;
    }

    public static List<ChatBean> getMessages(ChatActivity chatActivity) {
        return chatActivity.messages;
    }

    public static ChatAdapter getAdapter(ChatActivity chatActivity) {
        return chatActivity.adapter;
    }

    public static List<EvbeBexBean> getIssueList(ChatActivity chatActivity) {
        return chatActivity.issueList;
    }

    public static BasePopup getPopup(ChatActivity chatActivity) {
        return chatActivity.popup;
    }

    public static ChatPresenter getChatPresenter(ChatActivity chatActivity) {
        return chatActivity.chatPresenter;
    }
}
