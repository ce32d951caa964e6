package com.talrera.module.box;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.SelectBoxData;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.FlushRoom;
import com.talrera.module.coin.buycoin.QueryOrderBean;
import com.talrera.module.wawajiLive.EnterBoxData;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.module.wawajiLive.MyCollectData;
import com.talrera.module.wawajiLive.OpenBoxData;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.TitleBar;

import butterknife.BindView;
import de.greenrobot.event.EventBus;
import java.util.Locale;

/**
 * Opens one capsule (扭蛋) of the capsule room: shows the box and the series collection, opens the
 * chosen cell of the current game (flow) and shows what came out. While the room's game runs, the
 * remaining seconds (shared with CapsuleRoomActivity through {@link #time}) count down on the page.
 */
public class OpenCapsuleActivity extends BaseActivity {

    /**
     * Seconds left of the capsule game; CapsuleRoomActivity sets it to 0 when the game ends.
     */
    public static int time;

    @BindView(R.id.agj)
    TitleBar titlebar;
    @BindView(R.id.dd)
    ImageView boxView;
    @BindView(R.id.pv)
    View i_card;
    @BindView(R.id.ce)
    ImageView big_card;
    @BindView(R.id.awi)
    View view_dismiss;
    @BindView(R.id.hn)
    ConstraintLayout consBigImage;
    @BindView(R.id.eb)
    ImageView card;
    @BindView(R.id.dg)
    ImageView box_mongolian_layer;
    @BindView(R.id.jn)
    ImageView cueCard;
    @BindView(R.id.acs)
    ImageView shake;
    @BindView(R.id.oa)
    TextView frequency;
    @BindView(R.id.b7)
    ImageView another;
    @BindView(R.id.y3)
    Button justBuyIt;
    @BindView(R.id.axr)
    ImageView yanhua;
    @BindView(R.id.axs)
    View yincang;
    @BindView(R.id.n2)
    FrameLayout f1;
    @BindView(R.id.h1)
    TextView collected;
    @BindView(R.id.h5)
    RecyclerView collectedRv;
    @BindView(R.id.mw)
    TextView expected;
    @BindView(R.id.jj)
    TextView countdown_second;
    @BindView(R.id.jh)
    View countdown_bg;
    @BindView(R.id.ji)
    View countdown_icon;
    @BindView(R.id.od)
    TextView get_good;
    @BindView(R.id.y1)
    ImageView jieyiwupai;
    @BindView(R.id.p1)
    ImageView guan;
    @BindView(R.id.p2)
    ImageView guang;
    @BindView(R.id.aa5)
    View root;
    @BindView(R.id.i_)
    ConstraintLayout consLijianjin;
    @BindView(R.id.ao9)
    TextView tvLijianjinText;
    @BindView(R.id.ut)
    ImageView ivImage;
    @BindView(R.id.s2)
    ImageView ivAvatar;
    @BindView(R.id.air)
    TextView tvBoxName;

    private String flow;
    private EnterBoxData.Box box;
    private String cellId;
    private String goodsId;
    private boolean showCountdown;
    private boolean tryPlay;
    private String orderId;
    private boolean openNow;
    private QueryOrderBean.Data orderData;

    private boolean opened;
    private CountDownTimer countDownTimer;

