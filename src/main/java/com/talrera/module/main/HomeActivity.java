package com.talrera.module.main;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.EventTypes;
import com.talrera.bean.live.OpenResult;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.appeal.SwitchInfo;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.MyContext;
import com.talrera.module.game.TurntableFragment;
import com.talrera.module.inviteqrcode.IInviteQRCodeMVP;
import com.talrera.module.myinfo.MyInfoFragment;
import com.talrera.module.wawaList.InvitationSwitch;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.net.StripIcon;
import com.talrera.net.SwitchTab;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.DisplayAdsView;
import com.talrera.view.FragmentTabHost;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页：底部标签（首页 / 商城 / 中间转盘按钮 / 扭蛋 / 好玩 / 我的）承载各页面 Fragment，另有悬浮按钮与底部横幅。
 * <p>
 * Extras: "pos" (tab index), "class" (Fragment class of the tab to open, from
 * App.cleanActivityToHome), "from_welcome_activity" (handed to the home fragment, which then logs
 * in again), "url" / "touchId" (a push to open and report).
 */
public class HomeActivity extends BaseActivity {

    /**
     * 悬浮按钮配置（各页面的按钮列表），由 reqFloatingUrl 获取
     */
    public static FloatingModel floatingModel;

    private static final String[] TAB_KEYS = {"home", "mall", "turntable", "capsule", "play", "mine"};
    private static final String[] TAB_TAGS = {"main", "mall", "turntable", "capsule", "play", "mine"};
    private static final String[] TAB_TITLES = {"首页", "商城", "转盘", "扭蛋", "好玩", "我的"};
    private static final Class<?>[] TAB_CLASSES = {MainFragment.class, MallFragment.class,
            TurntableFragment.class, CapsuleMainFragment.class, PlayHomeFragment.class, MyInfoFragment.class};
    private static final int CENTER_TAB = 2;
    private static final int MINE_TAB = 5;

    FrameLayout contentPanel;
    FrameLayout tabcontent;
    FragmentTabHost tabhost;
    public DisplayAdsView dav;
    View close;
    ImageView home_ct_bj;
    TextView home_ct_txt;
    ImageView center_btn;
    RelativeLayout rl_bottom_tab;

    /**
     * 当前标签：home / mall / turntable / capsule / play / mine
     */
    public String position = "home";
    /**
     * 首页下拉刷新后需要重新弹出首页弹窗
     */
    public boolean isRefreshPop = false;
    public InvitationSwitch invitationSwitch;
    /**
     * 启动次数够多时在“我的”页请求好评
     */
    public boolean showPraiseDialog = false;

    private ViewBinding layout;
    private View stripView;
    private final View[] tabDots = new View[TAB_KEYS.length];
    private final View[] tabCells = new View[TAB_KEYS.length];
    private Bundle homeArgs;
    /**
     * The centre tab's turntable: its actId comes with the switch answer (reqSwitch)
     */
    private final Bundle turntableArgs = new Bundle();
    /**
     * Pages no bottom tab holds, opened by their class (extra "class"); each gets a tab of its own without indicator
     */
    private final List<Class<?>> pageClasses = new ArrayList<>();
    private long lastBackTime;

    /**
     * The page is built in code; its views carry the ids HomeActivity_ViewBinding looks up.
     */
    @Override
    public ViewBinding getViewBing() {
        if (layout == null) {
            final View root = buildLayout();
            layout = new ViewBinding() {
                @NonNull
                @Override
                public View getRoot() {
                    return root;
                }
            };
        }
        return layout;
    }

    @Override
    protected int getContentView() {
        return 0;
    }

    private View buildLayout() {
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.contentPanel);

        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        root.addView(column, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout content = new FrameLayout(this);
        content.setId(com.leyi.manghe.R.id.atk);
        column.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        RelativeLayout bottom = new RelativeLayout(this);
        bottom.setId(com.leyi.manghe.R.id.akn);
        bottom.setBackgroundColor(Color.WHITE);
        column.addView(bottom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, App.dip2px(56)));

