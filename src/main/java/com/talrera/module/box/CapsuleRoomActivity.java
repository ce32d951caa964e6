/*
 * Shows one capsule room of a series. The room is loaded with enterBox, and refreshRoom then draws
 * the cell grid, the queue avatars, the collection progress and the queue or open buttons from the
 * returned box. The gameState field decides what a tap does: cells and the queue button reserve,
 * wait, or open a capsule through OpenCapsuleActivity. startGame switches to 我正在玩 and stores the
 * flow id that later endGame calls send. A 60-second PausableCountDownTimer, started from the
 * QueueChanger handler, ends the game when it expires; static fields on BlindBoxRoomActivity carry
 * the reserved series, box and game sid between screens.
 */
package com.talrera.module.box;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.media.AudioManager;
import android.media.MediaPlayer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.gelitenight.waveview.library.WaveView;
import com.leyi.manghe.R;
import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseBean;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.EventTypes;
import com.talrera.bean.im.NoticePlayingUser;
import com.talrera.bean.im.QueueChanger;
import com.talrera.bean.live.OpenResult;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.FlushRoom;
import com.talrera.module.dolls.dollsdetails.DollsDetailsFragment;
import com.talrera.module.main.DollGoalNoticeFragment;
import com.talrera.module.main.ReserveBaseInfo;
import com.talrera.module.wawajiLive.EnterBoxData;
import com.talrera.module.wawajiLive.MyCollectData;
import com.talrera.module.wawajiLive.StartGameData;
import com.talrera.module.wawajiLive.YuyueInfo;
import com.talrera.module.wawajiLive.api.BoxApi;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.PausableCountDownTimer;
import com.talrera.util.SPUtils;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.TitleBar;
import com.talrera.view.dialog.EasyDialog;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.Permission;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CapsuleRoomActivity extends BaseActivity {

    @BindView(R.id.agj) TitleBar titlebar;
    @BindView(R.id.cd) ImageView bg;
    @BindView(R.id.ad8) FrameLayout shoujiBg;
    @BindView(R.id.ut) ImageView ivImage;
    @BindView(R.id.afb) View tbtn;
    @BindView(R.id.n2) FrameLayout cellFrame1;
    @BindView(R.id.n6) FrameLayout cellFrame2;
    @BindView(R.id.n7) FrameLayout cellFrame3;
    @BindView(R.id.n8) FrameLayout cellFrame4;
    @BindView(R.id.n9) FrameLayout cellFrame5;
    @BindView(R.id.n_) FrameLayout cellFrame6;
    @BindView(R.id.na) FrameLayout cellFrame7;
    @BindView(R.id.nb) FrameLayout cellFrame8;
    @BindView(R.id.nc) FrameLayout cellFrame9;
    @BindView(R.id.n3) FrameLayout cellFrame10;
    @BindView(R.id.n4) FrameLayout cellFrame11;
    @BindView(R.id.n5) FrameLayout cellFrame12;
    @BindView(R.id.e3) ImageView c_head;
    @BindView(R.id.ob) TextView frontQueue;
    @BindView(R.id.h4) TextView collected_num_f;
    @BindView(R.id.o0) ConstraintLayout flop;
    @BindView(R.id.h3) TextView collectedNum;
    @BindView(R.id.h2) ImageView collectedBg;
    @BindView(R.id.h6) ImageView collectedSchedule;
    @BindView(R.id.h7) CardView collectedVg;
    @BindView(R.id.jh) ImageView countdownBg;
    @BindView(R.id.ji) ImageView countdownIcon;
    @BindView(R.id.jj) TextView countdownSecond;
    @BindView(R.id.yp) LinearLayout line1;
    @BindView(R.id.yq) LinearLayout line2;
    @BindView(R.id.yr) LinearLayout line3;
    @BindView(R.id.aa5) ConstraintLayout root;
    @BindView(R.id.content) View content;
    @BindView(R.id.fl) ImageView changeBox;
    @BindView(R.id.fm) View change_box_full;
    @BindView(R.id.h5) RecyclerView collectedRv;
    @BindView(R.id.a32) LinearLayout mongolianLayer;
    @BindView(R.id.a3h) ImageView newetails;
    @BindView(R.id.a6c) ImageView queue;
    @BindView(R.id.aa4) TextView room_id;
    @BindView(R.id.a3m) LottieAnimationView niudan_jiqi_tishi;
    @BindView(R.id.a3l) LottieAnimationView niudan_jiqi_jiantou;
    @BindView(R.id.de) ImageView boxBg;
    @BindView(R.id.i_) ConstraintLayout consLijianjin;
    @BindView(R.id.ao9) TextView tvLijianjinText;
    @BindView(R.id.x3) ImageView iv_share_tip;

    @BindView(R.id.bq) ImageView avatar1;
    @BindView(R.id.br) ImageView avatar2;
    @BindView(R.id.bs) ImageView avatar3;
    @BindView(R.id.bt) ImageView avatar4;
    @BindView(R.id.bu) ImageView avatar5;

    @BindView(R.id.s2) ImageView ivAvatar;
    @BindView(R.id.air) TextView tvBoxName;
    @BindView(R.id.ax8) WaveView wave;

    WaveHelper waveProgress;

    /**
     * Raw list whose order decides placement: entry i shows box.cell.get(i). It holds cellFrame1
     * to cellFrame12 in order, or 9 entries after refreshRoom takes out frames 4, 8 and 12 for
     * small boxes.
     */
    ArrayList cellFrames = new ArrayList<FrameLayout>();
    /**
     * The five queue avatar slots, filled left to right by updateQueueAvatars. When unused,
     * avatar1 is made INVISIBLE rather than GONE, so it keeps its space in the row.
     */
    ArrayList<ImageView> avatarViews = new ArrayList<ImageView>();

    /**
     * Read from the intent in initData before the first enterBox request, then sent with every
     * enterBox and share-info request.
     */
    String seriesId;

    /**
     * Starts at 我未预约. refreshRoom resets it from box.reserveBoxId, startGame sets 我正在玩 on success,
     * and timer expiry, FlushRoom and a box switch set it back to 我未预约.
     */
    GameState gameState = GameState.我未预约;

    /**
     * Game id taken from the startGame response; it is passed to OpenCapsuleActivity and to
     * endGame. It stays null until a startGame call succeeds.
     */
    public String flow;

    /**
     * Holds the timeout dialog, so that a later expiry does not stack a second dialog while this
     * one is still showing.
     */
    EasyDialog tipDialog;

    /**
     * The reserveBoxId extra is read again on each reload of the entry box: the first load, timer
     * expiry and FlushRoom. seriesId is read once, in initData.
     */
    public static void start(Context context, String seriesId, String reserveBoxId) {
        Intent intent = new Intent(context, CapsuleRoomActivity.class);
        intent.putExtra("seriesId", seriesId);
        intent.putExtra("reserveBoxId", reserveBoxId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_capsule_room;
    }

    /**
     * Set to true just before OpenCapsuleActivity.start, so the onPause that follows leaves the
     * music playing. onPause always clears it, so it affects a single pause only.
     */
    private boolean skipPauseMusic = false;

    /**
     * Reuses bgMusic or creates it, loads bg.mp3 from assets and prepares it asynchronously;
     * onPrepared starts playback at 0.3 volume. On completion the player is released, set to null
     * and rebuilt by a recursive call, which loops the track. With the music switch off it returns
     * at once and bgMusic stays null, so onResume, onDestroy and the pause/resume handler do
     * nothing with it.
     */
    private void playBgMusic() {

        if (!APPUtils.getMusicSwitchStatus(this)) {
            return;
        }

        if (bgMusic == null) {
            bgMusic = new MediaPlayer();
        }

        AssetFileDescriptor afd = null;
        try {
            afd = getResources().getAssets().openFd("bg.mp3");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bgMusic != null) {
            // reset() puts the player back in the idle state that setDataSource requires, so a
            // player reused from an earlier call can take the data source again.
            bgMusic.reset();
            if (bgMusic.isPlaying()) {
                bgMusic.stop();
            }
        }

        try {
            bgMusic.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            bgMusic.setAudioStreamType(AudioManager.STREAM_MUSIC);
            bgMusic.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    bgMusic.start();
                    bgMusic.setVolume(0.3f, 0.3f);
                }
            });
            bgMusic.prepareAsync();
            bgMusic.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    bgMusic.stop();
                    bgMusic.release();
                    bgMusic = null;
                    playBgMusic();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plays the asset clip named by rawId, such as "click.mp3", on a new MediaPlayer for every
     * call. Each player releases itself in its own completion listener, so clips from quick taps
     * can overlap. Nothing plays when the sound-control switch is off.
     */
    public static void playClickSong(Context context, String rawId) {

        if (!APPUtils.getSoundControlSwitchStatus(context)) {
            return;
        }

        // Local player captured by the anonymous listeners; once the clip ends, nothing else
        // refers to it.
        MediaPlayer music = new MediaPlayer();
        AssetFileDescriptor afd = null;

        try {
            afd = context.getAssets().openFd(rawId);
        } catch (Exception e) {
            e.printStackTrace();
        }

        music.reset();
        if (music.isPlaying()) {
            music.stop();
        }

        try {
            music.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            music.setAudioStreamType(AudioManager.STREAM_MUSIC);
            music.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    music.start();
                    music.setVolume(0.3f, 0.3f);
                }
            });
            music.prepareAsync();
            music.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    music.stop();
                    music.release();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once per activity. It starts the music, hides root until refreshRoom shows it, and
     * wires every listener. It fills cellFrames and avatarViews before it sends the first enterBox
     * request, whose callback is what first runs refreshRoom.
     */
    @Override
    protected void initData() {

        playBgMusic();

        // refreshRoom makes root VISIBLE whenever gameState is not 我正在玩, which always holds on the
        // first load because the field starts at 我未预约.
        root.setVisibility(View.INVISIBLE);
        wave.setBorder(1, Color.parseColor("#ffffff"));
        wave.setWaveColor(Color.parseColor("#33FFE66B"), Color.parseColor("#FFE66B"));
        // Hidden, though refreshRoom still writes the room number into it on every refresh.
        room_id.setVisibility(View.GONE);
        // Each tap reloads the jiantou.json composition from the jiantou asset folder and plays it
        // once, without looping.
        tbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                niudan_jiqi_jiantou.setImageAssetsFolder("jiantou");
                niudan_jiqi_jiantou.setAnimation("jiantou.json");
                niudan_jiqi_jiantou.loop(false);
                niudan_jiqi_jiantou.playAnimation();
                niudan_jiqi_jiantou.resumeAnimation();
            }
        });

        // Share action in the title bar. On code 200 with data, extraInfo is stored first, because
        // showLijianjinTip formats the tip text from that field once the permission is granted. A
        // non-200 body shows its msg as a toast; a null body only closes the progress.
        TitleBar.ImageAction btnShare = new TitleBar.ImageAction(R.drawable.alo) {
            @Override
            public void performAction(View view) {
                showLoadingProgress();
                // With a token cached for this user, the share info is requested with "1" and the
                // cached token is used. Without one, "0" is sent and the token in the response is
                // used. The token from the response is saved to SPUtils for the share actions.
                String access_token = (String) SPUtils.get(CapsuleRoomActivity.this, "save_access_token_" + App.myAccount.data.user_id, "");
                if (!TextUtils.isEmpty(access_token)) {
                    App.retrofit.create(BoxApi.class)
                            .getShareInfo(App.myAccount.data.sid, seriesId, "1")
                            .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                                @Override
                                public void onResult(BaseEntity<AppletSharingEntity> appletSharingEntity, int code) {
                                    dismissLoadingProgress();
                                    if (appletSharingEntity != null) {
                                        if (appletSharingEntity.getCode() == 200 && appletSharingEntity.data != null) {
                                            extraInfo = appletSharingEntity.data.getExtra();
                                            showLijianjinTip(access_token, appletSharingEntity.data.getSeriesPrc());
                                        } else {
                                            ToastUtil.showToast(CapsuleRoomActivity.this, appletSharingEntity.getMsg());
                                        }
                                    }
                                }
                            }));

                } else {
                    App.retrofit.create(BoxApi.class)
                            .getShareInfo(App.myAccount.data.sid, seriesId, "0")
                            .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
                                @Override
                                public void onResult(BaseEntity<AppletSharingEntity> appletSharingEntity, int code) {
                                    dismissLoadingProgress();
                                    if (appletSharingEntity != null) {
                                        if (appletSharingEntity.getCode() == 200 && appletSharingEntity.data != null) {
                                            extraInfo = appletSharingEntity.data.getExtra();
                                            SPUtils.put(CapsuleRoomActivity.this, "save_access_token_" + App.myAccount.data.user_id, appletSharingEntity.data.getAccess_token());
                                            showLijianjinTip(appletSharingEntity.data.getAccess_token(), appletSharingEntity.data.getSeriesPrc());
                                        } else {
                                            ToastUtil.showToast(CapsuleRoomActivity.this, appletSharingEntity.getMsg());
                                        }
                                    }
                                }
                            }));
                }
            }
        };

        titlebar.addAction(btnShare);
        // Adding frames in numeric order makes frame n show cell n-1 until refreshRoom removes the
        // fourth frame of each row.
        cellFrames.add(cellFrame1);
        cellFrames.add(cellFrame2);
        cellFrames.add(cellFrame3);
        cellFrames.add(cellFrame4);
        cellFrames.add(cellFrame5);
        cellFrames.add(cellFrame6);
        cellFrames.add(cellFrame7);
        cellFrames.add(cellFrame8);
        cellFrames.add(cellFrame9);
        cellFrames.add(cellFrame10);
        cellFrames.add(cellFrame11);
        cellFrames.add(cellFrame12);

        avatarViews.add(avatar1);
        avatarViews.add(avatar2);
        avatarViews.add(avatar3);
        avatarViews.add(avatar4);
        avatarViews.add(avatar5);

        // Acts in two modes set by refreshRoom. When canOpenCapsule is true, it opens the capsule
        // screen for box.getDetachableCell(). Otherwise it toggles this user's place in the box
        // queue.
        queue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (canOpenCapsule) {

                    // Keeps the music playing through the onPause caused by starting the capsule
                    // screen.
                    skipPauseMusic = true;

                    // The fifth argument tells the capsule screen whether a countdown is running,
                    // judged by the visibility of the countdown text. Apart from the cell id, the
                    // ninth argument is the only difference from the cell-tap launch: true here,
                    // false there.
                    OpenCapsuleActivity.start(CapsuleRoomActivity.this,
                            flow, // 游戏SID
                            box,
                            box.getDetachableCell().cellId, // 拆第几盒
                            "", // 传中奖商品的id,这里填空字符串
                            countdownSecond.getVisibility() == View.VISIBLE,
                            false,
                            "",
                            true,
                            null
                    );

                    try {
                        if (countdownSecond.getVisibility() == View.VISIBLE) {
                            countdownTimer.pause(); // 暂停倒计时，回到本页时恢复
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {

                    playClickSong(CapsuleRoomActivity.this, "click.mp3");

                    // 已在其他盒排队
                    if (!box.reserveBoxId.equals("0") && !box.reserveBoxId.equals(box.boxId)) {

                        // A reserveBoxId other than "0" and other than this box means the user is
                        // queued elsewhere. The reserve request is sent only when the second
                        // button is chosen (which == 1); any other choice just closes the dialog.
                        DialogUtils.showTwoBtnSimpleDialog(CapsuleRoomActivity.this, "", "您当前正在其他购物队列中排队，确定要取消并重新排队吗？", "取消", "确定", new DialogUtils.DialogClickListener() {
                            @Override
                            public void onSelected(EasyDialog easyDialog, int which) {
                                easyDialog.dismissDialog();
                                if (which == 1) {

                                    // The third argument is "false" when already reserved, which
                                    // cancels, and "true" otherwise, so one button both joins and
                                    // leaves the queue. Code 105 reloads the box, 103 clears the
                                    // reservation locally, 200 sets the state from getIsReserve,
                                    // and any other code shows its msg.
                                    App.retrofit.create(BoxApi.class)
                                            .reserve(App.myAccount.data.getSid(), box.boxId,
                                                    (gameState == GameState.我已预约) ? "false" : "true"
                                            )
                                            .enqueue(new NetCallback<>(new BaseCallBack<ReserveBaseInfo>() {
                                                @Override
                                                public void onResult(ReserveBaseInfo response, int code) {

                                                    // Placed before the null check, so the local marker
                                                    // of the other box's reservation is cleared even
                                                    // when the request returns nothing.
                                                    box.reserveBoxId = "0"; // 这里将本地的reserveBoxId置为0，

                                                    if (response == null) return;

                                                    // On 105 the state is not set directly. The box is
                                                    // entered again, and refreshRoom derives gameState
                                                    // from the fresh box.reserveBoxId.
                                                    if (response.code == 105) {

                                                        App.retrofit.create(BoxApi.class)
                                                                .enterBox(App.myAccount.getData().getSid(),
                                                                        seriesId,
                                                                        App.curVersion,
                                                                        box.boxId,
                                                                        box.boxId,
                                                                        "0"
                                                                )
                                                                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<EnterBoxData>>() {
                                                                    @Override
                                                                    public void onResult(BaseEntity<EnterBoxData> response, int code) {
                                                                        if (response == null) return;
                                                                        if (response.code != 200) {
                                                                            ToastUtil.showToast(CapsuleRoomActivity.this, response.msg);
                                                                        } else {
                                                                            box = response.data.box;
                                                                            enterBoxData = response.data;
                                                                            refreshRoom();
                                                                        }
                                                                    }
                                                                }));
                                                    } else if (response.code == 103) {

                                                        // Code 103 is handled like a cancelled reservation:
                                                        // the state, the shared static ids and the al7 icon
                                                        // are all reset.
                                                        gameState = GameState.我未预约;
                                                        BlindBoxRoomActivity.reserveSeriesId = "";
                                                        BlindBoxRoomActivity.reserveBoxId = "";
                                                        queue.setImageResource(R.drawable.al7);
                                                    } else {
                                                        if (response.code != 200) {
                                                            ToastUtil.showToast(CapsuleRoomActivity.this, response.msg);
                                                            return;
                                                        }
                                                        // isReserve is compared as text, so only the exact
                                                        // string "true" counts as reserved.
                                                        if (response.getData().getIsReserve().equals("true")) { // 预约成功
                                                            gameState = GameState.我已预约;
                                                            // The NoticePlayingUser handler reads these static
                                                            // ids to decide whether the turn is for this box,
                                                            // and to start this activity on the reserved box.
                                                            BlindBoxRoomActivity.reserveSeriesId = seriesId;
                                                            BlindBoxRoomActivity.reserveBoxId = box.boxId;
                                                            queue.setImageResource(R.drawable.al8);
                                                        } else { // 取消预约
                                                            gameState = GameState.我未预约;
                                                            BlindBoxRoomActivity.reserveSeriesId = "";
                                                            BlindBoxRoomActivity.reserveBoxId = "";
                                                            queue.setImageResource(R.drawable.al7);
                                                        }
                                                    }
                                                }
                                            }));
                                }
                            }
                        });
                    } else {
                        // Same request and response handling as the confirmed path, without the
                        // dialog and without first resetting box.reserveBoxId.
                        App.retrofit.create(BoxApi.class)
                                .reserve(App.myAccount.data.getSid(), box.boxId,
                                        (gameState == GameState.我已预约) ? "false" : "true"
                                )
                                .enqueue(new NetCallback<>(new BaseCallBack<ReserveBaseInfo>() {
                                    @Override
                                    public void onResult(ReserveBaseInfo response, int code) {

                                        if (response == null) return;

                                        if (response.code == 105) {

                                            App.retrofit.create(BoxApi.class)
                                                    .enterBox(App.myAccount.getData().getSid(),
                                                            seriesId,
                                                            App.curVersion,
                                                            box.boxId,
                                                            box.boxId,
                                                            "0"
                                                    )
                                                    .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<EnterBoxData>>() {
                                                        @Override
                                                        public void onResult(BaseEntity<EnterBoxData> response, int code) {
                                                            if (response == null) return;
                                                            if (response.code != 200) {
                                                                ToastUtil.showToast(CapsuleRoomActivity.this, response.msg);
                                                            } else {
                                                                box = response.data.box;
                                                                enterBoxData = response.data;
                                                                refreshRoom();
                                                            }
                                                        }
                                                    }));
                                        } else if (response.code == 103) {

                                            gameState = GameState.我未预约;
                                            BlindBoxRoomActivity.reserveSeriesId = "";
                                            BlindBoxRoomActivity.reserveBoxId = "";
                                            queue.setImageResource(R.drawable.al7);
                                        } else {
                                            if (response.code != 200) {
                                                ToastUtil.showToast(CapsuleRoomActivity.this, response.msg);
                                                return;
                                            }
                                            if (response.getData().getIsReserve().equals("true")) { // 预约成功
                                                gameState = GameState.我已预约;
                                                BlindBoxRoomActivity.reserveSeriesId = seriesId;
                                                BlindBoxRoomActivity.reserveBoxId = box.boxId;
                                                queue.setImageResource(R.drawable.al8);
                                            } else { // 取消预约
                                                gameState = GameState.我未预约;
                                                BlindBoxRoomActivity.reserveSeriesId = "";
                                                BlindBoxRoomActivity.reserveBoxId = "";
                                                queue.setImageResource(R.drawable.al7);
                                            }
                                        }
                                    }
                                }));
                    }
                }
            }
        });


        // Switching box ends the current game through endGame with flow, hides and cancels the
        // countdown, calls enterBox with "1" as its last argument, and slides the new box in
        // through animateFlopSwitch. The button stays disabled until endGame fails or until 1.5 s
        // after enterBox answers, so switches cannot overlap.
        changeBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(CapsuleRoomActivity.this, "choice_change");
                playClickSong(CapsuleRoomActivity.this, "huanyihuan.mp3");
                // The state is switched before the request and restored to its previous value only
                // when endGame fails or returns a non-200 HTTP status. It is switched after the
                // single-box check, so that early return keeps the current state.
                try {
                    // boxCount is compared as text. A series with one box ("1") has nothing to
                    // switch to, so the tap shows a toast and returns before any request.
                    if ("1".equals(box.boxCount)) {
                        Toast.makeText(CapsuleRoomActivity.this, "只有我一盒啦，求带走（@...@）", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final GameState previousState = gameState;
                gameState = GameState.我未预约;
                changeBox.setEnabled(false);
                App.retrofit.create(BoxApi.class)
                        .endGame(App.myAccount.data.getSid(),
                                flow, box.boxId)
                        .enqueue(new Callback<BaseBean>() {
                            @Override
                            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                // response.code() is the HTTP status, not the body's code field,
                                // so an HTTP 200 whose body reports an error still goes on to
                                // enterBox.
                                if (response == null || response.code() != 200) {
                                    gameState = previousState;
                                    changeBox.setEnabled(true);
                                    return;
                                }
                                // 隐藏倒计时
                                try {
                                    countdownBg.setVisibility(View.GONE);
                                    countdownIcon.setVisibility(View.GONE);
                                    countdownSecond.setVisibility(View.GONE);
                                    // The game on the old box is over, so its countdown is stopped
                                    // here. refreshRoom also hides the countdown later, because
                                    // gameState is no longer 我正在玩.
                                    countdownTimer.cancel();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                App.retrofit.create(BoxApi.class)
                                        .enterBox(App.myAccount.getData().getSid(),
                                                seriesId,
                                                App.curVersion,
                                                box.boxId,
                                                box.boxId,
                                                "1"
                                        )
                                        .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<EnterBoxData>>() {
                                            @Override
                                            public void onResult(BaseEntity<EnterBoxData> response, int code) {
                                                // Re-enabled 1.5 s after enterBox answers, whatever
                                                // the result, so taps stay spaced by at least the
                                                // round trip plus that delay.
                                                changeBox.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        changeBox.setEnabled(true);
                                                    }
                                                }, 1500);
                                                if (response == null) return;
                                                if (response.code != 200) {
                                                    ToastUtil.showToast(CapsuleRoomActivity.this, response.msg);
                                                } else {
                                                    box = response.data.box;
                                                    enterBoxData = response.data;
                                                    // animateFlopSwitch runs refreshRoom while the old
                                                    // box is off screen, so the new box is drawn before
                                                    // it slides back in.
                                                    animateFlopSwitch();
                                                }
                                            }
                                        }));
                            }

                            @Override
                            public void onFailure(Call<BaseBean> call, Throwable t) {
                                gameState = previousState;
                                changeBox.setEnabled(true);
                            }
                        });
            }
        });

        // Same switch sequence as changeBox, for the button that refreshRoom shows only in a free
        // room with at most one detachable cell. Here the single-box check runs before the
        // analytics event and the click sound, so a refused tap stays silent, and an exception
        // from the check is ignored without a trace.
        change_box_full.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if ("1".equals(box.boxCount)) {
                        Toast.makeText(CapsuleRoomActivity.this, "只有我一盒啦，求带走（@...@）", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } catch (Exception e) {
                }

                MobclickAgent.onEvent(CapsuleRoomActivity.this, "choice_change");
                final GameState previousState = gameState;
                gameState = GameState.我未预约;
                playClickSong(CapsuleRoomActivity.this, "huanyihuan.mp3");
                change_box_full.setEnabled(false);
                App.retrofit.create(BoxApi.class)
                        .endGame(App.myAccount.data.getSid(),
                                flow, box.boxId)
                        .enqueue(new Callback<BaseBean>() {
                            @Override
                            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                if (response == null || response.code() != 200) {
                                    gameState = previousState;
                                    change_box_full.setEnabled(true);
                                    return;
                                }
                                // 隐藏倒计时
                                try {
                                    countdownBg.setVisibility(View.GONE);
                                    countdownIcon.setVisibility(View.GONE);
                                    countdownSecond.setVisibility(View.GONE);
                                    countdownTimer.cancel();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                App.retrofit.create(BoxApi.class)
                                        .enterBox(App.myAccount.getData().getSid(),
                                                seriesId,
                                                App.curVersion,
                                                box.boxId,
                                                box.boxId,
                                                "1"
                                        )
                                        .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<EnterBoxData>>() {
                                            @Override
                                            public void onResult(BaseEntity<EnterBoxData> response, int code) {
                                                change_box_full.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        change_box_full.setEnabled(true);
                                                    }
                                                }, 1500);
                                                if (response == null) return;
                                                if (response.code != 200) {
                                                    ToastUtil.showToast(CapsuleRoomActivity.this, response.msg);
                                                } else {
                                                    box = response.data.box;
                                                    enterBoxData = response.data;
                                                    animateFlopSwitch();
                                                }
                                            }
                                        }));
                            }

                            @Override
                            public void onFailure(Call<BaseBean> call, Throwable t) {
                                gameState = previousState;
                                change_box_full.setEnabled(true);
                            }
                        });
            }
        });

        showLoadingProgress();

        // Assigned after the listeners are built but before this enterBox call uses it; no
        // listener that reads it can run before this point.
        seriesId = getIntent().getStringExtra("seriesId");

        // The first load sends the intent's reserveBoxId in both box arguments and "0" as the last
        // argument; "1" is sent only by the two box-switch handlers.
        App.retrofit.create(BoxApi.class)
                .enterBox(App.myAccount.getData().getSid(),
                        seriesId,
                        App.curVersion,
                        getIntent().getStringExtra("reserveBoxId"),
                        getIntent().getStringExtra("reserveBoxId"),
                        "0"
                )
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<EnterBoxData>>() {
                    @Override
                    public void onResult(BaseEntity<EnterBoxData> response, int code) {
                        dismissLoadingProgress();
                        try {
                            // A null response, a response without data, or any exception thrown
                            // while refreshRoom draws the room ends the same way: a toast and
                            // finish().
                            if (response == null) {
                                Toast.makeText(CapsuleRoomActivity.this, "当前网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
                                finish();
                                return;
                            }
                            if (response.data == null) {
                                Toast.makeText(CapsuleRoomActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                                finish();
                                return;
                            }
                            box = response.data.box;
                            enterBoxData = response.data;
                            refreshRoom();
                        } catch (Exception e) {
                            Toast.makeText(CapsuleRoomActivity.this, "当前网络异常，请检查网络！", Toast.LENGTH_SHORT).show();
                            finish();
                            e.printStackTrace();
                        }
                    }
                }));

        // Alpha 00 makes the title bar fully transparent over the room background.
        titlebar.setBackgroundColor(Color.parseColor("#00000000"));

        // The countdown views stay hidden until the QueueChanger handler shows them during play.
        // Other code reads the visibility of countdownSecond as the sign that a countdown is
        // running.
        countdownBg.setVisibility(View.GONE);
        countdownIcon.setVisibility(View.GONE);
        countdownSecond.setVisibility(View.GONE);

        // A tap on the overlay closes the panel and sets collectPanelShown to true, which here
        // means the next collectedVg tap opens it again.
        mongolianLayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideCollectedPanel();
                collectPanelShown = true;
            }
        });
        collectedVg.setCardElevation(0);
        // collectPanelShown is true while the panel is closed, so the tap opens it, and the flag
        // is flipped at the end. Example: true on the first tap opens the panel and leaves false;
        // the next tap hides it and leaves true.
        collectedVg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                MobclickAgent.onEvent(CapsuleRoomActivity.this, "choice_collect");
                playClickSong(CapsuleRoomActivity.this, "click.mp3");

                if (collectPanelShown) {
                    collectedVg.setCardElevation(App.dip2px(2));
                    mongolianLayer.setVisibility(View.VISIBLE);
                    shoujiBg.setVisibility(View.VISIBLE);
                    collectedNum.setVisibility(View.VISIBLE);
                    collectedRv.setVisibility(View.VISIBLE);
                    // Both counters are rebuilt from the current box on each open, so they follow
                    // box switches made while the panel was closed.
                    collectedNum.setText("已收集 " + box.collectNum + "/" + box.kindsNum + "款");
                    collected_num_f.setText("已收集\n" + box.collectNum + "/" + box.kindsNum);

                    // The collection is fetched again on every open, and a new 4-column layout
                    // manager and adapter are set in each callback. A null response throws inside
                    // the try and leaves the list as it was.
                    App.retrofit.create(BoxApi.class)
                            .getMyCollect(App.myAccount.getData().getSid(),
                                    box.seriesId)
                            .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MyCollectData>>() {
                                @Override
                                public void onResult(BaseEntity<MyCollectData> response, int code) {
                                    try {
                                        collectedRv.setLayoutManager(new GridLayoutManager(CapsuleRoomActivity.this, 4));
                                        collectedRv.setAdapter(new BaseQuickAdapter<MyCollectData.Collect, BaseViewHolder>(R.layout.scrc_collect_item, response.data.collect) {
                                            @Override
                                            protected void convert(BaseViewHolder helper, MyCollectData.Collect item) {
                                                helper
                                                        .setText(R.id.title, item.goodsName)
                                                        .setGone(R.id.yk, item.isCollect.equals("1") && item.isSpecial == 1)
                                                        .setGone(R.id.ag_, item.isCollect.equals("1") && item.isSpecial == 1)
                                                        .setTextColor(R.id.title, item.isCollect.equals("1") ? Color.parseColor("#000000") : Color.parseColor("#666666"));
                                                ImageView iv = helper.getView(R.id.bp);
                                                ImageUtil.loadRoundImg(iv, item.pic);
                                                // The filter is cleared explicitly for collected
                                                // items because recycled views may still carry the
                                                // grey filter from an uncollected item drawn
                                                // earlier.
                                                if (item.isCollect.equals("1")) {
                                                    iv.setColorFilter(null);
                                                } else {
                                                    //创建一个颜色矩阵对象
                                                    ColorMatrix matrix = new ColorMatrix();
                                                    //设置饱和度，0--灰色,1--原色
                                                    matrix.setSaturation(0);
                                                    //相关滤镜
                                                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
                                                    //设置滤镜
                                                    iv.setColorFilter(filter);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }));
                } else {
                    hideCollectedPanel();
                }
                collectPanelShown = !collectPanelShown;
            }
        });

        newetails.setOnClickListener(this::onDetailsClick);

        // The share tip shows once per user: the flag defaults to true and is saved as false after
        // 3 s, so later visits skip it.
        if ((boolean) SPUtils.get(this, "save_share_tip_" + App.myAccount.data.user_id, true)) {
            iv_share_tip.setVisibility(View.VISIBLE);
            iv_share_tip.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Keeps the x scale at 1 and shrinks the y scale from 1 to 0 over 500 ms,
                    // pivoting on the absolute point (1, 1).
                    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 0f, 1f, 1f);
                    scaleAnimation.setDuration(500);
                    iv_share_tip.startAnimation(scaleAnimation);
                    iv_share_tip.setVisibility(View.GONE);
                    SPUtils.put(CapsuleRoomActivity.this, "save_share_tip_" + App.myAccount.data.user_id, false);
                }
            }, 3000);
        }
    }


    /**
     * Plays the click, logs the event, and opens the details sheet for the current box. The box
     * comes from the latest enterBox, so the sheet follows box switches.
     */
    private void onDetailsClick(View view) {
        playClickSong(this, "click.mp3");
        MobclickAgent.onEvent(this, "choice_details");
        DollsDetailsFragment.newInstance(box, true, "").show(getSupportFragmentManager(), null);
    }

    /**
     * Handles the share panel buttons. R.id.fm has no case in the switch, so a click on it does
     * nothing here.
     */
    @OnClick({R.id.auh, R.id.aqc, R.id.ard, R.id.ta, R.id.fm})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ta: //关闭立免金的弹框
                consLijianjin.setVisibility(View.GONE);
                break;

            case R.id.auh:/*分享到好友*/
                shareToWxFriend(box.seriesPic);
                consLijianjin.setVisibility(View.GONE);
                break;

            case R.id.aqc: //分享到朋友圈
                // Both the moments and save actions pass the token cached by the title-bar share
                // action, or "" if none was cached. Saving leaves the panel open; every other case
                // closes it.
                shareMiniCode((String) SPUtils.get(CapsuleRoomActivity.this, "save_access_token_" + App.myAccount.data.user_id, ""), box.seriesPic, false);
                consLijianjin.setVisibility(View.GONE);
                break;

            case R.id.ard: //保存到手机
                shareMiniCode((String) SPUtils.get(CapsuleRoomActivity.this, "save_access_token_" + App.myAccount.data.user_id, ""), box.seriesPic, true);
                break;
        }
    }

    /**
     * Extra text from the last successful share-info response, inserted into the tip string.
     */
    private String extraInfo;

    /**
     * The panel appears only after the storage permission is granted; on denial nothing is shown.
     * The tip text is the R.string.kj format with extraInfo inserted, parsed as HTML.
     */
    private void showLijianjinTip(String access_token, String miniCodeUrl) {
        AndPermission.with(this).runtime().permission(Permission.Group.STORAGE).onGranted(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {
                MobclickAgent.onEvent(CapsuleRoomActivity.this, "choice_share");
                tvLijianjinText.setText(Html.fromHtml(getString(R.string.kj, extraInfo)));
                consLijianjin.setVisibility(View.VISIBLE);
            }
        }).onDenied(new Action<List<String>>() {
            @Override
            public void onAction(List<String> permissions) {

            }
        }).start();
    }

    /**
     * Takes the name, seriesId and seriesPic from enterBoxData.box, not from the box field. The
     * scene argument keeps its quotes: with seriesId 12 and user 7 it is "appShare&12&7&3"
     * including the quote characters.
     */
    private void shareMiniCode(String access_token, String seriesPic, boolean isSave) {
        ShareMiniProgramUtitls.requestMiniCode(CapsuleRoomActivity.this, access_token, enterBoxData.box.name, enterBoxData.box.seriesId, seriesPic, isSave, enterBoxData.box.seriesPic, false,
                "\"appShare&" + enterBoxData.box.seriesId + "&" + App.myAccount.data.user_id + "&3\"", "\"pages/buyBlindBox/main\"");
    }

    private void shareToWxFriend(String seriesPic) {
        String seriesId = enterBoxData.box.seriesId;
        String userId = App.myAccount.data.user_id;
        // With seriesId "12" and user "7" this gives
        // /pages/buyBlindBox/main?openType=appShare&seriesId=12&invitor=7&invitorType=3; Locale.US
        // keeps %d in ASCII digits.
        String path = String.format(Locale.US, "/pages/buyBlindBox/main?openType=appShare&seriesId=%s&invitor=%s&invitorType=%d", seriesId, userId, 3);
        ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(CapsuleRoomActivity.this, enterBoxData.box.name, path, seriesPic);
    }

    /**
     * Slides flop left by a full screen width in 300 ms and calls refreshRoom while it is off
     * screen. It then moves flop to the right and slides it back to 0 in 300 ms. Setting the inner
     * listener replaces this one on the same ViewPropertyAnimator, so the second end does not run
     * refreshRoom again.
     */
    private void animateFlopSwitch() {
        flop.animate()
                .translationX(-App.screen_width)
                .setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        refreshRoom();
                        // Enters from the right at two thirds of the screen width, for example 720
                        // px when screen_width is 1080.
                        flop.setTranslationX(App.screen_width / 3 * 2);
                        flop.animate()
                                .translationX(0)
                                .setDuration(300)
                                .setListener(new Animator.AnimatorListener() {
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
                                })
                                .start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
    }

    /**
     * True while the collection panel is closed: the next collectedVg tap opens it.
     */
    private boolean collectPanelShown = true;

    /**
     * Hides the overlay, the panel background, the count and the list, and flattens the card.
     * Setting collectPanelShown is left to the callers.
     */
    private void hideCollectedPanel() {
        mongolianLayer.setVisibility(View.GONE);
        shoujiBg.setVisibility(View.GONE);
        collectedNum.setVisibility(View.GONE);
        collectedRv.setVisibility(View.GONE);
        collectedVg.setCardElevation(0);
    }

    /**
     * Redraws the room from box and enterBoxData, so both must be assigned first, and it must run
     * on the main thread. In order, it clears the countdown unless playing, asks for queue
     * avatars, sets gameState from reserveBoxId, draws the wave, colours and progress bar, lays
     * out the cells, and picks the button mode, which may call startGame.
     */
    private void refreshRoom() {

        // While playing, a running countdown is left alone. Otherwise it is hidden and cancelled,
        // and OpenCapsuleActivity.time is reset to 0.
        if (gameState != GameState.我正在玩) {
            countdownBg.setVisibility(View.GONE);
            countdownIcon.setVisibility(View.GONE);
            countdownSecond.setVisibility(View.GONE);
            root.setVisibility(View.VISIBLE);
            try {
                if (countdownTimer != null) {
                    countdownTimer.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            OpenCapsuleActivity.time = 0;
        }

        room_id.setText("房间号:" + enterBoxData.box.boxId);
        ImageUtil.loadSmallRoundImg(c_head, enterBoxData.box.seriesPic, App.dip2px(8));

        App.retrofit.create(BoxApi.class)
                .getQueueInfo(App.myAccount.getData().getSid(),
                        box.boxId
                )
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<YuyueInfo>>() {
                    @Override
                    public void onResult(BaseEntity<YuyueInfo> response, int code) {
                        if (response == null) return;
                        if (response.data == null) {
                            Toast.makeText(CapsuleRoomActivity.this, response.msg, Toast.LENGTH_SHORT).show();
                        } else {
                            YuyueInfo yuyueInfo = response.data;
                            updateQueueAvatars(yuyueInfo.userList, yuyueInfo.myRank);
                        }
                    }
                }));

        // This overwrites 我正在玩 as well. In a free room, startGame below sets it again once its
        // request succeeds.
        if (box.boxId.equals(box.reserveBoxId)) {
            gameState = GameState.我已预约;
            queue.setImageResource(R.drawable.al8);

        } else {
            gameState = GameState.我未预约;
            queue.setImageResource(R.drawable.al7);
        }

        if (waveProgress != null) {
            try {
                waveProgress.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Cancels any earlier helper first, so only one wave animation runs. The level is
        // collectNum / kindsNum as floats; for example, "3" and "12" give 0.25.
        waveProgress = new WaveHelper(wave, Float.parseFloat(box.collectNum) / Float.parseFloat(box.kindsNum));
        waveProgress.start(); // 开启水波纹动画

        // backcolor has to be a string that Color.parseColor accepts, such as "#RRGGBB"; anything
        // else throws.
        root.setBackgroundColor(Color.parseColor(box.backcolor));

        if (!TextUtils.isEmpty(box.boxPic)) {
            ImageUtil.loadImg(boxBg, box.boxPic);
        }
        titlebar.setTitle(box.name);
        collected_num_f.setText("已收集\n" + box.collectNum + "/" + box.kindsNum);
        ViewGroup.LayoutParams layoutParams = collectedSchedule.getLayoutParams();
        try {
            // Integer arithmetic before the dp conversion: 3 * 53 / 12 = 159 / 12 = 13 dp. A zero
            // or non-numeric count throws, and the height falls back to 0.
            layoutParams.height = App.dip2px(Integer.parseInt(box.collectNum) * 53 / Integer.parseInt(box.kindsNum));
        } catch (Exception e) {
            layoutParams.height = 0;
            e.printStackTrace();
        }
        collectedSchedule.setLayoutParams(layoutParams);
        // Boxes with six or fewer cells get the a_y background, a 50 dp top margin on flop and a
        // 22 dp top margin on line2.
        if (box.cell.size() <= 6) {
            bg.setImageResource(R.drawable.a_y);
            ViewGroup.MarginLayoutParams layoutParams1 = (ViewGroup.MarginLayoutParams) flop.getLayoutParams();
            layoutParams1.topMargin = App.dip2px(50);
            flop.setLayoutParams(layoutParams1);

            ViewGroup.MarginLayoutParams layoutParams2 = (ViewGroup.MarginLayoutParams) line2.getLayoutParams();
            layoutParams2.topMargin = App.dip2px(22);
            line2.setLayoutParams(layoutParams2);
        }
        // Nine or fewer cells use a 3×3 grid by dropping the fourth frame of each row, so cell 3
        // moves to frame 5. The contains check stops frames from being inserted twice. Inserting
        // at 3, 7 and 11, in that order, returns frames 4, 8 and 12 to their places because each
        // insert shifts the later entries.
        if (box.cell.size() <= 9) {
            cellFrames.remove(cellFrame4);
            cellFrames.remove(cellFrame8);
            cellFrames.remove(cellFrame12);
            cellFrame4.setVisibility(View.GONE);
            cellFrame8.setVisibility(View.GONE);
            cellFrame12.setVisibility(View.GONE);
        } else if (!cellFrames.contains(cellFrame4)) {
            cellFrames.add(3, cellFrame4);
            cellFrames.add(7, cellFrame8);
            cellFrames.add(11, cellFrame12);
        }
        for (int i = 0; i < cellFrames.size(); i++) {
            View item = (View) cellFrames.get(i);
            // Frames past the cell count are hidden. For example, 7 cells on the 9-frame grid hide
            // the last two entries, frames 10 and 11.
            if (i < box.cell.size()) {
                item.setVisibility(View.VISIBLE);
                final EnterBoxData.Box.Cell cell = box.cell.get(i);
                ImageView img = (ImageView) item.findViewById(R.id.eb);
                ImageView flag = (ImageView) item.findViewById(R.id.aeb);
                ImageView avatar = (ImageView) item.findViewById(R.id.ack);
                // The picture is reloaded only when the URL is not empty, so an empty unsoldPic or
                // soldPic leaves whatever image the frame already shows. The buyer avatar appears
                // only on sold cells with myBuy "1".
                if (cell.status.equals("1")) { //未售出
                    if (!TextUtils.isEmpty(box.unsoldPic)) {
                        ImageUtil.loadImg(img, box.unsoldPic);
                    }
                    flag.setVisibility(View.GONE);
                    avatar.setVisibility(View.GONE);
                } else {
                    if (!TextUtils.isEmpty(box.soldPic)) {
                        ImageUtil.loadImg(img, box.soldPic);
                    }
                    flag.setVisibility(View.VISIBLE);
                    if (cell.myBuy.equals("1")) {
                        //已是已购买状态
                        avatar.setVisibility(View.VISIBLE);
                        ImageUtil.loadRoundImg(avatar, App.myAccount.getData().avatar);
                    } else {
                        avatar.setVisibility(View.GONE);
                    }
                }
                // The listener captures this refresh's cell and is replaced on each refresh, so
                // taps always use the latest box data.
                item.setTag(cell);
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        playClickSong(CapsuleRoomActivity.this, "click.mp3");

                        // 我未预约 asks the user to queue, and 我已预约 only explains waiting or sold.
                        // Only 我正在玩 opens a cell, and only an unsold one (status "1").
                        if (gameState == GameState.我未预约) { // 未预约
                            Toast.makeText(CapsuleRoomActivity.this, "请先排队哦～", Toast.LENGTH_SHORT).show();
                        } else if (gameState == GameState.我已预约) { // 已预约
                            if (cell.status.equals("1")) {
                                Toast.makeText(CapsuleRoomActivity.this, "还没有排到您，请耐心等待～", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(CapsuleRoomActivity.this, "该扭蛋已售出哦～", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            if (cell.status.equals("1")) {

                                skipPauseMusic = true;

                                // 进入拆盒页面前先把倒计时停止，等退出拆蛋页面时恢复
                                OpenCapsuleActivity.start(CapsuleRoomActivity.this,
                                        flow, // 游戏SID
                                        box,
                                        cell.cellId, // 拆第几盒
                                        "", // 传中奖商品的id,这里填空字符串
                                        countdownSecond.getVisibility() == View.VISIBLE,
                                        false,
                                        "",
                                        false,
                                        null
                                );

                                try {
                                    if (countdownSecond.getVisibility() == View.VISIBLE) {
                                        countdownTimer.pause(); // 暂停倒计时，回到本页时恢复
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Toast.makeText(CapsuleRoomActivity.this, "该扭蛋已售出哦～", Toast.LENGTH_SHORT).show();
                            }

                        }
                    }
                });
            } else {
                item.setVisibility(View.GONE);
            }
        }
        // Three modes. A free box with at most one detachable cell shows only change_box_full and
        // starts a game. A free box with more (say 3) turns queue into an open button (al9) and
        // starts a game. A box that is not free uses queue for reservations, with al8 when this
        // box is reserved and al7 otherwise.
        if (box.isFree.equals("1") && box.getDetachableNum() <= 1) {
            change_box_full.setVisibility(View.VISIBLE);
            changeBox.setVisibility(View.GONE);
            queue.setVisibility(View.GONE);

            // Every refresh of a free box sends its own startGame request, including refreshes
            // after a box switch or FlushRoom.
            startGame();
        } else if (box.isFree.equals("1") && box.getDetachableNum() > 1) {
            change_box_full.setVisibility(View.INVISIBLE);
            changeBox.setVisibility(View.VISIBLE);
            queue.setVisibility(View.VISIBLE);
            queue.setImageResource(R.drawable.al9);
            canOpenCapsule = true;
            startGame();
        } else {
            change_box_full.setVisibility(View.INVISIBLE);
            changeBox.setVisibility(View.VISIBLE);
            queue.setVisibility(View.VISIBLE);
            if (box.boxId.equals(box.reserveBoxId)) {
                queue.setImageResource(R.drawable.al8);
            } else {
                queue.setImageResource(R.drawable.al7);
            }
            canOpenCapsule = false;
        }
        content.setVisibility(View.VISIBLE);
        tvBoxName.setText(enterBoxData.box.name);
        ImageUtil.loadImg(ivAvatar, App.myAccount.data.avatar);
        ImageUtil.loadImg(ivImage, enterBoxData.box.seriesPic);
    }

    /**
     * Pauses or resumes the background music as the event asks. With the music switch off, bgMusic
     * stays null and nothing happens.
     */
    public void onEventMainThread(EventTypes.PlaySongIsPauseOrResume onOff) {
        if (onOff.isPause) {
            if (bgMusic != null && bgMusic.isPlaying()) {
                bgMusic.pause();
            }
        } else {
            if (bgMusic != null && !bgMusic.isPlaying()) {
                bgMusic.start();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the share helper's static counInvalid to 0 on every pause.
        ShareMiniProgramUtitls.counInvalid = 0;
        if (skipPauseMusic == false) {
            if (bgMusic != null && bgMusic.isPlaying()) {
                bgMusic.pause();
            }
        }

        // Always cleared, so skipPauseMusic covers only the pause right after a capsule screen
        // launch.
        skipPauseMusic = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the music after a normal pause. It also calls start() on the existing timer
        // whenever the countdown text is visible, the counterpart to the pause() calls made before
        // opening a capsule.
        if (bgMusic != null && !bgMusic.isPlaying()) {
            bgMusic.start();
        }
        try {
            if (countdownSecond.getVisibility() == View.VISIBLE) {
                countdownTimer.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Each cleanup step has its own try, so a failure in one step, such as bgMusic being null
        // with music off, does not skip the later ones.
        super.onDestroy();

        try {
            bgMusic.stop();
            bgMusic.release();
            bgMusic = null;
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            waveProgress.cancel();
            if (countdownTimer != null)
                countdownTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // If the user leaves mid-game, endGame is sent with the current flow. The result is
            // ignored because the activity is being destroyed.
            if (gameState == GameState.我正在玩) {
                // 结束游戏
                App.retrofit.create(BoxApi.class)
                        .endGame(App.myAccount.data.getSid(),
                                flow, box.boxId)
                        .enqueue(new Callback<BaseBean>() {
                            @Override
                            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                            }

                            @Override
                            public void onFailure(Call<BaseBean> call, Throwable t) {
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On code 200 it sets 我正在玩 and stores flow both here and in BlindBoxRoomActivity.gameSid. When
     * reserveCount is above 0, it calls the QueueChanger handler directly, which starts the 60 s
     * countdown, so the countdown runs only when others are waiting.
     */
    private void startGame() {
        App.retrofit.create(BoxApi.class)
                .startGame(App.myAccount.getData().getSid(),
                        box.boxId // boxId
                )
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<StartGameData>>() {
                    @Override
                    public void onResult(BaseEntity<StartGameData> response, int code) {
                        if (response == null) return;
                        if (response.code != 200) {
                            ToastUtil.showToast(CapsuleRoomActivity.this, response.msg);

                        } else {
                            gameState = GameState.我正在玩;
                            frontQueue.setText("正在选盒中");
                            flow = response.data.flow;
                            BlindBoxRoomActivity.gameSid = response.data.flow;
                            if (response.data.reserveCount > 0) {
                                onEventMainThread(new QueueChanger());
                            }
                        }
                    }
                }));
    }

    /**
     * Reloads the queue avatars. If a game is in progress and no countdown is visible, it shows
     * the countdown and starts a fresh 60 s timer. The visibility check keeps a repeat event from
     * restarting a running countdown.
     */
    public void onEventMainThread(QueueChanger change) {
        App.retrofit.create(BoxApi.class)
                .getQueueInfo(App.myAccount.getData().getSid(),
                        box.boxId
                )
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<YuyueInfo>>() {
                    @Override
                    public void onResult(BaseEntity<YuyueInfo> response, int code) {
                        if (response != null && response.data != null) {
                            YuyueInfo yuyueInfo = response.data;
                            updateQueueAvatars(yuyueInfo.userList, yuyueInfo.myRank);
                        }
                    }
                }));
        if (gameState == GameState.我正在玩 && countdownSecond.getVisibility() == View.GONE) {
            countdownBg.setVisibility(View.VISIBLE);
            countdownIcon.setVisibility(View.VISIBLE);
            countdownSecond.setVisibility(View.VISIBLE);
            OpenCapsuleActivity.time = 0;
            if (countdownTimer != null) {
                countdownTimer.cancel();
            }
            // 60000 ms in total with 1000 ms ticks.
            countdownTimer = new PausableCountDownTimer(60 * 1000, 1 * 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Shows elapsed rather than remaining seconds: with 45000 ms left, 60 - 45
                    // gives "15s".
                    countdownSecond.setText((60 - (millisUntilFinished / 1000)) + "s");
                }

                @Override
                public void onFinish(long millisUntilFinished) {
                    countdownBg.setVisibility(View.GONE);
                    countdownIcon.setVisibility(View.GONE);
                    countdownSecond.setVisibility(View.GONE);
                    gameState = GameState.我未预约;
                    OpenCapsuleActivity.time = 0;
                    App.retrofit.create(BoxApi.class)
                            .endGame(App.myAccount.data.getSid(),
                                    flow, box.boxId)
                            .enqueue(new Callback<BaseBean>() {
                                @Override
                                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                    try {
                                        // A dialog already on screen is left alone, so only one
                                        // timeout dialog is shown at a time.
                                        if (!(tipDialog != null && tipDialog.isShowing())) {
                                            tipDialog = DialogUtils.showOneBtnSimpleDialog(CapsuleRoomActivity.this, "很遗憾～", "拆蛋时间已结束\n请下次在规定的时间内完成拆蛋", "知道了", new DialogUtils.DialogClickListener() {
                                                @Override
                                                public void onSelected(EasyDialog easyDialog, int type) {
                                                    App.retrofit.create(BoxApi.class)
                                                            .enterBox(App.myAccount.getData().getSid(),
                                                                    seriesId,
                                                                    App.curVersion,
                                                                    getIntent().getStringExtra("reserveBoxId"),
                                                                    box.boxId,
                                                                    "0"
                                                            )
                                                            .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<EnterBoxData>>() {
                                                                @Override
                                                                public void onResult(BaseEntity<EnterBoxData> response, int code) {
                                                                    if (response == null) return;
                                                                    if (response.code != 200) {
                                                                        ToastUtil.showToast(CapsuleRoomActivity.this, response.msg);
                                                                    } else {
                                                                        box = response.data.box;
                                                                        enterBoxData = response.data;
                                                                        refreshRoom();
                                                                    }
                                                                }
                                                            }));
                                                }
                                            });
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void onFailure(Call<BaseBean> call, Throwable t) {
                                }
                            });
                }
            };

            // Started only while this activity is on top. Otherwise the timer is created but idle,
            // and onResume starts it because the countdown text is already visible.
            if (isTopActivity(this)) {
                countdownTimer.start();
            }
        }

    }

    /**
     * userAvatars is a comma-separated list of avatar URLs. Only the first five are shown, and an
     * empty myRank falls back to the list length. Example: "a,b,c" with no rank shows three
     * avatars and 前面有3人游戏, or 正在选盒中 while playing. An empty list hides every avatar and the queue
     * text.
     */
    private void updateQueueAvatars(String userAvatars, String myRank) {

        if (TextUtils.isEmpty(userAvatars)) {
            for (ImageView item :
                    avatarViews) {
                if (item == avatar1) {
                    item.setVisibility(View.INVISIBLE);
                } else {
                    item.setVisibility(View.GONE);
                }
            }
            frontQueue.setVisibility(View.INVISIBLE);
        } else {
            frontQueue.setVisibility(View.VISIBLE);
            String[] users = userAvatars.split(",");
            // 显示网络头像
            for (int i = 0; i < avatarViews.size(); i++) {
                if (i < users.length) {
                    avatarViews.get(i).setVisibility(View.VISIBLE);
                    String avatar = users[i];
                    ImageUtil.loadRoundImg(avatarViews.get(i), avatar);
                } else {
                    if (avatarViews.get(i) == avatar1) {
                        avatarViews.get(i).setVisibility(View.INVISIBLE);
                    } else {
                        avatarViews.get(i).setVisibility(View.GONE);
                    }
                }
            }

            // 显示排队人数
            if (TextUtils.isEmpty(myRank)) {
                myRank = users.length + "";
            }
            if (GameState.我正在玩 == gameState) {
                frontQueue.setText("正在选盒中");
            } else {
                frontQueue.setText("前面有" + myRank + "人游戏");
            }
        }
    }

    /**
     * If the turn is for this box, it reloads the box, and refreshRoom derives the new mode.
     * Otherwise it shows a 10 s turn dialog for the notified game_sid: choice 0 ends the game with
     * flow "0", and choice 1 opens the reserved room and closes this one.
     */
    @Override
    public void onEventMainThread(NoticePlayingUser noticePlayingUser) {
        // 预约房间就是当前盒，直接扭蛋
        if (box.boxId.equals(BlindBoxRoomActivity.reserveBoxId)) {
            Toast.makeText(CapsuleRoomActivity.this, "该您上场了哦～", Toast.LENGTH_SHORT).show();
            App.retrofit.create(BoxApi.class)
                    .enterBox(App.myAccount.getData().getSid(),
                            seriesId,
                            App.curVersion,
                            box.boxId,
                            box.boxId,
                            "0"
                    )
                    .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<EnterBoxData>>() {
                        @Override
                        public void onResult(BaseEntity<EnterBoxData> response, int code) {
                            if (response == null) return;
                            if (response.code != 200) {
                                ToastUtil.showToast(CapsuleRoomActivity.this, response.msg);
                            } else {
                                box = response.data.box;
                                enterBoxData = response.data;
                                refreshRoom();
                            }
                        }
                    }));
        } else {
            DialogUtils.showMyTrunDialog(this, 10 * 1000, noticePlayingUser.game_sid, new DialogUtils.DialogClickListener() {
                @Override
                public void onSelected(EasyDialog easyDialog, int type) {
                    switch (type) {
                        case 0: // 结束游戏
                            App.retrofit.create(BoxApi.class)
                                    .endGame(App.myAccount.data.getSid(),
                                            "0", box.boxId)
                                    .enqueue(new Callback<BaseBean>() {
                                        @Override
                                        public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                        }

                                        @Override
                                        public void onFailure(Call<BaseBean> call, Throwable t) {
                                        }
                                    });
                            break;
                        case 1:  //去拆蛋
                            CapsuleRoomActivity.start(CapsuleRoomActivity.this, BlindBoxRoomActivity.reserveSeriesId, BlindBoxRoomActivity.reserveBoxId);
                            finish();
                            break;
                    }
                }
            });
        }
    }

    /**
     * Cancels the timer and sets 我未预约 before the reload, so refreshRoom clears the countdown. A
     * non-200 reply closes the room; after a successful refresh, the shared reservation ids are
     * copied from the new box.
     */
    public void onEventMainThread(FlushRoom flushRoom) {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        gameState = GameState.我未预约;

        App.retrofit.create(BoxApi.class)
                .enterBox(App.myAccount.getData().getSid(),
                        seriesId,
                        App.curVersion,
                        getIntent().getStringExtra("reserveBoxId"),
                        box.boxId, "0"
                )
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<EnterBoxData>>() {
                    @Override
                    public void onResult(BaseEntity<EnterBoxData> response, int code) {
                        if (response == null)
                            return;
                        if (response != null && response.code != 200) {
                            ToastUtil.showToast(CapsuleRoomActivity.this, response.msg);
                            finish();
                        } else {
                            box = response.data.box;
                            enterBoxData = response.data;
                            refreshRoom();
                            BlindBoxRoomActivity.reserveBoxId = box.reserveBoxId;
                            BlindBoxRoomActivity.reserveSeriesId = box.reserveSeriesId;
                        }
                    }
                }));
    }

    /**
     * Ignores null results and results that arrive while another screen is on top. The notice
     * opens when bayWindowList is empty or the result was sent by the fragment, and results not
     * sent by the fragment are appended to the list. The second argument is true whenever no game
     * is in progress.
     */
    @Override
    public void onEventMainThread(OpenResult openResult) {

        if (openResult == null) return;

        if (!checkActivityIsOnTop(this)) return;

        if (openResult.open != null) {
            if (bayWindowList.size() == 0 || openResult.isFragmentSend) {
                DollGoalNoticeFragment.newInstance(openResult.open, gameState != GameState.我正在玩, openResult.seriesType).show(this);
            }
            if (!openResult.isFragmentSend) {
                bayWindowList.add(openResult);
            }
        }
    }

    /**
     * Null while the music switch is off, briefly between tracks, and after onDestroy.
     */
    MediaPlayer bgMusic;

    /**
     * True by default. refreshRoom sets it true for free boxes with more than one detachable cell
     * and false for boxes that are not free; in the single-cell free mode the queue button is
     * hidden.
     */
    boolean canOpenCapsule = true;

    /**
     * Created by the QueueChanger handler and null until then. Every use is null-checked or
     * wrapped in a try.
     */
    PausableCountDownTimer countdownTimer;

    /**
     * Current box, replaced by each successful enterBox together with enterBoxData, whose box
     * field holds the same value.
     */
    EnterBoxData.Box box;

    private EnterBoxData enterBoxData;

    /**
     * Room state that decides what a tap on a cell or on queue does. Transitions are made by
     * refreshRoom, startGame, the reserve callbacks, timer expiry, box switches and FlushRoom.
     */
    public enum GameState {
        我正在玩,
        我未预约,
        我已预约
    }
}
