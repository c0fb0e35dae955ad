/*
 * Shows the user's profile page. onCreateView binds the views, sets this fragment as the handler
 * for every click and refresh, and creates a MinePresenter. Each resume or pull-to-refresh asks
 * the presenter for user info, attestation states and banners. The presenter answers through the
 * MineView callbacks, which fill the header, keep carState, placeState, nickname and faceUrl for
 * later clicks, and size and start the banner carousel. Tapping the toggle icon flips the identity
 * state in BaseApplication.loginBean, saves it under "loginBean" and broadcasts "changeIdState".
 */
package com.galdedor.android.ui.mvp.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galdedor.android.R;
import com.galdedor.android.bean.AttestBean;
import com.galdedor.android.bean.BannerBean;
import com.galdedor.android.bean.UserInfoBean;
import com.galdedor.android.ui.base.BaseApplication;
import com.galdedor.android.ui.mvp.baseinfo.BaseInfoActivity;
import com.galdedor.android.ui.mvp.daytask.DayTaskActivity;
import com.galdedor.android.ui.mvp.feedback.FeedbackActivity;
import com.galdedor.android.ui.mvp.myissue.MyIssueActivity;
import com.galdedor.android.ui.mvp.mysave.MySaveActivity;
import com.galdedor.android.ui.mvp.melmevex.MelmeVexActivity;
import com.galdedor.android.ui.mvp.redenvelope.RedEnvelopeActivity;
import com.galdedor.android.ui.mvp.setup.SetupActivity;
import com.galdedor.android.ui.mvp.tenantattest.TenantAttestActivity;
import com.galdedor.android.ui.mvp.wallet.WalletActivity;
import com.galdedor.android.ui.mvp.webview.WebViewActivity;
import app.mine.BannerClickHandler;
import app.mine.MinePresenter;
import app.mine.MineView;
import app.util.ClipboardUtils;
import app.util.ScreenUtils;
import app.util.SpUtils;
import app.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.loader.ImageLoader;
import com.youth.banner.Transformer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 我
 */
public class MineFragment extends Fragment implements MineView, View.OnClickListener, OnRefreshListener {

    // 加载整体
    public SmartRefreshLayout refreshLayout;

    // 信息布局
    public ImageView headBgView, toView;   // 头像背景、转换
    public ImageView headView;  // 头像
    public TextView nicknameView;  // 昵称
    public TextView idStateView;    // 身份状态
    public TextView phoneView; // 手机

    // 功能布局
    public LinearLayout issueLayout;   // 我的发布
    public LinearLayout packageLayout; // 钱包
    public LinearLayout taskLayout;    // 任务

    // 广告
    public Banner banner;

    // 认证布局
    public LinearLayout tenantLayout, ownerLayout;   // 租客车主
    public ImageView tenantImage, ownerImage;

    // 其他布局
    public LinearLayout redLayout; // 红包
    public LinearLayout saveLayout;    // 我的收藏
    public LinearLayout kefuLayout;    // 客服
    public LinearLayout feedbackLayout;    // 反馈
    public LinearLayout helpLayout;    // 帮助中心
    public LinearLayout setupLayout;   // 设置

    /**
     * Created in onCreateView, so it already exists when onResume first calls updateIdState.
     */
    public MinePresenter presenter;
    // 认证状态
    public int carState;
    /**
     * placeState and carState stay 0 until showAttest sets them, and are passed unchanged to the
     * attestation screens.
     */
    public int placeState;
    /**
     * nickname and faceUrl stay null until showUserInfo fills them; the avatar click passes
     * whatever they hold.
     */
    public String nickname;
    public String faceUrl;

    /**
     * Sets no arguments; all data arrives later from the presenter.
     */
    public static MineFragment newInstance() {
        MineFragment fragment = new MineFragment();
        return fragment;
    }

    // 更新状态
    private void updateIdState() {
        // Runs on every resume and refresh. The three loads answer through showUserInfo,
        // showAttest and showBanners, while the header below is set at once from the cached login
        // bean.
        presenter.loadUserInfo(getActivity(), false);
        presenter.loadAttest(getActivity(), false);
        presenter.loadBanners(getActivity(), false, "27");
        if (BaseApplication.loginBean != null) {
            // An idState of 0 shows the owner head with the switch-to-tenant icon; any other value
            // shows the tenant pair. onClick uses the same pairing.
            if (BaseApplication.loginBean.getIdState() == 0) {
                idStateView.setText("");
                headBgView.setImageResource(R.drawable.mine_icon_head_owner);
                toView.setImageResource(R.drawable.mine_icon_to_tenant);
            } else {
                idStateView.setText("");
                headBgView.setImageResource(R.drawable.mine_icon_head_tenant);
                toView.setImageResource(R.drawable.mine_icon_to_owner);
            }
        }
    }

    /**
     * Must run after bindViews, because every field used here is null until then; onClick tells
     * the sources apart by view id.
     */
    private void bindListeners() {
        toView.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        tenantLayout.setOnClickListener(this);
        ownerLayout.setOnClickListener(this);
        issueLayout.setOnClickListener(this);
        taskLayout.setOnClickListener(this);
        packageLayout.setOnClickListener(this);
        redLayout.setOnClickListener(this);
        saveLayout.setOnClickListener(this);
        setupLayout.setOnClickListener(this);
        helpLayout.setOnClickListener(this);
        kefuLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        headView.setOnClickListener(this);
    }

