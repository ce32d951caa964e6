/*
 * Shows the details of one bargain (the identified item, its price, how much has been cut and by
 * whom) and lets the viewer act on it. initData fires three background requests through the shared
 * Retrofit instance: a barrage of recent cuts for the marquee, the bargain detail that fills the
 * page, and, on button taps, an availability check followed by a share, a navigation or a
 * joinBargain call. The detail reply stores bargainData and starts the countdown that sets
 * bargainExpired. Both button flows read those two fields. initData runs again after a successful
 * cut and whenever the activity restarts after being stopped, so each step in it is written to be
 * repeatable.
 */
package com.talrera.module.bargain;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseBean;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.main.BayWindowBargainFragment;
import com.talrera.module.main.HomeActivity;
import com.talrera.net.BargainDetail;
import com.talrera.net.HistoryBargainBarrage;
import com.talrera.net.JoinBargain;
import com.talrera.net.ServerApi;
import com.talrera.util.FormatUtils;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;
import com.talrera.view.UPMarqueeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BargainingDetailsActivity extends BaseActivity {


    @BindView(R.id.pn)
    CardView cv1;
    @BindView(R.id.yy)
    ImageView iv;
    @BindView(R.id.af4)
    TextView name;
    @BindView(R.id.asa)
    TextView split1;
    @BindView(R.id.a6d)
    ImageView ivTejia;
    @BindView(R.id.po)
    LinearLayout cv1Bottom;
    @BindView(R.id.pk)
    TextView cutPrice;
    @BindView(R.id.pl)
    RMBTextView cutPriceMoney;
    @BindView(R.id.arc)
    TextView singlePurchasePrice;
    @BindView(R.id.ard)
    TextView singlePurchasePriceMoney;
    @BindView(R.id.yp)
    TextView instock;
    @BindView(R.id.yq)
    TextView instockNum;
    @BindView(R.id.dk)
    TextView automaticallyLapse;
    @BindView(R.id.asb)
    TextView split2;
    @BindView(R.id.tu)
    View fenxiang;
    @BindView(R.id.ahp)
    ProgressBar progressBarH;
    @BindView(R.id.pp)
    CardView cv2;
    @BindView(R.id.ahq)
    TextView progressBarHVal;
    @BindView(R.id.ho)
    CardView cardView2;
    @BindView(R.id.asc)
    TextView split3;
    @BindView(R.id.pq)
    CardView cv3;
    @BindView(R.id.ami)
    ScrollView scrollview;
    @BindView(R.id.bhm)
    UPMarqueeView upmarqueeview;
    @BindView(R.id.k4)
    ImageView close;
    @BindView(R.id.bottom)
    ConstraintLayout bottom;
    @BindView(R.id.x9)
    TextView hour;
    @BindView(R.id.ads)
    TextView minute;
    @BindView(R.id.aq3)
    TextView second;
    @BindView(R.id.adp)
    TextView millisecond;
    @BindView(R.id.avv)
    TextView toPay;
    @BindView(R.id.ko)
    View completed;
    @BindView(R.id.ayv)
    TextView tvBargaining;
    @BindView(R.id.amq)
    RecyclerView rv;
    @BindView(R.id.bks)
    ImageView wodekanjiaBiaotiKanjiabang;
    @BindView(R.id.j5)
    TextView chopped;
    @BindView(R.id.bkr)
    ImageView wodekanjiaBiaoqian;
    @BindView(R.id.bkt)
    ImageView wodekanjiaButton;
    @BindView(R.id.tb)
    TextView expired;


    /**
     * Null until the first successful detail reply; every click handler that reads it depends on
     * that reply having arrived.
     */
    BargainDetail.Data bargainData;
    /**
     * Set to true only by the countdown's onFinish and reset to false each time a detail reply
     * starts a new timer; the button flows check it before sharing, entering the room or joining.
     */
    boolean bargainExpired = false;
    /**
     * Holds the views currently placed in the marquee, filled by createBarrageView and emptied by
     * the barrage reply before each rebuild.
     */
    private List<View> barrageViews = new ArrayList<>();
    /**
     * Kept as a field so a reload can cancel the running timer before starting another, and so
     * onDestroy can stop it.
     */
    CountDownTimer countDownTimer;


    /**
     * Inflates one marquee row with a round avatar and a line saying the user cut the given
     * amount. Nicknames longer than four characters are cut to four plus an ellipsis, so "abcdefg"
     * becomes "abcd..." while "ab" is shown unchanged.
     */
    private View createBarrageView(final HistoryBargainBarrage.Data.BargainBarrage bargainBarrage) {
        final View inflate = View.inflate(this, R.layout.r0,
                null);
        ImageView iv = (ImageView) inflate.findViewById(R.id.dm);
        TextView tv = (TextView) inflate.findViewById(R.id.info);

        ImageUtil.loadRoundImg(iv, bargainBarrage.avatar);
        String name;
        if (bargainBarrage.nick.length() > 4) {
            name = bargainBarrage.nick.substring(0, 4) + "...";
        } else {
            name = bargainBarrage.nick;
        }
        tv.setText(name + " 成功砍掉了" + bargainBarrage.bargainPrice + "元");
        // Every created view is kept in barrageViews; the barrage reply clears the list before
        // each reload.
        barrageViews.add(inflate);
        return inflate;
    }


    /**
     * Launches the page for one bargain; the "bargainId" extra is what initData sends with both
     * the detail request and the availability check, so it must identify an existing bargain.
     */
    public static void start(Context context, String bargainId, boolean refresh, String barPrice) {
        Intent starter = new Intent(context, BargainingDetailsActivity.class);
        starter.putExtra("bargainId", bargainId);
        starter.putExtra("refresh", refresh);
        starter.putExtra("barprice", barPrice);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.bp;
    }

    /**
     * Wires the page and loads it. The loading indicator shown first is dismissed only by the
     * detail callback, on success or failure. Because this method is called again on restart and
     * after a join, each listener and request here is recreated on every run.
     */
    @Override
    protected void initData() {

        showLoadingProgress();

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // bargainData is still null until the detail reply arrives, so a tap before then throws
        // inside the share call; the try/catch absorbs it and the tap does nothing.
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    ShareMiniProgramUtitls.bargainingShare(BargainingDetailsActivity.this, bargainData.bargainInfo.serialId, "" + bargainData.bargainInfo.id, bargainData.bargainInfo.pic, bargainData.bargainInfo.serialName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Barrage request: a null body is ignored silently, and a non-200 code shows the server
        // message without touching the marquee.
        App.retrofit.create(ServerApi.class).historyBargainBarrage(App.myAccount.data.getSid()).enqueue(new Callback<HistoryBargainBarrage>() {


            @Override
            public void onResponse(Call<HistoryBargainBarrage> call, Response<HistoryBargainBarrage> response) {
                if (response == null || response.body() == null) {
                    return;
                }
                if (response.body().code != 200) {
                    ToastUtil.showToastOnCenter(BargainingDetailsActivity.this, response.body().msg);
                    return;
                }
                try {
                    // The marquee is cleared first, so a reload replaces the views instead of appending.
                    upmarqueeview.removeAllViews();
                    barrageViews.clear();
                    for (HistoryBargainBarrage.Data.BargainBarrage bargainBarrage : response.body().data.bargainBarrage
                    ) {
                        upmarqueeview.addView(createBarrageView(bargainBarrage));

                    }
                    // flushView runs after all rows are added, and flipping starts only once the
                    // new rows are in place.
                    upmarqueeview.flushView();
                    upmarqueeview.startFlipping();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<HistoryBargainBarrage> call, Throwable t) {


            }
        });

        // Default handler for the bottom button, used when the viewer hosts the bargain; the
        // detail reply replaces it for other viewers. Taps before the detail loads are ignored by
        // the null check.
        wodekanjiaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bargainData == null) {
                    return;
                }
                // Every action first asks the server whether the item is still available; serialId
                // must be a numeric string for parseInt. A null body or a non-200 code shows a
                // toast saying the blind box was taken down, and nothing else happens.
                App.retrofit.create(ServerApi.class).examineBargain(getIntent().getStringExtra("bargainId"), Integer.parseInt(bargainData.bargainInfo.serialId)).enqueue(new Callback<BaseBean>() {
                    @Override
                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                        if (response.body() == null || response.body().code != 200) {
                            Toast.makeText(BargainingDetailsActivity.this, "盲盒已下架", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Status 1 shares the bargain, status 2 opens the blind-box room with "0",
                        // and status 3 returns to the first tab of HomeActivity. Statuses 1 and 2
                        // first refuse with an "expired" toast once the countdown has finished;
                        // any other status does nothing.
                        switch (bargainData.bargainInfo.status) {
                            case 1:
                                if (bargainExpired) {
                                    Toast.makeText(BargainingDetailsActivity.this, "砍价已过期", Toast.LENGTH_SHORT).show();
                                } else {
                                    ShareMiniProgramUtitls.bargainingShare(BargainingDetailsActivity.this, bargainData.bargainInfo.serialId, "" + bargainData.bargainInfo.id, bargainData.bargainInfo.pic, bargainData.bargainInfo.serialName);
                                }

                                break;
                            case 2:
                                if (bargainExpired) {
                                    Toast.makeText(BargainingDetailsActivity.this, "砍价已过期", Toast.LENGTH_SHORT).show();
                                } else {
                                    BlindBoxRoomActivity.start(BargainingDetailsActivity.this, bargainData.bargainInfo.serialId, "0");
                                }

                                break;
                            case 3:
                                Intent intent = new Intent(BargainingDetailsActivity.this, HomeActivity.class);
                                intent.putExtra("pos", 0);
                                startActivity(intent);
                                break;
                        }

                    }

                    @Override
                    public void onFailure(Call<BaseBean> call, Throwable t) {

                    }
                });


            }
        });

        // Lists the users who have cut this bargain; the list is replaced with setNewData when the
        // detail arrives.
        rv.setLayoutManager(new LinearLayoutManager(this));
        BaseQuickAdapter bq = new BaseQuickAdapter<BargainDetail.Data.BargainUsers, BaseViewHolder>(R.layout.ec) {
            @Override
            protected void convert(BaseViewHolder helper, BargainDetail.Data.BargainUsers item) {
                ImageUtil.loadRoundImg(helper.getView(R.id.dp), item.avatar);
                // The tag image is chosen at random per bind from a three-element array of
                // resource ids.
                Random random = new Random();
                helper.setText(R.id.af4, item.nick);
                String allPrice = FormatUtils.getTwoDecimal(item.bargainPrice);
                SpannableString spannableString = new SpannableString("砍掉 " + allPrice + " 元");
                // bargainTime is in seconds and is multiplied by 1000 for the formatter, so
                // 1700000000 becomes 1700000000000 ms.
                helper.setText(R.id.time, FormatUtils.transformToDateYMDHM(item.bargainTime * 1000l))
                        .setText(R.id.pj, spannableString)
                        .setImageResource(R.id.bku, new int[]{R.drawable.ahr,R.drawable.ahr,R.drawable.ahr}[random.nextInt(3)]);
            }
        };
        rv.setAdapter(bq);
        // Shown while the list is empty, with the text "no bargain info" and the icon hidden.
        View view = getLayoutInflater().inflate(R.layout.pw, (ViewGroup) rv.getParent(), false);
        TextView tv = (view.findViewById(R.id.b3f));
        ImageView iv = (view.findViewById(R.id.a26));
        tv.setText("无砍价信息");
        iv.setImageResource(R.drawable.am_);
        iv.setVisibility(View.GONE);
        bq.setEmptyView(view);

        // The main detail request. Retrofit on Android delivers these callbacks on the main
        // thread, so the views are updated directly.
        App.retrofit.create(ServerApi.class).bargainDetail(App.myAccount.data.getSid(), getIntent().getStringExtra("bargainId")).enqueue(new Callback<BargainDetail>() {
            @Override
            public void onResponse(Call<BargainDetail> call, Response<BargainDetail> response) {
                // Dismissed before any check, so the indicator also clears on a null body or an
                // error code.
                dismissLoadingProgress();
                if (response == null || response.body() == null) {
                    return;
                }
                // A non-200 code shows the message and closes the page, as does a negative status
                // below.
                if (response.body().code != 200) {
                    ToastUtil.showToastOnCenter(BargainingDetailsActivity.this, response.body().msg);
                    BargainingDetailsActivity.this.finish();
                    return;
                }
                bargainData = response.body().data;

                if (bargainData.bargainInfo.status < 0) {
                    ToastUtil.showToastOnCenter(BargainingDetailsActivity.this, "砍价失败");
                    BargainingDetailsActivity.this.finish();
                    return;
                }

                ImageUtil.loadImg(BargainingDetailsActivity.this.iv, bargainData.bargainInfo.pic);
                name.setText(bargainData.bargainInfo.serialName);

                // Remaining price is price minus the total cut target, clamped at zero: a price of
                // 99.00 with a target of 89.00 shows ¥10.00, and a target above the price shows
                // ¥0.00.
                String money = "¥" + FormatUtils.getTwoDecimal(max(bargainData.bargainInfo.price - bargainData.bargainInfo.bargainTotalPrice, 0));
                cutPriceMoney.setCustomizeText(money);

                // Both the strike-through and anti-alias flags are set together, replacing any
                // earlier paint flags on this view.
                singlePurchasePriceMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                singlePurchasePriceMoney.setText("¥" + FormatUtils.getTwoDecimal(bargainData.bargainInfo.price));
                instockNum.setText(bargainData.bargainInfo.stock + "");
                automaticallyLapse.setVisibility(View.VISIBLE);
                bq.setNewData(bargainData.bargainUsers);

                // Host view: the badge, hint text and button label depend on status. The button's
                // drawables are cleared and "completed" is hidden first, so a reload that moves
                // from status 1 to 2 or 3 does not keep the share icon.
                if (bargainData.bargainInfo.hostUserId.equals(App.myAccount.data.user_id)) {
                    toPay.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    completed.setVisibility(View.GONE);
                    switch (bargainData.bargainInfo.status) {

                        case 1:
                            wodekanjiaBiaoqian.setImageResource(R.drawable.avo);
                            automaticallyLapse.setText("分享3个微信群，成功砍价率高达200%哦");
                            toPay.setText("喊好友来砍一刀");
                            toPay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.am8, 0, 0, 0);
                            toPay.setCompoundDrawablePadding(App.dip2px(5));
                            // The amount already cut is capped at the target and the remainder
                            // floored at zero. With a target of 89.00 and a cut of 12.34 this
                            // shows 12.34 cut and 76.66 to go.
                            chopped.setText(Html.fromHtml("已砍<font color=\"#FF00003E\">" + FormatUtils.getTwoDecimal(min(bargainData.bargainInfo.bargainTotalPrice, bargainData.bargainInfo.bargainPrice)) + "</font>元，" + "还差<font color=\"#FF00003E\">" + FormatUtils.getTwoDecimal(max(0, bargainData.bargainInfo.bargainTotalPrice - bargainData.bargainInfo.bargainPrice)) + "</font>元"));
                            break;
                        case 2:
                            wodekanjiaBiaoqian.setImageResource(R.drawable.avn);
                            automaticallyLapse.setText("24小时未支付，自动失效过期");
                            chopped.setText(Html.fromHtml("已砍<font color=\"#FF00003E\">" + FormatUtils.getTwoDecimal(min(bargainData.bargainInfo.bargainTotalPrice, bargainData.bargainInfo.bargainPrice)) + "</font>元，" + "可底价购买"));
                            toPay.setText("去支付");
                            break;
                        case 3:
                            wodekanjiaBiaoqian.setImageResource(R.drawable.avp);
                            automaticallyLapse.setVisibility(View.GONE);
                            completed.setVisibility(View.VISIBLE);
                            chopped.setText(Html.fromHtml("已砍<font color=\"#FF00003E\">" + FormatUtils.getTwoDecimal(min(bargainData.bargainInfo.bargainTotalPrice, bargainData.bargainInfo.bargainPrice)) + "</font>元，" + "可底价购买"));
                            toPay.setText("去首页逛逛");
                            break;
                    }
                } else {
                    // Helper view: the badge is hidden and the hint names the host. The label
                    // leads home when isBargain is 1 or status is 2 or higher, and otherwise
                    // invites a cut.
                    wodekanjiaBiaoqian.setVisibility(View.GONE);
                    automaticallyLapse.setText("正在参与" + bargainData.bargainInfo.hostNick + "的砍价");
                    if (bargainData.bargainInfo.isBargain == 1 || bargainData.bargainInfo.status >= 2) {
                        toPay.setText("去首页逛逛");
                    } else {
                        toPay.setText("帮砍一刀");
                    }
                    switch (bargainData.bargainInfo.status) {
                        case 0:
                        case 1:
                            chopped.setText(Html.fromHtml("已砍<font color=\"#FF00003E\">" + FormatUtils.getTwoDecimal(min(bargainData.bargainInfo.bargainTotalPrice, bargainData.bargainInfo.bargainPrice)) + "</font>元，" + "还差<font color=\"#FF00003E\">" + FormatUtils.getTwoDecimal(max(0, bargainData.bargainInfo.bargainTotalPrice - bargainData.bargainInfo.bargainPrice)) + "</font>元"));
                            break;
                        case 2:
                        case 3:
                            chopped.setText(Html.fromHtml("已砍<font color=\"#FF00003E\">" + FormatUtils.getTwoDecimal(min(bargainData.bargainInfo.bargainTotalPrice, bargainData.bargainInfo.bargainPrice)) + "</font>元，" + "砍价成功"));
                            break;
                    }
                    // Replaces the host handler set earlier in initData. It uses the same
                    // availability check, then either goes home or tries to join, matching the
                    // label chosen above.
                    wodekanjiaButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            App.retrofit.create(ServerApi.class).examineBargain(getIntent().getStringExtra("bargainId"), Integer.parseInt(bargainData.bargainInfo.serialId)).enqueue(new Callback<BaseBean>() {
                                @Override
                                public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                    if (response == null || response.body() == null || response.body().code != 200) {
                                        Toast.makeText(BargainingDetailsActivity.this, "盲盒已下架", Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    if (bargainData.bargainInfo.isBargain == 1 || bargainData.bargainInfo.status >= 2) {
                                        Intent intent = new Intent(BargainingDetailsActivity.this, HomeActivity.class);
                                        intent.putExtra("pos", 0);
                                        startActivity(intent);
                                    } else {
                                        if (bargainExpired) {
                                            Toast.makeText(BargainingDetailsActivity.this, "砍价已过期", Toast.LENGTH_SHORT).show();
                                        } else {
                                            // joinBargain runs only when the timer has not
                                            // finished. A non-200 reply shows the server message
                                            // and changes nothing.
                                            App.retrofit.create(ServerApi.class).joinBargain(App.myAccount.data.getSid(), bargainData.bargainInfo.id).enqueue(new Callback<JoinBargain>() {
                                                @Override
                                                public void onResponse(Call<JoinBargain> call, Response<JoinBargain> response) {
                                                    if (response == null || response.body() == null) {
                                                        return;
                                                    }
                                                    if (response.body().code != 200) {
                                                        Toast.makeText(BargainingDetailsActivity.this
                                                                , response.body().msg, Toast.LENGTH_SHORT).show();
                                                        return;
                                                    }
                                                    Toast.makeText(BargainingDetailsActivity.this
                                                            , "砍价成功", Toast.LENGTH_SHORT).show();
                                                    // After a successful cut, a dialog shows the amount
                                                    // just cut. initData then reloads the barrage, the
                                                    // detail and the timer, so the progress and button
                                                    // reflect the new state.
                                                    BayWindowBargainFragment.newInstance("" + response.body().data.bargainPrice).show(BargainingDetailsActivity.this);
                                                    initData();
                                                }

                                                @Override
                                                public void onFailure(Call<JoinBargain> call, Throwable t) {

                                                }
                                            });
                                        }
                                    }


                                }

                                @Override
                                public void onFailure(Call<BaseBean> call, Throwable t) {

                                }
                            });


                        }
                    });
                }
                // Money is scaled to hundredths so an int bar can show fractions: a target of
                // 89.00 gives max 8900, and a cut of 12.34 gives progress 1234.
                progressBarH.setMax((int) (bargainData.bargainInfo.bargainTotalPrice * 100));
                progressBarH.setProgress((int) (bargainData.bargainInfo.bargainPrice * 100));
                // The label caps the cut at the target, so a cut of 90 against 89 reads
                // 89.00元/89.00元.
                progressBarHVal.setText(FormatUtils.getTwoDecimal(min(bargainData.bargainInfo.bargainPrice, bargainData.bargainInfo.bargainTotalPrice)) + "元/" + FormatUtils.getTwoDecimal(bargainData.bargainInfo.bargainTotalPrice) + "元");
                // && binds tighter than ||, so the bottom bar is hidden for status 3 for everyone,
                // and for status 2 or above only when the viewer is not the host; a host at status
                // 2 keeps the bar and the timer for payment.
                if (bargainData.bargainInfo.status == 3 || bargainData.bargainInfo.status >= 2 && !bargainData.bargainInfo.hostUserId.equals(App.myAccount.data.user_id)) {
                    bottom.setVisibility(View.GONE);
                    return;
                }
                bottom.setVisibility(View.VISIBLE);
                // UTC so the remaining milliseconds are shown as a plain duration
                SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
                formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                // Reset before the new timer so a reload with fresh remaining time re-enables the
                // actions.
                bargainExpired = false;
                // A reload would otherwise leave the old timer running, and its onFinish could
                // later mark the new bargain as expired.
                if (countDownTimer != null) {
                    try {
                        countDownTimer.cancel();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // remainingTime is in seconds, and the timer ticks once per second. For example,
                // 3725 seconds becomes 3725000 ms, shown as 01, 02, 05.
                countDownTimer = new CountDownTimer(bargainData.bargainInfo.remainingTime * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The formatted text is always "HH:mm:ss", so splitting on ':' yields
                        // exactly three parts.
                        String formatted = formatter.format(millisUntilFinished);
                        String[] split = formatted.split(":");

                        hour.setText(split[0]);
                        minute.setText(split[1]);
                        second.setText(split[2]);
                    }

                    @Override
                    public void onFinish() {
                        hour.setText("00");
                        minute.setText("00");
                        second.setText("00");

                        // From here on, the share, room and join actions all answer with the
                        // "expired" toast until a reload starts a new timer.
                        bargainExpired = true;
                    }
                };
                countDownTimer.start();
            }

            @Override
            public void onFailure(Call<BargainDetail> call, Throwable t) {
                dismissLoadingProgress();
            }
        });
    }

    /**
     * False until the first onStop, so the onStart that follows creation does not trigger a second
     * load.
     */
    boolean wasStopped = false;

    /**
     * Any return to the foreground after a stop reloads the whole page through initData.
     */
    @Override
    protected void onStart() {
        super.onStart();
        if (wasStopped) {
            initData();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        wasStopped = true;
    }

    /**
     * Cancels the timer so its callbacks stop once the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Returns b when the values are equal or either is NaN, since the comparison is then false.
     */
    public static double min(double a, double b) {
        if (a < b) {
            return a;
        } else {
            return b;
        }
    }

    /**
     * Like min, it returns b on a tie or NaN. The price and progress code relies on it to clamp
     * negative remainders to zero.
     */
    public static double max(double a, double b) {
        if (a > b) {
            return a;
        } else {
            return b;
        }
    }


}
