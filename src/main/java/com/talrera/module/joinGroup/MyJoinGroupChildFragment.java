/*
 * Shows one page of the user's group-buy join records, filtered by a record state, as a paged list
 * with pull-to-refresh. newInstance stores the type id and state in the arguments, onCreate reads
 * them back, registers with EventBus and builds the row adapter, and onViewCreated attaches that
 * adapter and starts the first refresh. onRefresh and onLoadMoreRequested set the adapter's
 * refresh flag and then call request, whose response goes to adapter.onLoadSuccess or onLoadError.
 * Rows in state 0 run countdown timers held in a shared list that onDestroyView cancels.
 * requestRefund and the nested verification callback form a refund flow driven by server codes.
 */
package com.talrera.module.joinGroup;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.VerificationEntity;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.RefreshFragment;
import com.talrera.module.common.adapter.BaseViewHolder;
import com.talrera.module.common.adapter.OnLoadMoreListener;
import com.talrera.module.common.adapter.RecyclerAdapter;
import com.talrera.module.order.OrderInfo;
import com.talrera.net.Entrance.DataBean.EntranceBean.NodeBean.TailJoinListBean;
import com.talrera.net.NetCallback;
import com.talrera.net.RecordList;
import com.talrera.net.ServerApi;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.dialog.EasyDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyJoinGroupChildFragment extends RefreshFragment implements OnLoadMoreListener {
    public static final int ORDERGRAB = 0;// 抢购订单
    public static final int ORDEREXCHANGE = 1;// 兑换订单
    /**
     * Record-state filter sent with every request. It is empty by default and set per page by
     * newInstance.
     */
    private String recordState = "";
    private RecyclerAdapter<TailJoinListBean> adapter;
    private Unbinder unbinder;
    private List<OrderInfo.OrderlistBean> orderList = new ArrayList<>();
    private String typeId;
    /**
     * Data from the last successful response. Each loaded page replaces it.
     */
    private RecordList.DataBean recordData;
    /**
     * Holds every countdown started while binding rows, so onDestroyView can cancel them all. A
     * row's previous timer is also removed from here when its holder is bound again.
     */
    private final List<CountDownTimer> timers = new ArrayList<>();
    /**
     * The four view fields are filled by ButterKnife in onCreateView and set back to null by
     * unbind in onDestroyView.
     */
    @BindView(R.id.aiz)
    RecyclerView mRecycle;
    @BindView(R.id.atd)
    SmartRefreshLayout mSwipe;
    @BindView(R.id.b18)
    TextView mTvContent;
    @BindView(R.id.bi2)
    RelativeLayout mVEmpty;

    /**
     * 申请退款
     *
     * @param orderId 退款订单号
     */
    final void requestRefund(String orderId) {
        ((BaseActivity) getActivity()).showLoadingProgress();
        // Shows the loading indicator, then posts the refund request with the account sid. The
        // callback hides the indicator and toasts either the success text on code 200 or the
        // server's msg.
        App.mallRetrofit.create(IJoinGroupModel.class)
                .applyRefund(App.myAccount.data.getSid(), orderId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResult(@Nullable BaseEntity result, int what) {
                        // The reply can arrive after the fragment has left its activity. Returning
                        // here avoids casting a null activity.
                        if (getActivity() == null) return;
                        ((BaseActivity) getActivity()).dismissLoadingProgress();
                        // A null result only hides the progress indicator, with no message.
                        if (result == null) return;
                        if (result.code == 200) {
                            ToastUtil.showToast(getActivity(), "申请退款成功，钱款将在7个工作日内返回原账户");
                        } else {
                            ToastUtil.showToast(getActivity(), result.msg);
                        }
                    }
                }));
    }

    /**
     * 创建按订单状态筛选的列表页
     *
     * @param recordState 订单状态筛选值
     */
    public static MyJoinGroupChildFragment newInstance(String typeId, String recordState) {

        // Values are written both to the fields and to the arguments Bundle. Only the Bundle copy
        // survives when the system recreates the fragment through its no-arg constructor.
        Bundle args = new Bundle();
        MyJoinGroupChildFragment fragment = new MyJoinGroupChildFragment();
        fragment.recordState = recordState;
        fragment.typeId = typeId;
        args.putString("typeId", typeId);
        args.putString("recordState", recordState);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the fallback, so a missing key keeps the default.
            typeId = getArguments().getString("typeId", typeId);
            recordState = getArguments().getString("recordState", recordState);
        }
        // Registration lasts until onDestroy, so events are received for the fragment's whole
        // life, not only while its view exists.
        EventBus.getDefault().register(this);
        // Each row shows the order id, the state label and its colour, the series image and name,
        // and the prices. It then gets an action button set by state and an avatar strip.
        adapter = new RecyclerAdapter<TailJoinListBean>(getContext(), R.layout.rw) {
            @Override
            protected void convert(BaseViewHolder holder, TailJoinListBean item) {
                // The a8e view is hidden only on the row at the last data position.
                holder.setVisibleNotGone(R.id.a8e, holder.getAdapterPosition() != getDataSize() - 1);
                ((TextView) holder.getView(R.id.ag6)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                ((TextView) holder.getView(R.id.ag7)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.setText(R.id.aqc, item.payOrderId)
                        .setText(R.id.wa, item.recordStateToString())
                        .setTextColor(R.id.wa, Color.parseColor(item.recordStateToColor()));
                ImageUtil.loadSmallRoundImg((ImageView) holder.getView(R.id.dp), item.getBoxSeriesPic(), App.dip2px(10));
                // %.2f prints the bargaining price with two decimals in the default locale, so 9.5
                // becomes 9.50.
                holder.setText(R.id.af4, item.getBoxSeriesName())
                        .setText(R.id.u, Html.fromHtml(App.app.getString(R.string.i3, String.valueOf(item.getTotalGroupNum()),
                                String.format("%.2f", item.getBargainingPrice()))))
                        .setText(R.id.amg, item.getGroupBargainingPrice() + "")
                        .setText(R.id.ag7, item.getOriginalPrice() + "");
                // Holders are recycled, so these three views are reset to hidden before the state
                // branches. Otherwise a view shown for a state-0 row would stay visible when the
                // holder is bound to a row in another state.
                holder.setVisible(R.id.agl, false);
                holder.setVisible(R.id.sg, false);
                holder.setVisible(R.id.af2, false);
                // By default both the button and the whole row open the order details. The state-0
                // branch replaces the button's listener.
                holder.setOnClickListener(R.id.vx, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JoinGroupOrderDetailsActivity.start(getActivity(), item.payOrderId);
                    }
                });
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JoinGroupOrderDetailsActivity.start(getActivity(), item.payOrderId);
                    }
                });
                // State 0 shows the joined and remaining counts, a live countdown, and a
                // share-invite button.
                if (item.getRecordState() == 0) {//参团中
                    holder.setVisible(R.id.agl, true);
                    holder.setVisible(R.id.sg, true);
                    holder.setText(R.id.agl, Html.fromHtml(App.app.getString(R.string.i1,
                            String.valueOf(item.getNowGroupNum()), String.valueOf(item.getLeftGroupNum()))));
                    // leftTime is in seconds, so 90 becomes 90000 ms for the timer.
                    long leftCountDown = item.getLeftTime() * 1000L;
                    TextView tv_count_down = holder.getView(R.id.sg);
                    // A recycled holder may still carry the timer of the item it showed before.
                    // That timer is cancelled and dropped so it stops writing into this row.
                    if (tv_count_down.getTag() != null) {
                        CountDownTimer timer = (CountDownTimer) tv_count_down.getTag();
                        timer.cancel();
                        timers.remove(timer);
                    }
                    CountDownTimer timer1 = new CountDownTimer(leftCountDown, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // For 3725000 ms left: leftSecond is 3725, hours 1, minutes 125/60 =
                            // 2, seconds 125%60 = 5, shown as 01:02:05. Hours are not capped at
                            // 24.
                            long leftSecond = millisUntilFinished / 1000;
                            long hours = leftSecond / 3600;
                            long minutes = (leftSecond % 3600) / 60 % 60;
                            long seconds = ((leftSecond % 3600) % 60) % 60;
                            holder.setText(R.id.sg, "  结束倒计时：" + String.format("%02d:%02d:%02d", hours, minutes, seconds));
                            // The remaining seconds are written back to the item, so rebinding the
                            // same item later starts from the current value and not the original
                            // leftTime.
                            item.setLeftTime(leftSecond);
                        }

                        @Override
                        public void onFinish() {
                            holder.setText(R.id.sg, "  结束倒计时：00:00:00");
                            item.setLeftTime(0);
                        }
                    };
                    timer1.start();
                    timers.add(timer1);
                    // The tag links this view to its timer for the cancel check on the next bind.
                    tv_count_down.setTag(timer1);
                    holder.setText(R.id.vx, "邀请好友拼团");
                    holder.setOnClickListener(R.id.vx, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Locale.US keeps the %d values in ASCII digits on any device locale.
                            // The record id goes in as a string.
                            String path = String.format(Locale.US, "/actPackage/pages/groupBuyDetail/main?openType=appShare&activityId=%d&couponId=%d&totalGroupNum=%d&startId=%s",
                                    item.actListId, item.couponId, item.getTotalGroupNum(), item.id + "");
                            String shareAppUrl = String.format("app://groupShareApplets?title=%s&path=%s&image=%s",
                                    String.format("快来和我一起拼【%s】兑换券!", item.getBoxSeriesName()),
                                    path, item.getBoxSeriesPic());
                            APPUtils.dealUrl(getActivity(), shareAppUrl);
                        }
                    });
                } else if (item.getRecordState() == 1) {
                    // State 1 shows the coupon status label. couponState 0 shows to-redeem with a
                    // button to the details, and couponState 1 shows redeemed with a view-details
                    // button.
                    holder.setVisible(R.id.af2, true);
                    TextView tv_recordState = holder.getView(R.id.af2);
                    if (item.couponState == 0) {// 待兑换
                        tv_recordState.setText("待兑换");
                        tv_recordState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ec, 0, 0, 0);
                        holder.setText(R.id.vx, "去兑换");
                        holder.setOnClickListener(R.id.vx, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                JoinGroupOrderDetailsActivity.start(getActivity(), item.payOrderId);
                            }
                        });
                    } else if (item.couponState == 1) {// 已兑换
                        tv_recordState.setText("已兑换");
                        tv_recordState.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ed, 0, 0, 0);
                        holder.setText(R.id.vx, "查看详情");
                    }
                } else {
                    // Any other state only relabels the button. Its click still opens the details,
                    // as set above.
                    holder.setText(R.id.vx, "查看详情");
                }
                // The inner horizontal strip shows at most five avatar slots.
                RecyclerView recycleView = holder.getView(R.id.amq);
                recycleView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                // Each bind adds a decoration, so index 0 is removed first to keep one per strip.
                // RecyclerView throws IndexOutOfBoundsException when there is none yet, and the
                // catch absorbs that.
                try {
                    recycleView.removeItemDecorationAt(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Slot values: an avatar URL, "0" for the placeholder image, or "1" for the other
                // end image. The inner adapter draws them.
                List<String> list = new ArrayList<>();
                if (item.getAvatarList() != null) {
                    // Only the first five avatars are taken.
                    list.addAll(item.getAvatarList().subList(0, Math.min(5, item.getAvatarList().size())));
                    if (item.getTotalGroupNum() <= 5) {// 总拼团人数小于等于5
                        // Placeholders pad the strip up to the total. For example, a total of 4
                        // with 2 avatars adds two "0" slots. If the avatars already reach the
                        // total, nothing is added.
                        for (int i = 0; i < Math.min(item.getTotalGroupNum(), 5) - item.getAvatarList().size(); i++) {
                            list.add("0");
                        }
                    } else {// 总拼团人数大于5
                        // For a full group of more than five, the last avatar slot is swapped for
                        // "1".
                        if (item.getNowGroupNum() == item.getTotalGroupNum()) {// 当前拼团人数等于总拼团人数
                            list.remove(list.size() - 1);
                            list.add("1");
                        } else {
                            // With fewer than five joined, the strip is padded to five. For
                            // example, 3 avatars get two "0" slots.
                            if (item.getNowGroupNum() < 5) {
                                for (int i = 0; i < Math.min(item.getTotalGroupNum(), 5) - item.getAvatarList().size(); i++) {
                                    list.add("0");
                                }
                            } else if (item.getNowGroupNum() >= 5 && item.getNowGroupNum() < item.getTotalGroupNum()) {
                                list.remove(list.size() - 1);
                                list.add("0");
                            } else {
                                list.remove(list.size() - 1);
                                list.add("1");
                            }
                        }
                    }
                } else {
                    // Without an avatar list, every slot is a placeholder, up to five.
                    for (int i = 0; i < Math.min(item.getTotalGroupNum(), 5); i++) {
                        list.add("0");
                    }
                }
                // A negative right offset of 15dp on every slot except the last makes the avatars
                // overlap. The check uses the list built for this bind.
                recycleView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int position = parent.getChildAdapterPosition(view);
                        if (position != list.size() - 1) {
                            outRect.right = -UIUtil.dip2px(getActivity(), 15);
                        }
                    }
                });
                recycleView.setAdapter(new BaseQuickAdapter<String, com.chad.library.adapter.base.BaseViewHolder>(R.layout.t4, list) {
                    @Override
                    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, String item) {
                        helper.itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        ImageView riv_head = helper.getView(R.id.dn);
                        if (TextUtils.equals("0", item)) {
                            riv_head.setImageResource(R.drawable.ajm);
                        } else if (TextUtils.equals("1", item)) {
                            riv_head.setImageResource(R.drawable.age);
                        } else {
                            ImageUtil.loadRoundImg(riv_head, item);
                        }
                    }
                });
            }

            @Override
            protected void convertEmpty(BaseViewHolder baseViewHolder) {

            }
        };
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.ju, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Timers are cancelled before the views are unbound, because running timers keep writing
        // into row views. Clearing the list also drops the references to those timers.
        for (CountDownTimer timer : timers) {
            timer.cancel();
        }
        timers.clear();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onLoadMoreRequested() {
        adapter.setRefresh(false);
        request();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        adapter.setRefresh(true);
        request();
        LogUtil.d("onRefresh onRefresh:"+recordState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecycle.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycle.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this);
        // This empty view has a button that opens JoiningListActivity for the same typeId.
        View inflate = View.inflate(getActivity(), R.layout.iv, null);
        TextView tvJoin = inflate.findViewById(R.id.vy);
        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoiningListActivity.start(getActivity(), typeId, 0);
            }
        });
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(inflate);
        // mRefresh is inherited from the base class. The first load starts as soon as the view
        // exists.
        onRefresh(mRefresh);
    }

    /**
     * Reloads this page from outside, by the same path as a pull-to-refresh.
     */
    public void refreshOnTypeChanged() {
        onRefresh(mRefresh);
        LogUtil.d("onRefresh refreshOnTypeChanged:"+recordState);
    }

    @OnClick({})
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
    }

    @Override
    protected void request() {
        // The sid, type id, state filter, page number and page size are all sent as strings.
        App.mallRetrofit.create(ServerApi.class).recordList(
                App.myAccount.data.sid, typeId, recordState + "", adapter.getNextPage() + "",
                adapter.getPageSize() + "").enqueue(new Callback<RecordList>() {
            @Override
            public void onResponse(Call<RecordList> call, Response<RecordList> response) {
                // endRefresh runs first in both callbacks, so the refresh indicator stops whatever
                // the outcome.
                endRefresh();
                // No body, or a code below zero, counts as a load error. A body with null data
                // changes nothing.
                if (response.body() != null && response.body().getCode() > -1) {
                    if (response.body().getData() != null) {
                        recordData = response.body().getData();
                        List<TailJoinListBean> list = new ArrayList<>();
                        // hasMore is true only when the server's more field is exactly the string
                        // true.
                        boolean hasMore = TextUtils.equals("true", recordData.getMore());
                        list.addAll(response.body().getData().getRecordList());
                        adapter.onLoadSuccess(list, hasMore);
                    }
                } else {
                    adapter.onLoadError();
                }
            }

            @Override
            public void onFailure(Call<RecordList> call, Throwable t) {
                endRefresh();
                adapter.onLoadError();
            }
        });
    }

    static class VerificationResultCallback implements BaseCallBack<BaseEntity<VerificationEntity>> {
        String seriesId;
        int refundCount;
        String payOrderId;
        MyJoinGroupChildFragment fragment;

        @Override
        public void onResult(BaseEntity<VerificationEntity> baseEntity, int what) {
            ((BaseActivity) this.fragment.getActivity()).dismissLoadingProgress();
            if (baseEntity != null) {
                int code = baseEntity.code;
                if (code == 200) {
                    APPUtils.dealUrl(this.fragment.getActivity(), "app://openBox?seriesId=" + this.seriesId);
                } else if (code == 26033) {
                    DialogUtils.showTwoBtnSimpleAndCloseDialog(this.fragment.getActivity(), null, baseEntity.msg, "退款", "再等等", new DialogUtils.IDialogSelect() {
                        @Override
                        public void onSelected(EasyDialog easyDialog, int which) {
                            // Choice 0 is the refund button. A refundCount of 0 sends the refund,
                            // and any other count toasts a repeat warning. The dialog closes on
                            // every choice.
                            if (which == 0) {
                                if (VerificationResultCallback.this.refundCount == 0) {
                                    VerificationResultCallback.this.fragment.requestRefund(VerificationResultCallback.this.payOrderId);
                                } else {
                                    ToastUtil.showToast(VerificationResultCallback.this.fragment.getActivity(), "不能重复发起退款");
                                }
                            }
                            easyDialog.dismissDialog();
                        }
                    });
                } else {
                    ToastUtil.showToast(this.fragment.getActivity(), baseEntity.msg);
                }
            }
        }
    }

    /**
     * updateDrawState is overridden without calling super, so ClickableSpan's default underline
     * and link colour are dropped and only R.color.h5 from the fragment's context applies.
     */
    static class LinkColorSpan extends ClickableSpan {
        MyJoinGroupChildFragment fragment;

        @Override
        public void updateDrawState(TextPaint textPaint) {
            textPaint.setColor(ContextCompat.getColor(this.fragment.getContext(), R.color.h5));
        }

        @Override
        public void onClick(View view) {
        }
    }
}