        FragmentTabHost host = new FragmentTabHost(this);
        host.setId(com.leyi.manghe.R.id.atl);
        bottom.addView(host, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 标签栏由本页排成一行（TabHost 的标签指示不显示），中间的转盘按钮占转盘标签的位置
        LinearLayout centerRow = new LinearLayout(this);
        centerRow.setOrientation(LinearLayout.HORIZONTAL);
        centerRow.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < TAB_KEYS.length; i++) {
            if (i == CENTER_TAB) {
                FrameLayout cell = new FrameLayout(this);
                ImageView center = new ImageView(this);
                center.setId(com.leyi.manghe.R.id.ig);
                center.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                // selected: deep with a dark ring; otherwise lighter
                GradientDrawable centerOn = new GradientDrawable();
                centerOn.setShape(GradientDrawable.OVAL);
                centerOn.setColor(Color.parseColor("#3036C8"));
                centerOn.setStroke(App.dip2px(3), Color.parseColor("#0E0F12"));
                GradientDrawable centerOff = new GradientDrawable();
                centerOff.setShape(GradientDrawable.OVAL);
                centerOff.setColor(Color.parseColor("#8A8EEB"));
                StateListDrawable centerBg = new StateListDrawable();
                centerBg.addState(new int[]{android.R.attr.state_selected}, centerOn);
                centerBg.addState(new int[]{}, centerOff);
                center.setBackground(centerBg);
                center.setContentDescription(TAB_TITLES[i]);
                cell.addView(center, new FrameLayout.LayoutParams(App.dip2px(48), App.dip2px(48), Gravity.CENTER));
                TextView centerTitle = new TextView(this);
                centerTitle.setText(TAB_TITLES[i]);
                centerTitle.setTextColor(Color.WHITE);
                centerTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                cell.addView(centerTitle, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
                centerRow.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            } else {
                centerRow.addView(createIndicator(i), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        host.addView(centerRow, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 底部横幅：背景图、文字、关闭按钮
        FrameLayout strip = new FrameLayout(this);
        strip.setVisibility(View.GONE);
        ImageView stripBg = new ImageView(this);
        stripBg.setId(com.leyi.manghe.R.id.x5);
        stripBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        strip.addView(stripBg, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView stripText = new TextView(this);
        stripText.setId(com.leyi.manghe.R.id.x6);
        stripText.setTextColor(Color.WHITE);
        stripText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        stripText.setGravity(Gravity.CENTER_VERTICAL);
        stripText.setPadding(App.dip2px(14), 0, App.dip2px(40), 0);
        strip.addView(stripText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView stripClose = new TextView(this);
        stripClose.setId(com.leyi.manghe.R.id.k4);
        stripClose.setText("×");
        stripClose.setTextColor(Color.WHITE);
        stripClose.setGravity(Gravity.CENTER);
        strip.addView(stripClose, new FrameLayout.LayoutParams(App.dip2px(36), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        FrameLayout.LayoutParams stripLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, App.dip2px(40), Gravity.BOTTOM);
        stripLp.bottomMargin = App.dip2px(56);
        root.addView(strip, stripLp);
        stripView = strip;

        DisplayAdsView ads = new DisplayAdsView(this);
        ads.setId(com.leyi.manghe.R.id.q7);
        FrameLayout.LayoutParams adsLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.BOTTOM);
        adsLp.bottomMargin = App.dip2px(120);
        adsLp.rightMargin = App.dip2px(10);
        root.addView(ads, adsLp);
        return root;
    }

    @Override
    protected void initData() {
        int launches = (int) SPUtils.get(this, "apppraisedialog_app_sum", 0) + 1;
        SPUtils.put(this, "apppraisedialog_app_sum", launches);
        showPraiseDialog = launches >= 3;

        tabhost.setup(this, getSupportFragmentManager(), com.leyi.manghe.R.id.atk);
        homeArgs = new Bundle();
        homeArgs.putBoolean("from_welcome_activity", getIntent().getBooleanExtra("from_welcome_activity", false));
        for (int i = 0; i < TAB_KEYS.length; i++) {
            TabHost.TabSpec spec = tabhost.newTabSpec(TAB_TAGS[i]).setIndicator(hiddenIndicator());
            tabhost.addTab(spec, TAB_CLASSES[i], i == 0 ? homeArgs : i == CENTER_TAB ? turntableArgs : null);
        }
        tabhost.getTabWidget().setDividerDrawable(null);
        tabhost.setOnTabChangedListener(tabId -> onTabChanged());
        onTabChanged();
        center_btn.setOnClickListener(v -> setTab(CENTER_TAB));
        close.setOnClickListener(v -> {
            stripView.setVisibility(View.GONE);
            SPUtils.put(this, "home_strip_closed", true);
        });

        handleIntent(getIntent());
        if (App.retrofit != null) {
            reqSwitch();
            reqFloatingUrl();
            updateStrip();
        }
    }

    private View hiddenIndicator() {
        View indicator = new View(this);
        indicator.setVisibility(View.GONE);
        return indicator;
    }

    private View createIndicator(int index) {
        FrameLayout cell = new FrameLayout(this);
        TextView title = new TextView(this);
        title.setText(TAB_TITLES[index]);
        title.setGravity(Gravity.CENTER);
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        title.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.parseColor("#0E0F12"), Color.parseColor("#B9BDC3")}));
        cell.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, App.dip2px(56)));
        cell.setOnClickListener(v -> setTab(index));
        tabCells[index] = cell;
        View dot = new View(this);
        GradientDrawable dotBg = new GradientDrawable();
        dotBg.setShape(GradientDrawable.OVAL);
        dotBg.setColor(Color.parseColor("#FF4C4C"));
        dot.setBackground(dotBg);
        dot.setVisibility(View.GONE);
        FrameLayout.LayoutParams dotLp = new FrameLayout.LayoutParams(App.dip2px(7), App.dip2px(7), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotLp.topMargin = App.dip2px(10);
        dotLp.leftMargin = App.dip2px(14);
        cell.addView(dot, dotLp);
        tabDots[index] = dot;
        return cell;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * 按启动参数切换标签、打开推送链接
     */
    private void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra("pos")) {
            setTab(intent.getIntExtra("pos", 0));
        }
        Object clazz = intent.getSerializableExtra("class");
        if (clazz instanceof Class) {
            setTab(tabOf((Class<?>) clazz));
            String arg = intent.getStringExtra("arg");
            Fragment home = getSupportFragmentManager().findFragmentByTag("main");
            if (clazz == MainFragment.class && home instanceof MainFragment) {
                ((MainFragment) home).selectGroup(arg);
            }
        } else if (intent.hasExtra("arg") && !intent.hasExtra("pos")) {
            setTab(0);
        }
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
            intent.removeExtra("url");
            APPUtils.dealUrl(this, url);
        }
        String touchId = intent.getStringExtra("touchId");
        if (!TextUtils.isEmpty(touchId)) {
            intent.removeExtra("touchId");
            APPUtils.userClickMessageAndPush("推送", touchId, "1");
        }
    }

