/*
 * Runs a numbered-box grid for one group-buy activity, whose id comes from the fragment arguments.
 * loadWalls fetches the board and fills a four-column grid, a header with series details, a goods
 * carousel, the user's own box numbers and joiner avatars. A cell tap reserves that number on the
 * server, shows a pay dialog and starts a countdown through bindMyCell. Pushed events reach the
 * public buy, select and unSelect methods, which patch cells in place and queue slide-in banners.
 * timeoutHandler reloads the board every 120 seconds while the fragment is resumed.
 */
package com.talrera.module.game.buildWalls;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ClipDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.WallsEntity;
import com.talrera.bean.WallsHistoryEntity;
import com.talrera.bean.WallsSelectedEntity;
import com.talrera.bean.im.BuyIq;
import com.talrera.bean.im.SelectedIq;
import com.talrera.guest.GuestHelper;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.main.IMainMVP;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.AutoPollRecyclerView;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RMBTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.jetbrains.annotations.NotNull;

public class BuildWallsFragment extends BaseFragment {

    /**
     * One and a half times the status bar height, taken from the screen height when the scroll
     * listener turns header scroll into a clip level.
     */
    private static final int statusBarOffset = (int) (NewTitleBar.getStatusBarHeight() * 1.5);
    @BindView(R.id.a2g)
    View ivGlobalBg;
    @BindView(R.id.avo)
    NewTitleBar titleBar;
    @BindView(R.id.a3f)
    ImageView ivLeft;
    @BindView(R.id.bbw)
    View tvRight;
    @BindView(R.id.and)
    RecyclerView rvData;
    @BindView(R.id.a4i)
    ImageView ivPlayTip;
    @BindView(R.id.gv)
    Button btnShare;
    @BindView(R.id.b98)
    TextView tvOnlyCount;
    @BindView(R.id.a9h)
    LinearLayout llBar;
    @BindView(R.id.be2)
    TextView tvStickering;
    @BindView(R.id.be1)
    TextView tvStickerName;
    @BindView(R.id.pr)
    ImageView cvAvatar;
    @BindView(R.id.pw)
    ImageView cvAvatarStickering;
    @BindView(R.id.abq)
    View llStickerBox;
    @BindView(R.id.abr)
    View llStickering;

    /**
     * These header views are not bound by ButterKnife; inflateHeader assigns them, so they stay
     * null until initData calls it when setting the grid header.
     */
    ImageView ivSeriesCover;
    TextView tvSeriesName;
    RMBTextView tvPrice;
    AutoPollRecyclerView rvGoods;
    TextView tvJoinCount;
    TextView tvProbDesc;
    RecyclerView rvAvatars;
    ConstraintLayout clBanner;
    View llMybox;
    ImageView ivBoxCover;
    RecyclerView rvMybox;
    /**
     * A second copy of the my-box strip outside the list. The scroll listener shows it once the
     * in-list strip has scrolled out of view.
     */
    @BindView(R.id.aa5)
    View llMybox2;
    @BindView(R.id.aoe)
    RecyclerView rvMybox2;
    View floatView;
    ConstraintLayout clBottom;
    Button btnMyShare;
    /**
     * Timer for the user's own reserved cell. bindMyCell cancels any running one before making a
     * new one, so at most one is live through this field.
     */
    CountDownTimer countDownTimer;
    private BaseQuickAdapter myBoxAdapter;
    private BaseQuickAdapter myBox2Adapter;
    private BaseQuickAdapter avatarAdapter;
    private BaseQuickAdapter cellAdapter;
    private BaseQuickAdapter goodsAdapter;
    /**
     * Set before a board request and cleared in its callback, so loadWalls calls made while a
     * request is in flight are dropped, not queued.
     */
    private volatile boolean isRefreshing = false;
    private WallsEntity.InfoBean info;
    /**
     * Clip level of the left image: 0 shows nothing and 10000 shows all of it. The scroll listener
     * drives it.
     */
    private ClipDrawable leftClipDrawable;

    /**
     * Running sum of every vertical scroll delta on the grid, used as the current scroll offset.
     */
    int scrollY;

    /**
     * Each banner slides in over 2000 ms, holds for 3000 ms, then slides out over 2000 ms.
     */
    private final long stickerAnimDuration = 1000 * 2;
    private final long stickerHoldDelay = 1000 * 3;

    /**
     * Queue of select events for the sticker banner. Index 0 is the entry on screen, removed when
     * its slide-out ends.
     */
    private List<SelectedIq.Open> selectQueue = new ArrayList<>();
    /**
     * Serial of the cell whose countdown is running for the current user. It is set to an empty
     * string when the countdown ends or the user's own purchase arrives.
     */
    private String selectedSerialNumber;
    private boolean isStickering = false;
    /**
     * Queue of purchase banners, filled by buy and getHistoryWindow. Index 0 is the banner on
     * screen.
     */
    private List<SelectedIq.Open> buyQueue = new ArrayList<>();
    /**
     * True while a purchase banner chain runs, so buy only starts a new chain when this is false.
     */
    private boolean isBoxAnimating = false;
    private WallPayDialog payDialog;
    private String wallsActId;
    /**
     * Window position of the in-list my-box strip, measured once after layout. Index 1 (y) sets
     * the sticky-strip threshold.
     */
    private int[] locationInWindow = new int[2];
    /**
     * Four candidate box backgrounds. boxBgMap gives each of the keys 0 to 3 one random pick from
     * this array.
     */
    private int[] boxBgDrawableIds = new int[]{R.drawable.abt, R.drawable.abz, R.drawable.ami, R.drawable.b8p};
    private Map<Integer, Integer> boxBgMap = new HashMap<>();
    /**
     * Number of grid header views. Data index i sits at adapter position i + headerCount, which
     * every notifyItemChanged on cellAdapter needs.
     */
    private int headerCount = 0;

