/*
 * Runs a prize-draw screen. A user buys a play or is granted a free one, draws up to three prizes
 * out of a rotating tag cloud into three boxes, and then picks one of four boxes; the fourth
 * always holds the base prize. loadTurntableInfo fetches the activity state with Retrofit and
 * resets every box. Each draw through turntablePump goes to bindBoxPrize, which uses the shared
 * counter remainingPicks to choose the next box and, for the first box, starts the countdown that
 * later unlocks box selection. Tapping a box runs selectBox and animateSelectedBox, whose dialog
 * either sends the box back or calls requestPrize to claim it and open the unboxing dialog.
 * Alongside this run a barrage fed by EventBus events and recent orders, a daily info dialog,
 * coupon loading for the pay dialog and looping decorative animations.
 */
package com.talrera.module.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.leyi.manghe.R;
import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.FreePlayEntity;
import com.talrera.bean.PrizesListEntity;
import com.talrera.bean.live.OpenResult;
import com.talrera.common.share.core.ShareRespond;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.IMainMVP;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.net.TenRecentTurntableOrders;
import com.talrera.net.TurntableInfo;
import com.talrera.net.TurntablePump;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.GifHomeHeader;
import com.talrera.view.TitleBar;
import com.talrera.view.UPMarqueeView;
import com.talrera.view.dialog.EasyDialog;
import com.moxun.tagcloudlib.view.TagCloudView;
import com.plattysoft.leonids.ParticleSystem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TurntableFragment extends BaseFragment {

    /**
     * Shown in place of the scroll view when loading activity info fails or returns a non-200
     * code.
     */
    @BindView(R.id.s7)
    View empty;

    /**
     * Pull-to-refresh container; its listener reloads after a one-second delay and every
     * loadTurntableInfo response calls finishRefresh on it.
     */
    @BindView(R.id.atf)
    SmartRefreshLayout swipeRefreshLayout;
    /**
     * Base images under boxes one to four; resetBoxLayout sets their height to 20dp and
     * expandBoxLayout switches the selected one to wrap_content.
     */
    @BindView(R.id.acx)
    ImageView mangheDizuo1;
    @BindView(R.id.acy)
    ImageView mangheDizuo2;


    @BindView(R.id.acz)
    ImageView mangheDizuo3;
    @BindView(R.id.ad0)
    ImageView mangheDizuo4;


    /**
     * Prize image of box one; the next three bindings are the images of boxes four, two and three.
     * selectBox looks these ids up again inside each box container, so the layout ids and these
     * bindings must stay in step.
     */
    @BindView(R.id.ad1)
    ImageView mangheMoren;

    @BindView(R.id.ad6)
    ImageView mangheMoren4;
    @BindView(R.id.ad2)
    ImageView mangheMoren2;
    @BindView(R.id.ad4)
    ImageView mangheMoren3;

    /**
     * Title bar background whose alpha follows the scroll; loadTurntableInfo reads that alpha to
     * pick the title color.
     */
    @BindView(R.id.avt)
    TextView titlebarBg;

    /**
     * Share icon, made visible with a click listener only after a successful info load and hidden
     * with its listener removed otherwise.
     */
    @BindView(R.id.ar5)
    ImageView shouyeIconFenxiang;

    @BindView(R.id.xg)
    ImageView iconBack;

    /**
     * Clickable containers of the four boxes. Each holds the prize it shows as its view tag: boxes
     * one to three get it in bindBoxPrize, box four in loadTurntableInfo, and selectBox reads it
     * back.
     */
    @BindView(R.id.g0)
    View box_1;
    @BindView(R.id.g1)
    View box_2;
    @BindView(R.id.g2)
    View box_3;
    @BindView(R.id.g3)
    View box_4;

    /**
     * Name labels; the first three are reset to placeholder names, and hot prizes switch any of
     * them to the highlight color.
     */
    @BindView(R.id.kh)
    TextView commodity1;
    @BindView(R.id.ki)
    TextView commodity2;
    @BindView(R.id.kj)
    TextView commodity3;
    @BindView(R.id.kk)
    TextView commodity4;

    /**
     * Price labels showing an amount divided by 100 from the stored value, or ? after
     * resetBoxLabel.
     */
    @BindView(R.id.ady)
    TextView moneyBox1;
    @BindView(R.id.adz)
    TextView moneyBox2;
    @BindView(R.id.ae0)
    TextView moneyBox3;
    @BindView(R.id.ae1)
    TextView moneyBox4;

    /**
     * First set of glow views, rotated forever for hot prizes and hidden by resetBoxLayout.
     */
    @BindView(R.id.adb)
    ImageView mangheXuanzhongGuang1; //选中光晕1
    @BindView(R.id.adc)
    ImageView mangheXuanzhongGuang2;
    @BindView(R.id.ade)
    ImageView mangheXuanzhongGuang3;
    @BindView(R.id.adf)
    ImageView mangheXuanzhongGuang4;

    /**
     * Second glow set, shown and hidden together with the first by resetBoxLayout and
     * expandBoxLayout; selectBox uses the one inside the chosen box as its shadow view.
     */
    @BindView(R.id.ad8)
    ImageView mangheXuanzhongGuang21;
    @BindView(R.id.ad9)
    ImageView mangheXuanzhongGuang22;
    @BindView(R.id.ad_)
    ImageView mangheXuanzhongGuang23;
    @BindView(R.id.ada)
    ImageView mangheXuanzhongGuang24;


    /**
     * Placeholder backgrounds for boxes one to three. loadPrizeImage hides each once its image has
     * been revealed, and resetBoxLabel shows it again. Box four has none because on success it
     * always shows the base prize.
     */
    @BindView(R.id.ad7)
    ImageView manghe_moren_bg;

    @BindView(R.id.ad3)
    ImageView manghe_moren_bg2;


    @BindView(R.id.ad5)
    ImageView manghe_moren_bg3;

    /**
     * One-time guide overlay, shown after the third box is filled and hidden on tap.
     */
    @BindView(R.id.bj1)
    ConstraintLayout view_bg_guide;

    /**
     * Arrow whose frame animation is rebuilt on each load; countdown ticks show it only while a
     * box has to be chosen.
     */
    @BindView(R.id.dc)
    ImageView arrow;

    /**
     * Flying card used by animateCardToTag and flyCardToBox to carry a prize picture from the tag
     * cloud into a box.
     */
    @BindView(R.id.zy)
    CircleImageView iv_add_card1;



    @BindView(R.id.k5)
    FrameLayout cloud;
    /**
     * Rotating cloud of pool prizes; animateCardToTag looks up a prize view in it by series id.
     */
    @BindView(R.id.uy)
    TagCloudView fragmentTagcloud;


    /**
     * Main action button. Its text decides what a tap does: text containing 抽一个 draws, 买一个 opens
     * payment and 就选 confirms the selected box; any other text, such as the selection countdown,
     * does nothing.
     */
    @BindView(R.id.awj)
    TextView turBtn;

    /**
     * Free trial entry, hidden once a paid order or a free order exists.
     */
    @BindView(R.id.b48)
    TextView tv_free_play;

    @BindView(R.id.ba2)
    TextView tv_probability;

    @BindView(R.id.a92)
    LinearLayout ll;

    /**
     * Hint shown together with the arrow while a box must be chosen.
     */
    @BindView(R.id.ut)
    TextView followingproducts;

    @BindView(R.id.eo)
    ConstraintLayout bj;

    @BindView(R.id.at8)
    NestedScrollView sv;
    @BindView(R.id.at5)
    TextView subtitle;
    @BindView(R.id.avq)
    TextView titleContent;
    @BindView(R.id.at6)
    TextView subtitle1;
    @BindView(R.id.at7)
    TextView subtitleCopy;

    /**
     * Emitter anchor for the particle system; the four stars after it pulse with staggered scale
     * animators.
     */
    @BindView(R.id.a3o) ImageView iv_liuxing;
    @BindView(R.id.bkz) ImageView xing_1;
    @BindView(R.id.bl0) ImageView xing_2;
    @BindView(R.id.bl1) ImageView xing_3;
    @BindView(R.id.bl2) ImageView xing_4;
    @BindView(R.id.content) ConstraintLayout content;
    @BindView(R.id.a19) ImageView iv_box_select_global;

    @BindView(R.id.bl3)
    TextView xqraiders;

    @BindView(R.id.bl4)
    TextView xqrecording;

    @BindView(R.id.bl5)
    TextView xqxq;

    /**
     * Marquee that flips through the barrage views built by createBarrageView.
     */
    @BindView(R.id.aup)
    UPMarqueeView textView5;

    @BindView(R.id.beo)
    TextView tvText;

    @BindView(R.id.aw3)
    TextView topQiu;

    @BindView(R.id.aw5)
    ImageView topXiaoxiBj;

    /**
     * Shows the rule HTML from the activity info.
     */
    @BindView(R.id.amp)
    TextView rule;

    /**
     * Title image bounced by bounceTitle after every info response.
     */
    @BindView(R.id.title)
    ImageView title;

    @BindView(R.id.ajc)
    GifHomeHeader refreshHeader;

    /*当前剩余抽取次数*/
    int remainingPicks;
    /*当前抽奖所需要倒计时*/
    long countdownSeconds;

    /*抽中但未选择的奖品*/
    TurntablePump.DataBean.OptionalPrizeBean selectedPrize;

    /*选择商品的弹框*/
    EasyDialog selectDialog;
    /*商品选择倒计时*/
    CountDownTimer selectCountDown;

    /*开奖弹框*/
    private TurntableUnBoxingDialog unBoxingDialog;
    /**
     * Last successful activity info; it is null until the first response and supplies the price,
     * the pool and the base prize.
     */
    TurntableInfo.DataBean turntableData;

    /**
     * Daily info dialog, kept so that onHiddenChanged can dismiss it.
     */
    TurntableInfoDialog infoDialog;

    /**
     * Order that the draws and the prize claim belong to. It is set from loaded info, a completed
     * payment or a free-play grant, and is passed to turntablePump and getPrizes.
     */
    String orderId;
    /**
     * Prize taken from the tag of the box being chosen. When the box has no tag it is null, and
     * the zoom then ends with a toast instead of the dialog.
     */
    private TurntablePump.DataBean.OptionalPrizeBean pendingPrize;

    /**
     * Denominator shown in the free trial label.
     */
    private final int freePlayLimit = 3;
    /**
     * Free trials left. It is replaced by the server value whenever no draws are pending and
     * decremented after each granted trial.
     */
    private int freePlayLeft = freePlayLimit; // 默认免费次数

    /**
     * True while a free trial order is in play. It lengthens the selection countdown to two days,
     * drops the seconds from the button texts and is passed to the selection and unboxing dialogs.
     */
    private boolean freeMode = false;

    /**
     * Views inside the box chosen by selectBox. They are hidden while the enlarged overlay is
     * shown and restored when the dialog closes or the countdown ends.
     */
    ImageView selectedBoxIcon = null;
    ImageView selectedBoxGlow = null;
    ImageView selectedBoxShadow = null;

    /**
     * Offset of the chosen box from the screen center, kept so the overlay can fly back to the box
     * when the choice is sent back.
     */
    float lastTranslateX = 0;
    float lastTranslateY = 0;

    /**
     * Share action for guests and users. It passes 1 when a token is stored under
     * save_access_token_ plus the user id and 0 otherwise. Both branches handle the reply the same
     * way: code 200 with data opens the share dialog, and any other reply shows its message. A
     * null reply only dismisses the loading progress.
     */
    TitleBar.ImageAction shareAction = new TitleBar.ImageAction(R.drawable.ags) {
        @Override
        public void performAction(View view) {
            if (GuestHelper.interceptClick(getActivity())) return;
            String actId = getArguments().getString("actId");
            String token = (String) SPUtils.get(getActivity(), "save_access_token_" + App.myAccount.data.user_id, "");
            ((BaseActivity) getActivity()).showLoadingProgress();
            if (!TextUtils.isEmpty(token)) {
                App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, actId, "1").
                        enqueue(new NetCallback<BaseEntity<AppletSharingEntity>>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                            @Override
                            public void onResult(BaseEntity<AppletSharingEntity> appletSharingEntityBaseEntity, int arg1) {
                                ((BaseActivity) getActivity()).dismissLoadingProgress();
                                if (appletSharingEntityBaseEntity != null) {
                                    if (appletSharingEntityBaseEntity.getCode() == 200 && appletSharingEntityBaseEntity.data != null) {
                                        showShareDialog(appletSharingEntityBaseEntity.data.getAccess_token(), appletSharingEntityBaseEntity.data.getExtra());
                                    } else {
                                        ToastUtil.showToast(getActivity(), appletSharingEntityBaseEntity.getMsg());
                                    }
                                }
                            }
                        }));
            } else {
                App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, actId, "0").
                        enqueue(new NetCallback<BaseEntity<AppletSharingEntity>>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                            @Override
                            public void onResult(BaseEntity<AppletSharingEntity> appletSharingEntityBaseEntity, int arg1) {
                                ((BaseActivity) getActivity()).dismissLoadingProgress();
                                if (appletSharingEntityBaseEntity != null) {
                                    if (appletSharingEntityBaseEntity.getCode() == 200 && appletSharingEntityBaseEntity.data != null) {
                                        showShareDialog(appletSharingEntityBaseEntity.data.getAccess_token(), appletSharingEntityBaseEntity.data.getExtra());
                                    } else {
                                        ToastUtil.showToast(getActivity(), appletSharingEntityBaseEntity.getMsg());
                                    }
                                }
                            }
                        }));
            }
        }
    };

    private void showShareDialog(String token, String extra) {
        String actId = getArguments().getString("actId");
        // Share path built with the activity id; the price is the stored value divided by 100
        // before FormatUtils.getTwoDecimal formats it, and without loaded info it stays 0.00.
        String path = String.format("pages/turnPlay/main?actId=%s&openType=appShare", actId);
        String price = "0.00";
        if (turntableData != null && turntableData.getTurntableActInfo() != null) {
            price = FormatUtils.getTwoDecimal(turntableData.getTurntableActInfo().getPrice() / 100.0);
        }
        TurntableShareDialog.newInstance(actId, price, path, token, extra)
                .show(getActivity().getSupportFragmentManager(), "turntableShareDialog");
    }

    public TurntableFragment() {
    }

    /**
     * Stores the activity id and the title bar flag in the arguments. The fragment must be created
     * this way because every request here reads actId from getArguments without a null check.
     */
    public static TurntableFragment newInstance(String actId, boolean showTitilBar) {

        Bundle args = new Bundle();
        TurntableFragment fragment = new TurntableFragment();
        args.putString("actId", actId);
        args.putBoolean("showTitilBar", showTitilBar);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every barrage view created so far is added here.
     */
    private List<View> barrageViews = new ArrayList<>();
    /**
     * Coupons handed to the pay dialog, refilled by loadUsableCoupons after each info response.
     */
    private List<CouponEntity.CouponsInfo> usableCoupons = new ArrayList<>();

    @Override
    protected void initData() {
        // Wires up all listeners, starts the recent-orders request and the first info load, and
        // then starts the decorative animations. It registers with EventBus, so onDestroy must
        // unregister.
        MobclickAgent.onEvent(getActivity(), "planet_home"); // 统计进入星球页面
        EventBus.getDefault().register(this);

        // Hides the parent of the back icon, so the icon and its label disappear together.
        if (getActivity() instanceof HomeActivity) { // 如果是首页，隐藏返回按钮
            ((View) iconBack.getParent()).setVisibility(View.INVISIBLE); // the button and its word
        }

        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        sv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fades the title bar in over the first 100dp of scroll. With an alphaMax of
                // 300px, a scrollY of 30 gives a percent of 0.1, which still uses the white title
                // and light icons; 60 gives 0.2 and switches to dark text and icons. Past alphaMax
                // the bar is fully opaque.
                int alphaMax = App.dip2px(100f);

                if (scrollY < alphaMax) {
                    float percent = (float) scrollY / alphaMax;
                    titlebarBg.setAlpha(percent);
                    titleContent.setTextColor(Color.parseColor("#0E0F12"));
                    shouyeIconFenxiang.setImageResource(R.drawable.ags);
                    iconBack.setImageResource(R.drawable.afu);
                    if (percent <= 0.1) {
                        titleContent.setTextColor(Color.parseColor("#FFFFFF"));
                        iconBack.setImageResource(R.drawable.aja);
                        shouyeIconFenxiang.setImageResource(R.drawable.agt);
                    }

                } else {
                    titlebarBg.setAlpha(1f);
                    titleContent.setTextColor(Color.parseColor("#0E0F12"));
                    shouyeIconFenxiang.setImageResource(R.drawable.ags);
                    iconBack.setImageResource(R.drawable.afu);
                }
            }
        });


        /**我的记录*/
        xqrecording.setOnClickListener(v -> {
            // Opens the user's own records for this activity.
            TurntableMyRecordActivity.start(getActivity(), getArguments().getString("actId"));
        });

        /**消息中心*/
        topXiaoxiBj.setOnClickListener(v -> {
            // Opens the message records for this activity.
            TurntableRecordActivity.start(getActivity(), getArguments().getString("actId"));
        });
        /**奖池详情*/
        xqxq.setOnClickListener(v -> {
            // Disables the pool button for one second so that repeated taps cannot open several
            // pool dialogs.
            xqxq.setEnabled(false);
            xqxq.postDelayed(new Runnable() {
                @Override
                public void run() {
                    xqxq.setEnabled(true);
                }
            }, 1000);
            TurntablePoolDialog dialog = TurntablePoolDialog.newInstance(getArguments().getString("actId"));
            dialog.show(getFragmentManager(), "TurntablePoolDialog");
        });

        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                ((BaseActivity) getActivity()).showLoadingProgress();
                // Delays the reload by one second; loadTurntableInfo then hides the progress and
                // ends the refresh.
                swipeRefreshLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadTurntableInfo();
                    }
                }, 1000);

            }
        });

        // Seeds the barrage with recent orders from other users. Each is turned into a history
        // result with orderType 3, so onEventMainThread shows it with an avatar but never triggers
        // the popup window. A null body or field throws inside the try and is only logged, and a
        // failed call adds nothing.
        App.retrofit.create(ServerApi.class).tenRecentTurntableOrders(getArguments().getString("actId")).enqueue(new Callback<TenRecentTurntableOrders>() {
            @Override
            public void onResponse(Call<TenRecentTurntableOrders> call, Response<TenRecentTurntableOrders> response) {
                try {
                    for (TenRecentTurntableOrders.DataBean.BarrageBean barrageBean : response.body().getData().getBarrage()) { // 获取10条历史记录 填充进去
                        if (!barrageBean.getUserId().equals(App.myAccount.data.user_id)) {
                            OpenResult result = new OpenResult();
                            result.open = new OpenResult.Open();
                            result.open.orderType = 3; // orderType= 3 显示头像
                            result.open.nick = barrageBean.getNick();
                            result.open.special = barrageBean.getSpecial() + "";
                            result.open.boxName = barrageBean.getBoxName();
                            result.open.avatar = barrageBean.getAvatar();
                            result.open.userid = barrageBean.getUserId();
                            result.open.isHistory = true;
                            // Hot entries become series type 3, which buildBarrageText turns into
                            // the hot prefix.
                            result.seriesType = "1".equals(barrageBean.isHot) ? "3" : "-1";

                            onEventMainThread(result);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

            @Override
            public void onFailure(Call<TenRecentTurntableOrders> call, Throwable t) {

            }
        });

        // Gives the tag cloud the scroll and refresh containers it interacts with.
        fragmentTagcloud.setScrollView(sv);
        fragmentTagcloud.setSwipeRefreshLayout(swipeRefreshLayout);


        //禁用盒子
        box_1.setEnabled(false);
        // Boxes stay disabled until a countdown tick finds no draws left, or until
        // disableBoxesBriefly re-enables them.
        box_2.setEnabled(false);
        box_3.setEnabled(false);
        box_4.setEnabled(false);


        // A box click within 500 ms of the previous one is ignored. Otherwise it marks only this
        // box as selected, enlarges it with updateBox and starts the zoom with selectBox. The four
        // handlers differ only in which box they select.
        box_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防抖
                if (NoFastClickUtils.isFastClick(500)) {
                    return;
                }
                box_1.setSelected(true);
                box_2.setSelected(false);
                box_3.setSelected(false);
                box_4.setSelected(false);

                updateBox();
                selectBox();
            }
        });
        box_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防抖
                if (NoFastClickUtils.isFastClick(500)) {
                    return;
                }
                box_1.setSelected(false);
                box_2.setSelected(true);
                box_3.setSelected(false);
                box_4.setSelected(false);

                updateBox();

                selectBox();


            }
        });
        box_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防抖
                if (NoFastClickUtils.isFastClick(500)) {
                    return;
                }
                box_1.setSelected(false);
                box_2.setSelected(false);
                box_3.setSelected(true);
                box_4.setSelected(false);
                updateBox();

                selectBox();


            }
        });
        box_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 防抖
                if (NoFastClickUtils.isFastClick(500)) {
                    return;
                }
                box_1.setSelected(false);
                box_2.setSelected(false);
                box_3.setSelected(false);
                box_4.setSelected(true);

                updateBox();

                selectBox();


            }
        });

        //抽取事件
        turBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are intercepted first, and a tap within 300 ms of the previous one is
                // ignored.
                if (GuestHelper.interceptClick(getActivity())) return;
                if (!NoFastClickUtils.isFastClick(300)) {
                    if (turBtn.getText().toString().contains("抽一个")) { //点击抽奖
                        MobclickAgent.onEvent(getActivity(), "planet_selected"); // 统计转转星球选择星球次数
                        // With no draw left the tap is silent; remainingPicks is set to 3 by a
                        // payment, a free play or a load with pending draws.
                        if (remainingPicks <= 0) {
                            return;
                        }
                        //轮询中禁用
                        turBtn.setEnabled(false);
                        // Speeds up the tag cloud while the draw request runs. turBtn stays
                        // disabled until an error or a result re-enables it; on success this is
                        // done by loadPrizeImage or bindBoxPrize.
                        fragmentTagcloud.acceleration();
                        App.mallRetrofit.create(ServerApi.class).turntablePump(getArguments().getString("actId"), orderId).enqueue(new Callback<TurntablePump>() {
                            @Override
                            public void onFailure(Call<TurntablePump> call, Throwable t) {
                                turBtn.setEnabled(true);
                                ToastUtil.showToast(getActivity(), "当前网络异常，请检查网络");
                            }

                            @Override
                            public void onResponse(Call<TurntablePump> call, Response<TurntablePump> response) {
                                if (response != null && response.body() != null) {
                                    // Code 200 with data stores the drawn prize and fills the next
                                    // box with an animated fly-in; null data only re-enables the
                                    // button.
                                    if (response.body().getCode() == 200) {
                                        if (response.body().getData() == null) {
                                            turBtn.setEnabled(true);
                                            return;
                                        }
                                        selectedPrize = response.body().getData().getOptionalPrize();
                                        bindBoxPrize(response.body().getData().getRealCountDown(), selectedPrize, true);


                                    } else if (response.body().getCode() == 27003 || response.body().getCode() == 27002) {
                                        // Codes 27003 and 27002 show the message from the string
                                        // resource, with a button that opens the customer service
                                        // page.
                                        turBtn.setEnabled(true);
                                        DialogUtils.showTwoBtnSimpleDialog(getActivity(), null, getString(R.string.hc), "", "联系客服",
                                                new DialogUtils.IDialogSelect() {
                                                    @Override
                                                    public void onSelected(EasyDialog dialog, int which) {
                                                        dialog.dismissDialog();
                                                        APPUtils.dealUrl(getActivity(), "app://kefuPage");

                                                    }
                                                });
                                    } else {
                                        turBtn.setEnabled(true);
                                        Toast.makeText(getActivity(), response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        });


                    } else if (turBtn.getText().toString().contains("买一个")) { // 点击购买

                        if (APPUtils.isNoAssent(getActivity(), "转转星球: 点击 买一个")) {
                            return;
                        }
                        MobclickAgent.onEvent(getActivity(), "planet_buy"); // 统计转转星球购买事件
                        String name = "转转星球";
                        // The price is the stored value divided by 100 and appended as a double,
                        // so 1990 shows as 19.9. The buy text is set only by a successful load, so
                        // turntableData is present here.
                        String price = turntableData.getTurntableActInfo().getPrice() / 100.0 + "";
                        TurntablePayDialog dialog = TurntablePayDialog.newInstance(getArguments().getString("actId"), name, price);
                        // Passes the coupons kept after the last info load.
                        dialog.setCouponList(usableCoupons);
                        dialog.show(getActivity().getSupportFragmentManager(), "turntablePayDialog");

                        // On payment success, three draws become available on the new order and
                        // the free trial entry hides. A pending task id on the host activity is
                        // reported together with the order.
                        dialog.setOnPayComplete(new TurntablePayDialog.OnPayComplete() {
                            @Override
                            public void success(String orderId) {
                                remainingPicks = 3;
                                turBtn.setText("抽一个");

                                TurntableFragment.this.orderId = orderId;
                                tv_free_play.setVisibility(View.GONE);
                                if (getActivity() instanceof BaseActivity) {
                                    String task_id = ((BaseActivity) getActivity()).task_id;
                                    if (!TextUtils.isEmpty(task_id)) {
                                        //上报浏览任务
                                        LogUtil.i(String.format("vip浏览任务id:%s 转转星球支付完成-开始上报", task_id), true);
                                        APPUtils.reportVipTaskOrder(task_id, orderId);
                                    }
                                }
                            }

                            @Override
                            public void cancel() {

                            }
                        });
                    } else if (turBtn.getText().toString().contains("就选")) {
                        // Confirms the currently selected box through the same path as tapping it.
                        selectBox();


                    }

                }

            }
        });

        tv_free_play.setText(String.format("免费试玩(%d/%d)", freePlayLeft - 3, freePlayLimit));
        tv_free_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry stays disabled until requestFreePlay answers or finds no trials left.
                tv_free_play.setEnabled(false);
                if (!freeMode) {
                    requestFreePlay();
                }

            }
        });
        // First load; the same method runs on refresh, on events 2044 and 2032, and when the
        // countdown ends.
        loadTurntableInfo();

        // 光球缩小动画
        ObjectAnimator animatorXQS = ObjectAnimator.ofFloat(xing_1, "scaleX", 1, 0, 1);
        animatorXQS.setRepeatCount(ObjectAnimator.INFINITE);
        animatorXQS.setDuration(1000);
        animatorXQS.start();
        ObjectAnimator animatorYQS = ObjectAnimator.ofFloat(xing_1, "scaleY", 1, 0, 1);
        animatorYQS.setRepeatCount(ObjectAnimator.INFINITE);
        animatorYQS.setDuration(1000);
        animatorYQS.start();

        // Each star shrinks from full size to zero and back every second, forever. The stars start
        // 0, 300, 600 and 900 ms apart, so the pulse travels along them.
        ObjectAnimator animatorXQS2 = ObjectAnimator.ofFloat(xing_2, "scaleX", 1, 0, 1);
        animatorXQS2.setStartDelay(300);
        animatorXQS2.setRepeatCount(ObjectAnimator.INFINITE);
        animatorXQS2.setDuration(1000);
        animatorXQS2.start();
        ObjectAnimator animatorYQS2 = ObjectAnimator.ofFloat(xing_2, "scaleY", 1, 0, 1);
        animatorYQS2.setStartDelay(300);
        animatorYQS2.setRepeatCount(ObjectAnimator.INFINITE);
        animatorYQS2.setDuration(1000);
        animatorYQS2.start();

        ObjectAnimator animatorXQS3 = ObjectAnimator.ofFloat(xing_3, "scaleX", 1, 0, 1);
        animatorXQS3.setStartDelay(600);
        animatorXQS3.setRepeatCount(ObjectAnimator.INFINITE);
        animatorXQS3.setDuration(1000);
        animatorXQS3.start();
        ObjectAnimator animatorYQS3 = ObjectAnimator.ofFloat(xing_3, "scaleY", 1, 0, 1);
        animatorYQS3.setStartDelay(600);
        animatorYQS3.setRepeatCount(ObjectAnimator.INFINITE);
        animatorYQS3.setDuration(1000);
        animatorYQS3.start();

        ObjectAnimator animatorXQS4 = ObjectAnimator.ofFloat(xing_4, "scaleX", 1, 0, 1);
        animatorXQS4.setStartDelay(900);
        animatorXQS4.setRepeatCount(ObjectAnimator.INFINITE);
        animatorXQS4.setDuration(1000);
        animatorXQS4.start();
        ObjectAnimator animatorYQS4 = ObjectAnimator.ofFloat(xing_4, "scaleY", 1, 0, 1);
        animatorYQS4.setStartDelay(900);
        animatorYQS4.setRepeatCount(ObjectAnimator.INFINITE);
        animatorYQS4.setDuration(1000);
        animatorYQS4.start();
        // Kept so that onDestroy can cancel these infinite animators.
        Collections.addAll(loopAnimators, animatorXQS, animatorYQS, animatorXQS2, animatorYQS2, animatorXQS3, animatorYQS3, animatorXQS4, animatorYQS4);


        Bitmap bitmap = BitmapFactory.decodeResource(App.mContext.getResources(), R.drawable.a4f);
        Drawable drawable = new BitmapDrawable(App.mContext.getResources(), bitmap);

        // Particles are drawn into content from the decoded drawable, with at most 80 alive and
        // each living 30000 ms; one per second is emitted from iv_liuxing. onHiddenChanged stops
        // and resumes emission, and onDestroy cancels it.
        particleSystem = new ParticleSystem(content, 80, drawable, 30000);
        particleSystem.setSpeedModuleAndAngleRange(90f, 150f, -90, -90);
        particleSystem.setSpeedByComponentsRange(0.01f, 0.05f, 0.01f, 0.05f);
        particleSystem.emit(iv_liuxing, 1);


        //蒙层引导消失

            view_bg_guide.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Any tap on the guide overlay hides it.
                    view_bg_guide.setVisibility(View.GONE);
                }
            });

    }

    private View createBarrageView(OpenResult result) {
        // Inflates one barrage row with a round avatar and HTML text, using one format resource
        // for history and another for live results. A nickname longer than five characters is cut,
        // so a seven-character nick shows its first five followed by .... The third format
        // argument is the box name only when buildBarrageText returns empty.
        View view = android.view.View.inflate(getActivity(), R.layout.u8, null);
        ImageView imageView = view.findViewById(R.id.dm);
        TextView info = view.findViewById(R.id.info);
        ImageUtil.loadRoundImg(imageView, result.open.avatar);
        String seriesName = buildBarrageText(result);
        String t = getString(result.open.isHistory ? R.string.tj : R.string.tk,
                result.open.nick.length() > 5 ? result.open.nick.substring(0, 5) + "..." : result.open.nick, seriesName, TextUtils.isEmpty(seriesName) ? result.open.boxName : "");
        info.setText(Html.fromHtml(t));
        barrageViews.add(view);
        return view;
    }

    /*
     *@describe 选择商品盒子
     */
    private void selectBox() {
        //禁用按钮 》 多次点击只允许点击第一次
        turBtn.setEnabled(false);

        // Disables turBtn, reads the prize from the selected box's tag, finds that box's image,
        // glow and shadow views by id inside it, and starts the zoom. Resetting pendingPrize first
        // means that with no box selected it is null, while the three view fields keep their
        // previous values.
        pendingPrize = null;
        if (box_1.isSelected()) {
            pendingPrize = (TurntablePump.DataBean.OptionalPrizeBean) box_1.getTag();

            selectedBoxIcon = box_1.findViewById(R.id.ad1);
            selectedBoxGlow = box_1.findViewById(R.id.adb);
            selectedBoxShadow = box_1.findViewById(R.id.ad8);


        } else if (box_2.isSelected()) {
            pendingPrize = (TurntablePump.DataBean.OptionalPrizeBean) box_2.getTag();
            selectedBoxIcon = box_2.findViewById(R.id.ad2);

            selectedBoxGlow = box_2.findViewById(R.id.adc);
            selectedBoxShadow = box_2.findViewById(R.id.ad9);

        } else if (box_3.isSelected()) {
            pendingPrize = (TurntablePump.DataBean.OptionalPrizeBean) box_3.getTag();
            selectedBoxIcon = box_3.findViewById(R.id.ad4);

            selectedBoxGlow = box_3.findViewById(R.id.ade);
            selectedBoxShadow = box_3.findViewById(R.id.ad_);

        } else if (box_4.isSelected()) {
            pendingPrize = (TurntablePump.DataBean.OptionalPrizeBean) box_4.getTag();
            selectedBoxIcon = box_4.findViewById(R.id.ad6);

            selectedBoxGlow = box_4.findViewById(R.id.adf);
            selectedBoxShadow = box_4.findViewById(R.id.ada);

        }

        animateSelectedBox();


    }

    /*
     *@describe 重置盒子布局
     */
    private void resetBoxLayout(View bigContainer, View contentContainer, View guangContainer, View chaGuangContainer) {

        // Collapses one box: the base height becomes 20dp, the bottom margin under the prize image
        // becomes 8dp and both glows are hidden. updateBox and loadTurntableInfo call it for all
        // four boxes before any expansion.
        final ViewGroup.LayoutParams params = bigContainer.getLayoutParams();
        params.height = App.dip2px(20);
        bigContainer.setLayoutParams(params);

        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams();
        params1.bottomMargin = App.dip2px(8);
        contentContainer.setLayoutParams(params1);

        guangContainer.setVisibility(View.GONE);
        chaGuangContainer.setVisibility(View.GONE);
    }


    /*
     *@describe 扩展盒子布局
     */
    private void expandBoxLayout(View bigContainer, View contentContainer, View guangContainer, View chaGuangContainer, TextView txTop, TextView txBottom) {

        // Expands one box: its base wraps its content, the margin under the image grows to 13dp
        // and both glows show.
        final ViewGroup.LayoutParams params = bigContainer.getLayoutParams();
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        bigContainer.setLayoutParams(params);

        ViewGroup.MarginLayoutParams params1 = (ViewGroup.MarginLayoutParams) contentContainer.getLayoutParams();
        params1.bottomMargin = App.dip2px(13);
        contentContainer.setLayoutParams(params1);


        guangContainer.setVisibility(View.VISIBLE);
        chaGuangContainer.setVisibility(View.VISIBLE);


    }

    /*
     *@describe 更新当前选中盒子布局
     */
    public void updateBox() {
        // Collapses all four boxes, then expands at most one, the first selected in order from one
        // to four; with none selected all stay collapsed.
        resetBoxLayout(mangheDizuo1, mangheMoren, mangheXuanzhongGuang1, mangheXuanzhongGuang21);
        resetBoxLayout(mangheDizuo2, mangheMoren2, mangheXuanzhongGuang2, mangheXuanzhongGuang22);
        resetBoxLayout(mangheDizuo3, mangheMoren3, mangheXuanzhongGuang3, mangheXuanzhongGuang23);
        resetBoxLayout(mangheDizuo4, mangheMoren4, mangheXuanzhongGuang4, mangheXuanzhongGuang24);

        if (box_1.isSelected()) {
            expandBoxLayout(mangheDizuo1, mangheMoren, mangheXuanzhongGuang1, mangheXuanzhongGuang21, commodity1, moneyBox1);
        } else if (box_2.isSelected()) {
            expandBoxLayout(mangheDizuo2, mangheMoren2, mangheXuanzhongGuang2, mangheXuanzhongGuang22, commodity2, moneyBox2);

        } else if (box_3.isSelected()) {
            expandBoxLayout(mangheDizuo3, mangheMoren3, mangheXuanzhongGuang3, mangheXuanzhongGuang23, commodity3, moneyBox3);

        } else if (box_4.isSelected()) {
            expandBoxLayout(mangheDizuo4, mangheMoren4, mangheXuanzhongGuang4, mangheXuanzhongGuang24, commodity4, moneyBox4);

        }
    }

    /*
     *@describe 加载抽奖信息
     */
    private void loadTurntableInfo() {
        // Returns the screen to its state before any draw and requests activity info. The
        // countdown is null before the first draw, so its cancel sits in a try whose catch
        // swallows the exception; in that case the overlay hide after it is skipped.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingProgress();
        }
        // 停止
        try {
            selectCountDown.cancel();
            iv_box_select_global.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
        resetBoxLayout(mangheDizuo1, mangheMoren, mangheXuanzhongGuang1, mangheXuanzhongGuang21);
        resetBoxLayout(mangheDizuo2, mangheMoren2, mangheXuanzhongGuang2, mangheXuanzhongGuang22);
        resetBoxLayout(mangheDizuo3, mangheMoren3, mangheXuanzhongGuang3, mangheXuanzhongGuang23);
        resetBoxLayout(mangheDizuo4, mangheMoren4, mangheXuanzhongGuang4, mangheXuanzhongGuang24);


        // 初始化选项
        resetBoxLabel(moneyBox1, mangheMoren, commodity1, "商品1", manghe_moren_bg);
        // Box four gets no placeholder reset here because a successful response refills it with
        // the base prize.
        resetBoxLabel(moneyBox2, mangheMoren2, commodity2, "商品2", manghe_moren_bg2);
        resetBoxLabel(moneyBox3, mangheMoren3, commodity3, "商品3", manghe_moren_bg3);

        commodity1.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));
        moneyBox1.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));

        commodity2.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));
        moneyBox2.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));

        commodity3.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));
        moneyBox3.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));

        commodity4.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));
        moneyBox4.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));


        // Boxes are locked again until a countdown tick finds no draws left.
        box_1.setEnabled(false);
        box_2.setEnabled(false);
        box_3.setEnabled(false);
        box_4.setEnabled(false);

        arrow.setVisibility(View.INVISIBLE);

        AnimationDrawable drawable = new AnimationDrawable();

        // Arrow frames: nine frames of 300 ms and a last one of 1000 ms, a 3700 ms cycle that
        // AnimationDrawable repeats by default.
        drawable.addFrame((getActivity().getResources().getDrawable(R.drawable.b8i)), 300);
        drawable.addFrame((getActivity().getResources().getDrawable(R.drawable.b8j)), 300);
        drawable.addFrame((getActivity().getResources().getDrawable(R.drawable.b8k)), 300);

        drawable.addFrame((getActivity().getResources().getDrawable(R.drawable.b8i)), 300);
        drawable.addFrame((getActivity().getResources().getDrawable(R.drawable.b8j)), 300);
        drawable.addFrame((getActivity().getResources().getDrawable(R.drawable.b8k)), 300);

        drawable.addFrame((getActivity().getResources().getDrawable(R.drawable.o1)), 300);
        drawable.addFrame((getActivity().getResources().getDrawable(R.drawable.b8k)), 300);
        drawable.addFrame((getActivity().getResources().getDrawable(R.drawable.o1)), 300);
        drawable.addFrame((getActivity().getResources().getDrawable(R.drawable.b8k)), 1000);

        arrow.setImageDrawable(drawable);
        ((AnimationDrawable) arrow.getDrawable()).start();
        followingproducts.setVisibility(View.INVISIBLE);
        turBtn.setTextColor(Color.parseColor("#FFFFFF"));
        turBtn.setBackgroundResource(R.drawable.a4c);


        // Activity info request. The failure branch and a non-200 reply both show the empty view,
        // hide the scroll view and the share icon, and remove the share listener.
        App.mallRetrofit.create(ServerApi.class).turntableInfo(getArguments().getString("actId"), App.myAccount.data.sid).enqueue(new Callback<TurntableInfo>() {
            @Override
            public void onFailure(Call<TurntableInfo> call, Throwable t) {
                titleContent.setTextColor(Color.parseColor("#0E0F12"));
                iconBack.setImageResource(R.drawable.afu);
                empty.setVisibility(View.VISIBLE);
                sv.setVisibility(View.GONE);
                shouyeIconFenxiang.setVisibility(View.INVISIBLE);
                shouyeIconFenxiang.setOnClickListener(null);
                swipeRefreshLayout.finishRefresh();
                ToastUtil.showToast(getActivity(), "当前网络异常，请检查网络");
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).dismissLoadingProgress();
                }
            }

            @Override
            public void onResponse(Call<TurntableInfo> call, Response<TurntableInfo> response) {
                swipeRefreshLayout.finishRefresh();
                if (response.body() != null && response.body().getCode() == 200) {
                    // The title color follows the current title bar alpha: white while fully
                    // transparent, dark otherwise.
                    if (titlebarBg.getAlpha() == 0f) {
                        titleContent.setTextColor(Color.parseColor("#FFFFFF"));

                    } else {
                        titleContent.setTextColor(Color.parseColor("#0E0F12"));
                    }
                    iconBack.setImageResource(R.drawable.aja);
                    empty.setVisibility(View.GONE);
                    shouyeIconFenxiang.setVisibility(View.VISIBLE);
                    shouyeIconFenxiang.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            shareAction.performAction(v);
                        }
                    });
                    sv.setVisibility(View.VISIBLE);
                    // The order id from the info is kept so that draws continue on an order that
                    // still has pending draws.
                    turntableData = response.body().getData();
                    orderId = turntableData.orderId;

                    // 保底款放在第四个盒子
                    ImageUtil.loadImg(mangheMoren4, turntableData.getBasicPrizes().getPic());
                    // The base prize is wrapped as a prize with id 0; requestPrize recognises id 0
                    // and sends 1 as its last argument.
                    TurntablePump.DataBean.OptionalPrizeBean optionalPrizeBean = new TurntablePump.DataBean.OptionalPrizeBean();
                    optionalPrizeBean.setId(0);
                    optionalPrizeBean.setPic(turntableData.getBasicPrizes().getPic());
                    optionalPrizeBean.setPrice(turntableData.getBasicPrizes().getPrice());
                    optionalPrizeBean.setSeriesId(turntableData.getBasicPrizes().getSeriesId());
                    optionalPrizeBean.setSeriesName(turntableData.getBasicPrizes().getSeriesName());
                    box_4.setTag(optionalPrizeBean);
                    moneyBox4.setText("¥" + FormatUtils.getTwoDecimal(turntableData.getBasicPrizes().getPrice() / 100.0));
                    commodity4.setText(turntableData.getBasicPrizes().getSeriesName() + "");

                    if (turntableData.getBasicPrizes().getIsHot() == 1) {
                        commodity4.setTextColor(ContextCompat.getColor(App.mContext, R.color.br));
                        moneyBox4.setTextColor(ContextCompat.getColor(App.mContext, R.color.br));
                        // 光晕旋转
                        if (basicGlowAnimator != null) {
                            // Cancels the previous base-prize glow so that repeated loads do not
                            // stack rotations.
                            basicGlowAnimator.cancel();
                        }
                        // One full turn every 2000 ms at constant speed, repeated forever.
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mangheXuanzhongGuang4, "rotation", 0, 360);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.setDuration(2000);
                        animator.setRepeatCount(ObjectAnimator.INFINITE);
                        animator.start();
                        basicGlowAnimator = animator;
                    } else {
                        commodity4.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));
                        moneyBox4.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));
                    }


                    //设置奖池
                    ViewTagsAdapter tagsAdapter = new ViewTagsAdapter(turntableData.getTurntableActInfo().getTurntableGirdLis());
                    // The cloud is refilled with the pool from the info.
                    fragmentTagcloud.setAdapter(tagsAdapter);

                    //玩法显示
                    rule.setText(Html.fromHtml(turntableData.getTurntableActInfo().getRule()));
                    //价格显示
                    turBtn.setText("¥" + FormatUtils.getTwoDecimal(turntableData.getTurntableActInfo().getPrice() / 100.0) + " 买一个");
                    // 副标题1
                    subtitle.setText(turntableData.getTurntableActInfo().getActName());
                    // 副标题2
                    subtitleCopy.setText(turntableData.getTurntableActInfo().getActName());
                    // The copy's gradient runs pink to cyan across the text size times the length
                    // that FormatUtils.getNumbers returns for the act name; the main subtitle's
                    // runs cyan to pink across half that width. At a 40px text size and a length
                    // of 4, the copy spans 160px and the main 80px, and CLAMP keeps the end color
                    // beyond that.
                    LinearGradient linearGradientCopy = new LinearGradient(0, 0, subtitle.getPaint().getTextSize() * FormatUtils.getNumbers(turntableData.getTurntableActInfo().getActName()).length(), 0, Color.parseColor("#F99EFF"), Color.parseColor("#56C6D7"), Shader.TileMode.CLAMP);

                    LinearGradient linearGradient = new LinearGradient(0, 0, subtitle.getPaint().getTextSize() * FormatUtils.getNumbers(turntableData.getTurntableActInfo().getActName()).length() / 2, 0, Color.parseColor("#56C6D7"), Color.parseColor("#F99EFF"), Shader.TileMode.CLAMP);
                    subtitle.getPaint().setShader(linearGradient);
                    subtitle.invalidate();
                    subtitleCopy.getPaint().setShader(linearGradientCopy);
                    subtitleCopy.invalidate();

                    subtitle1.setText(turntableData.getTurntableActInfo().actName2);

                    //已有抽取次数 就显示抽一个
                    if (turntableData.getTurntableNum() != 0) {
                        // Pending draws exist. Three picks are assumed, and each prize already
                        // drawn is replayed into the next box without animation, so two drawn
                        // prizes fill boxes one and two and leave remainingPicks at 1. Box one's
                        // countdown starts from the server's real countdown.
                        remainingPicks = 3;
                        turBtn.setText("抽一个");
                        //填入已抽到的奖品
                        for (TurntablePump.DataBean.OptionalPrizeBean optionalPrize : turntableData.getOptionalPrizes()) {
                            selectedPrize = optionalPrize;
                            bindBoxPrize(response.body().getData().getRealCountDown(), optionalPrize, false);
                        }
                        tv_free_play.setVisibility(View.GONE);

                    } else {
                        // No pending draws: the free trial count comes from the server, freeMode
                        // is cleared, and the entry hides when no trials remain.
                        freePlayLeft = turntableData.getFreeTurntableNum();
                        freeMode = false;
                        tv_free_play.setText(String.format("免费试玩(%d/%d)", freePlayLeft, freePlayLimit));
                        tv_free_play.setVisibility(freePlayLeft != 0 ? View.VISIBLE : View.GONE);
                    }

                    // Shows the info dialog at most once per day per user by storing today's date
                    // under the user id plus _save_taday, and only while the fragment is added and
                    // visible. The date is stored even when the dialog is skipped.
                    if (!TextUtils.equals((String) SPUtils.get(App.mContext, App.myAccount.data.user_id + "_save_taday", ""), FormatUtils.transformToDateY_M_D(System.currentTimeMillis()))) {
                        SPUtils.put(App.mContext, App.myAccount.data.user_id + "_save_taday", FormatUtils.transformToDateY_M_D(System.currentTimeMillis()));
                        if (isAdded() && !isHidden()) {
                            infoDialog = TurntableInfoDialog.newInstance(turntableData);
                            infoDialog.showAllowingLoss(getChildFragmentManager(), "");
                        }
                    }

                } else {
                    titleContent.setTextColor(Color.parseColor("#0E0F12"));
                    iconBack.setImageResource(R.drawable.afu);
                    empty.setVisibility(View.VISIBLE);
                    shouyeIconFenxiang.setVisibility(View.INVISIBLE);
                    shouyeIconFenxiang.setOnClickListener(null);
                    sv.setVisibility(View.GONE);
                    if (response.body() != null) {
                        ToastUtil.showToastLong(getActivity(), response.body().getMsg());
                    }

                }
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).dismissLoadingProgress();
                }
                // After any response the title bounces and coupons reload; loadUsableCoupons keeps
                // none until turntableData is set.
                bounceCount = 5;
                bounceTitle();
                loadUsableCoupons();

            }
        });


    }

    /*
     *@describe 重置当前盒子内容
     */
    private void resetBoxLabel(TextView moneyBox1, ImageView mangheMoren, TextView commodity1, String name, ImageView manghe_moren_bg) {
        // Returns one box to its unknown state: a ? price, no image, the placeholder name and a
        // visible placeholder background.
        moneyBox1.setText("?");
        mangheMoren.setImageResource(0);
        commodity1.setText(name);
        manghe_moren_bg.setVisibility(View.VISIBLE);
    }

    private void requestPrize(TurntablePump.DataBean.OptionalPrizeBean prize) {
        // Claims the prize on the current order; the last argument is 1 for the base prize with id
        // 0 and 0 otherwise.
        App.economicRetrofit.create(ServerApi.class).getPrizes(prize.getId() + "", orderId, (prize.getId() == 0 ? 1 : 0) + "").enqueue(new Callback<BaseEntity<PrizesListEntity.PrizesEntity>>() {
            @Override
            public void onResponse(Call<BaseEntity<PrizesListEntity.PrizesEntity>> call, Response<BaseEntity<PrizesListEntity.PrizesEntity>> response) {
                // On code 200 the selection dialog closes and the unboxing dialog opens with the
                // result, which takes orderId when it has none; the dialog opens only while the
                // fragment is still added.
                if (response.body() != null && response.body().code == 200) {
                    selectDialog.dismissDialog();
                    PrizesListEntity.PrizesEntity data = response.body().data;
                    if (data != null && data.getOrderId() == null) {
                        data.setOrderId(orderId);
                    }
                    if (isAdded()) {
                        unBoxingDialog = TurntableUnBoxingDialog.newInstance(data, freeMode);
                        unBoxingDialog.showAllowingLoss(getActivity().getSupportFragmentManager(), "turntableUnBoxingDialog");
                    }

                } else if (response.body() != null) {
                    // Other replies show their message, and a null body does nothing.
                    Toast.makeText(getActivity(), response.body().msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BaseEntity<PrizesListEntity.PrizesEntity>> call, Throwable t) {
                ToastUtil.showToast(getActivity(), "当前网络异常，请检查网络");
            }
        });
    }

    private void requestFreePlay() {
        // With no trials left locally, it shows a toast, re-enables the entry and skips the
        // request.
        if (freePlayLeft <= 0) {
            freePlayLeft = 0;
            ToastUtil.showToastLong(getContext(), "免费次数已用完");
            tv_free_play.setEnabled(true);
            return;
        }
        ((BaseActivity) getActivity()).showLoadingProgress();
        App.mallRetrofit.create(IMainMVP.Model.class).freePlay(getArguments().getString("actId")).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<FreePlayEntity>>() {
            @Override
            public void onResult(BaseEntity<FreePlayEntity> freePlayEntityBaseEntity, int arg1) {
                tv_free_play.setEnabled(true);
                ((BaseActivity) getActivity()).dismissLoadingProgress();
                if (freePlayEntityBaseEntity != null) {
                    if (freePlayEntityBaseEntity.code == 200 && freePlayEntityBaseEntity.data != null) {
                        // A non-empty free order id starts free mode with three picks on that
                        // order and uses up one local trial; an empty id means the server has none
                        // left.
                        if (!TextUtils.isEmpty(freePlayEntityBaseEntity.data.getFreeOrderId())) {
                            freeMode = true;
                            remainingPicks = 3;
                            turBtn.setText("抽一个");
                            orderId = freePlayEntityBaseEntity.data.getFreeOrderId();
                            ToastUtil.showToastLong(getContext(), "开始你的试玩之旅吧！");

                            freePlayLeft--;
                            tv_free_play.setText(String.format("免费试玩(%d/%d)", freePlayLeft, freePlayLimit));
                            tv_free_play.setVisibility(View.GONE);
                        } else {
                            freePlayLeft = 0;
                            ToastUtil.showToastLong(getContext(), "免费次数已用完");
                        }
                    } else if (freePlayEntityBaseEntity.code != 200) {
                        ToastUtil.showToast(getContext(), freePlayEntityBaseEntity.msg);

                    }


                }
            }
        }));
    }

    /*
     *@describe 获取可用奖券
     */
    private void loadUsableCoupons() {
        // Fetches unused coupons for this activity. A coupon is kept when it ends after now and
        // its condition is within the price. With a price of 1990 (19.9), a coupon ending in the
        // future with condition 10 is kept, while one with condition 20, or one ending exactly
        // now, is dropped. Code 302 is silent, and other non-200 codes show their message.
        String actId = getArguments().getString("actId");

        App.retrofit.create(DollService.class).getCouponNouseList(App.myAccount.data.sid, "turntable", actId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<CouponEntity>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<CouponEntity> entity, int seq) {
                        if (entity != null) {
                            if (entity.code == 200) {
                                CouponEntity res = entity.data;
                                if (res.getCouponList() != null && turntableData != null) {
                                    usableCoupons.clear();
                                    // Coupon end times are compared in seconds, so the
                                    // milliseconds are divided by 1000.
                                    long nowTime = System.currentTimeMillis() / 1000;
                                    double targetMoney = turntableData.getTurntableActInfo().getPrice() / 100.0;
                                    for (int i = 0; i < res.getCouponList().size(); i++) {
                                        CouponEntity.CouponsInfo info = res.getCouponList().get(i);
                                        if (info.getEndTime() > nowTime &&
                                                Double.parseDouble(info.getCondition()) <= targetMoney) {
                                            usableCoupons.add(info);
                                        }
                                    }
                                }
                            } else if (entity.code != 302) {
                                ToastUtil.showToast(getContext(), entity.msg);
                            }
                        }
                    }
                }));
    }

    private String buildBarrageText(OpenResult result) {
        String seriesName = "";
        // Special entries show the plain box name and hot entries (series type 3) show it after
        // the hot tag. All others give empty text, which makes createBarrageView fall back to the
        // box name.
        if ("1".equals(result.open.special)) {
            seriesName = "" + result.open.boxName;
        } else {
            if ("3".equals(result.seriesType)) {
                seriesName = "[热款]" + result.open.boxName;
            } else {
                seriesName = "";
            }
        }
        return seriesName;
    }

    /**
     * Remaining title bounces, reset to 5 before each run.
     */
    int bounceCount = 5;

    private void bounceTitle() {
        // Moves the title 15px up and back, 120 ms each way, and repeats whenever bounceCount was
        // above zero at the check, decrementing after each check. Starting from 5 the checks see
        // 5, 4, 3, 2 and 1 and repeat, then see 0 and settle, so there are six bounces in all.
        title.setTranslationY(0);
        title.animate()
                .translationY(-15)
                .setDuration(120)
                .withEndAction(() -> {
                    title.animate()
                            .translationY(0)
                            .setDuration(120)
                            .withEndAction(() -> {
                                if (bounceCount > 0) {
                                    bounceTitle();
                                } else {
                                    title.animate()
                                            .translationY(0)
                                            .setDuration(60)
                                            .withEndAction(() -> {
                                            })
                                            .start();
                                }
                                bounceCount--;
                            })
                            .start();
                })
                .start();
    }

    /**
     * Long-running effects that onDestroy cancels; basicGlowAnimator holds only the latest
     * base-prize glow.
     */
    private ParticleSystem particleSystem;
    private final List<Animator> loopAnimators = new ArrayList<>();
    private ObjectAnimator basicGlowAnimator;

    /*
     *@describe 选择完商品后 动画 镜头拉近
     */
    private void animateSelectedBox() {
        // Zooms the chosen prize from its box to the screen center and then opens the selection
        // dialog. Any exception in the setup is only logged.
        disableBoxesBriefly(); // 防抖
        try {
            // 需要先获取盒子在窗口中的位置
            int[] location = new int[2];
            // The overlay starts translated by the box's window position minus half the screen
            // size, then animates to zero translation at 4.4 times scale. An icon at x 100 on a
            // 1080px wide screen starts at -440.
            selectedBoxIcon.getLocationInWindow(location);

            int x = location[0];
            int y = location[1];


            ImageUtil.loadImg(iv_box_select_global, pendingPrize == null ? "" : pendingPrize.getPic());
            iv_box_select_global.setVisibility(View.VISIBLE);

            lastTranslateX = x - (float) (App.screen_width / 2);
            lastTranslateY = y - (float) (App.screen_height / 2);

            iv_box_select_global.setTranslationX(lastTranslateX);
            iv_box_select_global.setTranslationY(lastTranslateY);

            // The real box parts are hidden while the overlay stands in for them.
            selectedBoxIcon.setVisibility(View.INVISIBLE);
            selectedBoxGlow.setVisibility(View.GONE);
            selectedBoxShadow.setVisibility(View.GONE);


            LogUtil.i(String.format("坐标：x = %f，y = %f", lastTranslateX, lastTranslateY));
            iv_box_select_global.animate().
                    translationX(0).

                    translationY(0).

                    scaleY(4.4f).


                    scaleX(4.4f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            // The overlay hides 200 ms after the zoom ends; a null prize stops
                            // here with a toast and no dialog.
                            iv_box_select_global.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    iv_box_select_global.setVisibility(View.GONE);
                                }
                            }, 200);
                            if (pendingPrize == null) {
                                ToastUtil.showToast(getContext(), "请从新选择商品");
                                return;
                            }

                            // The dialog is anchored at the box position. Choice 0 flies the
                            // overlay back to the box and restores it, and is ignored within 500
                            // ms of a previous tap. Any other choice hides the overlay, restores
                            // the icon without its glow, stops the countdown and claims the prize.
                            selectDialog = DialogUtils.showSelectCommodity(getActivity(), x, y,
                                    pendingPrize, freeMode, new DialogUtils.IDialogSelect() {
                                        @Override
                                        public void onSelected(EasyDialog dialog, int which) {
                                            if (which == 0) {
                                                if (iv_box_select_global != null) {
                                                    //如果快速点击 则不会执行
                                                    if (NoFastClickUtils.isFastClick(500)) {
                                                        return;
                                                    }
                                                    iv_box_select_global.setVisibility(View.VISIBLE);

                                                    // Reuses the offsets stored at zoom time and shrinks
                                                    // the overlay to zero, so it appears to return into
                                                    // the box before updateBox redraws the selection.
                                                    iv_box_select_global.animate()
                                                            .translationX(lastTranslateX - 0)

                                                            .translationY(lastTranslateY - 0)
                                                            .scaleY(0)
                                                            .scaleX(0)
                                                            .setListener(new AnimatorListenerAdapter() {
                                                                @Override
                                                                public void onAnimationEnd(Animator animation) {
                                                                    super.onAnimationEnd(animation);
                                                                    selectedBoxIcon.setVisibility(View.VISIBLE);
                                                                    selectedBoxGlow.setVisibility(View.VISIBLE);
                                                                    selectedBoxShadow.setVisibility(View.VISIBLE);
                                                                    updateBox();

                                                                }
                                                            })
                                                            .start();

                                                }


                                            } else {

                                                // The try keeps a null countdown from blocking
                                                // requestPrize, which runs after it in every case of
                                                // this branch.
                                                try {
                                                    iv_box_select_global.setVisibility(View.GONE);
                                                    selectedBoxIcon.setVisibility(View.VISIBLE);
                                                    selectedBoxGlow.setVisibility(View.GONE);
                                                    selectedBoxShadow.setVisibility(View.GONE);


                                                    // 点击确定
                                                    selectCountDown.cancel();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                requestPrize(pendingPrize);
                                            }

                                        }
                                    }


                            );

                            selectDialog.showDialog();
                        }
                    })
                    .start();


        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    private void disableBoxesBriefly() {
        // Locks all boxes and the button, then unlocks all of them after 2000 ms, whatever
        // happened in the meantime.
        box_1.setEnabled(false);
        box_2.setEnabled(false);
        box_3.setEnabled(false);
        box_4.setEnabled(false);
        turBtn.setEnabled(false);

        turBtn.postDelayed(() -> {
            turBtn.setEnabled(true);
            box_1.setEnabled(true);
            box_2.setEnabled(true);
            box_3.setEnabled(true);
            box_4.setEnabled(true);

        }, 2000);
    }

    private void bindBoxPrize(int time, TurntablePump.DataBean.OptionalPrizeBean optionalPrizeBean, boolean animate) {

        // Fills the box that matches remainingPicks: 3 for box one, 2 for box two and 1 for box
        // three. At 0 or below it only re-enables the button. The fill runs after the fly-in when
        // animate is true, and at once otherwise. Only box one starts the selection countdown, so
        // later boxes share it.
        if (remainingPicks == 3) {   //第一个盒子
            animateCardToTag(animate, box_1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取真实预设名称

                    box_1.setTag(optionalPrizeBean);
                    commodity1.setText(optionalPrizeBean.getSeriesName());
                    moneyBox1.setText("¥" + FormatUtils.getTwoDecimal(optionalPrizeBean.getPrice() / 100.0));
                    loadPrizeImage(optionalPrizeBean, mangheMoren, manghe_moren_bg);
                    // Hot prizes get the highlight color and a glow that rotates forever; other
                    // prizes hide the glow.
                    if (optionalPrizeBean.getIsHot() == 1) {
                        commodity1.setTextColor(ContextCompat.getColor(App.mContext, R.color.br));
                        moneyBox1.setTextColor(ContextCompat.getColor(App.mContext, R.color.br));
                        mangheXuanzhongGuang1.setVisibility(View.VISIBLE);
                        // 光晕旋转
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mangheXuanzhongGuang1, "rotation", 0, 360);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.setDuration(2000);
                        animator.setRepeatCount(ObjectAnimator.INFINITE);
                        animator.start();
                    } else {
                        commodity1.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));
                        moneyBox1.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));
                        mangheXuanzhongGuang1.setVisibility(View.GONE);
                    }

                    // Countdown length: two days in free mode (172800000 ms), otherwise the
                    // server's seconds times 1000, ticking every second.
                    long time2 = freeMode ? 2 * 24 * 3600 * 1000 : time * 1000;

                    String time1 = String.format("请选择以下商品");
                    String timeRaiders = String.format("抽一个");
                    selectCountDown = new CountDownTimer(time2, 1000) {
                        @Override
                        public void onFinish() {
                            // When time runs out the dialog closes, the box icon returns and the
                            // screen reloads; in paid mode a toast says the base prize was chosen
                            // by default.
                            try {
                                selectDialog.dismissDialog();
                                if (selectedBoxIcon != null) {
                                    selectedBoxIcon.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                if (!freeMode) {
                                    ToastUtil.showToastLong(getContext(), "倒计时结束，默认选择保底款并存入盒柜");
                                }
                                loadTurntableInfo();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        }

                        @Override
                        public void onTick(long l) {
                            // Once no draws remain, every tick unlocks the boxes, shows the arrow
                            // and hint, and puts the seconds on the button. At 45 s left the
                            // button reads 请选择以下商品(45s), which matches no tap branch. While draws
                            // remain, the boxes stay locked.
                            countdownSeconds = l / 1000;
                            long hours = countdownSeconds / 3600;
                            long minutes = (countdownSeconds % 3600) / 60;
                            long seconds = countdownSeconds % 3600 % 60 % 60;
                            if (remainingPicks <= 0) {

                                //箱子启用
                                box_1.setEnabled(true);
                                box_2.setEnabled(true);
                                box_3.setEnabled(true);
                                box_4.setEnabled(true);

                                turBtn.setText(freeMode ? time1 : "请选择以下商品(%ss)".replaceAll("%s", String.valueOf(countdownSeconds)));
                                turBtn.setTextColor(Color.parseColor("#FFFFFF"));
                                turBtn.setBackgroundResource(0);
                                followingproducts.setVisibility(View.VISIBLE);
                                arrow.setVisibility(View.VISIBLE);
                            } else {
                                arrow.setVisibility(View.INVISIBLE);
                                turBtn.setTextColor(Color.parseColor("#FFFFFF"));
                                turBtn.setBackgroundResource(R.drawable.a4c);
                                // In paid mode this gives text such as 抽一个 45s, which still
                                // contains 抽一个, so taps keep drawing.
                                turBtn.setText(freeMode ? timeRaiders : "抽一个 %ss".replaceAll("%s", String.valueOf(countdownSeconds)));

                                box_1.setEnabled(false);
                                box_2.setEnabled(false);
                                box_3.setEnabled(false);
                                box_4.setEnabled(false);
                                followingproducts.setVisibility(View.INVISIBLE);
                            }
                            try {
                                // Updates the dialog's confirm label on each tick; before the
                                // dialog exists the lookup throws and is ignored.
                                TextView tv = (TextView) selectDialog.getView(R.id.awj);
                                tv.setText(freeMode ? "就选Ta" : "就选Ta(" + countdownSeconds + "s)");
                            } catch (Exception e) {
                            }

                        }
                    };
                    selectCountDown.start();
                }
            });

        } else if (remainingPicks == 2) {
            animateCardToTag(animate, box_2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取真实预设名称
                    turBtn.setEnabled(true);
                    // Box two re-enables the button before its image loads; loadPrizeImage enables
                    // it again when the reveal ends.
                    box_2.setTag(optionalPrizeBean);
                    moneyBox2.setText("¥" + FormatUtils.getTwoDecimal(optionalPrizeBean.getPrice() / 100.0));
                    commodity2.setText(optionalPrizeBean.getSeriesName());
                    loadPrizeImage(optionalPrizeBean, mangheMoren2, manghe_moren_bg2);

                    if (optionalPrizeBean.getIsHot() == 1) {
                        commodity2.setTextColor(ContextCompat.getColor(App.mContext, R.color.br));
                        moneyBox2.setTextColor(ContextCompat.getColor(App.mContext, R.color.br));

                        mangheXuanzhongGuang2.setVisibility(View.VISIBLE);
                        // 光晕旋转
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mangheXuanzhongGuang2, "rotation", 0, 360);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.setDuration(2000);
                        animator.setRepeatCount(ObjectAnimator.INFINITE);
                        animator.start();

                    } else {
                        commodity2.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));
                        moneyBox2.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));


                        mangheXuanzhongGuang2.setVisibility(View.GONE);
                    }


                }
            });
        } else if (remainingPicks == 1) {
            animateCardToTag(animate, box_3, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取真实预设名称
                    turBtn.setEnabled(true);
                    box_3.setTag(optionalPrizeBean);
                    moneyBox3.setText("¥" + FormatUtils.getTwoDecimal(optionalPrizeBean.getPrice() / 100.0));
                    commodity3.setText(optionalPrizeBean.getSeriesName());
                    loadPrizeImage(optionalPrizeBean, mangheMoren3, manghe_moren_bg3);


                    // 300 ms after box three fills, the guide overlay appears once per user,
                    // tracked by a flag stored under turntGuide plus the user id.
                    box_1.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ((Boolean) SPUtils.get(App.mContext, "turntGuide" + App.myAccount.data.user_id, true)) {
                                view_bg_guide.setVisibility(View.VISIBLE);
                                SPUtils.put(App.mContext, "turntGuide" + App.myAccount.data.user_id, false);
                            }
                        }
                    }, 300);

                    if (optionalPrizeBean.getIsHot() == 1) {
                        commodity3.setTextColor(ContextCompat.getColor(App.mContext, R.color.br));
                        moneyBox3.setTextColor(ContextCompat.getColor(App.mContext, R.color.br));

                        mangheXuanzhongGuang3.setVisibility(View.VISIBLE);
                        // 光晕旋转
                        ObjectAnimator animator = ObjectAnimator.ofFloat(mangheXuanzhongGuang3, "rotation", 0, 360);
                        animator.setInterpolator(new LinearInterpolator());
                        animator.setDuration(2000);
                        animator.setRepeatCount(ObjectAnimator.INFINITE);
                        animator.start();
                    } else {
                        commodity3.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));
                        moneyBox3.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));


                        mangheXuanzhongGuang3.setVisibility(View.GONE);
                    }


                }
            });

        } else {
            //无
            turBtn.setEnabled(true);
        }

        // The decrement happens right away, even when the fill waits for the animation, so the
        // next call picks the next box.
        remainingPicks--;
    }

    /*
     *@describe  从标签云飞到盒子
     */
    private void animateCardToTag(boolean animate, View tag, View.OnClickListener listener) {
        // Without animation, or when the cloud has no view for the drawn prize's series, the fill
        // runs at once. Otherwise the card takes the cloud view's picture, jumps there instantly
        // at half scale, and flyCardToBox carries it into the box. It reads selectedPrize rather
        // than a parameter, so callers set it first.
        if (!animate) {
            listener.onClick(null);
            return;
        }
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        View tagetView = fragmentTagcloud.findTagetView(selectedPrize.getSeriesId());
        if (tagetView == null) {
            listener.onClick(null);
            return;
        }
        ImageUtil.loadRoundImg(iv_add_card1, ((TurntableInfo.DataBean.TurntableActInfoBean.TurntableGirdLisBean) tagetView.getTag()).getPic());
        iv_add_card1.getLocationInWindow(startLoc);

        tagetView.getLocationInWindow(endLoc);
        // Offsets are relative to the card's current window position and are added with
        // translationXBy; horizontally the card lands on the cloud view's center.
        final int translateX = endLoc[0] + tagetView.getWidth() / 2 - startLoc[0];
        final int translateY = endLoc[1] - (startLoc[1]);

        iv_add_card1.animate()
                .translationXBy(translateX)

                .translationYBy(translateY)

                .scaleX(0.5f)

                .scaleY(0.5f)
                .setDuration(0)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        flyCardToBox(iv_add_card1, tag, listener);
                    }
                })
                .start();
    }

    /*
     *@describe  卡片飞入盒子
     */
    final void flyCardToBox(ImageView iv_add_card1, View tag, View.OnClickListener listener) {
        // Moves the card over 1000 ms from where it stands to the bottom center of the box,
        // shrinking it to 0.1 and turning it 359 degrees. It then resets translation, scale and
        // rotation, hides the card and runs the fill.
        this.iv_add_card1.setVisibility(View.VISIBLE);
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        iv_add_card1.getLocationInWindow(startLoc);
        tag.getLocationOnScreen(endLoc);
        int x = 0, y = 0;
        // A box at x 200 that is 300 wide, with the card at x 500 and 100 wide, gives toX = 200 +
        // 150 - (500 + 50) = -200.
        final float toX = endLoc[0] + tag.getWidth() / 2 - (startLoc[0] + this.iv_add_card1.getWidth() / 2);
        final float toY = endLoc[1] + tag.getHeight() - (startLoc[1]);

        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();

        Animation translateAnimation = new TranslateAnimation(x, toX, y, toY);

        translateAnimation.setInterpolator(accelerateInterpolator);

        translateAnimation.setRepeatCount(0);

        translateAnimation.setFillAfter(true);
        Animation scaleAnimation = new ScaleAnimation(0.6f, 0.1f, 0.6f, 0.1f);

        scaleAnimation.setInterpolator(accelerateInterpolator);

        scaleAnimation.setRepeatCount(0);

        scaleAnimation.setFillAfter(true);
        Animation rotateAnimation = new RotateAnimation(0, 359, iv_add_card1.getWidth() / 2, iv_add_card1.getHeight() / 2);

        rotateAnimation.setInterpolator(accelerateInterpolator);

        rotateAnimation.setRepeatCount(0);

        rotateAnimation.setFillAfter(true);
        iv_add_card1.animate().translationXBy(toX)

                .translationYBy(toY)
                .scaleY(0.1f)
                .scaleX(0.1f)
                .rotation(359).setDuration(1000)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Resetting here puts the card back at its layout position, so the next
                        // animateCardToTag offsets start from there.
                        iv_add_card1.setTranslationX(0);
                        iv_add_card1.setTranslationY(0);
                        iv_add_card1.setScaleX(1);
                        iv_add_card1.setScaleY(1);
                        iv_add_card1.setRotation(0);

                        TurntableFragment.this.iv_add_card1.setVisibility(View.GONE);
                        listener.onClick(null);
                    }
                }).start();

    }


    private void loadPrizeImage(TurntablePump.DataBean.OptionalPrizeBean optionalPrizeBean, ImageView manghe_moren, ImageView manghe_moren_bg) {
        // Loads the prize picture with Glide and reveals it bottom-up over 300 ms through a
        // ClipDrawable. Returning true tells Glide the listener has set the image itself.
        ImageUtil.loadIntoByNoDefault(getActivity(), optionalPrizeBean.getPic(), manghe_moren, new RequestListener() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource,
                                           boolean isFirstResource) {
                //通过ClipDrawable去按比例显示
                int duaration = 300;
                ClipDrawable drawable = new ClipDrawable((Drawable) resource, Gravity.BOTTOM, ClipDrawable.VERTICAL);
                drawable.setLevel(0);
                manghe_moren.setImageDrawable(drawable);
                long startTime = System.currentTimeMillis();
                CountDownTimer showLevelTimer = new CountDownTimer(duaration, 5) {
                    @Override
                    public void onFinish() {
                        manghe_moren_bg.setVisibility(View.INVISIBLE);
                        drawable.setLevel(10000);
                        turBtn.setEnabled(true);
                        shakeCount = 3;
                        shakeTurnButton();
                    }

                    @Override
                    public void onTick(long millis) {
                        long currentTime = System.currentTimeMillis();
                        // Every 5 ms the level becomes the elapsed time over 300 times 10000, so
                        // at 150 ms it is 5000 and half the height shows. At the end the
                        // placeholder hides, the level is full, and the button unlocks and shakes.
                        int level = (int) ((currentTime - startTime) / (duaration * 1f) * 10000);
                        drawable.setLevel(level);
                    }
                };
                showLevelTimer.start();


                return true;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                turBtn.setEnabled(true);
                // Returning false leaves the failure to Glide; only the button is unlocked.
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases what initData and the draws started: the EventBus registration, the looping
        // star animators, the base glow, the particles, the cloud rotation and the countdown. The
        // last two sit in a try because the countdown may never have been created.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        for (Animator loopAnimator : loopAnimators) {
            loopAnimator.cancel();
        }
        if (basicGlowAnimator != null) {
            basicGlowAnimator.cancel();
        }
        if (particleSystem != null) {
            particleSystem.cancel();
        }
        try {
            stopTurn();
            selectCountDown.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 开奖
    public void onEventMainThread(OpenResult result) {
        // EventBus calls this on the main thread for each posted OpenResult, and initData calls it
        // for each recent order. Results with orderType 3 are added to the marquee, which starts
        // flipping if idle. A live result with special 1 also triggers the host's window unless
        // bayTriggered is set; a host that is not HomeActivity is cast to TurntableActivity.
        if (result.open.orderType == 3) {
            topXiaoxiBj.setVisibility(View.VISIBLE); // 显示消息背景
            textView5.setVisibility(View.VISIBLE);
            try {
                textView5.addView(createBarrageView(result));
                if (!textView5.isFlipping()) {
                    textView5.startFlipping();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!result.open.isHistory && result.open.special.equals("1") && !bayTriggered) {
                if (getActivity() instanceof HomeActivity) {
                    ((HomeActivity) getActivity()).triggerbaywindow(result);
                } else {
                    ((TurntableActivity) getActivity()).triggerbaywindow(result);
                }


            }
        }
    }

    /**
     * Mirrors the hidden state, so live results never trigger the window while the fragment is
     * hidden.
     */
    boolean bayTriggered = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Hiding removes the cloud from view, stops new particles and dismisses the daily dialog;
        // showing brings the cloud back and resumes particles with setStartTime(1000).
        super.onHiddenChanged(hidden);
        bayTriggered = hidden;
        if (hidden) {
            if (fragmentTagcloud != null) {
                fragmentTagcloud.setVisibility(View.GONE);
            }

            if (particleSystem != null) {
                particleSystem.stopEmitting();
            }

            if (infoDialog != null) {
                infoDialog.dismissAllowingStateLoss();
            }

        } else {
            if (fragmentTagcloud != null) {
                fragmentTagcloud.setVisibility(View.VISIBLE);
            }

            if (particleSystem != null) {
                particleSystem.setStartTime(1000);
            }

        }
    }

    /**
     * 开始转动
     * Start rotation
     */
    public void startTurn() {
        // Starts the tag cloud rotation when the cloud view is bound.
        if (fragmentTagcloud != null) {
            fragmentTagcloud.start();
        }
    }


    /**
     * 停止转动
     * stop rotation
     */

    public void stopTurn() {
        // Stops the tag cloud rotation when the cloud view is bound; onDestroy calls it.
        if (fragmentTagcloud != null) {
            fragmentTagcloud.stop();
        }
    }

    @Override
    protected int setContentView() {
        // Layout resource returned to the base class; every id bound above must exist in it.
        return R.layout.u9;
    }


    public void onEventMainThread(MsgEvent event) {
        // Events whose what is 2044 reload the activity info; all others are ignored.
        if (event.what == 2044) {
            loadTurntableInfo();
        }
    }

    public void onEventMainThread(Integer value) {
        // Integer events equal to 2032 reload the activity info.
        if (value == 2032) {
            loadTurntableInfo();
        }
    }

    // 分享回调
    public void onEventMainThread(ShareRespond shareRespond) {
        // On success, a pending task id on the host activity is reported once and then cleared, so
        // a later share does not report it again. Codes 2 to 5 only show a toast.
        if (shareRespond != null) {
            switch (shareRespond.code) {
                case 1://分享成功
                    ToastUtil.showToast(getContext(), "分享成功");
                    if (getActivity() instanceof BaseActivity) {

                        String task_id = ((BaseActivity) getActivity()).task_id;
                        if (!TextUtils.isEmpty(task_id)) {
                            LogUtil.i(String.format("vip任务分享成功,转转星球界面。任务id:%s", task_id), true);
                            APPUtils.reportVipTaskInfo(task_id, "");
                            ((BaseActivity) getActivity()).task_id = "";

                        }
                    }
                    break;

                case 2://分享取消
                    ToastUtil.showToast(getContext(), "分享取消");
                    break;
                case 3://分享失败
                    ToastUtil.showToast(getContext(), "分享失败");
                    break;
                case 4:
                case 5:
                    ToastUtil.showToast(getContext(), "分享出现错误");
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Remaining button swings, reset to 3 before each run.
     */
    int shakeCount = 3;

    private void shakeTurnButton() {
        // Swings the button from -10 to 10 degrees and back, 120 ms each way, repeating whenever
        // shakeCount was above zero at the check and decrementing after it. Starting from 3 this
        // makes four swings before the button settles at 0 in 60 ms.
        turBtn.setRotation(-10);
        turBtn.animate()
                .rotation(10)
                .setDuration(120)
                .withEndAction(() -> {
                    turBtn.animate()
                            .rotation(-10)
                            .setDuration(120)
                            .withEndAction(() -> {
                                if (shakeCount > 0) {
                                    shakeTurnButton();
                                } else {
                                    turBtn.animate()
                                            .rotation(0)
                                            .setDuration(60)
                                            .withEndAction(() -> {

                                            })
                                            .start();
                                }
                                shakeCount--;
                            })
                            .start();
                })
                .start();
    }
}