    /**
     * The tab showing the given fragment class. A page no bottom tab holds (the older home feeds
     * TopicHomeFragment and BoxMainFragment, the points mall, the welfare posters) is added as a tab
     * of its own the first time it is asked for, with the home page's arguments.
     */
    private int tabOf(Class<?> fragmentClass) {
        for (int i = 0; i < TAB_CLASSES.length; i++) {
            if (TAB_CLASSES[i] == fragmentClass) {
                return i;
            }
        }
        if (!Fragment.class.isAssignableFrom(fragmentClass)) {
            return 0;
        }
        if (!pageClasses.contains(fragmentClass)) {
            tabhost.addTab(tabhost.newTabSpec(fragmentClass.getSimpleName()).setIndicator(hiddenIndicator()), fragmentClass, new Bundle(homeArgs));
            pageClasses.add(fragmentClass);
        }
        return TAB_KEYS.length + pageClasses.indexOf(fragmentClass);
    }

    public void setTab(int index) {
        if (index < 0 || index >= TAB_KEYS.length + pageClasses.size() || tabhost == null) {
            return;
        }
        tabhost.setCurrentTab(index);
        onTabChanged();
    }

    private void onTabChanged() {
        int current = tabhost.getCurrentTab();
        position = current < TAB_KEYS.length ? TAB_KEYS[current] : tabhost.getCurrentTabTag();
        center_btn.setSelected(tabhost.getCurrentTab() == CENTER_TAB);
        for (int i = 0; i < tabCells.length; i++) {
            if (tabCells[i] != null) {
                tabCells[i].setSelected(i == current);
            }
        }
        refreshFloatButtons();
    }

    /**
     * “我的”标签上的红点
     */
    public void showControllableDot(boolean show) {
        if (tabDots[MINE_TAB] != null) {
            tabDots[MINE_TAB].setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 请求悬浮按钮配置并显示当前页面的按钮
     */
    public void reqFloatingUrl() {
        if (App.retrofit == null) {
            return;
        }
        App.retrofit.create(DollService.class).reqFloatButton(App.myAccount.data.sid, App.curVersion, App.platForm)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<FloatInfo>>() {
                    @Override
                    public void onResult(BaseEntity<FloatInfo> result, int code) {
                        if (result != null && result.code == 200) {
                            floatingModel = result.data;
                            refreshFloatButtons();
                        }
                    }
                }));
    }

    private void refreshFloatButtons() {
        if (dav == null) {
            return;
        }
        String page;
        switch (position) {
            case "home":
                page = "home";
                break;
            case "mall":
                page = "mall";
                break;
            case "capsule":
                page = "capsule";
                break;
            case "mine":
                page = "user";
                break;
            default:
                page = "";
        }
        List<FloatingModel> list = APPUtils.getFloatButtonList(page);
        dav.refresh(list, page);
    }

