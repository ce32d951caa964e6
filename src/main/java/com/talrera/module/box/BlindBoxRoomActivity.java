/*
 * Runs one blind-box room for a series: a grid of up to twelve cells, price and promotion panels,
 * collection progress, sharing and live updates. initData wires the listeners, fills cellViews and
 * starts loadRoomData, or enterGuestRoom for guests; the response is stored in box and
 * enterBoxData, and renderBox draws every panel and, on a foreground render, starts the side
 * requests (end box, wall box, like state, limited sale, probability, free play, share config).
 * renderBox also arms refreshHandler so the room reloads every 60 seconds until onPause or a
 * sold-out dialog clears it. The EventBus onEventMainThread overloads patch single cells when a
 * cell is selected, released or bought, and react to app-wide message codes. box and enterBoxData
 * are replaced on every enterRoom reply, so most handlers assume a render has already happened.
 */
package com.talrera.module.box;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gelitenight.waveview.library.WaveView;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.leyi.manghe.R;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.EndBoxEntity;
import com.talrera.bean.EventTypes;
import com.talrera.bean.LikeEntity;
import com.talrera.bean.LimitTimeActEntity;
import com.talrera.bean.MallParameter;
import com.talrera.bean.ProbabilityEntity;
import com.talrera.bean.RecommendBoxBean;
import com.talrera.bean.SelectBoxParameter;
import com.talrera.bean.TryPlayData;
import com.talrera.bean.WallBoxEntity;
import com.talrera.bean.im.BoxBuyIq;
import com.talrera.bean.im.BoxSelectedIq;
import com.talrera.bean.im.BoxUnSelectedIq;
import com.talrera.bean.im.NoticePlayingUser;
import com.talrera.bean.im.QueueChanger;
import com.talrera.bean.live.OpenResult;
import com.talrera.common.register.ThirdPartyRespond;
import com.talrera.common.share.core.ShareRespond;
import com.talrera.constant.MyConstants;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.FlushRoom;
import com.talrera.module.common.CollectDialog;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.dolls.dollsdetails.DollsDetailsFragment;
import com.talrera.module.main.DollGoalNoticeFragment;
import com.talrera.module.main.IMainMVP;
import com.talrera.module.main.TopicHomeFragment;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.mall.MallConfirmOrderActivity;
import com.talrera.module.wawajiLive.EnterBoxData;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.module.wawajiLive.MyCollectData;
import com.talrera.net.GetAct;
import com.talrera.net.GetActLeftNum;
import com.talrera.net.GetboxRule;
import com.talrera.net.InvitedUser;
import com.talrera.net.InvitedUserExchangeCard;
import com.talrera.net.MiniShareConf;
import com.talrera.net.MyShoppingCoartInf;
import com.talrera.net.NetCallback;
import com.talrera.net.RoomBargain;
import com.talrera.net.ServerApi;
import com.talrera.net.StartBargain;
import com.talrera.net.Tcallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.CircleClockByBlind;
import com.talrera.view.CircularProgressView;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RMBTextView;
import com.talrera.view.dialog.EasyDialog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 盲盒房间
 */
public class BlindBoxRoomActivity extends BaseActivity {
    @BindView(R.id.content)
    View content;
    @BindView(R.id.bottom)
    ConstraintLayout bottom;
    @BindView(R.id.avs)
    NewTitleBar titlebar;
    /**
     * The twelve slots are added to cellViews in numeric order by initData. For grids of nine
     * cells or fewer, renderBox drops slots 4, 8 and 12 (and also slot 3 for three or four cells),
     * so cellViews index i lines up with box.cell index i only after that pruning.
     */
    @BindView(R.id.td)
    FrameLayout cellSlot1;
    @BindView(R.id.th)
    FrameLayout cellSlot2;
    @BindView(R.id.ti)
    FrameLayout cellSlot3;
    @BindView(R.id.tj)
    FrameLayout cellSlot4;
    @BindView(R.id.tk)
    FrameLayout cellSlot5;
    @BindView(R.id.tl)
    FrameLayout cellSlot6;
    @BindView(R.id.tm)
    FrameLayout cellSlot7;
    @BindView(R.id.tn)
    FrameLayout cellSlot8;
    @BindView(R.id.to)
    FrameLayout cellSlot9;
    @BindView(R.id.te)
    FrameLayout cellSlot10;
    @BindView(R.id.tf)
    FrameLayout cellSlot11;
    @BindView(R.id.tg)
    FrameLayout cellSlot12;
    @BindView(R.id.ar0)
    FrameLayout shoujiBg;
    @BindView(R.id.ar4)
    CircularProgressView shouji_pro;
    /**
     * Holds the cell slots in display order. renderBox binds cell i to cellViews.get(i), and the
     * BoxBuyIq, BoxSelectedIq and BoxUnSelectedIq handlers use the same index, so this list and
     * box.cell must stay aligned. Slots removed by renderBox are not added back later in the
     * activity's life.
     */
    ArrayList<View> cellViews = new ArrayList<>();
    @BindView(R.id.g4)
    ImageView boxBg;
    @BindView(R.id.avc)
    CircleClockByBlind time_pro;
    @BindView(R.id.av8)
    ImageView countdownBg;
    @BindView(R.id.avb)
    TextView time_num;
    @BindView(R.id.av9)
    TextView time_bottom;
    @BindView(R.id.k8)
    TextView collected;
    @BindView(R.id.kb)
    RecyclerView collectedRv;
    @BindView(R.id.k9)
    ImageView collectedBg;
    @BindView(R.id.k_)
    TextView collectedNum;
    @BindView(R.id.ae2)
    LinearLayout mongolianLayer;
    @BindView(R.id.kc)
    ImageView collectedSchedule;
    @BindView(R.id.ar1)
    ImageView collectedVg;
    @BindView(R.id.bkh)
    WaveView wave;
    @BindView(R.id.bkd)
    View w_s_shape;
    @BindView(R.id.uq)
    ConstraintLayout flop;
    @BindView(R.id.ami)
    ConstraintLayout root;
    @BindView(R.id.a8j)
    LinearLayout line1;
    @BindView(R.id.a8k)
    LinearLayout line2;
    @BindView(R.id.a8l)
    LinearLayout line3;
    @BindView(R.id.a8m)
    View line_bar_1;
    @BindView(R.id.a8n)
    View line_bar_2;
    @BindView(R.id.a8o)
    View line_bar_3;
    @BindView(R.id.azg)
    TextView tvBoxName;
    @BindView(R.id.amh)
    TextView room_id;
    @BindView(R.id.a07)
    ImageView ivAvatar;
    @BindView(R.id.b8j)
    TextView tv_nick;
    @BindView(R.id.b_w)
    TextView tv_price;
    @BindView(R.id.a17)
    ImageView iv_box_avater;
    @BindView(R.id.t5)
    ImageView etails;
    @BindView(R.id.t6)
    View etails_2;
    /**
     * Set from the "seriesId" intent extra in initData before the first load. It is used by
     * enterRoom, the sale-message requests and the share requests.
     */
    String seriesId;
    @BindView(R.id.aij)
    TextView quota;
    @BindView(R.id.aik)
    TextView quotaVal;
    @BindView(R.id.ahm)
    TextView price_at_hand_val;
    @BindView(R.id.as5)
    RMBTextView spike_price;
    @BindView(R.id.xt)
    TextView icon_kanjia_label;
    @BindView(R.id.ar3)
    TextView collected_num_f;
    @BindView(R.id.aho)
    ProgressBar progress_bar;
    @BindView(R.id.v7)
    TextView frontQueue;
    /**
     * 补盒提醒
     */
    @BindView(R.id.b4c)
    TextView tv_full_box_remind;

    /**
     * 分享图
     */
    @BindView(R.id.a33)
    ImageView ivImage;
    /**
     * 分享文本
     */
    @BindView(R.id.b70)
    TextView tvLijianjinText;

    @BindView(R.id.b95)
    TextView tvOneButton;

    @BindView(R.id.im)
    TextView changeBox;
    @BindView(R.id.ag7)
    TextView original_price;
    @BindView(R.id.acq)
    View lottie_free_play;
    @BindView(R.id.in)
    View change_box_full;
    @BindView(R.id.yo)
    TextView instant_reduction;
    @BindView(R.id.ait)
    TextView receive;
    @BindView(R.id.aqv)
    TextView share_new_friends;

    @BindView(R.id.xp)
    View icon_guize_chouhe;
    @BindView(R.id.avu)
    TextView to_be_paid;

    @BindView(R.id.aaq)
    View ll_price;

    /**
     * Static, so it is shared across every instance of this activity. Only the 2032 Integer event
     * handler writes it, copying the value from the refreshed box.
     */
    public static String reserveBoxId;
    public static String reserveSeriesId;

    @BindView(R.id.g5)
    TextView box_center;
    @BindView(R.id.g6)
    TextView box_endbox;
    @BindView(R.id.g8)
    TextView box_name;

    @BindView(R.id.mt)
    ConstraintLayout consLijianjin;
    @BindView(R.id.a60)
    ImageView iv_share_tip;

    @BindView(R.id.y0)
    ImageView iconShuaxinChouhe;
    @BindView(R.id.a8c)
    TextView limitedtime;
    @BindView(R.id.mv)
    View cons_limit_sale;//立减
    @BindView(R.id.a8d)
    ConstraintLayout limitedtimepurchase;
    @BindView(R.id.ys)
    View invitationwithprize;//邀请赠品
    @BindView(R.id.a_d)
    View ll_full_box;
    /**
     * 秒杀
     */
    @BindView(R.id.abo)
    View ll_spike;
    @BindView(R.id.a_z)
    View ll_like;
    @BindView(R.id.a_p)
    View ll_info;
    @BindView(R.id.b5n)
    TextView tv_info;

    /**
     * 立减金额
     */
    @BindView(R.id.axz)
    TextView tv_amount;
    /**
     * 限时活动倒计时
     */
    @BindView(R.id.x9)
    TextView hour;
    @BindView(R.id.ads)
    TextView minute;
    @BindView(R.id.aq3)
    TextView second;

    @BindView(R.id.adp)
    TextView millisecond;
    /**
     * 限时立减倒计时
     */
    @BindView(R.id.a8_)
    TextView limit_time_hour;
    @BindView(R.id.a8a)
    TextView limit_time_minute;
    @BindView(R.id.a8b)
    TextView limit_time_second;

    /**
     * 秒杀倒计时
     */
    @BindView(R.id.as2)
    TextView spike_hour;
    @BindView(R.id.as4)
    TextView spike_minute;
    @BindView(R.id.as6)
    TextView spike_second;
    @BindView(R.id.as1)
    TextView spike_count;
    @BindView(R.id.asa)
    TextView split1;
    @BindView(R.id.asb)
    TextView split2;
    @BindView(R.id.asc)
    TextView split3;
    @BindView(R.id.bfd)
    TextView tv_tip;

    @BindView(R.id.a3i)
    ImageView iv_like;

    /**
     * 喜欢
     */
    @BindView(R.id.b71)
    TextView tv_like;

    /**
     * 已邀请用户头像
     */
    @BindView(R.id.aj7)
    RecyclerView recyclerview_head;
    @BindView(R.id.bky)
    ImageView xiangqing_icon_kanjia1;
    @BindView(R.id.v9)
    TextView game_guize;
    @BindView(R.id.b17)
    TextView tv_consume_tip;
    @BindView(R.id.b49)
    TextView tv_free_post;
    @BindView(R.id.b77)
    TextView tv_limit_tip;
    @BindView(R.id.ba2)
    TextView tv_probability;

    /**
     * 计时管理
     */
    CountDownTimer bargainTimer;
    /**
     * Once this is set, startSaleCountdown returns early, so each activity instance creates at
     * most one sale countdown. onDestroy cancels it.
     */
    CountDownTimer saleCountdownTimer;
    /**
     * Replaced on each successful limited-sale load after the previous timer is cancelled, so only
     * one discount countdown ticks at a time. onDestroy also cancels it.
     */
    CountDownTimer limitTimer;