    /**
     * @param flow          the capsule game (游戏SID)
     * @param cellId        the cell to open (拆第几盒)
     * @param goodsId       goods to point out in the collection strip, "" for none
     * @param showCountdown whether the game countdown shows on this page
     * @param tryPlay       a trial open
     * @param orderId       an order already paid for this cell, "" for none
     * @param openNow       open the cell as soon as the page shows
     * @param data          the paid order's query result, or null
     */
    public static void start(Activity activity, String flow, EnterBoxData.Box box, String cellId, String goodsId,
                             boolean showCountdown, boolean tryPlay, String orderId, boolean openNow,
                             QueryOrderBean.Data data) {
        Intent intent = new Intent(activity, OpenCapsuleActivity.class);
        intent.putExtra("flow", flow);
        intent.putExtra("box", box);
        intent.putExtra("cellId", cellId);
        intent.putExtra("goodsId", goodsId);
        intent.putExtra("showCountdown", showCountdown);
        intent.putExtra("tryPlay", tryPlay);
        intent.putExtra("orderId", orderId);
        intent.putExtra("openNow", openNow);
        intent.putExtra("data", data);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_open_capsule;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        flow = intent.getStringExtra("flow");
        box = (EnterBoxData.Box) intent.getSerializableExtra("box");
        cellId = intent.getStringExtra("cellId");
        goodsId = intent.getStringExtra("goodsId");
        showCountdown = intent.getBooleanExtra("showCountdown", false);
        tryPlay = intent.getBooleanExtra("tryPlay", false);
        orderId = intent.getStringExtra("orderId");
        openNow = intent.getBooleanExtra("openNow", false);
        orderData = (QueryOrderBean.Data) intent.getSerializableExtra("data");
        if (box == null) {
            finish();
            return;
        }

        titlebar.setTitle(box.name);
        titlebar.setLeftClickListener(v -> finish());
        tvBoxName.setText(box.name);
        ImageUtil.loadImg(ivImage, box.seriesPic);
        ImageUtil.loadImg(boxView, TextUtils.isEmpty(box.boxPicNew) ? box.boxPic : box.boxPicNew);
        if (!TextUtils.isEmpty(box.backcolor)) {
            root.setBackgroundColor(Color.parseColor(box.backcolor));
        }
        get_good.setVisibility(View.INVISIBLE);
        consLijianjin.setVisibility(View.GONE);
        consBigImage.setVisibility(View.GONE);

        collectedRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        loadMyCollect();

        justBuyIt.setOnClickListener(v -> openCapsule());
        another.setOnClickListener(v -> finish());
        view_dismiss.setOnClickListener(v -> consBigImage.setVisibility(View.GONE));
        i_card.setOnClickListener(v -> consBigImage.setVisibility(View.VISIBLE));

        if (showCountdown && time > 0) {
            startCountdown();
        } else {
            countdown_bg.setVisibility(View.GONE);
            countdown_icon.setVisibility(View.GONE);
            countdown_second.setVisibility(View.GONE);
        }
        if (openNow) {
            openCapsule();
        }
    }

