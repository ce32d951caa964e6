/*
 * Shows the details of one group-buy order, identified by a pay order id passed in the launch
 * intent, and lets the user copy ids, invite friends, redeem or request a refund. initData reads
 * the id, hides the scroll layout and calls loadOrderDetails; a successful response reveals the
 * layout and hands the entity to showOrderDetails. showOrderDetails first hides every optional
 * panel, then shows panels and a right-hand button according to the group record state and the
 * coupon state. The button actions call applyRefund3 or checkRight, and a successful refund
 * reloads the order, so the whole screen is rebuilt from fresh data. A countdown timer kept in a
 * field updates the subtitle while the group is open and is cancelled in onDestroy.
 */
package com.talrera.module.joinGroup;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.MallGroupDetailsEntity;
import com.talrera.bean.OrderDetailsEntity;
import com.talrera.bean.VerificationEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.NewTitleBar;
import com.talrera.view.RMBTextView;
import com.talrera.view.dialog.EasyDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 拼团订单详情
 */
public class JoinGroupOrderDetailsActivity extends BaseActivity {


    /**
     * Container for the horizontal avatar strip; shown only when at least one member has joined.
     */
    @BindView(R.id.aab)
    View llNumber;
    @BindView(R.id.avo)
    NewTitleBar titleBar;
    @BindView(R.id.anr)
    RecyclerView rvGoods;
    @BindView(R.id.b90)
    TextView tvNumber;
    @BindView(R.id.b1e)
    TextView tvCopy;
    @BindView(R.id.bfi)
    TextView tvTitle;//标题
    @BindView(R.id.b52)
    TextView tvGroupNumber;//拼到几个
    @BindView(R.id.be5)
    TextView tvSubTitle;//副标题
    @BindView(R.id.b_w)
    RMBTextView tvPrice;
    @BindView(R.id.b9r)
    RMBTextView tvOriginalPrice;
    @BindView(R.id.ao9)
    RecyclerView rvMall;
    @BindView(R.id.b_3)
    TextView tvPayTime;
    @BindView(R.id.b_8)
    TextView tvPayWay;

    /**
     * Reward section; hidden when the group failed or a refund has been applied for.
     */
    @BindView(R.id.ab8)
    View llReward;
    @BindView(R.id.b7o)
    TextView tvMallText; //商品标题:   已领取的商品   结算金额：
    /**
     * Holds the left and right action buttons; each branch of showOrderDetails that offers an
     * action makes it visible again after the reset.
     */
    @BindView(R.id.na)
    ConstraintLayout consOperate;
    @BindView(R.id.aof)
    RecyclerView rvNumber;
    @BindView(R.id.apk)
    View scroll;//滚动布局
    @BindView(R.id.biv)
    ImageView viewBg;//皮肤背景

    @BindView(R.id.ab0)
    View llRefundInfo;//退款信息   退款时间
    @BindView(R.id.bb5)
    TextView tvRefundApplyTime;//申请发起时间（退款信息第2部分）
    @BindView(R.id.bb7)
    TextView tvRefundCopy;//复制退款交易号
    @BindView(R.id.bb8)
    TextView tvRefundNumber;//退款交易号
    @BindView(R.id.bb3)
    TextView tvRefundAmount;//退款金额
    @BindView(R.id.bbb)
    TextView tvRefundTime;//退款时间
    @BindView(R.id.bbf)
    TextView tvRefundWay;//退款方式

    @BindView(R.id.ab1)
    View llRefundInfo2;//退款信息2 申请发起时间   退款状态。
    @BindView(R.id.bb9)
    TextView tvRefundStatus;//退款状态
    @BindView(R.id.ab6)
    View llReject;//退款信息 驳回理由
    @BindView(R.id.bbi)
    TextView tvRejectTip;
    @BindView(R.id.ab4)
    View llRefundime2;//退款信息3  退款时间
    @BindView(R.id.bbc)
    TextView tvRefundTime2;
    @BindView(R.id.b6r)
    TextView tvLeft;//左按钮
    @BindView(R.id.bbw)
    TextView tvRight;//右按钮

    /**
     * Read from the launch intent in initData and reused by the order-number text, the refund
     * request and the redemption check, so it must be set before any of those run.
     */
    String payOrderId;

    /**
     * Kept in a field so onDestroy can cancel it, and so a later call to showOrderDetails does not
     * start a second timer while one is still running.
     */
    private CountDownTimer countDownTimer;

