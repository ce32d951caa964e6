/*
 * Displays one group-buying activity, identified by the "activityId" extra that start() sets. The
 * screen is a sectioned list under a header view; the header holds a flipping marquee of recent
 * records, the activity picture and time range, and a horizontal list of the user's own recent
 * groups. initData builds the views and adapters and requests the recent records once, while
 * onStart requests the entrance data on each start and hands a code-200 response to showEntrance,
 * which fills everything in. The two static updateJoinView overloads bind one join-or-start row,
 * including its overlapping avatar strip and countdown, and the row's button calls
 * verificationGroup, which checks with the server before opening the order screen. Countdown
 * timers for the recent list are tracked in recentTimers so they can be cancelled when that list
 * is rebuilt or the activity is destroyed.
 */
package com.talrera.module.joinGroup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.MallGroupDetailsEntity;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.main.WebViewActivity;
import com.talrera.net.Entrance;
import com.talrera.net.NetCallback;
import com.talrera.net.RecentRecord;
import com.talrera.net.ServerApi;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.UPMarqueeView;
import com.talrera.view.dialog.EasyDialog;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JoinGroupActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    /**
     * Like the other unannotated views below, this lives in the inflated header view rather than
     * the content layout, so initData looks it up by hand instead of binding it.
     */
    TextView recentTitle;

    /**
     * Upper bound on avatar slots drawn for one open group in updateJoinView; longer avatar lists
     * are cut to their first five entries.
     */
    public static final int MAX_AVATAR = 5;
    @BindView(R.id.k4)
    ImageView close;
    @BindView(R.id.amp)
    TextView rule;
    @BindView(R.id.amq)
    RecyclerView rv;
    UPMarqueeView marqueeView;
    ImageView actPicView;
    TextView actTimeView;
    RecyclerView recentRecycler;
    View recentLayout;
    /**
     * Payload of the latest successful entrance response, replaced each time showEntrance runs.
     */
    Entrance.DataBean data;
    BaseSectionQuickAdapter adapter;
    /**
     * Read from the intent in initData and passed to every request and to the screens opened from
     * here; getStringExtra yields null if the activity was launched without the extra.
     */
    String activityId;

    /**
     * Collects each marquee view created by createMarqueeItem, in creation order.
     */
    private List<View> marqueeItems = new ArrayList<>();

    /**
     * Timers started for rows of the recent-group list; each one is also the tag of its status
     * view, so a rebind can find it, cancel it and remove it from this list.
     */
    private final List<CountDownTimer> recentTimers = new ArrayList<>();

    /**
     * Stops every tracked recent-list countdown and empties the list, so no old timer keeps
     * writing into views after the list is rebuilt or the screen is gone.
     */
    private void cancelRecentTimers() {
        for (CountDownTimer t : recentTimers) {
            t.cancel();
        }
        recentTimers.clear();
    }

    @Override
    protected void onDestroy() {
        // CountDownTimer keeps posting ticks until it is cancelled, so the recent-list timers are
        // stopped here along with the activity.
        cancelRecentTimers();
        super.onDestroy();
    }

    /**
     * Inflates one marquee row with a round avatar and "nick description" text, cutting the
     * nickname so that nickname plus description stays near ten characters. Example: a description
     * of 4 chars sets the limit to 6, so the nickname "abcdefgh" becomes "abcdef..." followed by a
     * space and the description. A description of 10 or more chars makes the limit 0 through
     * Math.max, which leaves only "...".
     */
    private View createMarqueeItem(RecentRecord.DataBean.RecordListBean data) {

        @SuppressLint("InflateParams") View view = View.inflate(JoinGroupActivity.this, R.layout.r2, null);
        ImageView iconView = view.findViewById(R.id.dm);
        TextView infoView = view.findViewById(R.id.info);

        ImageUtil.loadRoundImg(iconView, data.getAvatar());
        infoView.setText(String.format("%s %s", data.getNick().length() > 10 - data.getDescription().length() ? data.getNick().substring(0, Math.max(0, 10 - data.getDescription().length())) + "..." : data.getNick(), data.getDescription()));

        // The view is recorded here and also returned for the caller to add to the marquee.
        marqueeItems.add(view);
        return view;
    }

    @Override
    protected int getContentView() {
        return R.layout.cd;
    }

    /**
     * Builds the screen once: close button, section adapter, header view with marquee and recent
     * list, the recent-record request, and the rule link. The entrance data itself is loaded in
     * onStart.
     */
    @Override
    protected void initData() {
        // The entrance callback in onStart dismisses this spinner on both failure and response.
        showLoadingProgress();
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinGroupActivity.this.finish();
            }
        });
        // Section adapter with one layout for content rows and one for headers. Its items are the
        // MySection entries from getSections(), and each content row carries the bean that is
        // handed to updateJoinView.
        adapter = new BaseSectionQuickAdapter<Entrance.DataBean.MySection, BaseViewHolder>(R.layout.j0, R.layout.iz, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, Entrance.DataBean.MySection item) {
                // View a8e is hidden when the item sets noLine and shown otherwise; any exception
                // while reading the flag falls back to hidden.
                try {
                    if (item.noLine)
                        helper.setVisible(R.id.a8e, false);
                    else
                        helper.setVisible(R.id.a8e, true);
                } catch (Exception e) {
                    helper.setVisible(R.id.a8e, false);
                    e.printStackTrace();
                }
                // Content rows delegate all binding to the shared static method, so the row looks
                // the same wherever updateJoinView is used.
                updateJoinView(JoinGroupActivity.this, helper, item.startHeadBean);
            }

            @Override
            protected void convertHead(BaseViewHolder helper, Entrance.DataBean.MySection item) {
                // Header text is the group size followed by a fixed label; tapping view w8 opens
                // JoiningListActivity for this activity and that group size.
                helper.setText(R.id.w_, item.nodeBean.getTotalGroupNum() + "人一起拼").setOnClickListener(R.id.w8, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JoiningListActivity.start(JoinGroupActivity.this, activityId, item.nodeBean.getTotalGroupNum());

                    }
                });
            }
        };
        // Without an item animator, replacing the data through setNewData swaps rows without
        // change animations.
        rv.setItemAnimator(null);
        // The id must be read here, before the recent-record request below and before any click
        // handler uses it.
        activityId = getIntent().getStringExtra("activityId");
        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter.setHasStableIds(true);

        // The header is inflated with a null parent; it is attached to the adapter further down,
        // after its child views are found and wired.
        @SuppressLint("InflateParams") View topView = View.inflate(JoinGroupActivity.this, R.layout.pt, null);

        recentLayout = topView.findViewById(R.id.wy);

        marqueeView = topView.findViewById(R.id.bhm);

        actPicView = topView.findViewById(R.id.yd);
        actTimeView = topView.findViewById(R.id.c8);

        recentTitle = topView.findViewById(R.id.adj);

        // Tapping the recent-groups area opens the user's own joined-group list for this activity.
        recentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyJoiningListActivity.start(JoinGroupActivity.this, activityId);
            }
        });

        // Horizontal list of the user's own recent groups; its adapter is created fresh in each
        // showEntrance call.
        recentRecycler = topView.findViewById(R.id.wx);
        recentRecycler.setLayoutManager(new LinearLayoutManager(JoinGroupActivity.this, LinearLayoutManager.HORIZONTAL, false));
        recentRecycler.setItemAnimator(null);

        // Fetches recent records once per screen creation. On code 200 each record becomes a
        // marquee view, and flushView and startFlipping run only after all views are added. An
        // exception while building, such as a null record list, is caught and printed, which
        // leaves the marquee empty or partly filled. Other codes show the server message as a
        // centered toast, and a null body does nothing.
        App.mallRetrofit.create(ServerApi.class)
                .recentRecord(App.myAccount.data.getSid(), activityId)
                .enqueue(new Callback<RecentRecord>() {
                    @Override
                    public void onResponse(Call<RecentRecord> call, Response<RecentRecord> response) {
                        if (response == null || response.body() == null) {
                            return;
                        }
                        if (response.body().getCode() == 200) {
                            try {
                                for (RecentRecord.DataBean.RecordListBean data: response.body().getData().getRecordList()) {
                                    marqueeView.addView(createMarqueeItem(data));
                                }
                                marqueeView.flushView();
                                marqueeView.startFlipping();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtil.showToastOnCenter(JoinGroupActivity.this, response.body().getMsg());
                        }
                    }

                    @Override
                    public void onFailure(Call<RecentRecord> call, Throwable t) {

                    }
                });

        // The header is attached before setAdapter, so the first layout already includes it.
        adapter.addHeaderView(topView);

        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // Opens the activity rules page in a web view. The host comes from AppConfig.environment
        // (test or production), and activityId is appended as a query parameter.
        rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.environment == AppConfig.Environment.TEST) {
                    WebViewActivity.toWebView(JoinGroupActivity.this, "https://test.shop.example:1443/client/box_rule/index?showRuleType=5&activityId=" + activityId);
                } else {
                    WebViewActivity.toWebView(JoinGroupActivity.this, "https://shop.example/client/box_rule/index?showRuleType=5&activityId=" + activityId);
                }
            }
        });
    }

    /**
     * Fills the screen from a successful entrance response: section rows, optional footer,
     * activity picture, time range, visibility of the recent block, and a new adapter for the
     * recent list. It is only called for code 200, and onStart posts it for later when rv is in
     * the middle of a layout pass.
     */
    private void showEntrance(Response<Entrance> response) {
        data = response.body().getData();
        adapter.setNewData(response.body().getData().getSections());
        try {
            // Footers from an earlier response are cleared first so that repeated onStart loads
            // never stack footers; a failure of the removal is printed and ignored.
            adapter.removeAllFooterView();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageUtil.loadImg(actPicView, response.body().getData().getActPic());
        // Start and end times arrive in seconds and are multiplied by 1000L into milliseconds. The
        // long literal makes the multiplication run in long arithmetic, and the formatter uses the
        // device's default time zone.
        Format format = new SimpleDateFormat("MM月dd日 HH:mm:ss");
        actTimeView.setText("活动时间:" + format.format(response.body().getData().getActStartTime() * 1000L) + "~" + format.format(response.body().getData().getActEndTime() * 1000L));
        // A footer button is added only when the response carries a non-empty tail button URL;
        // tapping it passes that URL to jump.
        if (!TextUtils.isEmpty(response.body().getData().getTailButtonUrl())) {
            adapter.removeAllFooterView();
            View view = View.inflate(JoinGroupActivity.this, R.layout.ps, null);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    jump(response.body().getData().getTailButtonUrl());
                }
            });
            adapter.addFooterView(view);
        }
        // The recent block, its list and its title are hidden together for a null or empty list
        // and shown together otherwise.
        if (response.body().getData().getMyRecentList() == null || response.body().getData().getMyRecentList().size() == 0) {
            recentLayout.setVisibility(View.GONE);
            recentRecycler.setVisibility(View.GONE);
            recentTitle.setVisibility(View.GONE);
        } else {
            recentLayout.setVisibility(View.VISIBLE);
            recentRecycler.setVisibility(View.VISIBLE);
            recentTitle.setVisibility(View.VISIBLE);
        }
        // Timers from the old rows are cancelled before the new adapter replaces them; otherwise
        // they would keep ticking against views that are no longer bound to them.
        cancelRecentTimers();
        // Each row shows a picture, a name, a status and a price. Record state -1 shows failure, 0
        // shows a live countdown, and any other value shows success with the saved amount.
        recentRecycler.setAdapter(new BaseQuickAdapter<Entrance.DataBean.MyRecentListBean, BaseViewHolder>(R.layout.kv, response.body().getData().getMyRecentList()) {
            @Override
            protected void convert(BaseViewHolder helper, Entrance.DataBean.MyRecentListBean item) {
                ImageUtil.loadImg((ImageView) helper.getView(R.id.yy), item.getBoxSeriesPic());
                helper.setText(R.id.title, item.getBoxSeriesName());
                TextView status = helper.getView(R.id.xm);
                // A recycled status view may still hold the timer of its previous row, so that
                // timer is cancelled and dropped from recentTimers before a new one can be set.
                if (status.getTag() instanceof CountDownTimer) {
                    CountDownTimer old = (CountDownTimer) status.getTag();
                    old.cancel();
                    recentTimers.remove(old);
                    status.setTag(null);
                }

                // This progress text is the default and is overwritten below for failed and
                // successful records.
                helper.setText(R.id.agl, Html.fromHtml(App.app.getString(R.string.i1, String.valueOf(item.getNowGroupNum()), String.valueOf(item.getLeftGroupNum()))));
                if (item.getRecordState() == -1) {
                    status.setText("拼团失败");
                    status.setBackgroundResource(R.drawable.y8);
                    helper.setText(R.id.agl, "参与拼团人数不足，拼团失败");
                } else if (item.getRecordState() == 0) {
                    status.setBackgroundResource(R.drawable.y9);
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                    // The countdown starts from the item's remaining seconds and ticks once a
                    // second. Example: 3725 s gives hours 1, minutes (3725 % 3600) / 60 = 2 and
                    // seconds 5, shown as "01:02:05". Each tick writes the remaining seconds back
                    // into the item, so a rebind after scrolling restarts from the current value
                    // rather than from the original.
                    CountDownTimer timer = new CountDownTimer(item.getLeftTime() * 1000L, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            long totalSeconds = millisUntilFinished / 1000;
                            long hours = totalSeconds / 3600;
                            long minutes = (totalSeconds % 3600) / 60;
                            long seconds = totalSeconds % 60;
                            status.setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
                            item.setLeftTime(millisUntilFinished / 1000);
                        }

                        @Override
                        public void onFinish() {
                            status.setText("00:00:00");
                            item.setLeftTime(0);
                        }
                    };
                    timer.start();
                    // The timer is stored on the view for the recycle check above and in
                    // recentTimers for cancelRecentTimers.
                    status.setTag(timer);
                    recentTimers.add(timer);
                } else {
                    status.setText("拼团成功");
                    status.setBackgroundResource(R.drawable.xx);
                    // "%.2f" renders the saved amount with two decimals, so 3.5 shows as "3.50".
                    helper.setText(R.id.agl, "已省" + String.format("%.2f", item.getBargainingPrice()) + "元");
                }
                // The unit price goes through FormatUtils.getTwoDecimal, and tapping the row opens
                // the order details for the record's payOrderId.
                String currentOnePrice = "" + FormatUtils.getTwoDecimal(item.getGroupBargainingPrice());
                helper.setText(R.id.adx, "¥" + currentOnePrice);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JoinGroupOrderDetailsActivity.start(JoinGroupActivity.this, item.payOrderId);
                    }
                });
            }
        });
    }

    /**
     * Launch entry point; the extra key "activityId" must match the key read in initData.
     */
    public static void start(Context context, String activityId) {
        Intent starter = new Intent(context, JoinGroupActivity.class);
        starter.putExtra("activityId", activityId);
        context.startActivity(starter);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Reloads the entrance data on every start, so returning from another screen refreshes the
     * rows and the recent list.
     */
    @Override
    protected void onStart() {
        super.onStart();
        App.mallRetrofit.create(ServerApi.class)
                .entrance(App.myAccount.data.sid, activityId)
                .enqueue(new Callback<Entrance>() {
                    @Override
                    public void onFailure(Call<Entrance> call, Throwable t) {
                        // On network failure the spinner is dismissed and the request URL and
                        // error message are logged; the list stays as it was.
                        dismissLoadingProgress();
                        LogUtil.e(String.format("请求：%s,出错了，问题：%s", call.request().url(),
                                t.getMessage()));
                    }

                    @Override
                    public void onResponse(Call<Entrance> call, Response<Entrance> response) {
                        rv.setItemAnimator(null);
                        recentRecycler.setItemAnimator(null);
                        // A null response or body leaves the screen unchanged; only the spinner is
                        // dismissed after this block.
                        if (response == null || response.body() == null) {

                        } else {
                            if (response.body().getCode() == 200) {
                                // Changing adapter data while RecyclerView computes a layout
                                // raises an IllegalStateException, so in that case the update is
                                // posted to run after the current pass.
                                if (rv.isComputingLayout()) {
                                    rv.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            showEntrance(response);
                                        }
                                    });
                                } else {
                                    showEntrance(response);
                                }

                            } else {
                                // Any code other than 200 closes the screen and shows the server
                                // message.
                                JoinGroupActivity.this.finish();
                                ToastUtil.showToast(JoinGroupActivity.this, response.body()
                                        .getMsg());
                            }
                        }
                        dismissLoadingProgress();
                    }
                });
    }


    /**
     * Binds one row either for an open group the user can join (a TailJoinListBean) or for a
     * series where a new group can be started (any other StartHeadBean). Open groups get an avatar
     * strip, progress text and an hours/minutes/seconds countdown; start rows get a button styled
     * by buttonState. Both kinds then share the click handlers and the picture and price fields at
     * the end. This overload takes the library BaseViewHolder, and the overload below repeats the
     * body for the module's own holder type.
     */
    public static void updateJoinView(Context context, BaseViewHolder helper,
                                      Entrance.DataBean.EntranceBean.NodeBean.StartHeadBean item) {
        TextView textView = (TextView) helper.getView(R.id.a7k);
        if (item instanceof Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean) {
            Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean bean =
                    (Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean) item;
            RecyclerView rv = (RecyclerView) helper.getView(R.id.amq);

            rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                    false));

            // Rows are recycled, so the decoration added on the last bind is removed before a new
            // one is added. A fresh list has none, and the IndexOutOfBoundsException that removal
            // throws is caught and printed.
            try {
                rv.removeItemDecorationAt(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // "0" is an empty slot, "1" the full-group marker, anything else an avatar url
            List<String> avatars = new ArrayList<>();

            // Slot examples: total 4 with 2 avatars gives [a1, a2, "0", "0"]. Total 8 and full
            // (now 8, five avatars kept) gives four avatars, then "1". Total 8 with now 3 and 3
            // avatars pads to [a1, a2, a3, "0", "0"]. Total 8 with now 6 replaces the fifth kept
            // avatar with "0".
            if (bean.getAvatarList() != null) {
                avatars.addAll(bean.getAvatarList().subList(0, Math.min(JoinGroupActivity.MAX_AVATAR, bean.getAvatarList().size())));
                if (bean.getTotalGroupNum() <= 5) {
                    for (int i = 0;
                         i < Math.min(bean.getTotalGroupNum(), JoinGroupActivity.MAX_AVATAR) - bean.getAvatarList().size();
                         i++) {
                        avatars.add("0");
                    }
                } else {
                    if (bean.getNowGroupNum() == bean.getTotalGroupNum()) {
                        avatars.remove(avatars.size() - 1);
                        avatars.add("1");
                    } else if (bean.getNowGroupNum() < 5) {
                        for (int i = 0;
                             i < Math.min(bean.getTotalGroupNum(), JoinGroupActivity.MAX_AVATAR) - bean.getAvatarList().size();
                             i++) {
                            avatars.add("0");
                        }
                    } else {
                        if (bean.getNowGroupNum() >= 5 && bean.getNowGroupNum() < bean.getTotalGroupNum()) {
                            avatars.remove(avatars.size() - 1);
                            avatars.add("0");
                        } else {
                            avatars.remove(avatars.size() - 1);
                            avatars.add("1");
                        }
                    }
                }
            } else {
                // Without an avatar list every slot is empty: total 3 gives three "0" entries, and
                // total 9 gives five.
                int totalSize = Math.min(bean.getTotalGroupNum(), JoinGroupActivity.MAX_AVATAR);
                for (int i = 0; i < totalSize; i++) {
                    avatars.add("0");
                }
            }
            // Every slot except the last gets a negative right offset of 15dp, so each avatar
            // overlaps the next. The last index comes from the avatars list captured for this row.
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view); // item position
                    int lastIndex = avatars.size() - 1;
                    if (position != lastIndex) {
                        outRect.right = -UIUtil.dip2px(context, 15);
                    }
                }
            });
            // Slot strings map to images: "0" and "1" each to a fixed drawable, and anything else
            // is loaded as a round image from that url.
            rv.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.t4, avatars) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    ImageView imageView = (ImageView) helper.getView(R.id.dn);
                    if (TextUtils.equals("0", item)) {
                        imageView.setImageResource(R.drawable.ajm);
                    } else if (TextUtils.equals("1", item)) {
                        imageView.setImageResource(R.drawable.age);
                    } else {
                        ImageUtil.loadRoundImg(imageView, item);
                    }
                }
            });

            textView.setText("参与拼团");
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setBackgroundResource(R.drawable.shape_order_express_bg);
            // Progress text comes from string resource i1, filled with the current and remaining
            // member counts and rendered as HTML.
            helper.setText(R.id.ah0, Html.fromHtml(App.app.getString(R.string.i1, String.valueOf(bean.getNowGroupNum()), String.valueOf(bean.getLeftGroupNum()))));

            // The row's running countdown is kept as the tag of view x9. On a recycled row the old
            // timer is cancelled first, so two timers never write to the same three views.
            TextView tvTime = (TextView) helper.getView(R.id.x9);
            if (tvTime.getTag() != null) {
                CountDownTimer timer = (CountDownTimer) tvTime.getTag();
                timer.cancel();
            }
            long totalTime = bean.getLeftTime() * 1000L;
            // Same split as the recent list, but into three views: 7384 s gives 02, 03 and 04.
            // Each tick writes the remaining seconds back into the bean.
            CountDownTimer timer = new CountDownTimer(totalTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long totalSeconds = millisUntilFinished / 1000;
                    long hours = totalSeconds / 3600;
                    long minutes = ((totalSeconds % 3600) / 60) % 60;
                    long seconds = (totalSeconds % 60) % 60;
                    helper.setText(R.id.x9, String.format("%02d", hours));
                    helper.setText(R.id.ads, String.format("%02d", minutes));
                    helper.setText(R.id.aq3, String.format("%02d", seconds));
                    bean.setLeftTime(millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    helper.setText(R.id.x9, "00");
                    helper.setText(R.id.ads, "00");
                    helper.setText(R.id.aq3, "00");
                    bean.setLeftTime(0);
                }
            };
            timer.start();

            tvTime.setTag(timer);
            helper.setVisible(R.id.ah0, true);
            helper.setVisible(R.id.bottom, true);
            helper.setVisible(R.id.amq, true);
        } else {
            // The start-group branch hides the avatar, progress and bottom views, and buttonState
            // 0 switches the button to white text on drawable m5.
            textView.setText("发起拼团");
            textView.setTextColor(Color.parseColor("#0E0F12"));
            textView.setBackgroundResource(R.drawable.m7);
            helper.setGone(R.id.ah0, false);
            helper.setGone(R.id.bottom, false);
            helper.setGone(R.id.amq, false);
            if (item.getButtonState() == 0) {
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setBackgroundResource(R.drawable.m5);
            }
        }
        // Tapping the row opens the mall details screen. Open groups pass their id as the last
        // argument, and start rows pass null.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item instanceof Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean) {
                    JoinGroupMallDetailsActivity.start(context, item.actListId, item.couponId, item.totalGroupNum, "" + ((Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean) item).id);
                } else {
                    JoinGroupMallDetailsActivity.start(context, item.actListId, item.couponId, item.totalGroupNum, null);
                }

            }
        });
        // The button runs the server check. Ids go through string concatenation into
        // Long.parseLong, which throws NumberFormatException if a field is not numeric, and
        // context must be a BaseActivity for the cast to succeed.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item instanceof Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean) {
                    Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean tailBean = (Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean) item;
                    verificationGroup((BaseActivity) context, Long.parseLong("" + item.couponId),
                            Long.parseLong("" + item.actListId), Long.parseLong("" + item.totalGroupNum), "" + tailBean.id, item.getButtonState());
                } else
                    verificationGroup((BaseActivity) context, Long.parseLong("" + item.couponId), Long.parseLong("" + item.actListId), Long.parseLong("" + item.totalGroupNum), null, item.getButtonState());
            }
        });

        ImageView iv = (ImageView) helper.getView(R.id.dp);

        // The series picture is loaded with 10dp rounded corners, and the description line fills
        // string i3 with the group size and a two-decimal saving.
        ImageUtil.loadSmallRoundImg(iv, item.getBoxSeriesPic(), App.dip2px(10.0F));
        helper.setText(R.id.af4, item.getBoxSeriesName())
                .setText(R.id.a7j, Html.fromHtml(App.app.getString(R.string.i3,
                        String.valueOf(item.getTotalGroupNum()), String.format("%.2f", item.getBargainingPrice()))))
                .setText(R.id.b7y, "¥" + item.getGroupBargainingPrice())
                .setText(R.id.ag9, "¥" + item.getOriginalPrice());

        TextView tvOriginPrice = helper.getView(R.id.ag9);
        // setFlags replaces the paint's whole flag set, leaving only anti-aliasing and
        // strike-through on the original price.
        tvOriginPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView tvCurrentPrice = helper.getView(R.id.ag7);
        tvCurrentPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Same binding as the overload above, but for the module's own BaseViewHolder. The hidden
     * branch here calls setVisible where the other one calls setGone, and a change to the row
     * layout has to be made in both overloads.
     */
    public static void updateJoinView(Context context, com.talrera.module.common.adapter.BaseViewHolder helper,
                                      Entrance.DataBean.EntranceBean.NodeBean.StartHeadBean item) {
        TextView textView = (TextView) helper.getView(R.id.a7k);
        if (item instanceof Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean) {
            Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean bean =
                    (Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean) item;
            RecyclerView rv = (RecyclerView) helper.getView(R.id.amq);

            rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,
                    false));

            // Removing the previous decoration keeps the negative offsets from piling up on a
            // recycled row.
            try {
                rv.removeItemDecorationAt(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // "0" is an empty slot, "1" the full-group marker, anything else an avatar url
            List<String> avatars = new ArrayList<>();

            // Same slot rule as above: at most MAX_AVATAR urls, padded with "0" while the group
            // has room, or with the last slot replaced once a group of more than five is full or
            // has five or more members.
            if (bean.getAvatarList() != null) {
                avatars.addAll(bean.getAvatarList().subList(0, Math.min(JoinGroupActivity.MAX_AVATAR, bean.getAvatarList().size())));
                if (bean.getTotalGroupNum() <= 5) {
                    for (int i = 0;
                         i < Math.min(bean.getTotalGroupNum(), JoinGroupActivity.MAX_AVATAR) - bean.getAvatarList().size();
                         i++) {
                        avatars.add("0");
                    }
                } else {
                    if (bean.getNowGroupNum() == bean.getTotalGroupNum()) {
                        avatars.remove(avatars.size() - 1);
                        avatars.add("1");
                    } else if (bean.getNowGroupNum() < 5) {
                        for (int i = 0;
                             i < Math.min(bean.getTotalGroupNum(), JoinGroupActivity.MAX_AVATAR) - bean.getAvatarList().size();
                             i++) {
                            avatars.add("0");
                        }
                    } else {
                        if (bean.getNowGroupNum() >= 5 && bean.getNowGroupNum() < bean.getTotalGroupNum()) {
                            avatars.remove(avatars.size() - 1);
                            avatars.add("0");
                        } else {
                            avatars.remove(avatars.size() - 1);
                            avatars.add("1");
                        }
                    }
                }
            } else {
                // A null avatar list yields min(total, 5) empty slots.
                int totalSize = Math.min(bean.getTotalGroupNum(), JoinGroupActivity.MAX_AVATAR);
                for (int i = 0; i < totalSize; i++) {
                    avatars.add("0");
                }
            }
            rv.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                           @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    int position = parent.getChildAdapterPosition(view); // item position
                    int lastIndex = avatars.size() - 1;
                    if (position != lastIndex) {
                        outRect.right = -UIUtil.dip2px(context, 15);
                    }
                }
            });
            // The nested avatar list still uses the library holder type for its own items.
            rv.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.t4, avatars) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
                    ImageView imageView = (ImageView) helper.getView(R.id.dn);
                    if (TextUtils.equals("0", item)) {
                        imageView.setImageResource(R.drawable.ajm);
                    } else if (TextUtils.equals("1", item)) {
                        imageView.setImageResource(R.drawable.age);
                    } else {
                        ImageUtil.loadRoundImg(imageView, item);
                    }
                }
            });

            textView.setText("参与拼团");
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setBackgroundResource(R.drawable.shape_order_express_bg);
            helper.setText(R.id.ah0, Html.fromHtml(App.app.getString(R.string.i1, String.valueOf(bean.getNowGroupNum()), String.valueOf(bean.getLeftGroupNum()))));

            // The x9 tag again carries the running timer so that it can be cancelled on rebind.
            TextView tvTime = (TextView) helper.getView(R.id.x9);
            if (tvTime.getTag() != null) {
                CountDownTimer timer = (CountDownTimer) tvTime.getTag();
                timer.cancel();
            }
            long totalTime = bean.getLeftTime() * 1000L;
            // Example: 59 s shows 00, 00, 59. On finish all three views read 00 and the bean's
            // left time becomes 0.
            CountDownTimer timer = new CountDownTimer(totalTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long totalSeconds = millisUntilFinished / 1000;
                    long hours = totalSeconds / 3600;
                    long minutes = ((totalSeconds % 3600) / 60) % 60;
                    long seconds = (totalSeconds % 60) % 60;
                    helper.setText(R.id.x9, String.format("%02d", hours));
                    helper.setText(R.id.ads, String.format("%02d", minutes));
                    helper.setText(R.id.aq3, String.format("%02d", seconds));
                    bean.setLeftTime(millisUntilFinished / 1000);
                }

                @Override
                public void onFinish() {
                    helper.setText(R.id.x9, "00");
                    helper.setText(R.id.ads, "00");
                    helper.setText(R.id.aq3, "00");
                    bean.setLeftTime(0);
                }
            };
            timer.start();

            tvTime.setTag(timer);
            helper.setVisible(R.id.ah0, true);
            helper.setVisible(R.id.bottom, true);
            helper.setVisible(R.id.amq, true);
        } else {
            // Rows that are not open groups show the start button and hide the group-only views.
            textView.setText("发起拼团");
            textView.setTextColor(Color.parseColor("#0E0F12"));
            textView.setBackgroundResource(R.drawable.m7);
            helper.setVisible(R.id.ah0, false);
            helper.setVisible(R.id.bottom, false);
            helper.setVisible(R.id.amq, false);
            if (item.getButtonState() == 0) {
                textView.setTextColor(Color.parseColor("#FFFFFF"));
                textView.setBackgroundResource(R.drawable.m5);
            }
        }
        // Row and button handlers match the first overload: the group id is passed only for open
        // groups.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item instanceof Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean) {
                    JoinGroupMallDetailsActivity.start(context, item.actListId, item.couponId, item.totalGroupNum, "" + ((Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean) item).id);
                } else {
                    JoinGroupMallDetailsActivity.start(context, item.actListId, item.couponId, item.totalGroupNum, null);
                }

            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item instanceof Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean) {
                    Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean tailBean = (Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean) item;
                    verificationGroup((BaseActivity) context, Long.parseLong("" + item.couponId),
                            Long.parseLong("" + item.actListId), Long.parseLong("" + item.totalGroupNum), "" + tailBean.id, item.getButtonState());
                } else
                    verificationGroup((BaseActivity) context, Long.parseLong("" + item.couponId), Long.parseLong("" + item.actListId), Long.parseLong("" + item.totalGroupNum), null, item.getButtonState());
            }
        });

        ImageView iv = (ImageView) helper.getView(R.id.dp);

        // Picture and price binding, including the strike-through on both price views, is
        // identical to the first overload.
        ImageUtil.loadSmallRoundImg(iv, item.getBoxSeriesPic(), App.dip2px(10.0F));
        helper.setText(R.id.af4, item.getBoxSeriesName())
                .setText(R.id.a7j, Html.fromHtml(App.app.getString(R.string.i3,
                        String.valueOf(item.getTotalGroupNum()), String.format("%.2f", item.getBargainingPrice()))))
                .setText(R.id.b7y, "¥" + item.getGroupBargainingPrice())
                .setText(R.id.ag9, "¥" + item.getOriginalPrice());

        TextView tvOriginPrice = (TextView) helper.getView(R.id.ag9);
        tvOriginPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);

        TextView tvCurrentPrice = (TextView) helper.getView(R.id.ag7);
        tvCurrentPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Server check before joining or starting a group. It shows the spinner and posts the coupon,
     * activity, group size and optional startId, which is null for a new group. On code 200,
     * buttonState 0 only shows a toast; otherwise it fetches the group details and opens
     * JoinGroupOrderActivity with a one-item list. Code 26023 shows a two-button dialog, and every
     * other code toasts the server message.
     */
    public static void verificationGroup(BaseActivity activity, long couponId
            , long activityId, long totalGroupNum, String startId, int buttonState) {
        activity.showLoadingProgress();
        App.economicRetrofit.create(IJoinGroupModel.class).verificationGroup(App.myAccount.data
                .getSid(), String.valueOf(couponId), String.valueOf(activityId), totalGroupNum, startId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity baseEntity, int id) {
                        // The spinner is dismissed as soon as the check returns, before the
                        // details request starts.
                        activity.dismissLoadingProgress();
                        if (baseEntity != null) {
                            if (baseEntity.code == 200) {
                                if (buttonState == 0) {
                                    Toast.makeText(activity, "该团当前不能再发起拼团，快去参与别人的拼团吧", Toast.LENGTH_SHORT).show();
                                } else {
                                    // The details request goes through mallRetrofit, while the
                                    // check used economicRetrofit. startId is copied onto the
                                    // returned entity before it is wrapped in the list passed to
                                    // JoinGroupOrderActivity.
                                    App.mallRetrofit.create(IJoinGroupModel.class)
                                            .getMallGroupDetails(App.myAccount.data.getSid(), activityId, couponId, totalGroupNum, startId)
                                            .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MallGroupDetailsEntity>>() {
                                                @Override
                                                public void onResult(BaseEntity<MallGroupDetailsEntity> baseEntity, int id) {
                                                    if (baseEntity != null) {
                                                        if (baseEntity.code == 200) {
                                                            ArrayList<MallGroupDetailsEntity> list = new ArrayList<>();
                                                            MallGroupDetailsEntity entity = baseEntity.data;
                                                            entity.setStartId(startId);
                                                            list.add(entity);
                                                            JoinGroupOrderActivity.start(activity, list);
                                                        } else {
                                                            // A non-200 details response shows its message and
                                                            // opens nothing.
                                                            ToastUtil.showToast(activity, baseEntity.msg);
                                                        }
                                                    }
                                                }
                                            }));
                                }
                            } else if (baseEntity.code == 26023) {
                                DialogUtils.showTwoBtnSimpleAndCloseDialog(activity, null, baseEntity.msg,
                                        null, "立即查看", new DialogUtils.IDialogSelect() {
                                            @Override
                                            public void onSelected(EasyDialog dialog, int which) {
                                                // Only which == 1 acts here: it opens the user's
                                                // joined-group list for this activity and then
                                                // dismisses the dialog.
                                                if (which == 1) {
                                                    MyJoiningListActivity.start(activity, String.valueOf(activityId));
                                                    dialog.dismissDialog();
                                                }
                                            }
                                        });
                            } else {
                                ToastUtil.showToast(activity, baseEntity.msg);
                            }
                        }
                    }
                }));
    }
}