    /**
     * Shows the seconds left of the game, counting {@link #time} down with it.
     */
    private void startCountdown() {
        countdown_bg.setVisibility(View.VISIBLE);
        countdown_icon.setVisibility(View.VISIBLE);
        countdown_second.setVisibility(View.VISIBLE);
        countdown_second.setText(time + "s");
        countDownTimer = new CountDownTimer(time * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time = (int) (millisUntilFinished / 1000);
                countdown_second.setText(time + "s");
            }

            @Override
            public void onFinish() {
                time = 0;
                countdown_second.setText("0s");
            }
        };
        countDownTimer.start();
    }

    /**
     * Opens the cell: with a paid order it is opened at once, otherwise the cell is first taken
     * in the current game.
     */
    private void openCapsule() {
        if (opened) {
            return;
        }
        justBuyIt.setClickable(false);
        if (!TextUtils.isEmpty(orderId)) {
            openBox(orderId);
            return;
        }
        showLoadingProgress();
        App.retrofit.create(IWawaMVP.Model.class).selectBox(App.myAccount.data.getSid(), flow, box.boxId, cellId, 1)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<SelectBoxData>>() {
                    @Override
                    public void onResult(BaseEntity<SelectBoxData> result, int code) {
                        dismissLoadingProgress();
                        if (result == null || result.code != 200 || result.data == null || result.data.goods == null) {
                            justBuyIt.setClickable(true);
                            ToastUtil.showToast(OpenCapsuleActivity.this, result == null ? "请求失败" : result.msg);
                            return;
                        }
                        SelectBoxData.Goods goods = result.data.goods;
                        if (!TextUtils.isEmpty(goods.cardpic)) {
                            ImageUtil.loadImg(card, goods.cardpic);
                            ImageUtil.loadImg(big_card, goods.cardpic);
                        }
                        orderId = goods.orderId;
                        openBox(orderId);
                    }
                }));
    }

    private void openBox(String order) {
        showLoadingProgress();
        App.retrofit.create(IWawaMVP.Model.class).openBox(App.myAccount.data.getSid(), order, tryPlay ? 1 : 0)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<OpenBoxData>>() {
                    @Override
                    public void onResult(BaseEntity<OpenBoxData> result, int code) {
                        dismissLoadingProgress();
                        if (result == null || result.code != 200 || result.data == null || result.data.goods == null) {
                            justBuyIt.setClickable(true);
                            ToastUtil.showToast(OpenCapsuleActivity.this, "拆盒出错，请重新拆盒");
                            return;
                        }
                        opened = true;
                        goodsId = result.data.goods.goodsId;
                        get_good.setText("恭喜你获得\n「" + result.data.goods.goodsName + "」");
                        get_good.setVisibility(View.VISIBLE);
                        justBuyIt.setVisibility(View.GONE);
                        BlindBoxRoomActivity.playClickSong(OpenCapsuleActivity.this, "box_unpack.mp3");
                        EventBus.getDefault().post(new FlushRoom());
                        loadMyCollect();
                    }
                }));
    }

    /**
     * Fills the series collection strip; uncollected goods are drawn grey.
     */
    private void loadMyCollect() {
        App.retrofit.create(IWawaMVP.Model.class).myCollect(App.myAccount.getData().getSid(), box.seriesId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MyCollectData>>() {
                    @Override
                    public void onResult(BaseEntity<MyCollectData> response, int code) {
                        if (response == null || response.data == null || response.data.collect == null) {
                            return;
                        }
                        collected.setText("已收集 " + response.data.collectNum + "/" + response.data.goodsNum);
                        collectedRv.setAdapter(new BaseQuickAdapter<MyCollectData.Collect, BaseViewHolder>(R.layout.scrc_collect_item, response.data.collect) {
                            @Override
                            protected void convert(BaseViewHolder helper, MyCollectData.Collect item) {
                                boolean isCollected = "1".equals(item.isCollect);
                                helper.setText(R.id.title, item.goodsName)
                                        .setGone(R.id.yk, isCollected && item.isSpecial == 1)
                                        .setGone(R.id.ag_, isCollected && item.isSpecial == 1)
                                        .setTextColor(R.id.title, isCollected ? Color.parseColor("#000000") : Color.parseColor("#666666"));
                                ImageView iv = helper.getView(R.id.bp);
                                ImageUtil.loadRoundImg(iv, item.pic);
                                if (isCollected) {
                                    iv.setColorFilter(null);
                                } else {
                                    ColorMatrix matrix = new ColorMatrix();
                                    matrix.setSaturation(0);
                                    iv.setColorFilter(new ColorMatrixColorFilter(matrix));
                                }
                            }
                        });
                        if (!TextUtils.isEmpty(goodsId)) {
                            collectedRv.scrollToPosition(response.data.findPositionByMatchGoodsID(goodsId));
                        }
                    }
                }));
    }

    private void shareToWxFriend() {
        String path = String.format(Locale.US, "/pages/buyBlindBox/main?openType=appShare&seriesId=%s&invitor=%s&invitorType=%d",
                box.seriesId, App.myAccount.data.user_id, 3);
        ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(this, box.name, path, box.seriesPic);
    }

    private void shareMiniCode(boolean isSave) {
        String token = (String) SPUtils.get(this, "save_access_token_" + App.myAccount.data.user_id, "");
        ShareMiniProgramUtitls.requestMiniCode(this, token, box.name, box.seriesId, box.seriesPic, isSave, box.seriesPic, false,
                "\"appShare&" + box.seriesId + "&" + App.myAccount.data.user_id + "&3\"", "\"pages/buyBlindBox/main\"");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ta: // 关闭分享面板
            case R.id.i_:
                consLijianjin.setVisibility(View.GONE);
                break;
            case R.id.auh: // 分享到好友
                shareToWxFriend();
                consLijianjin.setVisibility(View.GONE);
                break;
            case R.id.aqe: // 分享到朋友圈
                shareMiniCode(false);
                consLijianjin.setVisibility(View.GONE);
                break;
            case R.id.ao8: // 保存到手机
                shareMiniCode(true);
                break;
            case R.id.ao5: // 去盒柜
                APPUtils.dealUrl(this, "app://myBoxes");
                finish();
                break;
            case R.id.ao6: // 回到房间
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