    /**
     * 底部横幅（sys/stripIcon）：关闭过则不再显示
     */
    public void updateStrip() {
        if (App.retrofit == null || (boolean) SPUtils.get(this, "home_strip_closed", false)) {
            return;
        }
        App.retrofit.create(ServerApi.class).stripIcon().enqueue(new Callback<StripIcon>() {
            @Override
            public void onResponse(Call<StripIcon> call, Response<StripIcon> response) {
                // The strip answer carries no text or picture to show, so the strip stays hidden.
                LogUtil.i("首页横幅：" + (response.body() == null ? "无" : "已获取"));
            }

            @Override
            public void onFailure(Call<StripIcon> call, Throwable t) {
                stripView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * 请求功能开关：客服入口、好玩页开关、邀请入口
     */
    public void reqSwitch() {
        if (App.retrofit == null) {
            return;
        }
        App.retrofit.create(ServerApi.class).switchtab().enqueue(new Callback<SwitchTab>() {
            @Override
            public void onResponse(Call<SwitchTab> call, Response<SwitchTab> response) {
                if (response.body() != null && response.body().getCode() == 200 && response.body().getData() != null) {
                    App.playSwitch = response.body().getData().getIsOn() == 1;
                    if (response.body().getData().getTurntableSwitchVo() != null) {
                        turntableArgs.putString("actId", response.body().getData().getTurntableSwitchVo().actId);
                        MyContext.loadTurntableId = response.body().getData().getTurntableSwitchVo().actId;
                    }
                }
            }

            @Override
            public void onFailure(Call<SwitchTab> call, Throwable t) {
            }
        });
        if (GuestHelper.isGuestMode()) {
            return;
        }
        App.retrofit.create(DollService.class).reqSwitch(App.myAccount.data.sid, "customService")
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<SwitchInfo>>() {
                    @Override
                    public void onResult(BaseEntity<SwitchInfo> result, int code) {
                        if (result != null && result.code == 200 && result.data != null) {
                            App.kefuSwitch = TextUtils.equals(result.data.customService, "1");
                        }
                    }
                }));
        // the home feeds' 抽盒说明 opens the rule page this switch names
        App.retrofit.create(DollService.class).reqSwitch(App.myAccount.data.sid, "homeBoxDesc")
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<SwitchInfo>>() {
                    @Override
                    public void onResult(BaseEntity<SwitchInfo> result, int code) {
                        if (result != null && result.code == 200 && result.data != null && result.data.homeBoxDesc != null) {
                            SPUtils.put(HomeActivity.this, "homeBoxDescRule_cache", result.data.homeBoxDesc);
                        }
                    }
                }));
        App.retrofit.create(IInviteQRCodeMVP.Model.class).invitation_switch(App.myAccount.data.sid, "android", App.curVersion)
                .enqueue(new Callback<InvitationSwitch>() {
                    @Override
                    public void onResponse(Call<InvitationSwitch> call, Response<InvitationSwitch> response) {
                        if (response.body() != null) {
                            invitationSwitch = response.body();
                        }
                    }

                    @Override
                    public void onFailure(Call<InvitationSwitch> call, Throwable t) {
                    }
                });
    }

    /**
     * 转盘页的开奖飘窗
     */
    public void triggerbaywindow(OpenResult openResult) {
        super.onEventMainThread(openResult);
    }

    /**
     * 华为应用市场检测到新版本
     */
    public void checkUpdatePop(ApkUpgradeInfo upgradeInfo) {
        if (upgradeInfo == null || isFinishing()) {
            return;
        }
        DialogUtils.showTwoBtnSimpleDialog(this, "发现新版本", "是否前往应用市场更新？", "以后再说", "去更新",
                (dialog, which) -> {
                    dialog.dismissDialog();
                    if (which == 1) {
                        APPUtils.goAppStore(HomeActivity.this);
                    }
                }).showDialog();
    }

    /**
     * 1012：已查看待支付订单，清除“我的”红点；2023 / 2032：登录成功，刷新开关与悬浮按钮。
     */
    public void onEventMainThread(Integer msg) {
        if (msg == null) {
            return;
        }
        if (msg == 1012) {
            showControllableDot(false);
        } else if (msg == 2023 || msg == 2032) {
            reqSwitch();
            reqFloatingUrl();
        }
    }

    /**
     * 各页面切换状态栏颜色
     */
    public void onEventMainThread(EventTypes.ChangeStatusBarColor event) {
        if (event != null) {
            setStatusBarBgColor(event.color);
        }
    }

    /**
     * Answers to requests started from this activity (SmsUtils' contact picker) go on to the shown tab's page.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment shown = getSupportFragmentManager().findFragmentByTag(tabhost.getCurrentTabTag());
        if (shown != null) {
            shown.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - lastBackTime < 2000) {
            finish();
        } else {
            lastBackTime = System.currentTimeMillis();
            ToastUtil.showToast(this, "再按一次退出");
        }
    }
}