    /**
     * Formats the bargain countdown. renderBox switches it to GMT so a duration formats as elapsed
     * time: 3,725,000 ms becomes "01:02:05". Without that switch the device's zone offset would be
     * added to the hours.
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm:ss");
    GameState gameState = GameState.我未预约;
    /**
     * When true, the next tap on collectedVg opens the collection panel. The tap handler flips the
     * flag, and closing the panel through mongolianLayer sets it back to true.
     */
    private boolean collectExpanded = true;
    /**
     * Set just before a cell click opens SelectBoxActivity, so the onPause that follows keeps the
     * background music playing. onPause clears it each time.
     */
    private boolean skipPauseMusic = false;
    /**
     * Trial price read by loadFreePlay and passed into SelectBoxParameter when a trial pick is
     * made.
     */
    private double tryPlayPrice = 0.0;
    /**
     * Message 2021 drives the periodic reload. Pending copies of the message are removed first so
     * that only one reload runs at a time. Logged-in users reload the current box as a background
     * render; guests re-enter through enterGuestRoom, which renders in the foreground. Each render
     * posts 2021 again after 60 s, which forms the refresh loop.
     */
    private Handler refreshHandler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            if (m.what == 2021) {
                refreshHandler.removeMessages(m.what);
                if (!GuestHelper.isGuestMode()) {
                    loadRoomData(box.boxId, true);
                } else {
                    enterGuestRoom();
                }
            }
        }
    };
    /**
     * Full enterRoom payload. box is always assigned from its box field at the same time, so
     * enterBoxData.box and box are one object, and a change made through either name is seen by
     * both.
     */
    private EnterBoxData enterBoxData;
    /**
     * Set by loadActInfo when the server returns a series activity; otherwise it stays null. The
     * cell click reads its actId, and the rules and quota-refresh listeners read it too.
     */
    GetAct.DataBean.SeriesLimitActBean seriesLimitAct;
    MiniShareConf miniShareConf;
    EasyDialog pendingDialog;
    WaveHelper waveHelper;
    EnterBoxData.Box box;
    /**
     * Probability text from loadProbability, without the appended risk notice. It stays null until
     * that request succeeds and is passed to SelectBoxActivity and the details fragment.
     */
    private String probabilityInfo;
    /**
     * Filled only when getGiftBoxInfo returns data. While it is null, the end-box purchase case in
     * onViewClicked does nothing.
     */
    private EndBoxEntity endBox;
    private EasyDialog tipDialog;
    public String flow;
    private String cacheDirPath;
    /**
     * Set after the end-box order screen is opened, so the next onStart reloads end-box stock once
     * and then clears the flag.
     */
    private boolean needRefresh;
    MediaPlayer bgMusicPlayer;
    public static String gameSid;
    private String shareExtra;
    private int soldNum;
    /**
     * Positions recorded by the etails touch listener on press and move.
     */
    private float touchDownX;
    private float touchDownY;
    private float touchMoveX;
    private float touchMoveY;

    /**
     * The current room state. The shown code resets gameState to 我未预约 on the full change-box tap
     * and on FlushRoom.
     */
    public enum GameState {
        我正在玩,
        我未预约,
        我已预约,
    }

    /**
     * Requests an arrival notice for a sold-out series. The three callers of seriesSaleMsg differ
     * only in the sale time and the last argument: 0 in reserveSale, 1 here, and 2 in
     * reserveReplenish. On success the button label becomes the c0 string, which both click
     * dispatchers treat as a no-op, so a repeat tap sends nothing.
     */
    private void setArrivalNotice() {
        showLoadingProgress();
        App.retrofit.create(IMainMVP.Model.class)
                .seriesSaleMsg(0L, seriesId, 1, 1)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity t, int failed) {
                        dismissLoadingProgress();
                        // A null result is a failed call. The spinner is already gone, and the
                        // button is left as it was.
                        if (t == null) return;
                        if (t.code == 200) {
                            tvOneButton.setSelected(false);
                            tvOneButton.setText(R.string.c0);
                            tvOneButton.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));
                            ToastUtil.showToast(BlindBoxRoomActivity.this, "设置成功，商品到货将第一时间通知你哦");
                        } else {
                            tvOneButton.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
                            tvOneButton.setSelected(true);
                            ToastUtil.showToast(BlindBoxRoomActivity.this, t.msg);
                        }
                    }
                }));
    }

    /**
     * Enters the room through enterRoom. The parameter shadows the static reserveBoxId field. A
     * null response or null data closes the activity, because every panel needs box. Any exception
     * thrown inside renderBox, such as a bad number in the collect counts, is caught below and
     * also closes the activity with the network toast.
     */
    private void loadRoomData(String reserveBoxId, boolean backgroud) {
        App.retrofit.create(IWawaMVP.Model.class)
                .enterRoom(App.myAccount.getData().getSid(), seriesId, reserveBoxId, "0", 1)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<EnterBoxData>>() {
                    @Override
                    public void onResult(BaseEntity<EnterBoxData> t, int failed) {
                        dismissLoadingProgress();
                        try {
                            if (t == null) {
                                ToastUtils.showShortToast(BlindBoxRoomActivity.this, "当前网络异常，请检查网络！");
                                BlindBoxRoomActivity.this.finish();
                                return;
                            }
                            EnterBoxData data = t.data;
                            if (data == null) {
                                ToastUtils.showShortToast(BlindBoxRoomActivity.this, t.getMsg());
                                BlindBoxRoomActivity.this.finish();
                                return;
                            }
                            // box is assigned before renderBox runs, because renderBox and
                            // everything it starts read the field rather than a parameter.
                            box = data.box;
                            enterBoxData = t.data;
                            renderBox(backgroud);
                        } catch (Exception e) {
                            ToastUtils.showShortToast(BlindBoxRoomActivity.this, "当前网络异常，请检查网络！");
                            BlindBoxRoomActivity.this.finish();
                            e.printStackTrace();
                        }
                    }
                }));
    }

    /**
     * 预约补盒提醒。
     */
    private void reserveReplenish() {
        showLoadingProgress();
        App.retrofit.create(IMainMVP.Model.class)
                .seriesSaleMsg(0L, seriesId, 1, 2)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity t, int failed) {
                        dismissLoadingProgress();
                        if (t == null) return;
                        if (t.code == 200) {
                            tv_full_box_remind.setVisibility(View.GONE);
                            ToastUtil.showToast(BlindBoxRoomActivity.this, "预约成功，补盒时将会发送提醒");
                        }
                    }
                }));
    }

    /**
     * 请求获取概率内容。
     */
    private void loadProbability(String seriesId) {
        boolean showExplain = (boolean) SPUtils.get(this, "box_details_explain", false);
        App.retrofit.create(IMainMVP.Model.class).getProbability(seriesId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<ProbabilityEntity>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<ProbabilityEntity> t, int failed) {
                        if (t == null || t.code != 200) return;
                        ProbabilityEntity data = t.data;
                        if (data == null) {
                            return;
                        }
                        probabilityInfo = data.getInfo();
                        tv_probability.setText(probabilityInfo);
                        tv_probability.append("\n【风险提示】：商品抽奖存在概率性，付费请谨慎");
                    }
                }));
    }

    /**
     * 判断是否设置了预约开售。
     */
    private void setupSaleButton() {
        // Single-button mode, used when loadEndBox finds no end-box data. The end-box controls are
        // hidden and tvOneButton carries the state. Its click listener chooses the action by
        // comparing the current label with string resources, so a label resource and its action
        // must change together.
        tvOneButton.setVisibility(View.VISIBLE);
        instant_reduction.setVisibility(View.INVISIBLE);
        box_endbox.setVisibility(View.GONE);
        box_center.setVisibility(View.GONE);
        // getIsSale() == 0 is the not-on-sale state; cell clicks are refused with a toast in that
        // state. The queue line is hidden, and the label depends on whether a sale reminder is
        // already set.
        if (box.getIsSale() == 0) {
            frontQueue.setVisibility(View.GONE);
            if (box.isSaleRemind == 1) {
                //表示已经预约成功
                tvOneButton.setText(getString(R.string.bz));
                tvOneButton.setSelected(false);
            } else {
                //表示可以预约。
                tvOneButton.setText(getString(R.string.c1));
                tvOneButton.setSelected(true);
            }
            // Arms the one-shot reload for when the sale time passes.
            startSaleCountdown();
        } else {
            frontQueue.setVisibility(View.VISIBLE);
            tvOneButton.setText(getString(R.string.by));
            tvOneButton.setSelected(true);
        }
        tvOneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps less than 500 ms apart are ignored.
                if (NoFastClickUtils.isFastClick(500)) return;
                if (TextUtils.equals(tvOneButton.getText().toString(), getString(R.string.c1))) {//设置预约
                    reserveSale(box.getSaleTime(), box.seriesId, 1);
                } else if (TextUtils.equals(tvOneButton.getText().toString(), getString(R.string.by))) {//查看其他盒子。
                    changeBox.performClick();
                } else if (TextUtils.equals(tvOneButton.getText().toString(), getString(R.string.bz))) {
                    ToastUtil.showToast(BlindBoxRoomActivity.this, "已预约，请耐心等候");
                } else if (TextUtils.equals(tvOneButton.getText().toString(), getString(R.string.bx))) {
                    setArrivalNotice();
                } else if (TextUtils.equals(tvOneButton.getText().toString(), getString(R.string.c0))) {
                    //已设置到货通知，不做处理。
                }
            }
        });
        // Runs last so that a sold-out series overrides the labels and the listener set above.
        updateSoldOutState();
    }

    /**
     * Guest entry without a session id. Tcallback reports success as a positive posid; anything
     * else closes the activity. A success renders in the foreground, so the side requests run.
     */
    private void enterGuestRoom() {
        getApi().guestEnterRoom(seriesId).enqueue(new Tcallback<BaseEntity<EnterBoxData>>() {
            @Override
            public void onCallback(BaseEntity<EnterBoxData> item, int posid) {
                dismissLoadingProgress();
                if (posid > 0) {
                    box = item.data.box;
                    enterBoxData = item.data;
                    renderBox(false);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Swaps rooms with a slide. flop moves left by its own width over 300 ms; after 250 ms the new
     * box is rendered as a background render (no side requests repeated), flop jumps to +width and
     * slides back to 0. With a width of 1000 px it goes 0 → -1000, snaps to +1000, then returns to
     * 0. The content changes just before the outgoing slide ends.
     */
    private void playFlopAnimation() {
        flop.animate().translationX(-flop.getWidth()).setDuration(300).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        flop.postDelayed(new Runnable() {
            @Override
            public void run() {
                renderBox(true);
                flop.setTranslationX(flop.getWidth());
                flop.animate().translationX(0).setDuration(300).setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                }).start();
            }
        }, 250);
    }

    /**
     * Draws the current box into every panel. It reads both box and enterBoxData, so both must be
     * set first. backgroud=false also starts the side requests; refresh and flop renders pass true
     * so those panels keep their earlier data. The work runs in order: reset, listeners, bargain
     * and spike areas, images and prices, collection progress, the cell grid, row separators,
     * layout tweaks, share config, and finally rescheduling the 60 s refresh.
     */
    private void renderBox(boolean backgroud) {
        //========================以下渲染方块区域===============================
        tryPlay = false;
        //渲染之前先对方块菜单进行缩放处理。
        flop.post(new Runnable() {
            @Override
            public void run() {
                final float targetHeight = w_s_shape.getHeight();
                final float startHeight = flop.getHeight();
                //按高度比例缩放方块菜单。
                float scala = startHeight / targetHeight;
                if (scala - 0.5 > 0) {
                    flop.setScaleX(0.5f / scala);
                    flop.setScaleY(0.5f / scala);
                }
            }
        });
        // The listener consumes every event and turns each ACTION_UP into performClick, so the
        // details click fires even after a drag across the view.
        etails.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = event.getX();
                        touchDownY = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchMoveX = event.getX();
                        touchMoveY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        etails.performClick();
                        break;
                }
                return true;
            }

        });
        // Side requests are skipped on background renders, so the end box, like state, promotions,
        // probability and free-play panels keep their earlier data.
        if (!backgroud) {
            loadEndBox(box.seriesId);
            loadWallBoxInfo(box.seriesId);
            loadLikeState(box.seriesId);
            loadLimitSale(false);
            loadProbability(box.seriesId);
        }
        // A replenishment value of 0 shows the replenish-reminder link; reserveReplenish hides it
        // again on success.
        if (box.replenishment == 0) {
            tv_full_box_remind.setVisibility(View.VISIBLE);
        } else {
            tv_full_box_remind.setVisibility(View.GONE);
        }
        if (!GuestHelper.isGuestMode()) {
            if (!backgroud)
                loadFreePlay(box.seriesId);
        }

        if (box.preSale == 1 && !TextUtils.isEmpty(box.preSaleDesc)) {
            tv_tip.setVisibility(View.VISIBLE);
            tv_tip.setText(String.format("(%s)", box.preSaleDesc));
        } else {
            tv_tip.setVisibility(View.GONE);
        }
        // Set on every render before startBargainCountdown formats durations with this formatter.
        timeFormat.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        to_be_paid.setVisibility(View.GONE);
        // loadWallBoxInfo stores the wall-box id in this tag. While the tag is present, renderBox
        // leaves the label's text and visibility alone, so the wall-box label survives refreshes.
        if (icon_kanjia_label.getTag() == null) {
            icon_kanjia_label.setVisibility(View.INVISIBLE);
            icon_kanjia_label.setText("砍价");
        }
        to_be_paid.setText("砍价");
        to_be_paid.setTextColor(Color.parseColor("#333333"));
        //=============右下角-拆盒按键显示==================//
        box_center.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GuestHelper.interceptClick(BlindBoxRoomActivity.this)) {
                    return;
                }
                box_center.setEnabled(false);
                box_center.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        box_center.setEnabled(true);
                    }
                }, 1000);
                if (TextUtils.equals(box_center.getText().toString(), getString(R.string.c1))) {//设置预约
                    reserveSale(box.getSaleTime(), box.seriesId, 1);
                } else if (TextUtils.equals(box_center.getText().toString(), getString(R.string.by))) {//查看其他盒子。
                    //换一盒
                    changeBox.performClick();
                } else if (TextUtils.equals(box_center.getText().toString(), getString(R.string.bz))) {//已预约，请耐心等候
                    ToastUtil.showToast(BlindBoxRoomActivity.this, "已预约，请耐心等候");
                }
            }
        });
        // Bargaining is off. The bargain views are hidden unless a wall-box label owns
        // icon_kanjia_label.
        if (enterBoxData.box.isBargain == 0) {//没有开启砍价功能。
            xiangqing_icon_kanjia1.setVisibility(View.GONE);
            to_be_paid.setVisibility(View.GONE);
            if (icon_kanjia_label.getTag() == null) {
                icon_kanjia_label.setVisibility(View.INVISIBLE);
            }
            //首次进入时显示分享提示。
            if (!GuestHelper.isGuestMode() && (boolean) SPUtils.get(this, "save_share_tip_" + App.myAccount.data.user_id, true)) {
                iv_share_tip.setVisibility(View.VISIBLE);
                iv_share_tip.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ScaleAnimation scaleAnimation = new ScaleAnimation(1, 1, 1, 0f, 1f, 1f);
                        scaleAnimation.setDuration(500);
                        iv_share_tip.startAnimation(scaleAnimation);
                        iv_share_tip.setVisibility(View.GONE);
                        SPUtils.put(BlindBoxRoomActivity.this, "save_share_tip_" + App.myAccount.data.user_id, false);
                    }
                }, 3000);
            }
        } else {//开启砍价功能。
            // The previous bargain countdown is stopped before startBargainCountdown, further
            // down, may create a new one.
            try {
                if (bargainTimer != null)
                    bargainTimer.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
            to_be_paid.setVisibility(View.GONE);
            icon_kanjia_label.setVisibility(View.VISIBLE);
            icon_kanjia_label.setText("砍价");
            icon_kanjia_label.setBackgroundResource(R.drawable.ahq);
            xiangqing_icon_kanjia1.setVisibility(View.GONE);
            //加载 引导界面
            GuideActivity.start(this, R.drawable.apw, R.drawable.apx);
        }
        //加载 引导界面
        GuideActivity.start(this, R.drawable.apq, R.drawable.apr);
        // Starts only for bargain status 1 or 2 with time remaining; otherwise the labels set
        // above stay.
        startBargainCountdown();
        ll_price.setVisibility(View.VISIBLE);
        ll_spike.setVisibility(View.GONE);
        // A spike offer replaces the normal price area. The count label has three forms:
        // userSpecialNum > 0 shows the total and per-user limits, 0 shows the per-user limit
        // reached, and a negative value shows the total only. A negative specialNum falls back to
        // inventory; for example specialNum -1, inventory 30 and userSpecialNum 2 give "限量: 30  |
        // 限购2".
        if (enterBoxData.box.isSpecialOffer == 1) {
            //显示秒杀价格区域
            ll_price.setVisibility(View.GONE);
            ll_spike.setVisibility(View.VISIBLE);
            if (enterBoxData.box.userSpecialNum > 0) {
                String text = String.format("限量: %d  |  限购%d",
                        enterBoxData.box.specialNum < 0 ? enterBoxData.box.inventory : enterBoxData.box.specialNum,
                        enterBoxData.box.userSpecialNum);
                spike_count.setText(text);
            } else if (enterBoxData.box.userSpecialNum == 0) {
                spike_count.setText("秒杀已限购");
            } else {
                String text = String.format("秒杀限量: %d", enterBoxData.box.specialNum < 0 ? enterBoxData.box.inventory : enterBoxData.box.specialNum);
                spike_count.setText(text);
            }
            icon_kanjia_label.setVisibility(View.GONE);
            icon_kanjia_label.setBackgroundResource(R.drawable.ai9);
            // specialEndTime is in seconds, so it is converted to epoch milliseconds before the
            // current time is subtracted; an end 90 s away yields 90,000 ms. The timer is held
            // only in a local variable. Each tick rebuilds the count label from the enterBoxData
            // field, so it shows whatever the latest reply holds.
            final CountDownTimer timer = new CountDownTimer(enterBoxData.box.specialEndTime * 1000L - System.currentTimeMillis(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Splits whole seconds into two-digit fields: 3725 s gives 01, 02 and 05.
                    long allSecond = millisUntilFinished / 1000;
                    long hour = allSecond / 3600;
                    long minute = (allSecond % 3600) / 60;
                    long second = (allSecond % 3600) % 60 % 60;
                    spike_hour.setText(String.format("%02d", hour));
                    spike_minute.setText(String.format("%02d", minute));
                    spike_second.setText(String.format("%02d", second));
                    if (enterBoxData.box.userSpecialNum > 0) {
                        String text = String.format("限量: %d  |  限购%d",
                                enterBoxData.box.specialNum < 0 ? enterBoxData.box.inventory : enterBoxData.box.specialNum,
                                enterBoxData.box.userSpecialNum);
                        spike_count.setText(text);
                    } else if (enterBoxData.box.userSpecialNum == 0) {
                        spike_count.setText(String.format("秒杀已限购"));
                    } else {
                        spike_count.setText("秒杀限量: " + (enterBoxData.box.specialNum < 0 ? enterBoxData.box.inventory : enterBoxData.box.specialNum));
                    }
                }

                @Override
                public void onFinish() {
                    spike_hour.setText("00");
                    spike_minute.setText("00");
                    spike_second.setText("00");
                }
            };
            timer.start();
        }
        //=====================中间--方块盒子显示======================================//
        countdownBg.setVisibility(View.GONE);
        time_pro.setVisibility(View.GONE);
        time_num.setVisibility(View.GONE);
        time_bottom.setVisibility(View.GONE);
        // initData hides root until the first render; it becomes visible 150 ms after each render
        // is scheduled.
        root.postDelayed(new Runnable() {
            @Override
            public void run() {
                root.setVisibility(View.VISIBLE);
            }
        }, 150);
        room_id.setText("房间号:" + enterBoxData.box.boxId);
        // showPic takes priority over boxPic for the room avatar.
        if (TextUtils.isEmpty(enterBoxData.box.showPic)) {
            ImageUtil.loadImg(iv_box_avater, enterBoxData.box.boxPic);
        } else {
            ImageUtil.loadImg(iv_box_avater, enterBoxData.box.showPic);
        }
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        // The radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so only
        // the top corners are rounded, at 20 dp.
        float[] radius = new float[]{
                App.dip2px(20), App.dip2px(20), App.dip2px(20), App.dip2px(20),
                0, 0, 0, 0};
        gradientDrawable.setCornerRadii(radius);
        // The default colour is written back into box, so later renders and the shared
        // enterBoxData see it too.
        if (TextUtils.isEmpty(enterBoxData.box.bgColor)) {
            enterBoxData.box.bgColor = "#C38FF1";
        }
        gradientDrawable.setColor(Color.parseColor(enterBoxData.box.bgColor));
        etails.setImageDrawable(gradientDrawable);
        GuestHelper.isGuestMode();
        // The previous wave animation is stopped before a new helper is created for the new fill
        // level.
        if (waveHelper != null)
            try {
                waveHelper.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        try {
            // The collection ring shows collected over kinds as a percentage: 3 of 12 gives 25.
            // Unparsable counts fall back to 0.
            shouji_pro.setProgress((int) ((Double.parseDouble(box.getCollectNum()) / Double.parseDouble(box.getKindsNum())) * 100));
        } catch (Exception e) {
            shouji_pro.setProgress(0);
        }
        // The wave uses the same ratio as a fraction, so 3 of 12 gives 0.25.
        waveHelper = new WaveHelper(wave, Float.parseFloat(box.getCollectNum()) / Float.parseFloat(box.getKindsNum()));
        waveHelper.start();
        root.setBackgroundColor(Color.parseColor(box.backcolor));
        ImageUtil.loadImg(boxBg, box.boxPic);
        titlebar.setCenterTextBold(true);
        box_name.setText(box.name);
        // Prices are written here only while the limited-sale panel is hidden. loadLimitSale hides
        // that panel when it starts and writes discounted prices itself when a window is active.
        // Precedence is: new-user price if positive and the user is new, then the price string
        // when realPrice is 0, then realPrice. A price of "39" with realPrice 0 shows "39.00".
        if (cons_limit_sale.getVisibility() == View.GONE) {
            if (box.newUserPrice > 0 && App.myAccount.data.isNewPeople()) {
                price_at_hand_val.setText(String.format("%.2f", box.newUserPrice));
                // Marks the shared box as a special offer so the struck-through original price
                // below is shown. This render's spike-area check has already run, but later
                // renders will see the flag.
                box.isSpecialOffer = 1;
            } else if (box.realPrice == 0) {
                price_at_hand_val.setText(String.format("%.2f", Double.parseDouble(box.price)));
                spike_price.setText(String.format("%.2f", Double.parseDouble(box.price)));
            } else {
                price_at_hand_val.setText(String.format("%.2f", box.realPrice));
                spike_price.setText(String.format("%.2f", box.realPrice));
            }
            if (box.isSpecialOffer == 1) {
                original_price.setVisibility(View.VISIBLE);
                original_price.setText(App.mContext.getString(R.string.mt, box.getOriginalPrice()));
                original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            } else {
                original_price.setVisibility(View.GONE);
            }
        }
        collected_num_f.setText(box.getCollectNum() + "/" + box.getKindsNum());
        collected.setText("已收集 " + box.getCollectNum() + "/" + box.getKindsNum());
        // The bar's maximum is the number of kinds and its progress the number collected, so 3 of
        // 12 fills a quarter. Both strings must parse as integers.
        progress_bar.setMax(Integer.parseInt(box.getKindsNum()));
        progress_bar.setProgress(Integer.parseInt(box.getCollectNum()));
        collected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GuestHelper.interceptClick(BlindBoxRoomActivity.this)) {
                    return;
                }
                CollectDialog.newInstance(box).show(getSupportFragmentManager(),"CollectDialog");
            }
        });
        // The fill height uses integer division before conversion to pixels: 53*3/12 = 13 dp. A
        // parse failure, or zero kinds, sets the height to 0.
        ViewGroup.LayoutParams p = collectedSchedule.getLayoutParams();
        try {
            p.height = App.dip2px(53 * Integer.parseInt(box.getCollectNum()) / Integer.parseInt(box.getKindsNum()));
        } catch (Exception e) {
            p.height = 0;
            e.printStackTrace();
        }
        collectedSchedule.setLayoutParams(p);
        //方块渲染前段
        if (box.cell.size() <= 9) {
            cellViews.remove(cellSlot4);
            cellViews.remove(cellSlot8);
            cellViews.remove(cellSlot12);
            if (box.cell.size() == 3 || box.cell.size() == 4) {
                cellViews.remove(cellSlot3);
                cellSlot3.setVisibility(View.GONE);
            }
            cellSlot4.setVisibility(View.GONE);
            cellSlot8.setVisibility(View.GONE);
            cellSlot12.setVisibility(View.GONE);
        }
        // When the cached flag equals 1, box.cell is shuffled in place. Because the event handlers
        // search the same list, the index mapping to cellViews stays consistent.
        if ((int) SPUtils.get(App.mContext, "boxRandomCell_cache", 0) == 1) {
            Collections.shuffle(box.cell);
        }
        // Slots past the number of cells are hidden and get no tag or listener. lottie_free_play
        // depends on the tag set here to find open cells.
        for (int i = 0; i < cellViews.size(); i++) {
            View view = cellViews.get(i);
            if (i < box.cell.size()) {
                final EnterBoxData.Box.Cell cell = box.cell.get(i);
                bindCellView(i, view, cell);
                view.setTag(cell);
                // The checks run in order: guest interception, not on sale, fast click. Each
                // refusal clears tryPlay so a failed trial does not carry over to the next tap.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (GuestHelper.interceptClick(BlindBoxRoomActivity.this)) {
                            tryPlay = false;
                            return;
                        }
                        if (box.getIsSale() == 0) {//未到开售时间
                            tryPlay = false;
                            ToastUtil.showToastLong(BlindBoxRoomActivity.this, "还未到开售时间");
                            return;
                        }
                        String str = String.format("选盒界面：点击：seriesId=%s,cellId=%s,房间号：%s", box.seriesId, cell.cellId, box.boxId);
                        if (APPUtils.isFastClick()) {
                            tryPlay = false;
                            return;
                        }
                        playClickSong(BlindBoxRoomActivity.this, "click.mp3");//点击音效。
                        // Status "1" is an open cell. The parameter bundle carries the trial flag
                        // and price, the activity id or an empty string, the task id, the new-user
                        // price and the probability text into SelectBoxActivity.
                        if ("1".equals(cell.status)) {//状态正常。
                            // Keeps the music playing through the onPause caused by opening
                            // SelectBoxActivity.
                            skipPauseMusic = true;
                            SelectBoxParameter parameter = new SelectBoxParameter();
                            parameter.flow = flow;
                            parameter.box = box;
                            parameter.cellId = cell.cellId;
                            parameter.mOrderId = "";
                            parameter.isShowTime = true;
                            parameter.isUnpacking = false;
                            parameter.boxpic = "";
                            parameter.isBuyAll = false;
                            parameter.data = null;
                            parameter.actid = seriesLimitAct == null ? "" : seriesLimitAct.getActId();
                            parameter.isTryPlay = tryPlay;
                            parameter.tryPlayPrice = tryPlayPrice;
                            parameter.taskId = !TextUtils.isEmpty(task_id) ? task_id : "";
                            parameter.newPrice = box.newUserPrice;
                            parameter.probabilityText = probabilityInfo;
                            parameter.recovery = enterBoxData.recovery;
                            SelectBoxActivity.start(BlindBoxRoomActivity.this, parameter);
                        } else {
                            tryPlay = false;
                            // A closed cell with isSelect "1" is being held by another player; any
                            // other closed cell is treated as sold.
                            if (cell.isSelect.equals("1")) {
                                ToastUtil.showToast(BlindBoxRoomActivity.this, "此盲盒已有玩家正在拆，看看其他的吧");
                            } else {
                                ToastUtil.showToast(BlindBoxRoomActivity.this, "该盲盒已售出哦～");
                            }

                        }
                    }
                });
            } else {
                view.setVisibility(View.GONE);
            }
        }
        // Each row separator is shown only if at least one cell in its row is visible.
        line_bar_1.setVisibility(View.GONE);
        for (int i = 0; i < line1.getChildCount(); i++) {
            if (line1.getChildAt(i).getVisibility() == View.VISIBLE) {
                line_bar_1.setVisibility(View.VISIBLE);
            }
        }
        line_bar_2.setVisibility(View.GONE);
        for (int i = 0; i < line2.getChildCount(); i++) {
            if (line2.getChildAt(i).getVisibility() == View.VISIBLE) {
                line_bar_2.setVisibility(View.VISIBLE);
            }
        }
        line_bar_3.setVisibility(View.GONE);
        for (int i = 0; i < line3.getChildCount(); i++) {
            if (line3.getChildAt(i).getVisibility() == View.VISIBLE) {
                line_bar_3.setVisibility(View.VISIBLE);
            }
        }
        // Posted so heights are measured. When the third row is empty, the remaining rows are
        // spread out: a boxBg of 1000 px and a flop of 600 px give a gap of 100 px as line2's top
        // margin, and 100 px plus 39 dp for line_bar_2.
        line_bar_3.post(new Runnable() {
            @Override
            public void run() {
                if (line_bar_3.getVisibility() == View.GONE) {
                    int three = (boxBg.getHeight() - flop.getHeight()) / 4;
                    ViewGroup.MarginLayoutParams layoutParams;
                    layoutParams = (ViewGroup.MarginLayoutParams) line2.getLayoutParams();
                    layoutParams.topMargin = three;
                    line2.setLayoutParams(layoutParams);
                    layoutParams = (ViewGroup.MarginLayoutParams) line_bar_2.getLayoutParams();
                    layoutParams.topMargin = three + App.dip2px(39);
                    line_bar_2.setLayoutParams(layoutParams);
                }
            }
        });
        // On phones matching the ratio check, fixed 15 dp row margins and 54 dp separator margins
        // are set. This runs before the posted adjustment above, which can still override line2
        // and line_bar_2 when row three is empty.
        if (APPUtils.checkPhoneRatio()) {//适配比例。
            ViewGroup.MarginLayoutParams layoutParams;
            layoutParams = (ViewGroup.MarginLayoutParams) line2.getLayoutParams();
            layoutParams.topMargin = App.dip2px(15);
            line2.setLayoutParams(layoutParams);

            layoutParams = (ViewGroup.MarginLayoutParams) line3.getLayoutParams();
            layoutParams.topMargin = App.dip2px(15);
            line3.setLayoutParams(layoutParams);

            layoutParams = (ViewGroup.MarginLayoutParams) line_bar_2.getLayoutParams();
            layoutParams.topMargin = App.dip2px(54);
            line_bar_2.setLayoutParams(layoutParams);

            layoutParams = (ViewGroup.MarginLayoutParams) line_bar_3.getLayoutParams();
            layoutParams.topMargin = App.dip2px(54);
            line_bar_3.setLayoutParams(layoutParams);
        }
        // Fills the header. On foreground renders it also fetches the share config:
        // box.shareAppletsPic takes the configured picture, or seriesPic when that is empty. If
        // the reply cannot be read the exception is swallowed, and the share actions fall back to
        // seriesPic.
        try {
            tvBoxName.setText(enterBoxData.box.name);
            tv_nick.setText(App.myAccount.data.nick);
            tv_price.setText(getString(R.string.mt, enterBoxData.box.price));
            ImageUtil.loadImg(ivAvatar, App.myAccount.data.avatar);
            //获取系列分享信息
            if (!backgroud)
                App.retrofit.create(ServerApi.class)
                        .miniShareConf(App.myAccount.data.sid, enterBoxData.box.seriesId, "1", "0")
                        .enqueue(new retrofit2.Callback<MiniShareConf>() {
                            @Override
                            public void onResponse(Call<MiniShareConf> call, Response<MiniShareConf> response) {
                                try {
                                    miniShareConf = response.body();
                                    if (TextUtils.isEmpty(response.body().getData().getPic())) {
                                        box.shareAppletsPic = enterBoxData.box.seriesPic;
                                        ImageUtil.loadImg(ivImage, enterBoxData.box.seriesPic);
                                    } else {
                                        box.shareAppletsPic = response.body().getData().getPic();
                                        ImageUtil.loadImg(ivImage, response.body().getData().getPic());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(Call<MiniShareConf> call, Throwable t) {
                            }
                        });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The refresh loop is re-armed on every render so the next reload is 60 s after the latest
        // one.
        refreshHandler.removeMessages(2021);
        refreshHandler.sendEmptyMessageDelayed(2021, 60 * 1000);
    }

    /**
     * First link of the promotion chain. A running limited-sale window shows the discount panel;
     * otherwise loadActInfo tries the series activity, and loadActInfo may fall through to the
     * invitation panel. The panel is hidden at the start so renderBox writes ordinary prices while
     * this request is in flight.
     */
    private void loadLimitSale(final boolean isUpdate) {
        cons_limit_sale.setVisibility(View.GONE);
        // The same guest check as the click handlers. When it intercepts, no promotion panel is
        // loaded and the sale panel stays hidden.
        if (GuestHelper.interceptClick(App.mContext)) return;
        App.economicRetrofit.create(IMainMVP.Model.class)
                .getSeriesLimitActWindow(App.myAccount.data.sid, getIntent().getStringExtra("seriesId"))
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<LimitTimeActEntity>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<LimitTimeActEntity> t, int failed) {
                        if (t == null) {
                            loadActInfo();
                            return;
                        }
                        if (t.code == 200) {
                            LimitTimeActEntity data = t.data;
                            // An effectTime above 0 means a discount window is running; its value
                            // is the remaining time in seconds.
                            if (data != null && data.getEffectTime() > 0) {
                                cons_limit_sale.setVisibility(View.VISIBLE);
                                invitationwithprize.setVisibility(View.GONE);
                                limitedtimepurchase.setVisibility(View.GONE);
                                tv_amount.setText(String.format("%s ", APPUtils.subZeroAndDot(FormatUtils.getTwoDecimal(data.getReducesRmb()))));
                                original_price.setVisibility(View.VISIBLE);
                                // A new user sees the new-user price without the discount
                                // subtracted. Other users see the base price minus the reduction:
                                // a price of "39" with a reduction of 5 shows "34.00", with the
                                // original price 39 struck through.
                                if (box.newUserPrice > 0 && App.myAccount.data.isNewPeople()) {
                                    price_at_hand_val.setText(String.format("%.2f", box.newUserPrice));
                                } else if (box.realPrice == 0) {
                                    price_at_hand_val.setText(String.format("%.2f", Double.parseDouble(box.price) - data.getReducesRmb()));
                                    original_price.setText(App.mContext.getString(R.string.mt, box.price));
                                } else {
                                    price_at_hand_val.setText(String.format("%.2f", box.realPrice - data.getReducesRmb()));
                                    original_price.setText(App.mContext.getString(R.string.mt, String.valueOf(box.realPrice)));
                                }
                                original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                // effectTime is converted from seconds; each tick writes two-digit
                                // hours, minutes and seconds.
                                long millis = data.getEffectTime() * 1000L;
                                if (limitTimer != null) {
                                    limitTimer.cancel();
                                }
                                limitTimer = new CountDownTimer(millis, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        long allSecond = millisUntilFinished / 1000;
                                        long hour = allSecond / 3600;
                                        long minute = (allSecond % 3600) / 60;
                                        long second = (allSecond % 3600) % 60 % 60;
                                        limit_time_hour.setText(String.format("%02d", hour));
                                        limit_time_minute.setText(String.format("%02d", minute));
                                        limit_time_second.setText(String.format("%02d", second));
                                    }

                                    @Override
                                    public void onFinish() {
                                        limit_time_hour.setText("00");
                                        limit_time_minute.setText("00");
                                        limit_time_second.setText("00");
                                        cons_limit_sale.setVisibility(View.GONE);
                                        LogUtil.i("选盒界面-限时立减超时，需要进行刷新下一个", true);
                                        // When the window ends, the panel is hidden and the load
                                        // runs again to pick up the next window or fall through to
                                        // the other promotions.
                                        loadLimitSale(false);
                                    }
                                };
                                limitTimer.start();
                                loadLimitPrompt();
                            } else {
                                // No running window, so the next promotion is tried and ordinary
                                // prices are restored, using the same precedence as renderBox.
                                loadActInfo();
                                if (box.newUserPrice > 0 && App.myAccount.data.isNewPeople()) {
                                    price_at_hand_val.setText(String.format("%.2f", box.newUserPrice));
                                    original_price.setVisibility(View.VISIBLE);
                                    original_price.setText(box.getOriginalPrice());
                                } else if (box.realPrice == 0) {
                                    double price = Double.parseDouble(box.price);
                                    price_at_hand_val.setText(String.format("%.2f", price));
                                    spike_price.setText(String.format("%.2f", price));
                                } else {
                                    price_at_hand_val.setText(String.format("%.2f", box.realPrice));
                                    spike_price.setText(String.format("%.2f", box.realPrice));
                                }
                                if (box.isSpecialOffer == 1) {
                                    original_price.setVisibility(View.VISIBLE);
                                    original_price.setText(App.mContext.getString(R.string.mt, box.getOriginalPrice()));
                                    original_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                                } else {
                                    original_price.setVisibility(View.GONE);
                                }
                                loadLimitPrompt();
                            }
                        } else {
                            // A non-200 reply is shown, and the chain still moves on to the series
                            // activity.
                            ToastUtil.showToast(BlindBoxRoomActivity.this, t.msg);
                            loadActInfo();
                        }
                    }
                }));
    }

    private void hideCollectPanel() {
        mongolianLayer.setVisibility(View.GONE);
        shoujiBg.setVisibility(View.GONE);
        collectedNum.setVisibility(View.GONE);
        collectedRv.setVisibility(View.GONE);
    }

    //===========================活动获取=================================
    private void loadActInfo() {
        App.economicRetrofit.create(ServerApi.class).getAct(App.myAccount.data.sid, getIntent().getStringExtra("seriesId")).enqueue(new retrofit2.Callback<GetAct>() {
            @Override
            public void onResponse(Call<GetAct> call, Response<GetAct> response) {
                if (response == null || response.body() == null || response.body().getData() == null || response.body().getData().getSeriesLimitAct() == null) {
                    limitedtimepurchase.setVisibility(View.GONE);
                    App.bbmRetrofit.create(ServerApi.class)
                            .get_box_rule("2")
                            .enqueue(new retrofit2.Callback<GetboxRule>() {
                                @Override
                                public void onResponse(Call<GetboxRule> call, Response<GetboxRule> response) {
                                    try {
                                        if (response.body().getCode() == 1) {
                                            game_guize.setVisibility(View.VISIBLE);
                                        } else {
                                            game_guize.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e) {
                                        game_guize.setVisibility(View.GONE);
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<GetboxRule> call, Throwable t) {

                                }
                            });
                    loadInvitedUsers();
                } else {
                    seriesLimitAct = response.body().getData().getSeriesLimitAct();
                    if (!TextUtils.isEmpty(seriesLimitAct.getAwardName())) {
                        ll_info.setVisibility(View.VISIBLE);
                        // For example, 3 buys with award X reads "买3个即送X". A blank award name
                        // hides the gift line.
                        String info = String.format("买%s个即送%s", String.valueOf(seriesLimitAct.getEachBuyNums()), seriesLimitAct.getAwardName());
                        tv_info.setText(info);
                    } else {
                        ll_info.setVisibility(View.GONE);
                    }
                    quotaVal.setText("" + seriesLimitAct.getLeftNum());
                    // endTime is epoch seconds. The hour, minute and second fields here are
                    // unpadded, so 3725 s shows "1", "2" and "5". When it finishes, the panel
                    // hides and the invitation panel is tried.
                    long s = seriesLimitAct.getEndTime() * 1000L - System.currentTimeMillis();
                    final CountDownTimer t = new CountDownTimer(s, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long allSecond = millisUntilFinished / 1000;
                            long hours = allSecond / 3600;
                            long minutes = (allSecond % 3600) / 60;
                            long seconds = (allSecond % 3600) % 60 % 60;
                            hour.setText(String.valueOf(hours));
                            minute.setText(String.valueOf(minutes));
                            second.setText(String.valueOf(seconds));
                        }

                        @Override
                        public void onFinish() {
                            hour.setText("00");
                            minute.setText("00");
                            second.setText("00");
                            limitedtimepurchase.setVisibility(View.GONE);
                            loadInvitedUsers();
                        }
                    };
                    t.start();
                    limitedtimepurchase.setVisibility(View.VISIBLE);
                    cons_limit_sale.setVisibility(View.GONE);
                    invitationwithprize.setVisibility(View.GONE);
                }

            }

            @Override
            public void onFailure(Call<GetAct> call, Throwable t) {

            }
        });
    }

    /**
     * Plays the bg.mp3 asset at 30% volume when the music switch is on. Preparation is
     * asynchronous, and playback starts in onPrepared. To loop, the completion listener releases
     * the player, clears the field and calls this method again, which creates a fresh player.
     */
    private void playBgMusic() {
        if (!APPUtils.getMusicSwitchStatus(this)) {
            return;
        }
        if (bgMusicPlayer == null) {
            bgMusicPlayer = new MediaPlayer();
        }
        AssetFileDescriptor afd = null;
        try {
            afd = getResources().getAssets().openFd("bg.mp3");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bgMusicPlayer != null) {
            bgMusicPlayer.reset();
            if (bgMusicPlayer.isPlaying()) {
                bgMusicPlayer.stop();
            }
        }
        try {
            bgMusicPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            bgMusicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            bgMusicPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    bgMusicPlayer.start();
                    bgMusicPlayer.setVolume(0.3f, 0.3f);
                }
            });
            bgMusicPlayer.prepareAsync();
            bgMusicPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    bgMusicPlayer.stop();
                    bgMusicPlayer.release();
                    bgMusicPlayer = null;
                    playBgMusic();//循环播放。
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws one cell. Status "1" means open: full opacity and no badge or avatar. A closed cell is
     * dimmed to 0.6 and badged. If the current user bought it, their own avatar is shown. If
     * someone is holding it, the badge changes and that player's avatar appears when present.
     * status, myBuy and isSelect are compared by calling equals on the field, so they must be
     * non-null. The mark views end up hidden for every cell.
     */
    private void bindCellView(int index, View cellView, final EnterBoxData.Box.Cell cell) {
        ImageView ivImage = (ImageView) cellView.findViewById(R.id.hf);
        ImageView selected = (ImageView) cellView.findViewById(R.id.asr);
        ImageView markIcon = (ImageView) cellView.findViewById(R.id.q3);
        TextView markText = (TextView) cellView.findViewById(R.id.q4);
        if (index == box.cell.size() - 1) {
            markIcon.setVisibility(View.GONE);
            markText.setVisibility(View.GONE);
        } else {
            markIcon.setVisibility(View.GONE);
            markText.setVisibility(View.GONE);
        }
        ImageView ivAvatar = (ImageView) cellView.findViewById(R.id.aq_);
        if (cell.status.equals("1")) {
            ImageUtil.loadImg(ivImage, box.boxPicNew);
            selected.setVisibility(View.GONE);
            ivAvatar.setVisibility(View.GONE);
            ivImage.setAlpha(1f);
        } else {
            ImageUtil.loadImg(ivImage, box.boxPicNew);
            ivImage.setAlpha(0.6f);
            selected.setVisibility(View.VISIBLE);
            selected.setImageResource(R.drawable.ak3);
            if (cell.myBuy.equals("1")) {
                ivAvatar.setVisibility(View.VISIBLE);
                ImageUtil.loadRoundImg(ivAvatar, App.myAccount.getData().avatar);
            } else if (cell.isSelect.equals("1")) {
                selected.setImageResource(R.drawable.a04);
                if (!TextUtils.isEmpty(cell.avatar)) {
                    ivAvatar.setVisibility(View.VISIBLE);
                    ImageUtil.loadRoundImg(ivAvatar, cell.avatar);
                } else {
                    ivAvatar.setVisibility(View.GONE);
                }
            } else {
                ivAvatar.setVisibility(View.GONE);
            }
        }
    }

    //==================================端盒信息=====================================
    private void loadEndBox(String seriesId) {
        App.retrofit.create(IWawaMVP.Model.class)
                .getGiftBoxInfo(GuestHelper.isGuestMode() ? "" : App.myAccount.data.getSid(), seriesId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<EndBoxEntity>>() {
                    @Override
                    public void onResult(BaseEntity<EndBoxEntity> t, int failed) {
                        if (t == null) return;
                        if (t.code != 200) {
                            ToastUtil.showToast(BlindBoxRoomActivity.this, t.msg);
                            return;
                        }
                        if (t.data == null) {
                            setupSaleButton();
                            return;
                        }
                        endBox = t.data;
                        tvOneButton.setVisibility(View.GONE);
                        box_endbox.setText("端盒");
                        box_center.setVisibility(View.VISIBLE);
                        box_center.setSelected(true);
                        box_endbox.setVisibility(View.VISIBLE);
                        instant_reduction.setVisibility(View.VISIBLE);
                        if (endBox.getIsStock() == 1) {
                            box_endbox.setSelected(true);
                            if (endBox.getCutRmb() == 0) {
                                instant_reduction.setVisibility(View.INVISIBLE);
                            } else {
                                instant_reduction.setVisibility(View.VISIBLE);
                                instant_reduction.setBackgroundResource(R.drawable.agi);
                            }
                            instant_reduction.setText("立减" + APPUtils.keepTwoDecimal(endBox.getCutRmb() + "") + "元");
                            ViewGroup.LayoutParams layoutParams = box_center.getLayoutParams();
                            layoutParams.width = App.dip2px(100);
                            box_center.setLayoutParams(layoutParams);
                        } else {
                            ViewGroup.LayoutParams layoutParams = box_center.getLayoutParams();
                            layoutParams.width = App.dip2px(100);
                            box_center.setLayoutParams(layoutParams);
                            box_endbox.setSelected(false);
                            instant_reduction.setText("已售罄");
                            instant_reduction.setBackgroundResource(R.drawable.a57);
                        }
                        if (box.getIsSale() == 0) {
                            frontQueue.setVisibility(View.GONE);
                            box_endbox.setSelected(false);
                            instant_reduction.setText("即将开售");
                            instant_reduction.setBackgroundResource(R.drawable.a57);
                            if (box.isSaleRemind == 1) {
                                //表示已经预约成功
                                box_center.setText(getString(R.string.bz));
                                box_center.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));
                                box_center.setSelected(false);
                            } else {
                                //表示可以预约。
                                box_center.setText(getString(R.string.c1));
                                box_center.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
                                box_center.setSelected(true);
                            }
                            startSaleCountdown();
                        }
                        // A sold-out series replaces the end-box controls built above with the
                        // single arrival-notice button.
                        updateSoldOutState();
                    }
                }));
    }

    /**
     * Only the selected state comes from the server; the label is reset to the fixed text. Guests
     * get no request, and the like area is hidden.
     */
    private void loadLikeState(String seriesId) {
        if (!GuestHelper.isGuestMode()) {
            App.retrofit.create(IWawaMVP.Model.class).isLike(App.myAccount.data.sid, seriesId, "0")
                    .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<LikeEntity>>() {
                        @Override
                        public void onResult(@Nullable BaseEntity<LikeEntity> t, int failed) {
                            if (t != null && t.code == 200) {
                                LikeEntity data = t.data;
                                if (data == null) return;
                                tv_like.setSelected(data.getIsLike() == 1);
                                tv_like.setText("喜欢");
                            }
                        }
                    }));
        } else {
            ll_like.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the bulk-purchase hint built from the required count and the reduction. A 200 reply
     * with null data hides the hint; a non-200 reply is shown as a toast and leaves it as it was.
     */
    private void loadLimitPrompt() {
        App.economicRetrofit.create(IMainMVP.Model.class)
                .getSeriesChooseLimitActPrompt(App.myAccount.data.sid, getIntent().getStringExtra("seriesId"))
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<LimitTimeActEntity>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<LimitTimeActEntity> t, int failed) {
                        if (t == null) return;
                        if (t.code == 200) {
                            LimitTimeActEntity data = t.data;
                            if (data == null) {
                                tv_limit_tip.setVisibility(View.GONE);
                                return;
                            }
                            tv_limit_tip.setVisibility(View.VISIBLE);
                            tv_limit_tip.setText(String.format("购买本套盲盒%s个,可立减%s元", String.valueOf(data.getNum()),
                                    String.valueOf(FormatUtils.getTwoDecimal(data.getReducesRmb()))));
                        } else {
                            ToastUtil.showToast(BlindBoxRoomActivity.this, t.msg);
                        }
                    }
                }));
    }

    /**
     * On success both tvOneButton and box_center switch to the bz label, so both text-based click
     * dispatchers then show the already-reserved toast.
     */
    private void reserveSale(long saleTime, String seriesId, final int isPreRemind) {
        showLoadingProgress();
        App.retrofit.create(IMainMVP.Model.class)
                .seriesSaleMsg(saleTime, seriesId, isPreRemind, 0)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity t, int failed) {
                        dismissLoadingProgress();
                        if (t == null) return;
                        if (t.code == 200) {
                            tvOneButton.setSelected(false);
                            tvOneButton.setText(R.string.bz);
                            tvOneButton.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));
                            box_center.setSelected(false);
                            box_center.setText(R.string.bz);
                            box_center.setTextColor(ContextCompat.getColor(App.mContext, R.color.q2));
                            ToastUtil.showToast(BlindBoxRoomActivity.this, "预约成功，开售时将会发送提醒");
                        } else {
                            tvOneButton.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
                            tvOneButton.setSelected(true);
                            ToastUtil.showToast(BlindBoxRoomActivity.this, t.msg);
                        }
                    }
                }));
    }

    /**
     * saleTime is epoch seconds. The countdown length is saleTime minus the current second plus 3:
     * a sale 60 s away gives 63 s, so the reload lands just after the sale time rather than on it.
     * If the sale time is already more than 3 s past, no timer starts. On finish the room reloads
     * as a foreground render, so the sale buttons and side requests are rebuilt.
     */
    private void startSaleCountdown() {
        if (saleCountdownTimer != null) {
            return;
        }
        long saleTime = box.getSaleTime();
        long currentTime = System.currentTimeMillis();
        long seconds = saleTime - currentTime / 1000 + 3;
        LogUtil.i("开售倒计时 预售时间：" + FormatUtils.transformToDateY_M_D_H_M_S(saleTime * 1000L) + " 本地时间：" + FormatUtils.transformToDateY_M_D_H_M_S(currentTime), true);
        if (seconds > 0) {
            saleCountdownTimer = new CountDownTimer(seconds * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    LogUtil.i("开售倒计时 " + millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    LogUtil.i("开售倒计时 请求刷新数据", true);
                    loadRoomData(getIntent().getStringExtra("reserveBoxId"), false);
                }
            };
            saleCountdownTimer.start();
        }
    }

    /**
     * Opens the in-page share panel; its buttons are handled in onViewClicked. The text comes from
     * a string resource filled with shareExtra from the latest token reply.
     */
    private void showShareDialog(String accesstojen_calback, String prcibe) {
        MobclickAgent.onEvent(this, "choice_share");
        tvLijianjinText.setText(Html.fromHtml(getString(R.string.iv, shareExtra)));
        consLijianjin.setVisibility(View.VISIBLE);
    }

    //分享小程序到微信好友
    private void shareMiniProgram(String seriesPic) {
        String mDisplaypath = String.format(Locale.US, "/pages/buyBlindBox/main?openType=appShare&seriesId=%s&invitor=%s&invitorType=%d",
                enterBoxData.box.seriesId, App.myAccount.data.user_id, 3);
        ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(this, enterBoxData.box.name, mDisplaypath, seriesPic);
    }

    /**
     * The scene string is "appShare&seriesId&userId&3" with the quote characters included, and the
     * page path is quoted the same way. The save-to-album route passes isShowLongPicture=true; the
     * poster button passes false.
     */
    private void shareMiniCode(String accesstojen_calback, String posterPic, boolean isShowLongPicture) {
        String s = "\"appShare&" + seriesId + "&" + App.myAccount.data.user_id + "&3\"";
        ShareMiniProgramUtitls.requestMiniCode(this, accesstojen_calback, enterBoxData.box.name, enterBoxData.box.seriesId, posterPic, isShowLongPicture, enterBoxData.box.price,
                false, s, "\"pages/buyBlindBox/main\"");
    }

    /**
     * A sold-out series collapses the bottom bar into tvOneButton, showing the bx label, or c0
     * when an arrival notice is already set. It also replaces the click listener installed by
     * setupSaleButton. Nothing changes when enterBoxData is null or isSoldOut is not 1.
     */
    private void updateSoldOutState() {
        if (enterBoxData != null && enterBoxData.isSoldOut == 1) {//已售空
            box_center.setVisibility(View.GONE);
            box_endbox.setVisibility(View.GONE);
            instant_reduction.setVisibility(View.GONE);
            tvOneButton.setVisibility(View.VISIBLE);
            tvOneButton.setText(getString(R.string.bx));
            frontQueue.setText("已售空");
            frontQueue.setTextColor(ContextCompat.getColor(this, R.color.i2));
            frontQueue.setVisibility(View.VISIBLE);
            tvOneButton.setSelected(true);
            if (box.isSoldOutRemind == 1) {
                tvOneButton.setText(getString(R.string.c0));
                tvOneButton.setSelected(false);
            }
            tvOneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (NoFastClickUtils.isFastClick(500)) return;
                    if (TextUtils.equals(tvOneButton.getText().toString(), getString(R.string.bx))) {//商品到货通知
                        setArrivalNotice();
                    } else if (TextUtils.equals(tvOneButton.getText().toString(), getString(R.string.c0))) {
                        return;
                    } else if (TextUtils.equals(tvOneButton.getText().toString(), getString(R.string.c1))) {//设置预约
                        reserveSale(box.getSaleTime(), box.seriesId, 1);
                    } else if (TextUtils.equals(tvOneButton.getText().toString(), getString(R.string.by))) {//查看其他盒子。
                        changeBox.performClick();
                    } else if (TextUtils.equals(tvOneButton.getText().toString(), getString(R.string.bz))) {
                        ToastUtil.showToast(BlindBoxRoomActivity.this, "已预约，请耐心等候");
                    }
                }
            });
        }
    }

    /**
     * 盲盒售空提示。
     */
    private void showSoldOutDialog(String message, String btn1, String btn2, final boolean tips) {
        if (tipDialog != null) {
            tipDialog.dismissDialog();
        }
        refreshHandler.removeCallbacksAndMessages(null);
        tipDialog = DialogUtils.showTowBtnFixDialog(this, true, null, message, btn1, btn2, new DialogUtils.IDialogSelect() {
            @Override
            public void onSelected(EasyDialog dialog, int select) {
                dialog.dismissDialog();
                if (select == 0) {
                    //返回到首页。
                    App.cleanActivityToHome(BlindBoxRoomActivity.this, TopicHomeFragment.class, null);
                } else if (select == 1) {
                    if (!tips) {
                        //自动切换下一盒
                        changeBox.performClick();
                    } else {
                        //查询推荐的系列
                        getApi().reqRecommendBox(App.myAccount.data.sid, 0, "").enqueue(new Tcallback<BaseEntity<RecommendBoxBean>>() {
                            @Override
                            public void onCallback(BaseEntity<RecommendBoxBean> item, int posit) {
                                // A posit below zero is a failed call, and the dialog simply stays
                                // closed.
                                if (posit > -1) {
                                    List<RecommendBoxBean.BoxList> list = item.data.getBoxList();
                                    if (list != null && !list.isEmpty()) {
                                        boolean isJump = false;
                                        for (RecommendBoxBean.BoxList boxItem : list) {
                                            if (boxItem.getIsSoldOut() != 1) {
                                                finish();
                                                isJump = true;
                                                BlindBoxRoomActivity.start(BlindBoxRoomActivity.this, boxItem.getSeriesId(), "0");
                                                break;
                                            }
                                        }
                                        if (!isJump) {
                                            ToastUtil.showToastLong(BlindBoxRoomActivity.this, "没有找到合适的系列，为您返回到首页。");
                                            App.cleanActivityToHome(BlindBoxRoomActivity.this, TopicHomeFragment.class, null);
                                        }
                                    } else {
                                        //没有推荐系列，直接返回到首页
                                        App.cleanActivityToHome(BlindBoxRoomActivity.this, TopicHomeFragment.class, null);
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Applies only to bargain status 1 (bargaining) or 2 (awaiting payment) with remainingTime
     * other than 0. remainingTime is in seconds and is formatted through the GMT HH:mm:ss
     * formatter each tick. When it finishes, both labels go back to the plain bargain text.
     */
    private void startBargainCountdown() {
        if (enterBoxData.box.bargainStatus == 1 || enterBoxData.box.bargainStatus == 2) {//倒计时。砍价中和待支付
            if (enterBoxData.box.remainingTime == 0)
                return;
            to_be_paid.setVisibility(View.GONE);
            icon_kanjia_label.setVisibility(View.VISIBLE);
            to_be_paid.setTextColor(Color.parseColor("#FF7733"));
            bargainTimer = new CountDownTimer(enterBoxData.box.remainingTime * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String content = timeFormat.format(millisUntilFinished);
                    to_be_paid.setText("待支付\n" + content);
                    if (enterBoxData.box.bargainStatus == 1) {
                        icon_kanjia_label.setText("砍价中\n" + "  " + content + " " + "后过期");
                    } else {
                        icon_kanjia_label.setText("砍价成功\n" + "待支付" + content);
                    }
                }

                @Override
                public void onFinish() {
                    to_be_paid.setText("砍价");
                    icon_kanjia_label.setText("砍价");
                    to_be_paid.setTextColor(Color.parseColor("#333333"));
                }
            };
            bargainTimer.start();
        }
    }

    /**
     * 播放 assets 中的音效
     *
     * @param context
     */
    public static void playClickSong(Context context, String musicName) {
        if (!APPUtils.getSoundControlSwitchStatus(context)) {
            return;
        }
        MediaPlayer player = new MediaPlayer();
        AssetFileDescriptor afd = null;
        try {
            afd = context.getAssets().openFd(musicName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        player.reset();
        if (player.isPlaying())
            player.stop();

        try {
            player.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    player.start();
                    player.setVolume(0.3f, 0.3f);
                }
            });
            player.prepareAsync();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    player.stop();
                    player.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Both extras are read back in initData: seriesId for every request, and reserveBoxId as the
     * room to enter first.
     */
    public static void start(Context context, String seriesId, String reserveBoxId) {
        Intent intent = new Intent(context, BlindBoxRoomActivity.class);
        intent.putExtra("seriesId", seriesId);
        intent.putExtra("reserveBoxId", reserveBoxId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.c0;
    }

    @Override
    protected void initData() {
        cacheDirPath = getCacheDir().getAbsolutePath();
        playBgMusic();
        // root stays hidden until renderBox posts it visible after the first layout pass.
        root.setVisibility(View.INVISIBLE);

        icon_guize_chouhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GuestHelper.interceptClick(BlindBoxRoomActivity.this)) {
                    return;
                }
                try {
                    // If no activity was loaded, seriesLimitAct is null, the exception is caught,
                    // and the tap shows nothing.
                    EasyDialog dialog = DialogUtils.showOneBtnSimpleBgDialog(BlindBoxRoomActivity.this, "活动规则", seriesLimitAct.getActDesc(),
                            "知道了", false, null, true);
                    dialog.showDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        game_guize.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        game_guize.getPaint().setAntiAlias(true);
        game_guize.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GuestHelper.interceptClick(BlindBoxRoomActivity.this)) {
                    return;
                }
                // Opens the rule page for the current environment: the test host for TEST builds,
                // the production host otherwise.
                if (AppConfig.environment == AppConfig.Environment.TEST) {
                    WebViewActivity.toWebView(BlindBoxRoomActivity.this,
                            "https://test.rules.example:1443/client/box_rule/index?showRuleType=2");
                } else {
                    WebViewActivity.toWebView(BlindBoxRoomActivity.this,
                            "https://rules.example/client/box_rule/index?showRuleType=2");
                }
            }
        });

        iconShuaxinChouhe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Quota refresh applies only when a series activity exists. A remaining count of 0
                // hides the purchase panel.
                if (seriesLimitAct == null) {
                    return;
                }
                App.economicRetrofit.create(ServerApi.class).getActLeftNum(App.myAccount.data.sid, getIntent().getStringExtra("seriesId"), seriesLimitAct.getActId()).enqueue(new retrofit2.Callback<GetActLeftNum>() {
                    @Override
                    public void onResponse(Call<GetActLeftNum> call, Response<GetActLeftNum> response) {
                        try {
                            quotaVal.setText("" + response.body().getData().getLimitLeftNum());
                            if (response.body().getData().getLimitLeftNum() == 0) {
                                limitedtimepurchase.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<GetActLeftNum> call, Throwable t) {

                    }
                });
            }
        });

        icon_kanjia_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label doubles as the wall-box entry. loadWallBoxInfo writes that text and
                // stores the activity id in the tag, which becomes the actId in an in-app link.
                // Any other text starts a bargain for the series; the intent's seriesId must parse
                // as an int.
                if (icon_kanjia_label.getText().toString().contains("火热拼箱中")) {
                    int actId = (int) icon_kanjia_label.getTag();
                    String url = String.format("app://buildWallsPage?actId=%s", actId);
                    APPUtils.dealUrl(BlindBoxRoomActivity.this, url);
                } else {
                    MobclickAgent.onEvent(BlindBoxRoomActivity.this, "choice_bargain");
                    ServerApi serverApi = App.retrofit.create(ServerApi.class);
                    serverApi.roomBargain(App.myAccount.data.getSid(), Integer.parseInt(getIntent().getStringExtra("seriesId")))
                            .enqueue(new retrofit2.Callback<RoomBargain>() {
                                @Override
                                public void onResponse(Call<RoomBargain> call, Response<RoomBargain> response) {
                                    if (response == null || response.body() == null) {
                                        return;
                                    }
                                    if (response.body().code != 200) {
                                        ToastUtil.showToastOnCenter(BlindBoxRoomActivity.this, response.body().msg);
                                    } else {
                                        RoomBargain.Data.BargainInfo bargain = response.body().data.bargainInfo;
                                        DialogUtils.showRoomBargainDialog(BlindBoxRoomActivity.this, bargain, new DialogUtils.IDialogSelect() {
                                            @Override
                                            public void onSelected(EasyDialog dialog, int select) {

                                            }
                                        }, String.valueOf(bargain.id), "0").showDialog();
                                    }
                                }

                                @Override
                                public void onFailure(Call<RoomBargain> call, Throwable t) {

                                }
                            });
                }
            }

        });

        //=========================方块菜单==============================//
        wave.setBorder(1, Color.parseColor("#ffffff"));
        wave.setWaveColor(Color.parseColor("#33FFE66B"), Color.parseColor("#FFE66B"));
        room_id.setVisibility(View.GONE);//隐藏房间号。
        // The share action reuses a per-user cached access token. With a cached token it requests
        // share data with "1" and passes the cached token on; without one it requests with "0",
        // then stores the returned token for next time. Both paths keep shareExtra for the share
        // panel text.
        NewTitleBar.ImageAction share = new NewTitleBar.ImageAction(R.drawable.b3n) {
            @Override
            public void performAction(View view) {
                if (GuestHelper.interceptClick(BlindBoxRoomActivity.this)) {
                    return;
                }
                MobclickAgent.onEvent(BlindBoxRoomActivity.this, "choice_share");
                showLoadingProgress();
                final String accesstojen_calback = (String) SPUtils.get(BlindBoxRoomActivity.this, "save_access_token_" + App.myAccount.data.user_id, "");
                //已缓存 access_token
                if (!TextUtils.isEmpty(accesstojen_calback)) {
                    App.retrofit.create(IWawaMVP.Model.class)
                            .requestAccess_token(App.myAccount.data.sid, seriesId, "1")
                            .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                                @Override
                                public void onResult(BaseEntity<AppletSharingEntity> t, int failed) {
                                    dismissLoadingProgress();
                                    if (t == null) return;
                                    if (t.getCode() == 200 && t.data != null) {
                                        shareExtra = t.data.getExtra();
                                        showShareDialog(accesstojen_calback, t.data.getSeriesPrc());
                                    } else {
                                        ToastUtil.showToast(BlindBoxRoomActivity.this, t.getMsg());
                                    }
                                }
                            }));
                } else {//未缓存 access_token
                    App.retrofit.create(IWawaMVP.Model.class)
                            .requestAccess_token(App.myAccount.data.sid, seriesId, "0")
                            .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                                @Override
                                public void onResult(BaseEntity<AppletSharingEntity> t, int failed) {
                                    dismissLoadingProgress();
                                    if (t == null) return;
                                    if (t.getCode() == 200 && t.data != null) {
                                        shareExtra = t.data.getExtra();
                                        showShareDialog(t.data.getAccess_token(), t.data.getSeriesPrc());
                                        SPUtils.put(BlindBoxRoomActivity.this, "save_access_token_" + App.myAccount.data.user_id, t.data.getAccess_token());
                                    } else {
                                        ToastUtil.showToast(BlindBoxRoomActivity.this, t.getMsg());
                                    }
                                }
                            }));
                }
            }
        };

        titlebar.addAction(share);
        // The order here is the display order that renderBox prunes and binds against.
        cellViews.add(cellSlot1);
        cellViews.add(cellSlot2);
        cellViews.add(cellSlot3);
        cellViews.add(cellSlot4);
        cellViews.add(cellSlot5);
        cellViews.add(cellSlot6);
        cellViews.add(cellSlot7);
        cellViews.add(cellSlot8);
        cellViews.add(cellSlot9);
        cellViews.add(cellSlot10);
        cellViews.add(cellSlot11);
        cellViews.add(cellSlot12);

        //=========================右下角-换一盒=========================//
        changeBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GuestHelper.interceptClick(BlindBoxRoomActivity.this)) {
                    return;
                }
                MobclickAgent.onEvent(BlindBoxRoomActivity.this, "choice_change");
                playClickSong(BlindBoxRoomActivity.this, "huanyihuan.mp3");//点击换一盒音效。
                try {
                    if ("1".equals(box.boxCount)) {//仅剩一盒。
                        ToastUtil.showToastLong(BlindBoxRoomActivity.this, "只有我一盒啦，求带走（@...@）");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                changeBox.setEnabled(false);
                App.retrofit.create(IWawaMVP.Model.class)
                        .enterRoom(App.myAccount.getData().getSid(), seriesId, box.boxId, "1", 1)
                        .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<EnterBoxData>>() {

                            @Override
                            public void onResult(BaseEntity<EnterBoxData> t, int failed) {
                                changeBox.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        changeBox.setEnabled(true);
                                    }
                                }, 1500);
                                if (t == null)
                                    return;
                                if (t.code != 200) {
                                    ToastUtil.showToast(BlindBoxRoomActivity.this, t.msg);
                                } else {
                                    box = t.data.box;
                                    enterBoxData = t.data;
                                    playFlopAnimation();
                                }
                            }
                        }));
            }
        });

        // Performs the same single-box check as changeBox, resets gameState, plays the change
        // sound and disables itself.
        change_box_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (GuestHelper.interceptClick(BlindBoxRoomActivity.this)) {
                    return;
                }
                try {
                    if ("1".equals(box.boxCount)) {//仅剩一盒。
                        ToastUtil.showToastLong(BlindBoxRoomActivity.this, "只有我一盒啦，求带走（@...@）");
                        return;
                    }
                } catch (Exception e) {

                }
                MobclickAgent.onEvent(BlindBoxRoomActivity.this, "choice_change");
                gameState = GameState.我未预约;
                playClickSong(BlindBoxRoomActivity.this, "huanyihuan.mp3");//点击换一盒音效。
                change_box_full.setEnabled(false);
            }
        });
        // The spinner is dismissed by the room-load callbacks. seriesId is assigned before either
        // load so the request can read it.
        showLoadingProgress();
        seriesId = getIntent().getStringExtra("seriesId");
        if (GuestHelper.isGuestMode()) {
            enterGuestRoom();
        } else {
            loadRoomData(getIntent().getStringExtra("reserveBoxId"), false);
        }
        //=========================处理UI效果==============================//
        titlebar.setBackgroundColor(Color.parseColor("#00000000"));
        countdownBg.setVisibility(View.GONE);
        time_pro.setVisibility(View.GONE);
        time_num.setVisibility(View.GONE);
        time_bottom.setVisibility(View.GONE);
        mongolianLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GuestHelper.interceptClick(BlindBoxRoomActivity.this)) {
                    return;
                }
                hideCollectPanel();
                collectExpanded = true;
            }
        });

        // Toggles the collection panel. Opening it refreshes the count labels and loads the user's
        // collection into a four-column grid. Collected items are drawn in black at full colour;
        // the rest are grey and desaturated with a zero-saturation colour matrix. A failed or
        // empty reply is caught and the grid stays as it was.
        collectedVg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GuestHelper.interceptClick(BlindBoxRoomActivity.this)) {
                    return;
                }
                MobclickAgent.onEvent(BlindBoxRoomActivity.this, "choice_collect");
                playClickSong(BlindBoxRoomActivity.this, "click.mp3");//点击音效。
                if (collectExpanded) {
                    mongolianLayer.setVisibility(View.VISIBLE);
                    shoujiBg.setVisibility(View.VISIBLE);
                    collectedNum.setVisibility(View.VISIBLE);
                    collectedRv.setVisibility(View.VISIBLE);
                    collectedNum.setText("已收集 " + box.getCollectNum() + "/" + box.getKindsNum() + "款");
                    collected_num_f.setText(box.getCollectNum() + "/" + box.getKindsNum());
                    collected.setText("已收集 " + box.getCollectNum() + "/" + box.getKindsNum());
                    App.retrofit.create(IWawaMVP.Model.class).myCollect(App.myAccount.getData().getSid(), box.seriesId)
                            .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MyCollectData>>() {
                                @Override
                                public void onResult(BaseEntity<MyCollectData> t, int failed) {
                                    try {
                                        collectedRv.setLayoutManager(new GridLayoutManager(BlindBoxRoomActivity.this, 4));
                                        BaseQuickAdapter<MyCollectData.Collect, BaseViewHolder> adapter = new BaseQuickAdapter<MyCollectData.Collect, BaseViewHolder>(R.layout.er, t.data.collect) {

                                            @Override
                                            protected void convert(BaseViewHolder helper, MyCollectData.Collect item) {
                                                helper.setText(R.id.title, item.goodsName);
                                                helper.setGone(R.id.a86, item.isCollect.equals("1") && item.isSpecial == 1);
                                                helper.setGone(R.id.avh, item.isCollect.equals("1") && item.isSpecial == 1);
                                                helper.setTextColor(R.id.title, item.isCollect.equals("1") ? Color.parseColor("#000000") : Color.parseColor("#666666"));
                                                ImageView imageView = helper.getView(R.id.dm);
                                                ImageUtil.loadRoundImg(imageView, item.pic);
                                                if (item.isCollect.equals("1")) {
                                                    imageView.setColorFilter(null);
                                                } else {
                                                    ColorMatrix saturationMatrix = new ColorMatrix();
                                                    saturationMatrix.setSaturation(0F);
                                                    ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(saturationMatrix);
                                                    imageView.setColorFilter(colorFilter);
                                                }
                                            }
                                        };
                                        collectedRv.setAdapter(adapter);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }));
                } else {
                    hideCollectPanel();
                }
                collectExpanded = !collectExpanded;
            }
        });
        //=========================盲盒详情======================//
        if (APPUtils.isLargePhone(this)) {
            //修改详情的尺寸。
            ViewGroup.LayoutParams layoutParams = etails.getLayoutParams();
            layoutParams.height = App.dip2px(90);
            etails.setLayoutParams(layoutParams);

            layoutParams = etails_2.getLayoutParams();
            layoutParams.height = App.dip2px(24);
            etails_2.setLayoutParams(layoutParams);
        }
        etails.setOnClickListener((View view) -> {
                    playClickSong(this, "click.mp3");//点击音效。
                    MobclickAgent.onEvent(this, "choice_details");
                    DollsDetailsFragment fragment = DollsDetailsFragment.newInstance(box, false, probabilityInfo);
                    // Handing tv_like to the fragment lets it update this screen's like state.
                    fragment.setTvLike(tv_like);
                    fragment.show(getSupportFragmentManager(), null);
                }
        );
        //=====================免费抽一次。=============================//
        lottie_free_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GuestHelper.interceptClick(BlindBoxRoomActivity.this)) {
                    return;
                }
                if (box.getIsSale() == 0) {
                    ToastUtil.showToastLong(BlindBoxRoomActivity.this, "还未到开售时间");
                    return;
                }
                MobclickAgent.onEvent(BlindBoxRoomActivity.this, "choice_onebox");
                for (int i = 0; i < cellViews.size(); i++) {
                    //如果有未拆的盒子。
                    View cellView = cellViews.get(i);
                    EnterBoxData.Box.Cell cell = (EnterBoxData.Box.Cell) cellView.getTag();
                    try {
                        if (cell.status.equals("1")) {
                            tryPlay = true;
                            // The trial toast is shown only when isAgreeOrder is not 0.
                            if (App.myAccount.data.isAgreeOrder != 0) {
                                ToastUtil.showToast(BlindBoxRoomActivity.this, "开始你的试玩之旅吧！");
                            }
                            cellView.performClick();
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (Integer.parseInt(box.getBoxCount()) <= 1) {
                    ToastUtil.showToastLong(BlindBoxRoomActivity.this, "只有我一盒啦，求带走（@...@）");
                } else {
                    ToastUtil.showToastLong(BlindBoxRoomActivity.this, "换一盒试试吧");
                }
            }
        });
        box_center.setSelected(true);

        // The risk-warning part of the caption is styled separately through FormatUtils.
        String raw = String.format("抽盒说明 %s", "*商品抽奖存在概率性，付费请谨慎*");
        FormatUtils.formatTextViewStyle(tv_consume_tip, raw, "#787D84", 9F,
                false, new String[]{"*商品抽奖存在概率性，付费请谨慎*"});
        APPUtils.freeShippingConfig(this, tv_free_post);//包邮配置
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        if (pendingDialog != null)
            pendingDialog.dismissDialog();
        super.onDestroy();
        try {
            bgMusicPlayer.stop();
            bgMusicPlayer.release();
            bgMusicPlayer = null;
            if (tipDialog != null)
                tipDialog.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (saleCountdownTimer != null)
                saleCountdownTimer.cancel();
            if (limitTimer != null) {
                limitTimer.cancel();
            }
            if (refreshHandler != null)
                refreshHandler.removeCallbacksAndMessages(null);
            waveHelper.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Integer.valueOf makes this remove(Object), which deletes the value 3 rather than the
            // element at index 3.
            if (MyConstants.boxBuy.contains(3))
                MyConstants.boxBuy.remove(Integer.valueOf(3));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //暂停或恢复背景音乐。
    public void onEventMainThread(EventTypes.PlaySongIsPauseOrResume isPauseEvent) {
        if (isPauseEvent.isPause) {//需要暂停
            if (bgMusicPlayer != null && bgMusicPlayer.isPlaying())
                bgMusicPlayer.pause();
        } else {
            if (bgMusicPlayer != null && !bgMusicPlayer.isPlaying())
                bgMusicPlayer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        ShareMiniProgramUtitls.counInvalid = 0;
        if (!skipPauseMusic) {
            if (bgMusicPlayer != null && bgMusicPlayer.isPlaying())
                bgMusicPlayer.pause();
        }
        skipPauseMusic = false;
        tryPlay = false;//取消试玩。
        refreshHandler.removeCallbacksAndMessages(null);

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (bgMusicPlayer != null && !bgMusicPlayer.isPlaying())
            bgMusicPlayer.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            if (needRefresh) {
                needRefresh = false;
                loadEndBox(seriesId);
            }
            if (box != null) {
                refreshHandler.removeMessages(2021);
                refreshHandler.sendEmptyMessageDelayed(2021, 60 * 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The annotation lists the resource ids bound to this handler. A case below fires only if its
     * view's id is in that list.
     */
    @OnClick({2131299242, 2131298993, 2131299060, 2131297267, 2131296732, 2131296490, 2131297611, 2131298736})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Builds a one-item cart for the end box. The price is formatted to two decimals, and
            // the cart id, count and flags are fixed. It opens order confirmation with the end-box
            // flag and the task id. needRefresh makes onStart reload the stock when the user
            // returns.
            case R.id.g6://端盒购买
                if (endBox != null) {
                    if (GuestHelper.interceptClick(BlindBoxRoomActivity.this)) {
                        return;
                    }
                    if (box.getIsSale() == 0) {//未到开售时间
                        ToastUtil.showToast(this, "未到开售时间");
                        return;
                    }
                    if (endBox.getIsStock() == 0) {
                        ToastUtil.showToast(this, "端盒已售罄");
                        return;
                    }
                    MyShoppingCoartInf goodsinfo = new MyShoppingCoartInf();
                    MyShoppingCoartInf.Data mData = new MyShoppingCoartInf.Data();
                    MyShoppingCoartInf.Data.ShoppingCartGoods entity = new MyShoppingCoartInf.Data.ShoppingCartGoods();
                    entity.format = "";
                    entity.goodsId = endBox.getGoodsId();
                    entity.goodsName = endBox.getGoodsName();
                    entity.seriesId = box.seriesId;
                    entity.goodsPic = endBox.getGoodsPic();
                    entity.inventory = 0;
                    entity.shoppingGoodsNum = 1;
                    entity.shoppingCartId = "0";
                    entity.isSelected = 1;
                    entity.isDiscount = 1;
                    entity.price = String.format("%.2f", endBox.getPrice());
                    entity.goodsType = -1;
                    entity.firstDiscount = 0;
                    entity.cutRmb = endBox.getCutRmb();
                    entity.postage = endBox.getPostage();
                    entity.isAbleUseBeans = endBox.getIsAbleUseBeans();
                    entity.ableUseBeans = endBox.getAbleUseBeans();
                    List<MyShoppingCoartInf.Data.ShoppingCartGoods> list = new ArrayList<>();
                    list.add(entity);
                    mData.ShoppingCartGoods = list;
                    goodsinfo.data = mData;
                    goodsinfo.preSaleDesc = endBox.preSaleDesc;
                    MallParameter parameter = new MallParameter();
                    parameter.setEndBox(true);
                    MallConfirmOrderActivity.start(BlindBoxRoomActivity.this, goodsinfo, parameter, task_id);
                    needRefresh = true;
                }
                break;
            case R.id.a1o:
                consLijianjin.setVisibility(View.GONE);
                break;
            case R.id.a_z:
                if (box != null) {
                    // The requested type is the opposite of the current selection: 1 likes, 0
                    // unlikes. A click report is sent only when liking.
                    if (!tv_like.isSelected()) {
                        APPUtils.userClickReport("盲盒选盒页_喜欢按钮");
                    }
                    requestLike(box.seriesId, !tv_like.isSelected() ? 1 : 0);
                }
                break;
            //补盒提醒
            case R.id.b4c:
                if (GuestHelper.interceptClick(BlindBoxRoomActivity.this)) {
                    return;
                }
                reserveReplenish();
                break;
            case R.id.baa://小程序码海报
                shareMiniCode((String) SPUtils.get(this, "save_access_token_" + App.myAccount.data.user_id, ""), TextUtils.isEmpty(box.shareAppletsPic) ? box.seriesPic : box.shareAppletsPic, false);
                consLijianjin.setVisibility(View.GONE);
                break;
            // If the image permission is already granted, requestSavePermission goes straight to
            // the grant callback, which builds the long poster. Otherwise a prompt is shown first,
            // and its listener calls onSaveRetry.
            case R.id.bc4://保存海报到相册
                if (XXPermissions.isGranted(App.mContext, "android.permission.READ_MEDIA_IMAGES")) {
                    requestSavePermission();
                } else {
                    //先获取存储相关权限。
                    BlindBoxRoomActivity activity = BlindBoxRoomActivity.this;
                    MessageDialog.newIns(1).setTitle("提示")
                            .setMsg("保存图片到相册需要权限，是否申请权限")
                            .setButton("否", "是").setOnClickListener(v -> activity.onSaveRetry(v)).showAllowingLoss(getSupportFragmentManager(), "");
                }
                break;
            case R.id.bh2://分享小程序给微信好友
                shareMiniProgram(TextUtils.isEmpty(box.shareAppletsPic) ? box.seriesPic : box.shareAppletsPic);
                consLijianjin.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * On success the like flag follows the type. Liking floats a heart up 50 dp while it fades
     * over 3 s. A numeric label is reset to the fixed text, and MsgEvent 2058 is posted with
     * "like" or with the series id.
     */
    public void requestLike(String seriesId, final int type) {
        showLoadingProgress();
        App.retrofit.create(IWawaMVP.Model.class)
                .likeAndUnlick(App.myAccount.data.sid, seriesId, "0", type)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResult(@Nullable BaseEntity t, int failed) {
                        dismissLoadingProgress();
                        if (t == null || t.code != 200) return;
                        tv_like.setSelected(type != 0);
                        String s = (String) tv_like.getText();
                        if (type == 1) {
                            iv_like.setTranslationY(0);
                            iv_like.setAlpha(1f);
                            iv_like.animate().translationY(-App.dip2px(50)).alpha(0).setDuration(3000).start();
                            if (APPUtils.isNumeric(s)) {
                                tv_like.setText("喜欢");
                            }
                            //发送喜欢事件。
                            EventBus.getDefault().post(MsgEvent.obtain(2058, "like"));
                        } else {
                            if (APPUtils.isNumeric(s)) {
                                tv_like.setText("喜欢");
                            }
                            EventBus.getDefault().post(MsgEvent.obtain(2058, seriesId));
                        }
                    }
                }));
    }

    /**
     * 抽盒通知，购买成功。
     *
     */
    public void onEventMainThread(BoxBuyIq boxBuyIq) {
        BoxSelectedIq.Open open = boxBuyIq.open;
        if (open != null) {
            String cellId = open.boxid;
            String seriesId = open.actId;
            if (box != null) {
                List<EnterBoxData.Box.Cell> cellList = box.cell;
                if (cellList != null && cellList.size() > 0) {
                    for (int i = 0; i < box.cell.size(); i++) {
                        EnterBoxData.Box.Cell cell = box.cell.get(i);
                        if (TextUtils.equals(seriesId, box.boxId) && TextUtils.equals(cellId, cell.cellId)) {
                            LogUtil.i(String.format("抽盒通知购买成功：原始数据：%s ", cell.toString()));
                            View targetView = cellViews.get(i);
                            cell.status = "0";
                            cell.isSelect = "0";
                            cell.myBuy = TextUtils.equals(App.myAccount.data.user_id, open.userid) ? "1" : "0";
                            cell.avatar = open.avatar;
                            LogUtil.i(String.format("抽盒通知购买成功：修改数据：%s ", cell.toString()));
                            bindCellView(i, targetView, cell);
                            break;
                        }
                    }
                }
            }
            soldNum = open.soldNum1;
            if (soldNum == 0) {//整个系列售空
                showSoldOutDialog("此系列的盲盒都被买完了，为你推荐其他款", "回首页", "好的", true);
            } else if (open.soldNum == 0) {//本房间售空
                showSoldOutDialog("此房间的盲盒都被买完了，为你跳转到另一个房间", "回首页", "好的", false);
            }
        }
    }

    /**
     * Another player took a cell: it is marked closed and held and shows their avatar. The same
     * actId/boxId and boxid/cellId match as for purchases is used.
     */
    public void onEventMainThread(BoxSelectedIq selectedIq) {
        BoxSelectedIq.Open open = selectedIq.open;
        if (open != null) {
            String cellId = open.boxid;
            String seriesId = open.actId;
            if (box != null) {
                List<EnterBoxData.Box.Cell> cellList = box.cell;
                if (cellList == null || cellList.size() <= 0) {
                    return;
                }
                for (int i = 0; i < box.cell.size(); i++) {
                    EnterBoxData.Box.Cell cell = box.cell.get(i);
                    if (TextUtils.equals(seriesId, box.boxId) && TextUtils.equals(cellId, cell.cellId)) {
                        LogUtil.i(String.format("抽盒通知选中：原始数据：%s ", cell.toString()));
                        View targetView = cellViews.get(i);
                        cell.status = "0";
                        cell.isSelect = "1";
                        cell.avatar = open.avatar;
                        LogUtil.i(String.format("抽盒通知选中：修改数据：%s ", cell.toString()));
                        bindCellView(i, targetView, cell);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Releases a held cell back to open. A cell that is already closed and not held has been sold,
     * so it is left alone rather than reopened.
     */
    public void onEventMainThread(BoxUnSelectedIq unSelectedIq) {
        BoxSelectedIq.Open open = unSelectedIq.open;
        if (open != null) {
            String cellId = open.boxid;
            String seriesId = open.actId;
            if (box != null) {
                List<EnterBoxData.Box.Cell> cellList = box.cell;
                if (cellList == null || cellList.size() <= 0) {
                    return;
                }
                for (int i = 0; i < box.cell.size(); i++) {
                    EnterBoxData.Box.Cell cell = box.cell.get(i);
                    if (TextUtils.equals(seriesId, box.boxId) && TextUtils.equals(cellId, cell.cellId)) {
                        if (TextUtils.equals(cell.isSelect, "0") && TextUtils.equals(cell.status, "0")) {
                            //不用刷新
                            LogUtil.i(String.format("抽盒通知取消选中：%s盒子select=%s,status:%s,不用刷新 ", cell.cellId, cell.isSelect, cell.status));
                            return;
                        }
                        LogUtil.i(String.format("抽盒通知取消选中：原始数据：%s ", cell.toString()));
                        View targetView = cellViews.get(i);
                        cell.status = "1";
                        cell.isSelect = "0";
                        cell.avatar = "";
                        LogUtil.i(String.format("抽盒通知取消选中：修改数据：%s ", cell.toString()));
                        bindCellView(i, targetView, cell);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onEventMainThread(NoticePlayingUser noticePlayingUser) {
    }

    public void onEventMainThread(QueueChanger queueChanger) {
    }

    /**
     * Message codes: 2046 closes the screen, 2048 reloads the free-play offer, 2053 hides the
     * free-play button, 2067 reloads the bulk hint, and 2059 reloads the room at once through the
     * refresh message.
     */
    @Override
    public void onEventMainThread(MsgEvent event) {
        int type = event.what;
        if (type == 2046) {
            finish();
        } else if (type == 2048) {
            loadFreePlay(box.seriesId);
        } else if (type == 2053) {
            if (lottie_free_play != null) {
                lottie_free_play.setVisibility(View.GONE);
            }
        } else if (type == 2067) {
            loadLimitPrompt();
        } else if (type == 2059) {
            //直接刷新数据
            refreshHandler.removeMessages(2021);
            refreshHandler.sendEmptyMessageDelayed(2021, 0);
        }
    }

    /**
     * Copies the new bargain status and remaining time into the shared box, triggers the label's
     * click (whose branch depends on the current label text) and restarts the bargain countdown.
     */
    public void onEventMainThread(StartBargain bargain) {//开始砍价
        enterBoxData.box.bargainStatus = bargain.data.bargainInfo.status;
        enterBoxData.box.remainingTime = bargain.data.bargainInfo.remainingTime;
        icon_kanjia_label.performClick();
        startBargainCountdown();
    }

    /**
     * Code 2032 re-enters the current room as a background render and records the reserve ids in
     * the static fields; code 104 closes quietly and other failures show a toast first. Code 2047
     * calls markUnchecked.
     */
    public void onEventMainThread(Integer type) {
        if (type == 2032) {
            App.retrofit.create(IWawaMVP.Model.class)
                    .enterRoom(App.myAccount.getData().getSid(), seriesId, box.boxId, "0", 1)
                    .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<EnterBoxData>>() {
                        @Override
                        public void onResult(BaseEntity<EnterBoxData> t, int failed) {
                            if (t == null)
                                return;
                            if (t.code == 200) {
                                box = t.data.box;
                                enterBoxData = t.data;
                                renderBox(true);
                                reserveBoxId = box.reserveBoxId;
                                reserveSeriesId = box.reserveSeriesId;
                            } else if (t.code != 104) {
                                ToastUtil.showToast(BlindBoxRoomActivity.this, t.msg);
                                finish();
                            } else {
                                finish();
                            }
                        }
                    }));
        } else if (type == 2047) {
            markUnchecked();
        }
    }

    /**
     * Resets gameState and reloads the limited-sale chain, which also rewrites the prices.
     */
    public void onEventMainThread(FlushRoom flushRoom) {
        gameState = GameState.我未预约;
        LogUtil.i("选盒界面-收到刷新限时立减消息", true);
        loadLimitSale(true);
    }

    @Override
    public void onEventMainThread(OpenResult result) {
        if (result != null && checkActivityIsOnTop(this)) {
            OpenResult.Open open = result.open;
            if (open != null) {
                if (handleWallResult(open))
                    return;
                if (bayWindowList.size() == 0 || result.isFragmentSend) {
                    DollGoalNoticeFragment.newInstance(open, false, result.seriesType).show(this);
                }
                if (!result.isFragmentSend) {
                    bayWindowList.add(result);
                }
            }
        }
    }

    @Override
    public void onEventMainThread(ThirdPartyRespond thirdPartyRespond) {
        super.onEventMainThread(thirdPartyRespond);
    }

    /**
     * Share result codes: 1 success (which also reports the task when task_id is set), 2
     * cancelled, 3 failed, 4 and 5 error.
     */
    public void onEventMainThread(ShareRespond event) {
        if (event != null) {
            switch (event.code) {
                case 1:
                    ToastUtil.showToast(this, "分享成功");
                    //上报 vip 任务分享
                    if (!TextUtils.isEmpty(task_id)) {
                        LogUtil.i(String.format("vip任务分享成功,抽盒界面。任务id:%s", task_id), true);
                        APPUtils.reportVipTaskInfo(task_id, "");
                    }
                    break;
                case 3:
                    ToastUtil.showToast(this, "分享失败");
                    break;
                case 2:
                    ToastUtil.showToast(this, "分享取消");
                    break;
                case 4:
                case 5:
                    ToastUtil.showToast(this, "分享出现错误");
                    break;
            }
        }
    }

    /**
     * Set by the free-play button and read by the cell click. It is cleared on refused clicks, on
     * every render and in onPause.
     */
    private boolean tryPlay;

    /**
     * The free-play button appears only when the reply offers at least one free play and the box
     * is on sale; the trial price is kept for the cell click.
     */
    private void loadFreePlay(String seriesId) {
        App.retrofit.create(ServerApi.class).getFreePlayData(seriesId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<TryPlayData>>() {
                    @Override
                    public void onResult(BaseEntity<TryPlayData> t, int failed) {
                        if (t == null) return;
                        if (t.code == 200) {
                            TryPlayData data = t.data;
                            if (data == null || data.getFreePlay() <= 0) {
                                lottie_free_play.setVisibility(View.GONE);
                                return;
                            }
                            if (box == null || box.getIsSale() == 0) {
                                lottie_free_play.setVisibility(View.GONE);
                                return;
                            }
                            lottie_free_play.setVisibility(View.VISIBLE);
                            tryPlayPrice = data.getPlayPrice();
                        } else {
                            ToastUtil.showToast(BlindBoxRoomActivity.this, t.msg);
                        }
                    }
                }));
    }

    /**
     * Invitation panel, the last link of the promotion chain. When it loads, the other two
     * promotion panels are hidden. The count text is built before padding: 1 invited out of 3
     * needed shows "1/3", then two blank entries (id 0) are added and drawn as placeholders.
     * Tapping any avatar shares the invitation.
     */
    private void loadInvitedUsers() {
        App.retrofit.create(ServerApi.class).invitedUser(App.myAccount.data.sid).enqueue(new retrofit2.Callback<InvitedUser>() {
            @Override
            public void onResponse(Call<InvitedUser> call, Response<InvitedUser> response) {
                if (response != null && response.body() != null && response.body().getData() != null) {
                    if (response.body() != null && response.body().getData() != null) {
                        invitationwithprize.setVisibility(View.VISIBLE);
                        limitedtimepurchase.setVisibility(View.GONE);
                        cons_limit_sale.setVisibility(View.GONE);
                        InvitedUser.DataBean data = response.body().getData();
                        share_new_friends.setText("邀请新朋友注册满" + data.getInvitedUser().size() + "/" + data.getInviteExchangeNum() + "人送透视卡");
                        for (int i = data.getInvitedUser().size(); i < data.getInviteExchangeNum(); i++) {
                            data.getInvitedUser().add(new InvitedUser.DataBean.InvitedUserBean());
                        }
                        recyclerview_head.setLayoutManager(new LinearLayoutManager(BlindBoxRoomActivity.this, LinearLayoutManager.HORIZONTAL, false));

                        try {
                            // Removing decoration 0 throws when there is none; the exception is
                            // caught so that the first load still proceeds.
                            recyclerview_head.removeItemDecorationAt(0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        final BaseQuickAdapter<InvitedUser.DataBean.InvitedUserBean, BaseViewHolder> adapter = new BaseQuickAdapter<InvitedUser.DataBean.InvitedUserBean, BaseViewHolder>(R.layout.t3, data.getInvitedUser()) {

                            @Override
                            protected void convert(BaseViewHolder helper, InvitedUser.DataBean.InvitedUserBean item) {
                                helper.itemView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                        String seriesPic = TextUtils.isEmpty(box.shareAppletsPic) ? box.seriesPic : box.shareAppletsPic;
                                        String mDisplaypath = String.format(Locale.US, "/pages/buyBlindBox/main?openType=appShare&seriesId=%s&invitor=%s&invitorType=%d",
                                                enterBoxData.box.seriesId, App.myAccount.data.user_id, 3);
                                        String msg = String.format("%s邀请你1分试玩%s", App.myAccount.data.nick, enterBoxData.box.name);
                                        ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(BlindBoxRoomActivity.this, msg, mDisplaypath, seriesPic);
                                    }
                                });
                                if (item.getId() == 0) {
                                    helper.setImageResource(R.id.dn, R.drawable.ajx);
                                } else {
                                    ImageUtil.loadRoundImg((ImageView) helper.getView(R.id.dn), item.getAvatar());
                                }
                            }

                        };
                        recyclerview_head.setAdapter(adapter);
                        // receive is selected once the real invitee count reaches the required
                        // count. A selected tap exchanges for the card and reloads the panel; an
                        // unselected tap shares the invitation instead.
                        receive.setSelected(data.getInvitedUserReal().size() >= data.getInviteExchangeNum());
                        receive.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (receive.isSelected()) {
                                    App.retrofit.create(ServerApi.class).invitedUserExchangeCard(App.myAccount.data.sid, data.getinvitedUserIDs()).enqueue(new retrofit2.Callback<InvitedUserExchangeCard>() {
                                        @Override
                                        public void onResponse(Call<InvitedUserExchangeCard> call, Response<InvitedUserExchangeCard> response) {
                                            if (response == null || response.body() == null || response.body().getCode() != 200) {
                                                try {
                                                    Toast.makeText(BlindBoxRoomActivity.this, response.body().getMsg(), Toast.LENGTH_SHORT).show();
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            } else {
                                                Toast.makeText(BlindBoxRoomActivity.this, "领取成功", Toast.LENGTH_SHORT).show();
                                                loadInvitedUsers();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<InvitedUserExchangeCard> call, Throwable t) {

                                        }
                                    });
                                } else {
                                    String seriesPic = TextUtils.isEmpty(box.shareAppletsPic) ? box.seriesPic : box.shareAppletsPic;
                                    String mDisplaypath = String.format(Locale.US, "/pages/buyBlindBox/main?openType=appShare&seriesId=%s&invitor=%s&invitorType=%d",
                                            enterBoxData.box.seriesId, App.myAccount.data.user_id, 3);
                                    String msg = String.format("%s邀请你1分试玩%s", App.myAccount.data.nick, enterBoxData.box.name);
                                    ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(BlindBoxRoomActivity.this, msg, mDisplaypath, seriesPic);
                                }
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<InvitedUser> call, Throwable t) {

            }
        });
    }

    /**
     * Listener target for the permission prompt; it runs the same permission request as the save
     * button.
     */
    private void onSaveRetry(View view) {
        requestSavePermission();
    }

    /**
     * 获取拼箱活动
     *
     * @param seriesId
     */
    private void loadWallBoxInfo(String seriesId) {
        App.mallRetrofit.create(IWawaMVP.Model.class).getWallBoxInfo(seriesId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<WallBoxEntity>>() {
                    @Override
                    public void onResult(@Nullable BaseEntity<WallBoxEntity> t, int failed) {
                        if (t == null) return;
                        if (t.code == 200) {
                            WallBoxEntity data = t.data;
                            if (data == null) return;
                            icon_kanjia_label.setVisibility(View.VISIBLE);
                            icon_kanjia_label.setBackgroundResource(R.drawable.a2y);
                            String priceStr = String.format("火热拼箱中\n已有%d人参与", data.getBuyUserNum());
                            icon_kanjia_label.setText(priceStr);
                            icon_kanjia_label.setTag(data.getId());
                        } else {
                            ToastUtil.showToast(BlindBoxRoomActivity.this, t.msg);
                        }
                    }
                }));
    }

    /**
     * When granted, the long poster is built with the cached token and the share picture. A
     * permanent denial offers a dialog whose second button opens the app's permission settings.
     */
    private void requestSavePermission() {
        XXPermissions.with(this).permission("android.permission.READ_MEDIA_IMAGES").request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                String accesstojen_calback = (String) SPUtils.get(BlindBoxRoomActivity.this, "save_access_token_" + App.myAccount.data.user_id, "");
                shareMiniCode(accesstojen_calback, TextUtils.isEmpty(box.shareAppletsPic) ? box.seriesPic : box.shareAppletsPic, true);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                if (never) {
                    DialogUtils.showTwoBtnSimpleDialog(BlindBoxRoomActivity.this, String.format("无法启动保存"),
                            String.format("请到设置中为%s开放存储权限(打开)", getString(R.string.app_name), getString(R.string.app_name)), null, "知道了", new DialogUtils.IDialogSelect() {
                                @Override
                                public void onSelected(EasyDialog dialog, int select) {
                                    if (select == 1) {
                                        XXPermissions.startPermissionActivity(BlindBoxRoomActivity.this, new String[]{
                                                "android.permission.READ_MEDIA_IMAGES"});
                                    }
                                    dialog.toggleDialog();
                                }
                            });
                }
            }
        });
    }

    /**
     * Tells the server to clear the session's checked state; the reply is ignored.
     */
    private void markUnchecked() {
        App.retrofit.create(IWawaMVP.Model.class)
                .unCheck(App.myAccount.data.sid)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity t, int failed) {

                    }
                }));
    }

    public void drawViewShare() {
    }
}