    /**
     * 重新拉数据刷新数据2分钟无操作一次
     */
    private Handler timeoutHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Removing pending 2001 messages before resending keeps one reload pending. The reload
            // passes false, so no loading dialog appears.
            if (msg.what == 2001) {
                timeoutHandler.removeMessages(2001);
                loadWalls(false);
                timeoutHandler.sendEmptyMessageDelayed(2001, 120_000);
            }

        }
    };

    /**
     * Slides the purchase banner in from the right, holds it, then slides it off to the left. When
     * the slide-out ends, the head of buyQueue is dropped and the next entry, if any, gets the
     * same treatment, so banners play one at a time until the queue is empty and isBoxAnimating
     * goes false.
     */
    private void showBuyBanner(SelectedIq.Open bean) {
        isBoxAnimating = true;
        // Parks the banner one screen width to the right so the animation to 0 brings it into
        // view.
        llStickerBox.setTranslationX(App.screen_width);
        ImageUtil.loadImg(cvAvatar, bean.avatar);
        // Fills the string resource with the buyer's nick and box number and renders it as HTML.
        String msg = App.mContext.getString(R.string.uv, bean.nick, bean.boxid);
        tvStickerName.setText(Html.fromHtml(msg));
        llStickerBox.animate().translationX(0).setDuration(stickerAnimDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                llStickerBox.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llStickerBox.animate()
                                .translationX(-App.screen_width)
                                .setDuration(stickerAnimDuration)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        // The banner just shown is the queue head, so it is
                                        // dropped before the next entry is picked.
                                        if (buyQueue.size() > 0) {
                                            buyQueue.remove(0);
                                        }
                                        if (buyQueue.size() > 0) {
                                            SelectedIq.Open bean = buyQueue.get(0);
                                            // If the fragment is no longer attached, the chain
                                            // stops here and isBoxAnimating stays true.
                                            if (isAdded()) {
                                                showBuyBanner(bean);
                                            }
                                        } else {
                                            isBoxAnimating = false;
                                        }
                                    }
                                });
                    }
                }, stickerHoldDelay);
            }
        });
    }

    @Override
    protected int setContentView() {
        return R.layout.eh;
    }

    /**
     * Inflates the grid header layout and stores its child views in the fields above. The result
     * goes to cellAdapter.setHeaderView, so it must run before any code touches those header
     * fields.
     */
    private View inflateHeader() {
        View view = View.inflate(getContext(), R.layout.kr, null);
        ivSeriesCover = view.findViewById(R.id.a2t);
        tvSeriesName = view.findViewById(R.id.b8_);
        tvPrice = view.findViewById(R.id.b_w);
        rvGoods = view.findViewById(R.id.aou);
        clBottom = view.findViewById(R.id.m1);
        clBanner = view.findViewById(R.id.lb);
        tvJoinCount = view.findViewById(R.id.b6l);
        tvProbDesc = view.findViewById(R.id.ba3);
        rvAvatars = view.findViewById(R.id.an1);
        btnMyShare = view.findViewById(R.id.gw);
        floatView = view.findViewById(R.id.a64);
        ivBoxCover = view.findViewById(R.id.a3n);
        llMybox = view.findViewById(R.id.aa4);
        rvMybox = view.findViewById(R.id.aod);
        return view;
    }

    @Override
    protected void initData() {
        titleBar.setTitle("拼箱拆拆乐");
        // Most of the screen stays hidden until the first successful loadWalls makes these views
        // visible again.
        llMybox2.setVisibility(View.GONE);
        rvData.setVisibility(View.INVISIBLE);
        ivLeft.setVisibility(View.INVISIBLE);
        tvRight.setVisibility(View.INVISIBLE);
        ivGlobalBg.setVisibility(View.INVISIBLE);
        btnShare.setVisibility(View.INVISIBLE);
        ivPlayTip.setVisibility(View.INVISIBLE);
        tvOnlyCount.setVisibility(View.INVISIBLE);
        // Both banners start one screen width to the right, out of view, until an event slides
        // them in.
        llStickering.setTranslationX(App.screen_width);
        llStickerBox.setTranslationX(App.screen_width);
        // The sticky strip forwards taps to the in-list strip, so both open the same box screen.
        llMybox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llMybox.performClick();
            }
        });

        // Backgrounds are drawn once per fragment instance. A reload maps cell i to boxBgMap.get(i
        // % 4), so each cell keeps the same background across refreshes.
        Random random = new Random();
        boxBgMap.put(0, boxBgDrawableIds[random.nextInt(boxBgDrawableIds.length)]);
        boxBgMap.put(1, boxBgDrawableIds[random.nextInt(boxBgDrawableIds.length)]);
        boxBgMap.put(2, boxBgDrawableIds[random.nextInt(boxBgDrawableIds.length)]);
        boxBgMap.put(3, boxBgDrawableIds[random.nextInt(boxBgDrawableIds.length)]);

        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getActivity() instanceof BuildWallsStartActivity) {
                    ((BuildWallsStartActivity) getActivity()).onBackPressed();
                }
            }
        });
        // The arguments bundle is read with no null check, so the fragment must be built through
        // newInstance, which puts wallsActId in it.
        Bundle bundle = getArguments();
        wallsActId = bundle.getString("wallsActId");

        List<WallsEntity.InfoBean.CellListBean> cellList = new ArrayList<>();
        // Four columns. loadWalls pads the list to a multiple of this span and reads the span back
        // from this layout manager.
        rvData.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvData.setAdapter(cellAdapter = new BaseQuickAdapter<WallsEntity.InfoBean.CellListBean, BaseViewHolder>(R.layout.pi, cellList) {
            @Override
            protected void convert(BaseViewHolder helper, WallsEntity.InfoBean.CellListBean item) {
                LogUtil.i("更新：%d", helper.getAdapterPosition());
                ImageView ivBg = helper.getView(R.id.a3n);
                TextView tvTimer = helper.getView(R.id.b1j);
                ImageView ivAvatar = helper.getView(R.id.a07);
                TextView tvSerialNumber = helper.getView(R.id.b8_);
                ImageView ivStickerIcon = helper.getView(R.id.a3x);

                tvTimer.setVisibility(View.GONE);
                ivAvatar.setVisibility(View.GONE);
                tvSerialNumber.setVisibility(View.GONE);
                ivStickerIcon.setVisibility(View.GONE);

                helper.setVisible(R.id.a16, false);

                // Each bind crops a slice of one shared bitmap. With a 300 px wide bitmap, a
                // position not divisible by 4 takes x 100 to 250, and a position divisible by 4
                // takes x 200 to 300. With the single header at position 0, positions 4, 8 and so
                // on are the fourth column of each row.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a7e);
                int y = 0;
                int h = bitmap.getHeight();
                int x;
                int w;
                if (helper.getAdapterPosition() % 4 != 0) {
                    x = bitmap.getWidth() / 3;
                    w = bitmap.getWidth() / 2;
                } else {
                    x = bitmap.getWidth() * 2 / 3;
                    w = bitmap.getWidth() / 3;
                }
                Bitmap newBitmap = Bitmap.createBitmap(bitmap, x, y, w, h);
                ivBg.setImageBitmap(newBitmap);

                // Padding cells from loadWalls get only the background slice and no number, avatar
                // or state.
                if (item.isFillIn) {
                    return;//填充数据不需要处理
                }

                // Views are recycled, so everything hidden above is shown again before the state
                // branches hide what a state doesn't use.
                ivAvatar.setVisibility(View.VISIBLE);
                tvSerialNumber.setVisibility(View.VISIBLE);
                ivStickerIcon.setVisibility(View.VISIBLE);
                tvTimer.setVisibility(View.VISIBLE);

                helper.setVisible(R.id.a16, true);
                tvTimer.setTextColor(ContextCompat.getColor(getContext(), R.color.b5));
                tvTimer.setTextSize(12);

                tvSerialNumber.setText(item.getSerialNumber());
                tvSerialNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.q2));
                ImageUtil.loadImg(ivAvatar, item.getAvatar());
                // Re-enabled on every bind because a recycled holder may still be disabled from a
                // sold cell.
                helper.itemView.setEnabled(true);
                if (item.getSerialNumberType() == 1) {
                    //已售卖
                    helper.setImageResource(R.id.a16, R.drawable.ac0);
                    helper.itemView.setEnabled(false);
                    tvTimer.setText("已贴盒");
                    tvTimer.setTextSize(9);
                    tvTimer.setTextColor(ContextCompat.getColor(getContext(), R.color.q2));
                    tvSerialNumber.setBackgroundResource(R.drawable.aua);
                    tvSerialNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.an));
                    ivStickerIcon.setImageResource(R.drawable.aoy);
                    ivStickerIcon.setVisibility(View.VISIBLE);
                    ivAvatar.setVisibility(View.VISIBLE);
                } else if (item.getSerialNumberType() == 2) {
                    //被选中，正在贴盒
                    ivStickerIcon.setVisibility(View.VISIBLE);
                    ivAvatar.setVisibility(View.VISIBLE);
                    helper.setImageResource(R.id.a16, item.getBoxBg());
                    // A type-2 cell reserved by the current user gets the live countdown. Other
                    // users' reservations only show a static label.
                    if (TextUtils.equals(item.getUsername(), App.myAccount.data.user_id)) {
                        tvTimer.setVisibility(View.GONE);
                        ivStickerIcon.setImageResource(R.drawable.b8q);
                        tvSerialNumber.setBackgroundResource(R.drawable.aoj);
                        tvSerialNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.b5));
                        bindMyCell(helper, item, tvTimer);
                    } else {
                        ivStickerIcon.setImageResource(R.drawable.au0);
                        tvSerialNumber.setBackgroundResource(R.drawable.au1);
                        tvSerialNumber.setTextColor(ContextCompat.getColor(getContext(), R.color.b5));
                        tvTimer.setText("正在贴");
                        tvTimer.setTextSize(9);
                    }
                } else {
                    helper.setImageResource(R.id.a16, item.getBoxBg());
                    ivStickerIcon.setVisibility(View.GONE);
                    ivAvatar.setVisibility(View.GONE);
                    tvTimer.setVisibility(View.GONE);
                    tvSerialNumber.setBackgroundResource(R.drawable.aoz);
                }
            }
        });
        // The header must be set before headerCount is read, so headerCount becomes 1 here.
        cellAdapter.setHeaderView(inflateHeader());
        headerCount = cellAdapter.getHeaderLayout() != null ? 1 : 0;

        // The box cover shows the right half of the source bitmap: x starts at half the width and
        // takes half the width.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.a8v);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, bitmap.getWidth() / 2, 0, bitmap.getWidth() / 2, bitmap.getHeight());
        ivBoxCover.setImageBitmap(newBitmap);
        // Builds the box list from myBoxAdapter's data rows (its header view is not part of
        // getData) and opens MyboxActivity with them.
        llMybox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<BoxItem> boxItems = new ArrayList<>();
                for (WallsEntity.InfoBean.MyBoxNum num : (List<WallsEntity.InfoBean.MyBoxNum>) myBoxAdapter.getData()) {
                    boxItems.add(new BoxItem(num.getSerialNumber(), num.getName(), num.getPic()));
                }
                MyBoxData data = new MyBoxData(false, boxItems);
                MyboxActivity.start(getContext(), data);
            }
        });
        // Runs after layout so the strip has a real window position. It is measured only once, so
        // later layout shifts are not picked up.
        llMybox.post(new Runnable() {
            @Override
            public void run() {
                locationInWindow = new int[2];
                llMybox.getLocationInWindow(locationInWindow);
            }
        });
        // The float view bobs from -10 to 10 and back to -10 pixels over 5 s, after a 1 s delay,
        // repeating without end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(floatView, "translationY", -10, 10, -10).setDuration(5000);
        animator.setStartDelay(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        ivPlayTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rule text comes from the loaded board, so taps before the first successful
                // load do nothing.
                if (info != null) {
                    WallRuleDialog.newInstance(info.getRule()).showAllowingLoss(getChildFragmentManager(), "wallRuleDialog");
                }

            }
        });
        btnMyShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header share button just triggers the floating share button's handler.
                btnShare.performClick();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GuestHelper.interceptClick can consume the tap and stop the share flow before
                // any loading dialog appears.
                if (GuestHelper.interceptClick(getActivity())) {
                    return;
                }
                String activityId = wallsActId;
                // The saved token is keyed by user id. Its presence picks "1" and its absence
                // picks "0" as the last request argument. Both branches handle the reply the same
                // way.
                String token = (String) SPUtils.get(getActivity(), "save_access_token_" + App.myAccount.data.user_id, "");
                ((BaseActivity) getActivity()).showLoadingProgress();
                if (!TextUtils.isEmpty(token)) {
                    //获取小程序分享
                    App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, activityId, "1").enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                        @Override
                        public void onResult(BaseEntity<AppletSharingEntity> result, int position) {
                            // The reply arrives later. If the fragment is no longer in a
                            // BaseActivity, the reply is ignored and the loading dialog is not
                            // dismissed here.
                            if (!(getActivity() instanceof BaseActivity)) {
                                return;
                            }
                            ((BaseActivity) getActivity()).dismissLoadingProgress();
                            if (result != null) {
                                if (result.getCode() == 200 && result.data != null) {
                                    showShareDialog(result.data.getAccess_token(), result.data.getExtra());
                                } else {
                                    ToastUtil.showToast(getActivity(), result.getMsg());
                                }
                            }
                        }
                    }));
                } else {
                    App.retrofit.create(IWawaMVP.Model.class).requestAccess_token(App.myAccount.data.sid, activityId, "0").enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                        @Override
                        public void onResult(BaseEntity<AppletSharingEntity> result, int position) {
                            if (!(getActivity() instanceof BaseActivity)) {
                                return;
                            }
                            ((BaseActivity) getActivity()).dismissLoadingProgress();
                            if (result != null) {
                                if (result.getCode() == 200 && result.data != null) {
                                    showShareDialog(result.data.getAccess_token(), result.data.getExtra());
                                } else {
                                    ToastUtil.showToast(getActivity(), result.getMsg());
                                }
                            }
                        }
                    }));
                }
            }
        });
        // The goods carousel is endless: getItemCount reports Integer.MAX_VALUE and getItem wraps
        // the position by the real size. rvGoods.start is only called in loadWalls when the list
        // is non-empty.
        List<WallsEntity.InfoBean.GoodsListBean> goodsList = new ArrayList<>();
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvGoods.setAdapter(goodsAdapter = new BaseQuickAdapter<WallsEntity.InfoBean.GoodsListBean, BaseViewHolder>(R.layout.po, goodsList) {
            @Override
            protected void convert(BaseViewHolder helper, WallsEntity.InfoBean.GoodsListBean item) {
                helper.setText(R.id.b8_, item.getGoodsName());
                ImageView ivGoods = helper.getView(R.id.a4f);
                ImageView ivTag = helper.getView(R.id.a0t);
                ImageUtil.loadImg(ivGoods, item.getPic());
                // Types 1 and 2 show a corner badge with their own image. Any other type hides the
                // badge and uses the other tag image.
                if (item.getType() == 1) {
                    helper.setVisible(R.id.a2q, true);
                    helper.setImageResource(R.id.a2q, R.drawable.a9e);
                    ivTag.setImageResource(R.drawable.alt);
                } else if (item.getType() == 2) {
                    helper.setVisible(R.id.a2q, true);
                    helper.setImageResource(R.id.a2q, R.drawable.a9f);
                    ivTag.setImageResource(R.drawable.alt);
                } else {
                    helper.setVisible(R.id.a2q, false);
                    ivTag.setImageResource(R.drawable.als);
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Wraps the position by header plus data count. With no header and 5 goods,
                // position 12 maps to 2, so view types repeat in step with the items.
                int headCount = getHeaderLayoutCount();
                int count = headCount + getData().size();
                int newPosition = position % (count > 0 ? count : 1);
                return super.getItemViewType(newPosition);
            }

            @Nullable
            @Override
            public WallsEntity.InfoBean.GoodsListBean getItem(int position) {
                // Wraps the endless position into the real list. With 5 goods, position 12 returns
                // item 2.
                int currentPosition = position % (getData().size());
                return getData().get(currentPosition);
            }

            @Override
            public int getItemCount() {
                return Integer.MAX_VALUE;
            }
        });
        rvMybox.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        rvMybox.setAdapter(myBoxAdapter = new BaseQuickAdapter<WallsEntity.InfoBean.MyBoxNum, BaseViewHolder>(R.layout.pn, new ArrayList<>()) {

            @Override
            protected void convert(BaseViewHolder helper, WallsEntity.InfoBean.MyBoxNum item) {
                // Each number chip forwards taps to the in-list strip, so a tap anywhere opens the
                // box screen.
                TextView tvNum = helper.getView(R.id.b90);
                tvNum.setText(item.getSerialNumber());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llMybox.performClick();
                    }
                });
            }
        });
        rvMybox2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        rvMybox2.setAdapter(myBox2Adapter = new BaseQuickAdapter<WallsEntity.InfoBean.MyBoxNum, BaseViewHolder>(R.layout.pn, new ArrayList<>()) {

            @Override
            protected void convert(BaseViewHolder helper, WallsEntity.InfoBean.MyBoxNum item) {
                TextView tvNum = helper.getView(R.id.b90);
                // Same binding as the in-list strip. Both adapters are given the same list in
                // loadWalls.
                tvNum.setText(item.getSerialNumber());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        llMybox.performClick();
                    }
                });
            }
        });
        // Each adapter gets its own inflated header, since one view can have only one parent.
        // Index -1 appends and orientation 0 is horizontal, matching the lists.
        View boxHeader1 = View.inflate(getContext(), R.layout.ul, null);
        myBoxAdapter.addHeaderView(boxHeader1, -1, 0);
        View boxHeader2 = View.inflate(getContext(), R.layout.ul, null);
        myBox2Adapter.addHeaderView(boxHeader2, -1, 0);


        rvAvatars.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        rvAvatars.setAdapter(avatarAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.ph, new ArrayList<>()) {

            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ImageView ivAvatar = helper.getView(R.id.a07);
                ImageUtil.loadImg(ivAvatar, item);
                // Each avatar after the first gets a negative left padding of 4 dp.
                if (helper.getAdapterPosition() != 0) {
                    helper.itemView.setPadding(App.dip2px(-4), 0, 0, 0);
                }
            }
        });
        cellAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A second tap within 500 ms of the last one is ignored.
                if (NoFastClickUtils.isFastClick(500)) {
                    return;
                }
                // The listener position is a data index, not an adapter position, so it reads from
                // getData directly.
                WallsEntity.InfoBean.CellListBean bean = (WallsEntity.InfoBean.CellListBean) adapter.getData().get(position);

                String msg = String.format("刮刮墙界面：点击：serialNumber=%s,", bean.getSerialNumber());
                // When APPUtils.isNoAssent returns true the tap goes no further. The message holds
                // the tapped serial.
                if (APPUtils.isNoAssent(getActivity(), msg)) return;

                if (bean.isFillIn) {
                    return;
                }
                // Another user's reservation is refused locally with no request. The user's own
                // reserved cell can be tapped again to reopen the pay dialog.
                if (bean.getSerialNumberType() == 2 && !TextUtils.equals(bean.getUsername(), App.myAccount.data.user_id)) {
                    ToastUtil.showToast(getContext(), "该号码已经被选择了，换个号码试试吧~");
                    return;
                }
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).showLoadingProgress();
                }
                // On code 200 the matching cell is marked as reserved by the current user with the
                // server ttl. It is then rebound, which runs bindMyCell and starts the countdown.
                App.mallRetrofit.create(IMainMVP.Model.class).wallsSelected(wallsActId, bean.getSerialNumber()).enqueue(new NetCallback<BaseEntity<WallsSelectedEntity>>(new BaseCallBack<BaseEntity<WallsSelectedEntity>>() {
                    @Override
                    public void onResult(BaseEntity<WallsSelectedEntity> result, int position) {
                        if (getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).dismissLoadingProgress();
                        }
                        if (result != null) {
                            if (result.code == 200) {
                                if (cellAdapter != null) {
                                    for (int i = 0; i < cellAdapter.getData().size(); i++) {
                                        WallsEntity.InfoBean.CellListBean cellListBean = (WallsEntity.InfoBean.CellListBean) cellAdapter.getData().get(i);
                                        if (TextUtils.equals(cellListBean.getSerialNumber(), bean.getSerialNumber())) {
                                            cellListBean.setTtl(result.data.getTtl());
                                            cellListBean.setSerialNumberType(2);
                                            cellListBean.setUsername(App.myAccount.data.user_id);
                                            cellListBean.setAvatar(App.myAccount.data.avatar);
                                            cellListBean.setNickName(App.myAccount.data.nick);
                                            // Data index i becomes adapter position i +
                                            // headerCount because the header takes position 0.
                                            cellAdapter.notifyItemChanged(i + headerCount);
                                            break;
                                        }
                                    }
                                }
                                // Periodic reloads pause while the pay dialog is open. onDismiss
                                // schedules the next one 120 s later.
                                timeoutHandler.removeMessages(2001);
                                // The price is divided by 100 for the dialog, so 1990 is passed as
                                // 19.9.
                                payDialog = WallPayDialog.newInstance(wallsActId, info.getSeriesName(), info.getPrice() / 100.0, bean.getSerialNumber());
                                payDialog.setOnPayComplete(new WallPayDialog.OnPayComplete() {
                                    @Override
                                    public void success(@NotNull String msg) {
                                        if (getActivity() instanceof BaseActivity) {
                                            String taskId = ((BaseActivity) getActivity()).task_id;
                                            LogUtil.i(String.format("vip浏览任务id:%s 刮刮墙支付完成-开始上报", taskId), true);
                                            APPUtils.reportVipTaskOrder(taskId, msg);
                                        }
                                    }

                                    @Override
                                    public void onDismiss(@NotNull DialogInterface dialog) {
                                        timeoutHandler.removeMessages(2001);
                                        timeoutHandler.sendEmptyMessageDelayed(2001, 120_000);
                                    }

                                    @Override
                                    public void cancel() {
                                        // Cancelling only stops the timer. The cell keeps its
                                        // reserved look until a later bind, event or reload
                                        // changes it.
                                        if (countDownTimer != null) {
                                            countDownTimer.cancel();
                                        }
                                    }
                                });
                                // Code 27006 reloads the whole board with a loading dialog. Any
                                // other non-200 code only shows the server message.
                                payDialog.show(getFragmentManager(), "wallPayDialog");
                            } else if (result.code == 27006) {
                                //重新读取墙并刷新，允许用loading
                                loadWalls(true);
                            } else {
                                //显示错误信息
                                ToastUtil.showToast(getContext(), result.msg);
                            }
                        }
                    }
                }));
            }
        });

        // The cast requires ivLeft's drawable to be a ClipDrawable. Level 0 starts it fully
        // clipped.
        leftClipDrawable = (ClipDrawable) ivLeft.getDrawable();
        leftClipDrawable.setLevel(0);
        rvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // sy2 is how much of the header, less a fixed dimension, is still below the top.
                // With a 2000 px screen and a 90 px offset the divisor is 1910, so sy2 = 955 gives
                // ratio 0.5 and level 5000. Once sy2 reaches 0, the image is fully shown.
                int headerHeight = (int) (cellAdapter.getHeaderLayout().getHeight() - App.mContext.getResources().getDimension(R.dimen.k7));
                scrollY += dy;
                int sy2 = headerHeight - scrollY;
                if (sy2 > 0) {
                    float ratio = (float) sy2 / (App.screen_height - statusBarOffset);
                    leftClipDrawable.setLevel(10000 - Math.round(ratio * 10000));
                } else {
                    leftClipDrawable.setLevel(10000);
                }
                // When the scroll passes the strip's window y minus its height and the in-list
                // strip is visible, the sticky copy appears and the carousel stops. Otherwise the
                // copy hides and the carousel runs. This check runs on every scroll event.
                if (scrollY > locationInWindow[1] - llMybox.getHeight() && llMybox.getVisibility() == View.VISIBLE) {
                    llMybox2.setVisibility(View.VISIBLE);
                    rvGoods.stop();
                } else {
                    llMybox2.setVisibility(View.INVISIBLE);
                    rvGoods.start();
                }
            }
        });
        // The first board load shows the loading dialog.
        loadWalls(true);
        //进入界面2秒后取拉取中奖列表
        titleBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The purchase history is fetched 2 s after setup, but only if the fragment is
                // still attached by then.
                if (isAdded()) {
                    getHistoryWindow(wallsActId);
                }
            }
        }, 2000);
        // Clears anything pending and schedules the first periodic reload 120 s from now. onResume
        // does the same.
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.sendEmptyMessageDelayed(2001, 120_000);
    }

    /**
     * Binds the current user's reserved cell. With ttl left, a different serial from
     * selectedSerialNumber first releases the old serial through unSelect. Any running timer is
     * then replaced by a new one counting down the remaining ttl. Each rebind of this cell
     * restarts the timer from the ttl saved by onTick. With no ttl left, the cell is drawn as
     * free.
     */
    private void bindMyCell(BaseViewHolder helper, WallsEntity.InfoBean.CellListBean bean, TextView tvTimer) {
        if (bean.getTtl() > 0) {
            // A new serial means the user moved to another cell. The old serial is released using
            // this bean's avatar, nick and user.
            if (!TextUtils.equals(bean.getSerialNumber(), selectedSerialNumber)) {
                //取消选中上一个
                SelectedIq.Open openBean = new SelectedIq.Open();
                openBean.boxid = selectedSerialNumber;
                openBean.avatar = bean.getAvatar();
                openBean.nick = bean.getNickName();
                openBean.userid = bean.getUsername();
                LogUtil.i(String.format("刮刮墙：手动调用 取消选中 盒子"), true);
                unSelect(openBean);

            }
            tvTimer.setVisibility(View.VISIBLE);
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            // The duration is ttl seconds × 1000 ms, ticking every 1000 ms.
            countDownTimer = new CountDownTimer(1000 * bean.getTtl(), 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left. 75 000 ms left shows "75s" and stores ttl 75.
                    long second = millisUntilFinished / 1000;
                    // Saving the remaining seconds into the bean means a rebind resumes the count,
                    // not restarting from the server ttl.
                    bean.setTtl(second);
                    tvTimer.setText(String.format("%02ds", second));
                    // The open pay dialog mirrors the same remaining seconds.
                    if (payDialog != null && payDialog.isVisible()) {
                        payDialog.setTimeText(String.format("(%02ds)", second));
                    }
                }

                @Override
                public void onFinish() {
                    // At zero the cell turns free again, any open pay dialog closes, and the
                    // holder's current adapter position is rebound.
                    selectedSerialNumber = "";
                    bean.setTtl(0);
                    bean.setUsername("");
                    bean.setSerialNumberType(0);
                    LogUtil.i(String.format("刮刮墙：倒计时结束，盒子Number：%s,更新postion:%d", bean.getSerialNumber(), helper.getAdapterPosition()), true);
                    if (payDialog != null && payDialog.isVisible()) {
                        payDialog.dismissAllowingStateLoss();
                    }
                    cellAdapter.notifyItemChanged(helper.getAdapterPosition());
                    tvTimer.setVisibility(View.GONE);
                }
            };
            countDownTimer.start();
            // Recorded after the timer starts, so the next bind of this serial skips the unSelect
            // branch.
            selectedSerialNumber = bean.getSerialNumber();
        } else {
            // setGone with false hides the sticker icon and avatar, leaving only the background
            // and number.
            helper.setImageResource(R.id.a16, bean.getBoxBg());
            helper.setGone(R.id.a3x, false);
            helper.setGone(R.id.a07, false);
            tvTimer.setVisibility(View.GONE);
        }
    }

    /**
     * 重新拉数据刷新数据
     */
    private void loadWalls(boolean loading) {
        // A call made while a request is in flight is skipped. Periodic and event reloads during
        // that window are lost.
        if (isRefreshing) {
            LogUtil.i("刮刮墙：刷新中....");
            return;
        }
        // Only callers that pass true get the loading dialog, and it is dismissed in the callback
        // under the same condition.
        if (loading && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingProgress();
        }
        isRefreshing = true;
        App.mallRetrofit.create(IMainMVP.Model.class).getWallsData(wallsActId)
                .enqueue(new NetCallback<BaseEntity<WallsEntity>>(new BaseCallBack<BaseEntity<WallsEntity>>() {
                    @Override
                    public void onResult(BaseEntity<WallsEntity> result, int position) {
                        if (loading && getActivity() instanceof BaseActivity) {
                            ((BaseActivity) getActivity()).dismissLoadingProgress();
                        }
                        // Results are applied only while the fragment is attached. isRefreshing is
                        // cleared below in every case.
                        if (isAdded() && result != null) {
                            if (result.code == 200) {
                                rvData.setVisibility(View.VISIBLE);
                                ivLeft.setVisibility(View.VISIBLE);
                                tvRight.setVisibility(View.VISIBLE);
                                ivGlobalBg.setVisibility(View.VISIBLE);
                                btnShare.setVisibility(View.VISIBLE);
                                ivPlayTip.setVisibility(View.VISIBLE);
                                tvOnlyCount.setVisibility(View.VISIBLE);

                                // If info is null, the views above are shown but no lists or texts
                                // are filled.
                                info = result.data.getInfo();
                                if (info != null) {
                                    List<WallsEntity.InfoBean.CellListBean> cellList = info.getCellList();
                                    List<WallsEntity.InfoBean.GoodsListBean> goodsList = info.getGoodsList();
                                    List<WallsEntity.InfoBean.MyBoxNum> myBoxNum = info.getMyBoxNum();
                                    List<String> avatarList = info.getAvatar();

                                    // At most the first five avatars are shown. subList is a view
                                    // of the server list.
                                    if (avatarList != null && avatarList.size() > 0) {
                                        avatarAdapter.setNewData(avatarList.subList(0, Math.min(5, avatarList.size())));
                                    }

                                    // Both my-box strips receive the same list object. With no
                                    // boxes, the in-list strip is gone, and so the sticky copy
                                    // never shows.
                                    if (myBoxNum != null && myBoxNum.size() > 0) {
                                        llMybox.setVisibility(View.VISIBLE);
                                        myBoxAdapter.setNewData(myBoxNum);
                                        myBox2Adapter.setNewData(myBoxNum);
                                    } else {
                                        llMybox.setVisibility(View.GONE);
                                    }
                                    tvJoinCount.setText(String.format("%d人正在拼箱，只剩%d盒就开箱啦", info.getJoinNum(), info.getRemNum()));
                                    if (!TextUtils.isEmpty(info.getProbDesc())) {
                                        tvProbDesc.setVisibility(View.VISIBLE);
                                        tvProbDesc.setText(info.getProbDesc());
                                    } else {
                                        tvProbDesc.setVisibility(View.GONE);
                                    }
                                    tvOnlyCount.setText(String.format("只差%d盒", info.getRemNum()));
                                    goodsAdapter.setNewData(goodsList);
                                    if (goodsList != null && goodsList.size() > 0) {
                                        rvGoods.start();
                                    }

                                    // Pads the grid to full rows of four. With 10 cells, 10 % 4 =
                                    // 2, so mod = 2 and two padding cells make 12. With 8 cells,
                                    // mod = 4, which is treated as 0.
                                    int mod = ((GridLayoutManager) rvData.getLayoutManager()).getSpanCount()
                                            - cellList.size() % ((GridLayoutManager) rvData.getLayoutManager()).getSpanCount();
                                    int fillInCunt = mod == 4 ? 0 : mod;
                                    for (int i = 0; i < Math.min(((GridLayoutManager) rvData.getLayoutManager()).getSpanCount(), fillInCunt); i++) {
                                        WallsEntity.InfoBean.CellListBean bean = new WallsEntity.InfoBean.CellListBean();
                                        bean.isFillIn = true;
                                        cellList.add(bean);
                                    }
                                    for (int i = 0; i < cellList.size(); i++) {
                                        // Padding cells get a background too, from the
                                        // per-fragment map keyed by index mod 4.
                                        cellList.get(i).setBoxBg(boxBgMap.get(i % boxBgDrawableIds.length));
                                    }
                                    cellAdapter.setNewData(cellList);
                                    // Above three rows (more than 12 cells, padding included), the
                                    // footer layout is added.
                                    int expand = ((GridLayoutManager) rvData.getLayoutManager()).getSpanCount() * 3;
                                    if (cellList.size() > expand) {
                                        //设置展开
                                        View view = View.inflate(getContext(), R.layout.j7, null);
                                        cellAdapter.setFooterView(view);
                                    }
                                    // A hideShare value of 1 hides both share buttons and the
                                    // remaining-count label. Any other value shows them.
                                    if (info.getHideShare() == 1) {
                                        btnShare.setVisibility(View.GONE);
                                        btnMyShare.setVisibility(View.GONE);
                                        tvOnlyCount.setVisibility(View.GONE);
                                    } else {
                                        btnShare.setVisibility(View.VISIBLE);
                                        btnMyShare.setVisibility(View.VISIBLE);
                                        tvOnlyCount.setVisibility(View.VISIBLE);
                                    }

                                    tvSeriesName.setText(info.getSeriesName());
                                    // The price is divided by 100 and formatted to two decimals
                                    // inside the string resource.
                                    String priceTemp = String.format("售价：%s", App.mContext.getString(R.string.mt, FormatUtils.getTwoDecimal(info.getPrice() / 100.0)));
                                    tvPrice.setCustomizeText(priceTemp);
                                    ImageUtil.loadImg(ivSeriesCover, info.getCoverPic());
                                }
                            } else {
                                // A non-200 board response closes the hosting activity and shows
                                // the server message.
                                if (getActivity() instanceof BaseActivity) {
                                    getActivity().finish();
                                }
                                ToastUtil.showToast(getContext(), result.msg);
                            }
                        }
                        isRefreshing = false;
                    }
                }));
    }

    /**
     * Same chain as the purchase banner but for select events: slide in, hold, slide out to -1.5
     * screen widths (-1620 for a 1080 px screen), then drop the head of selectQueue and show the
     * next. When the queue empties, isStickering goes false. Unlike the purchase chain, there is
     * no attachment check before the next entry.
     */
    private void showStickerAnim(SelectedIq.Open open) {
        tvStickering.setVisibility(View.VISIBLE);
        tvStickering.setText(String.format("%s正在去贴", open.nick));
        ImageUtil.loadImg(cvAvatarStickering, open.avatar);
        llStickering.setTranslationX(App.screen_width);
        llStickering.animate().translationX(0).setDuration(stickerAnimDuration).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                llStickering.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        llStickering.animate()
                                .translationX(-App.screen_width + (-App.screen_width / 2))
                                .setDuration(stickerAnimDuration)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        super.onAnimationEnd(animation);
                                        tvStickering.setVisibility(View.GONE);
                                        if (selectQueue.size() > 0) {
                                            selectQueue.remove(0);
                                        }
                                        if (selectQueue.size() > 0) {
                                            SelectedIq.Open open = selectQueue.get(0);
                                            showStickerAnim(open);
                                        } else {
                                            isStickering = false;
                                        }
                                    }
                                });
                    }
                }, stickerHoldDelay);
            }
        }).start();
    }

    private void showShareDialog(String access_token, String extra) {
        // With no activity id the list page path is used, otherwise the in-progress page path.
        // String.format with no arguments returns the text as is.
        String url = TextUtils.isEmpty(wallsActId) ? String.format("newActivityPackage/pages/scratchWallList/main") : String.format("newActivityPackage/pages/scratchWallIng/main");
        BuildWallsShareDialog.newInstance(wallsActId, url, access_token).show(getChildFragmentManager(), "wallsShareDialog");
    }

    /**
     * The only shown way to set wallsActId, which initData reads from the arguments.
     */
    public static BuildWallsFragment newInstance(String actId) {
        Bundle bundle = new Bundle();
        BuildWallsFragment fragment = new BuildWallsFragment();
        bundle.putString("wallsActId", actId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Events for another activity id are ignored. A live purchase reloads the board, with a dialog
     * only when the buyer is the current user. It is then queued, and the user's own purchase
     * stops their countdown. History entries are already queued by getHistoryWindow. The banner
     * starts only if no chain is running; otherwise the bean waits in buyQueue.
     */
    public void buy(@NotNull SelectedIq.Open bean) {
        if (!TextUtils.equals(wallsActId, bean.actId)) {
            LogUtil.i(String.format("本地act:%s，购买act:%s,不需要飘窗", wallsActId, bean.actId), true);
            return;
        }
        if (!bean.isHistory) {
            loadWalls(TextUtils.equals(bean.userid, App.myAccount.data.user_id));
            buyQueue.add(bean);
            if (TextUtils.equals(bean.userid, App.myAccount.data.user_id)) {
                if (countDownTimer != null) {
                    selectedSerialNumber = "";
                    countDownTimer.cancel();
                }
            }
        }
        if (!isBoxAnimating && isAdded()) {
            showBuyBanner(bean);
        }
    }

    /**
     * Another user's selection marks the matching cell as reserved with their details. The user's
     * own selections leave the cell alone, since the tap reply already set it. Every selection is
     * queued for the sticker banner, and a chain starts if none is running.
     */
    public void select(@NotNull SelectedIq.Open bean) {
        LogUtil.i(String.format("刮刮墙：接收iq 选中 盒子：%s,信息:id=%s,nick=%s", bean.boxid, bean.userid, bean.nick), true);
        if (!TextUtils.equals(bean.userid, App.myAccount.data.user_id)) {
            if (cellAdapter != null) {
                for (int i = 0; i < cellAdapter.getData().size(); i++) {
                    WallsEntity.InfoBean.CellListBean bean2 = (WallsEntity.InfoBean.CellListBean) cellAdapter.getData().get(i);
                    if (TextUtils.equals(bean2.getSerialNumber(), bean.boxid)) {
                        bean2.setSerialNumberType(2);
                        bean2.setUsername(bean.userid);
                        bean2.setAvatar(bean.avatar);
                        bean2.setNickName(bean.nick);
                        LogUtil.i(String.format("刮刮墙：刷新盒子位置：%d", i), true);
                        cellAdapter.notifyItemChanged(i + headerCount);
                        break;
                    }
                }
            }
        }
        selectQueue.add(bean);
        if (!isStickering) {
            isStickering = true;
            showStickerAnim(bean);
        }
    }

    /**
     * Resets the matching cell to free with ttl 0 and copies the event's user, avatar and nick
     * into it. If the RecyclerView is computing layout, the notify is posted for later, since
     * notifying during layout throws. That can happen when bindMyCell calls this from inside a
     * bind.
     */
    public void unSelect(@NotNull SelectedIq.Open bean) {
        if (cellAdapter != null) {
            for (int i = 0; i < cellAdapter.getData().size(); i++) {
                WallsEntity.InfoBean.CellListBean bean2 = (WallsEntity.InfoBean.CellListBean) cellAdapter.getData().get(i);
                if (TextUtils.equals(bean2.getSerialNumber(), bean.boxid)) {
                    bean2.setTtl(0);
                    bean2.setSerialNumberType(0);
                    bean2.setUsername(bean.userid);
                    bean2.setAvatar(bean.avatar);
                    bean2.setNickName(bean.nick);
                    LogUtil.i(String.format("刮刮墙：接收iq 取消选中 盒子：%s,更新postion:%d,信息:id=%s,nick=%s", bean2.getSerialNumber(), i, bean.userid, bean.nick), true);
                    if (rvData.isComputingLayout()) {
                        int position = i;
                        rvData.post(new Runnable() {
                            @Override
                            public void run() {
                                cellAdapter.notifyItemChanged(position + headerCount);
                            }
                        });
                    } else {
                        cellAdapter.notifyItemChanged(i + headerCount);
                    }
                    break;
                }
            }
        }
    }

    /**
     * 获取最新的开箱历史窗
     */
    public void getHistoryWindow(String activityId) {
        // Queues each history entry from other users as a purchase banner flagged isHistory, so
        // buy won't queue it twice or reload. It then posts the queue head as a BuyIq on EventBus.
        // Non-200 replies only show a toast.
        App.mallRetrofit.create(IMainMVP.Model.class).wallsHistory(activityId).enqueue(new NetCallback<BaseEntity<WallsHistoryEntity>>(new BaseCallBack<BaseEntity<WallsHistoryEntity>>() {
            @Override
            public void onResult(BaseEntity<WallsHistoryEntity> result, int position) {
                if (result != null) {
                    if (result.code == 200) {
                        List<WallsHistoryEntity.ListHistor> listHistors = result.data.getList();
                        for (WallsHistoryEntity.ListHistor history : listHistors) {
                            if (!TextUtils.equals(history.getUserId(), App.myAccount.data.user_id)) {
                                SelectedIq.Open open = new SelectedIq.Open();
                                open.userid = history.getUserId();
                                open.nick = history.getNick();
                                open.avatar = history.getAvatar();
                                open.boxid = history.getSerialNumber();
                                open.isHistory = true;
                                buyQueue.add(open);
                            }
                        }

                        if (buyQueue.size() > 0) {
                            BuyIq buyIq = new BuyIq();
                            buyIq.open = buyQueue.get(0);
                            EventBus.getDefault().post(buyIq);
                        }
                    } else {
                        ToastUtil.showToast(getContext(), result.msg);
                    }
                }
            }
        }));
    }

    /**
     * Reports to the server that the user is leaving this activity. Only a non-200 reply has a
     * visible effect: a toast with the server message.
     */
    public void goAwayWalls() {
        App.mallRetrofit.create(IMainMVP.Model.class).goAwayWalls(wallsActId).enqueue(new NetCallback<BaseEntity>(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResult(BaseEntity result, int position) {
                if (result != null) {
                    if (result.code != 200) {
                        //显示错误信息
                        ToastUtil.showToast(getContext(), result.msg);
                    }
                }
            }
        }));
    }

    @Override
    public void onDestroy() {
        // Stops the countdown, empties the purchase queue and drops pending reloads so none run
        // after destroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (buyQueue != null) {
            buyQueue.clear();
        }
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Periodic reloads run only while visible. onResume schedules them again.
        if (timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the periodic reload that onPause cleared, 120 s after each resume.
        timeoutHandler.removeCallbacksAndMessages(null);
        timeoutHandler.sendEmptyMessageDelayed(2001, 120_000);
    }
}