    /**
     * The extra key "payOrderId" must match the key read in initData, or the activity loads with a
     * null id.
     */
    public static void start(Context context, String payOrderId) {
        Intent intent = new Intent(context, JoinGroupOrderDetailsActivity.class);
        intent.putExtra("payOrderId", payOrderId);
        context.startActivity(intent);
    }

    /**
     * Both buttons copy the text currently shown in a TextView, so they only copy a useful value
     * after showOrderDetails has filled it in.
     */
    @OnClick({R.id.b1e, R.id.bb7})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.b1e://复制订单号
                if (APPUtils.copyText(this, tvNumber.getText().toString())) {
                    ToastUtil.showToast(this, "复制成功");
                } else {
                    ToastUtil.showToast(this, "复制失败");
                }

                break;
            case R.id.bb7://复制退款交易号
                if (APPUtils.copyText(this, tvRefundNumber.getText().toString())) {
                    ToastUtil.showToast(this, "复制成功");
                } else {
                    ToastUtil.showToast(this, "复制失败");
                }

                break;
        }
    }

    /**
     * Rebuilds the whole screen from one order entity; it can run more than once, for example
     * after a refund request succeeds and the order is reloaded.
     */
    private void showOrderDetails(OrderDetailsEntity result) {

        // A null entity leaves the previous layout as it was and only shows a toast.
        if (result == null) {
            ToastUtil.showToast(this, "数据错误，请重新进入...");
            return;
        }

        // Every optional panel is hidden first, so panels shown for an earlier state do not stay
        // visible when the data is reloaded.
        llReward.setVisibility(View.GONE);
        llRefundInfo.setVisibility(View.GONE);
        llRefundInfo2.setVisibility(View.GONE);
        consOperate.setVisibility(View.GONE);
        llReject.setVisibility(View.GONE);
        llRefundime2.setVisibility(View.GONE);

        tvGroupNumber.setVisibility(View.GONE);
        // Record state picks the header: 0 shows a countdown and an invite button, 1 shows the
        // saved amount, -1 switches to the failed layout; any other value leaves the header
        // untouched.
        switch (result.getRecordState()) {//记录状态 0：拼团中 1:拼团成功 -1 拼团失败',

            case 0://进行中
                tvTitle.setText("正在拼团");
                //计算剩余时间
                long leftTime = result.getLeftTime();
                // The subtitle is enlarged here because it shows the hh:mm:ss countdown.
                tvSubTitle.setTextSize(20);
                // The timer is only created when none exists, so on a reload the running timer
                // keeps its original remaining time instead of restarting from the new value.
                if (countDownTimer == null) {
                    // leftTime is in seconds and is converted to milliseconds, ticking once per
                    // second.
                    countDownTimer = new CountDownTimer(leftTime * 1000, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Splits the remaining time into hours, minutes and seconds; for
                            // example 3725000 ms gives 3725 s, so 1 hour, 2 minutes and 5 seconds,
                            // shown as 01:02:05.
                            long seconds = millisUntilFinished / 1000;
                            long hours = seconds / 3600;
                            long minutes = (seconds % 3600) / 60;
                            long secs = seconds % 60;
                            tvSubTitle.setText(String.format("%02d:%02d:%02d", hours,
                                    minutes, secs));
                        }

                        // Clears the field so a later showOrderDetails call can create a new
                        // timer, and pins the subtitle to zero.
                        public void onFinish() {
                            countDownTimer.cancel();
                            countDownTimer = null;
                            LogUtil.i("拼团：拼团失败，拼团超时，重新刷新数据。", true);
                            tvSubTitle.setText(String.format("00:00:00"));
                        }
                    }.start();
                }
                consOperate.setVisibility(View.VISIBLE);
                tvRight.setBackgroundResource(R.drawable.shape_order_express_bg);
                tvRight.setText("邀请好友拼团");
                // The listener captures this result, so a share always uses the ids from the data
                // that was shown when the button was bound.
                tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Builds the mini-program path from the activity id, coupon id, total
                        // group size and start id; Locale.US keeps the %d numbers in ASCII digits
                        // whatever the device locale is.
                        String url = String.format(Locale.US, "/actPackage/pages/groupBuyDetail/main?openType=appShare&activityId=%d&couponId=%d&totalGroupNum=%d" +
                                        "&startId=%s",
                                result.getActListId(), result.getCouponId(), result.getTotalGroupNum(), result.getStartId());
                        String title = String.format("快来和我一起拼【%s】兑换券!", result.getBoxSeriesName());
                        ShareMiniProgramUtitls.ShareMiniProgramToWxFriend(JoinGroupOrderDetailsActivity.this, title, url, result.getBoxSeriesPic());
                    }
                });

                // Fills the string resource with the joined and remaining member counts and parses
                // it as HTML, so markup in the resource styles the counts.
                String string = getString(R.string.i1, String.valueOf(result.getNowGroupNum()), String.valueOf(result.getLeftGroupNum()));
                Spanned trendy = Html.fromHtml(string);

                tvGroupNumber.setText(trendy);
                tvGroupNumber.setVisibility(View.VISIBLE);
                break;

            case 1://拼团成功
                tvTitle.setText("拼团成功");

                // The bargained price is formatted to two decimals and then passed through
                // APPUtils.subZeroAndDot before it goes into the message.
                String priceStr = APPUtils.subZeroAndDot(String.format("%.2f", result.getBargainingPrice()));

                String savedText = getString(R.string.i2, priceStr);
                SpannableString spannableString = new SpannableString(savedText);
                // Finds the first occurrence of the price text inside the formatted message so
                // only that part gets the 20dp size span.
                int startIndex1 = savedText.indexOf(priceStr);
                int endIndex1 = savedText.indexOf(priceStr) + priceStr.length();
                AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(App.dip2px(20));
                spannableString.setSpan(absoluteSizeSpan, startIndex1, endIndex1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                tvSubTitle.setText(spannableString);
                break;
            case -1://拼团失败
                showGroupFailed();
                break;
        }

        //彩蛋状态
        switch (result.getCouponState() + 1) {
            case 1://待消耗
                //申请状态  是否申请退款申请   申请状态：
                if (result.getIsApply() == 1) {
                    consOperate.setVisibility(View.GONE);

                    llRefundInfo2.setVisibility(View.VISIBLE);
                    // Times arrive in seconds; multiplying by 1000L gives milliseconds in long
                    // arithmetic before formatting.
                    tvRefundApplyTime.setText(FormatUtils.transformToDateY_M_D_H_M_S(result.getApplyTime() * 1000L));
                    tvRefundStatus.setText(getRefundStatusText(result.getRefundState()));//退款状态
                    tvRefundStatus.setTextColor(ContextCompat.getColor(App.mContext, R.color.i2));
                    // A rejected refund shows the reason only when one is present and offers a new
                    // refund request through applyRefund3.
                    if (result.getRefundState() == 1) {//被驳回
                        tvRefundStatus.setTextColor(ContextCompat.getColor(App.mContext, R.color.b5));
                        if (!TextUtils.isEmpty(result.getRejectReason())) {
                            llReject.setVisibility(View.VISIBLE);
                            tvRejectTip.setText(result.getRejectReason());
                        } else {
                            llReject.setVisibility(View.GONE);
                        }
                        //再次发起退款
                        consOperate.setVisibility(View.VISIBLE);
                        tvRight.setBackgroundResource(R.drawable.shape_order_express_bg);
                        tvRight.setText("发起退款");
                        tvRight.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                applyRefund3(payOrderId);
                            }
                        });

                    } else if (result.getRefundState() == 3) {//退款时间
                        llRefundime2.setVisibility(View.VISIBLE);
                        tvRefundTime2.setText(FormatUtils.transformToDateY_M_D_H_M_S(result.getRefundTime() * 1000L));
                    }

                } else {//未申请退款  去兑换
                    // No refund applied: the button becomes the redeem action, which checks the
                    // right on the server before opening the box.
                    consOperate.setVisibility(View.VISIBLE);
                    tvRight.setBackgroundResource(R.drawable.ll);
                    tvRight.setText("去兑换");
                    tvRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkRight(result.getBoxSeriesId(), result.getIsApply());
                        }
                    });
                }
                break;
            case 0://消耗过期
                // The refund details panel is shown only when a refund transaction id exists;
                // amount, time and method come from the same entity.
                if (!TextUtils.isEmpty(result.getRefundOrderId())) {//有退款交易号
                    llRefundInfo.setVisibility(View.VISIBLE);
                    tvRefundNumber.setText(result.getRefundOrderId());//退款交易号
                    tvRefundAmount.setText(getString(R.string.mt, result.getRefundRmb()));//退款金额
                    tvRefundTime.setText(FormatUtils.transformToDateY_M_D_H_M_S(result.getRefundTime() * 1000L));//退款时间
                    tvRefundWay.setText(result.getRefundPath());//退款方式
                } else {
                    llRefundInfo.setVisibility(View.GONE);
                }
                // Only an approved refund (state 3) shows the status panel; its second time row
                // shows the passing time here, not the refund time.
                if (result.getRefundState() == 3) {//已通过
                    llRefundInfo2.setVisibility(View.VISIBLE);
                    tvRefundStatus.setText(getRefundStatusText(result.getRefundState()));//退款状态
                    tvRefundApplyTime.setText(FormatUtils.transformToDateY_M_D_H_M_S(result.getApplyTime() * 1000L));
                    llRefundime2.setVisibility(View.VISIBLE);
                    tvRefundTime2.setText(FormatUtils.transformToDateY_M_D_H_M_S(result.getPassingTime() * 1000L));
                } else {
                    llRefundInfo2.setVisibility(View.GONE);
                }
                break;

            // Redeemed coupons only change the goods section label.
            case 2://已核销
                tvMallText.setText("已兑换的商品");
                break;
        }
        //拼图情况
        List<String> dataList3 = new ArrayList<>();
        if (result.getAvatar() != null) {
            // Takes up to the first five avatars returned.
            dataList3.addAll(result.getAvatar().subList(0, Math.min(5, result.getAvatar().size())));
            // For groups of five or fewer, empty slots pad the list up to the group size; for
            // example a group of 3 with 2 avatars gives two URLs and one "0".
            if (result.getTotalGroupNum() <= 5) {
                for (int i = 0, length = Math.min(result.getTotalGroupNum(), 5) - result.getAvatar().size(); i < length; i++) {
                    dataList3.add("0");
                }
            } else {
                // For larger groups, the fifth slot becomes "1" when the group is full, for
                // example 8 of 8 gives four avatars and "1".
                if (result.getNowGroupNum() == result.getTotalGroupNum()) {
                    dataList3.remove(dataList3.size() - 1);
                    dataList3.add("1");
                } else if (result.getNowGroupNum() < 5) {
                    for (int i = 0, length = Math.min(result.getTotalGroupNum(), 5) - result.getAvatar().size(); i < length; i++) {
                        dataList3.add("0");
                    }
                } else if (result.getNowGroupNum() >= 5 && result.getNowGroupNum() < result.getTotalGroupNum()) {
                    dataList3.remove(dataList3.size() - 1);
                    dataList3.add("0");
                } else {
                    dataList3.remove(dataList3.size() - 1);
                    dataList3.add("1");
                }
            }


        } else {
            // No avatar list at all: show only empty slots, capped at five.
            for (int i = 0, length = Math.min(result.getTotalGroupNum(), 5); i < length; i++) {
                dataList3.add("0");
            }
        }
        // The strip is drawn only when someone has joined; with zero members the list is built but
        // not shown.
        if (result.getNowGroupNum() > 0) {
            llNumber.setVisibility(View.VISIBLE);
            rvNumber.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            rvNumber.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.n_, dataList3) {//拼团人数
                @Override
                protected void convert(BaseViewHolder helper, String item) {

                    // Every item except the first gets a negative left margin so the avatars
                    // overlap by 8dp; the first is reset to zero because views are recycled and
                    // may carry the negative margin.
                    if (helper.getAdapterPosition() == 0) {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
                        layoutParams.leftMargin = 0;
                        helper.itemView.setLayoutParams(layoutParams);
                    } else {
                        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams();
                        layoutParams.leftMargin = App.dip2px(-8);
                        helper.itemView.setLayoutParams(layoutParams);
                    }

                    RoundedImageView imageView1 = helper.getView(R.id.a2o);
                    // The two marker strings select fixed drawables without a border; any other
                    // string is loaded as an image URL with a 2dp border.
                    if (TextUtils.equals("0", item)) {//未拼到的？
                        imageView1.setImageResource(R.drawable.ajm);
                        imageView1.setBorderWidth(0f);
                    } else if (TextUtils.equals("1", item)) {
                        imageView1.setImageResource(R.drawable.age);
                        imageView1.setBorderWidth(0f);
                    } else {//被拼到的人的头像
                        ImageUtil.loadImg(imageView1, item);
                        imageView1.setBorderWidth((float) App.dip2px(2));
                    }
                }
            });
        } else {
            llNumber.setVisibility(View.GONE);
        }
        //商品

        List<MallGroupDetailsEntity> data2 = new ArrayList<>();

        // The goods list holds exactly one entry built from the order, so the same item layout can
        // show the series image and name.
        MallGroupDetailsEntity goodsEntity = new MallGroupDetailsEntity();
        goodsEntity.setBoxSeriesName(result.getBoxSeriesName());
        goodsEntity.setBoxSeriesPic(result.getBoxSeriesPic());
        goodsEntity.setGroupBargainingPrice(result.getGroupBargainingPrice());
        data2.add(goodsEntity);

        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(new BaseQuickAdapter<MallGroupDetailsEntity, BaseViewHolder>(R.layout.n6, data2) {//图片
            @Override
            protected void convert(BaseViewHolder helper, MallGroupDetailsEntity item) {
                ImageUtil.loadImg((ImageView) helper.getView(R.id.ah4), item.getBoxSeriesPic());
                // The label reads as series name, group price, then original price; the prices are
                // read from the captured order rather than from the list item.
                helper.setText(R.id.af4, String.format("%s%s元抵%s元兑换券", item.getBoxSeriesName(),
                        APPUtils.subZeroAndDot(String.valueOf(result.getGroupBargainingPrice())),
                        APPUtils.subZeroAndDot(String.valueOf(result.getOriginalPrice()))))
                        .setText(R.id.afk, getString(R.string.gs, String.valueOf(1)))
                        .setGone(R.id.adx, false);
            }
        });
        //原价 拼到价 订单金额
        tvOriginalPrice.setCustomizeText(getString(R.string.mt, String.format("%.2f", result.getOriginalPrice())));
        // Both prices use two decimals inside the currency string resource, unlike the label
        // above, which drops zeros.
        tvPrice.setCustomizeText(getString(R.string.mt, String.format("%.2f", result.getGroupBargainingPrice())));

        //dbl_amount amount  支付时间 实际支付金额
        tvNumber.setText(payOrderId);
        // Pay time is in seconds like the other timestamps and is converted to milliseconds before
        // formatting.
        tvPayTime.setText(FormatUtils.transformToDateY_M_D_H_M_S(result.getPayTime() * 1000L));
        tvPayWay.setText(FormatUtils.getPayType(result.getChargeType()));

        //红包
        if (result.getRecordState() != -1) {//有彩蛋
            if (result.getIsApply() == 1) {// 1：已申请退款
                llReward.setVisibility(View.GONE);
            } else {
                List<OrderDetailsEntity> dataList4 = new ArrayList<>();
                dataList4.add(result);
                llReward.setVisibility(View.VISIBLE);
                rvMall.setLayoutManager(new LinearLayoutManager(this));
                rvMall.setAdapter(new BaseQuickAdapter<OrderDetailsEntity, BaseViewHolder>(R.layout.nx, dataList4) {//图片
                    @Override
                    protected void convert(BaseViewHolder helper, OrderDetailsEntity item) {
                        ImageView iv = helper.getView(R.id.a4f);
                        // Once the coupon is redeemed (state 1) the received goods are shown;
                        // before that, the box series is shown.
                        if (result.getCouponState() == 1) {//已核销
                            ImageUtil.loadImg(iv, item.getGoodsPic());
                            helper.setText(R.id.b8_, item.getGoodsName());
                        } else {
                            ImageUtil.loadImg(iv, item.getBoxSeriesPic());
                            helper.setText(R.id.b8_, item.getBoxSeriesName());
                        }
                    }
                });
            }
        } else {
            llReward.setVisibility(View.GONE);
        }


    }

    /**
     * Failed-group layout: swaps the background, shrinks the subtitle back from the countdown size
     * and hides the reward and action areas.
     */
    private void showGroupFailed() {
        viewBg.setImageResource(R.drawable.yn);
        tvTitle.setText("拼团失败");
        tvSubTitle.setTextSize(14);
        tvSubTitle.setText("7个工作日内钱款原路退回支付账户中");
        llReward.setVisibility(View.GONE);//红包
        consOperate.setVisibility(View.GONE);

        tvGroupNumber.setVisibility(View.VISIBLE);
        tvGroupNumber.setText("参与拼团人数不足，拼团失败");

    }

    /**
     * Maps a refund state code to its label; any code not listed falls back to "审核中", the same
     * label as state 0.
     */
    private String getRefundStatusText(int refundStatus) {
        String tv = "审核中";
        switch (refundStatus) {
            case 0://申请中
                tv = "审核中";
                break;
            case 2://发放中
                tv = "发放中";
                break;
            case 3://通过
                tv = "已通过";
                break;
            case 4://发放失败
                tv = "发放失败";
                break;
            case 1://驳回
                tv = "被驳回";
                break;

        }
        return tv;
    }

    /**
     * 申请退款
     *
     */
    final void applyRefund3(String payOrderId) {
        // The loading indicator is dismissed in the callback whatever the outcome, including a
        // null result.
        showLoadingProgress();
        String userId = App.myAccount.data.getSid();
        App.mallRetrofit.create(IJoinGroupModel.class)
                .applyRefund(userId, payOrderId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResult(BaseEntity result, int what) {
                        dismissLoadingProgress();
                        if (result == null) {
                            return;
                        }
                        // On success the order is loaded again, which rebuilds the screen through
                        // showOrderDetails so the refund panel appears; on failure the server
                        // message is shown.
                        if (result.code == 200) {
                            loadOrderDetails(payOrderId);
                            ToastUtil.showToast(JoinGroupOrderDetailsActivity.this, "申请成功");
                        } else {
                            ToastUtil.showToast(JoinGroupOrderDetailsActivity.this, result.msg);
                        }
                    }
                }));
    }

    /**
     * The second parameter is named refundState but the only caller passes the order's isApply
     * flag; a refund is only started when it equals 0.
     */
    private void checkRight(String collectionId, int refundState) {
        showLoadingProgress();
        String userId = App.myAccount.data.getSid();

        // Asks the server whether this series can be redeemed for the order; the last argument is
        // sent as null.
        App.retrofit.create(IJoinGroupModel.class)
                .verificationRight(userId, collectionId, payOrderId, null)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<VerificationEntity>>() {
                    @Override
                    public void onResult(BaseEntity<VerificationEntity> result, int what) {
                        dismissLoadingProgress();
                        if (result == null) return;
                        if (result.code == 200) {
                            // On success opens the box page through the app deep link with the
                            // series id, then closes this screen so back does not return to a
                            // stale order.
                            APPUtils.dealUrl(JoinGroupOrderDetailsActivity.this, "app://openBox?seriesId=" + collectionId);
                            finish();//跳转到去开抽页面，销毁当前页面
                        } else if (result.code == 26033) {//重复核销错误
                            DialogUtils.showTwoBtnSimpleAndCloseDialog(JoinGroupOrderDetailsActivity.this, null, result.msg, "退款", "再等等", new DialogUtils.IDialogSelect() {
                                @Override
                                public void onSelected(EasyDialog dialog, int selectNo) {
                                    if (selectNo == 0) {//申请退款
                                        if (refundState == 0) {
                                            applyRefund3(payOrderId);
                                        } else {
                                            ToastUtil.showToast(JoinGroupOrderDetailsActivity.this, "不能重复发起退款");
                                        }
                                    }
                                    dialog.dismissDialog();
                                }
                            });

                        } else {
                            ToastUtil.showToast(JoinGroupOrderDetailsActivity.this, result.msg);
                        }
                    }
                }));
    }

    @Override
    protected int getContentView() {
        return R.layout.cp;
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks from updating the subtitle after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initData() {
        titleBar.setTitle("订单详情");

        payOrderId = getIntent().getStringExtra("payOrderId");
        // The strip's layout manager is set here and again in showOrderDetails each time the
        // avatar adapter is replaced.
        rvNumber.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        // The content stays invisible until the first successful response, so empty views are
        // never shown.
        scroll.setVisibility(View.INVISIBLE);
        loadOrderDetails(payOrderId);//订单详情
    }

    /**
     * Fetches the order for the current user; a null result only dismisses the loader, a non-200
     * code shows the message and closes the screen, and a 200 response reveals the content and
     * renders it.
     */
    private void loadOrderDetails(String payOrderId) {
        showLoadingProgress();
        String userId = App.myAccount.data.getSid();
        App.mallRetrofit.create(IJoinGroupModel.class)
                .getOrderDetails(userId, payOrderId)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<OrderDetailsEntity>>() {
                    @Override
                    public void onResult(BaseEntity<OrderDetailsEntity> result, int what) {
                        dismissLoadingProgress();
                        if (result == null) return;
                        if (result.code == 200) {
                            scroll.setVisibility(View.VISIBLE);
                            OrderDetailsEntity entity = result.data;
                            showOrderDetails(entity);

                        } else {
                            ToastUtil.showToast(JoinGroupOrderDetailsActivity.this, result.msg);
                            finish();
                        }
                    }
                }));
    }
}