    private void initPresenter() {
        presenter = new MinePresenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Flips idState between 0 and 1, switches the header to match the new value, and saves
            // the bean under the same key showUserInfo uses.
            case R.id.iv_to:
                if (BaseApplication.loginBean != null) {
                    if (BaseApplication.loginBean.getIdState() == 0) {
                        idStateView.setText("");
                        headBgView.setImageResource(R.drawable.mine_icon_head_tenant);
                        toView.setImageResource(R.drawable.mine_icon_to_owner);
                        ToastUtil.show(getActivity(), "");
                        BaseApplication.loginBean.setIdState(1);
                    } else {
                        idStateView.setText("");
                        headBgView.setImageResource(R.drawable.mine_icon_head_owner);
                        toView.setImageResource(R.drawable.mine_icon_to_tenant);
                        ToastUtil.show(getActivity(), "");
                        BaseApplication.loginBean.setIdState(0);
                    }
                    SpUtils.saveObject(getActivity(), "loginBean", BaseApplication.loginBean);
                }
                // 发送广播
                Intent changeIntent = new Intent("changeIdState");
                // The broadcast goes out on every tap, even when loginBean is null and nothing was
                // flipped.
                getActivity().sendBroadcast(changeIntent);
                break;
            case R.id.ll_tenant:
                // carState comes from the latest showAttest, or 0 if none has arrived yet.
                TenantAttestActivity.start(getActivity(), carState);
                break;
            case R.id.ll_owner:
                MelmeVexActivity.start(getActivity(), placeState);
                break;
            case R.id.ll_issue:
                MyIssueActivity.start(getActivity());
                break;
            case R.id.ll_package:
                WalletActivity.start(getActivity());
                break;
            case R.id.ll_red:
                RedEnvelopeActivity.start(getActivity(), 1);
                break;
            case R.id.ll_setup:
                SetupActivity.start(getActivity());
                break;
            case R.id.ll_help:
                // The help URL is read from preferences; when it is missing or empty the tap does
                // nothing.
                String url_help = (String) SpUtils.get(getActivity(), "url_help", "");
                if (!TextUtils.isEmpty(url_help)) {
                    WebViewActivity.start(getActivity(), url_help, "");
                }
                break;
            case R.id.ll_save:
                MySaveActivity.start(getActivity());
                break;
            case R.id.ll_kefu:
                // A stored customer-service value is copied to the clipboard; without one the tap
                // does nothing.
                String kefu_qq = (String) SpUtils.get(getActivity(), "kefu_qq", "");
                if (!TextUtils.isEmpty(kefu_qq)) {
                    ClipboardUtils.copy(getActivity(), kefu_qq);
                }
                break;
            case R.id.ll_task:
                DayTaskActivity.start(getActivity());
                break;
            case R.id.ll_feedback:
                FeedbackActivity.start(getActivity());
                break;
            case R.id.iv_head:
                // The cached values may still be null if showUserInfo has not run yet.
                BaseInfoActivity.launch(getActivity(), nickname, faceUrl);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound before listeners, and the presenter is created here so that onResume,
        // which runs after onCreateView, can use it.
        View v = inflater.inflate(R.layout.fragment_mine, container, false);
        bindViews(v);
        bindListeners();
        initPresenter();
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume updates the page after returning from any screen opened by
        // onClick.
        updateIdState();
    }

    private void bindViews(View v) {
        refreshLayout = v.findViewById(R.id.srl_mine);
        headBgView = v.findViewById(R.id.iv_head_bg);
        toView = v.findViewById(R.id.iv_to);
        headView = v.findViewById(R.id.iv_head);
        nicknameView = v.findViewById(R.id.tv_nickname);
        idStateView = v.findViewById(R.id.tv_id_state);
        phoneView = v.findViewById(R.id.tv_phone);
        issueLayout = v.findViewById(R.id.ll_issue);
        packageLayout = v.findViewById(R.id.ll_package);
        taskLayout = v.findViewById(R.id.ll_task);
        banner = v.findViewById(R.id.bn_mine);
        tenantLayout = v.findViewById(R.id.ll_tenant);
        tenantImage = v.findViewById(R.id.iv_tenant);
        ownerLayout = v.findViewById(R.id.ll_owner);
        ownerImage = v.findViewById(R.id.iv_owner);
        redLayout = v.findViewById(R.id.ll_red);
        saveLayout = v.findViewById(R.id.ll_save);
        kefuLayout = v.findViewById(R.id.ll_kefu);
        feedbackLayout = v.findViewById(R.id.ll_feedback);
        helpLayout = v.findViewById(R.id.ll_help);
        setupLayout = v.findViewById(R.id.ll_setup);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // The refresh indicator closes immediately rather than when the data arrives;
        // updateIdState then starts the reload.
        refreshLayout.finishRefresh();
        updateIdState();
    }

    /**
     * 显示广告单元
     */
    private void initBanner(List<BannerBean> beans) {
        // 图片集合
        List<String> imageUrls = new ArrayList<>();
        // 标题集合
        List<String> titles = new ArrayList<>();
        // 填充图片
        for (BannerBean bean : beans) {
            // Only the image URLs are used. One empty title is added per image so that both lists
            // keep the same length.
            imageUrls.add(bean.getImgurl());
            titles.add("");
        }
        // 宽度、高度
        int width = ScreenUtils.getScreenWidth(getActivity());
        int height = 0;
        // 获取宽高比
        int picWidth = beans.get(0).getWidth();
        int picHeight = beans.get(0).getHeight();
        // 宽高比例
        double ratio = (float) picWidth / (float) picHeight;
        // The aspect ratio comes from the first banner only and is rounded half-up to two
        // decimals. For example, 750x300 gives 2.50 and a 16:9 image gives 1.78. The first
        // banner's height must be non-zero.
        BigDecimal ratioB = new BigDecimal(ratio);
        ratio = ratioB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // 实际尺寸比
        float size_px = width;
        // The screen is treated as 375 units wide, so sizeRatio converts units to pixels; a
        // 1080-pixel screen gives 2.88.
        float size_dp = 375;
        double sizeRatio = size_px / size_dp;
        BigDecimal sizeRatioB = new BigDecimal(sizeRatio);
        sizeRatio = sizeRatioB.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        // 减去左右边距
        double marginSize = 15;
        // Removes a 15-unit margin on each side. At 2.88 that is 86.4 pixels, leaving 993.6, which
        // is truncated to a width of 993.
        double marginHorizontal = sizeRatio * marginSize * 2;
        double bannerWidth = width - marginHorizontal;
        width = (int) bannerWidth;
        // 重新计算高度
        height = (int) (bannerWidth / ratio);

        // The height uses the untruncated width, so 993.6 / 2.50 gives 397 pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        banner.setLayoutParams(layoutParams);
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new BannerImageLoader());
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置是否自动轮播
        banner.isAutoPlay(true);
        //设置指示器位置
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //设置图片集合
        banner.setImages(imageUrls)
                .setBannerTitles(titles)
                //设置点击事件
                .setOnBannerListener(new BannerClickHandler(this, beans))
                //启动轮播图
                .start();
    }

    @Override
    public void showUserInfo(UserInfoBean bean) {
        // A null bean leaves the header and the cached values unchanged.
        if (bean != null) {
            nickname = bean.getNickname();
            faceUrl = bean.getFaceurl();
            // The avatar is circle-cropped, and the default head icon shows while it loads.
            RequestOptions io = RequestOptions.circleCropTransform();
            Glide.with(getActivity()).applyDefaultRequestOptions(io).load(bean.getFaceurl()).placeholder(R.drawable.mine_icon_head).into(headView);
            // An empty or null nickname falls back to the user id.
            if (TextUtils.isEmpty(bean.getNickname())) {
                nicknameView.setText("" + bean.getUserid());
            } else {
                nicknameView.setText(bean.getNickname());
            }
            phoneView.setText(bean.getPhone());
            // Copies the new face URL and nickname into the shared login bean and saves it under
            // the same "loginBean" key the toggle uses.
            if (BaseApplication.loginBean != null) {
                BaseApplication.loginBean.setFaceurl(faceUrl);
                BaseApplication.loginBean.setNickname(nickname);
                SpUtils.saveObject(getActivity(), "loginBean", BaseApplication.loginBean);
            }
        }
    }

    @Override
    public void showAttest(AttestBean bean) {
        // A value of 1 selects the highlighted icon; any other value, including 0, selects the
        // plain one.
        if (bean != null) {
            carState = bean.getCar();
            placeState = bean.getPlace();
            // 车辆认证：租客
            if (bean.getCar() == 1) {
                tenantImage.setImageResource(R.drawable.mine_icon_tenant_pre);
            } else {
                tenantImage.setImageResource(R.drawable.mine_icon_tenant);
            }
            // 车位认证：业主
            if (bean.getPlace() == 1) {
                ownerImage.setImageResource(R.drawable.mine_icon_owner_pre);
            } else {
                ownerImage.setImageResource(R.drawable.mine_icon_owner);
            }
        }
    }

    @Override
    public void showBanners(String type, List<BannerBean> beans) {
        // Hiding the banner on a null or empty list also keeps initBanner from reading the first
        // element of an empty list.
        if (beans != null && beans.size() > 0) {
            banner.setVisibility(View.VISIBLE);
            initBanner(beans);
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * 显示消息
     *
     * @param msg
     */
    @Override
    public void showError(String msg) {
        // Only shows a toast; no view state or cached value changes.
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * Loads each URL given to setImages; the path is cast to String because initBanner supplies
     * only strings.
     */
    private class BannerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            RequestOptions io = RequestOptions.centerCropTransform();
            // Glide is tied to the application context rather than the fragment.
            // DiskCacheStrategy.ALL caches both the source and the transformed image.
            Glide.with(context.getApplicationContext()).applyDefaultRequestOptions(io).load((String) path).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }
    }
}
