/*
 * Shows the coin purchase screen: a list of coin packages and a two-column grid of card packages,
 * plus the balance and a count of usable recharge bonus coupons, and sends the chosen package into
 * a payment flow. On start it requests the balance and the coupons, and only the coupon response
 * then requests the packages, so both lists fill after coupons come back. Picking a package sets
 * productId and payType; tapping the pay area asks for a method, and gotoPay then pay create a
 * server order and hand it to the WeChat SDK, to FlavorHelper with payHandler, or to
 * FlavorHelper.payCoin. Payment outcomes arrive as EventBus events or payHandler messages, and
 * queryOrder then refreshes balance, coupons, user info and packages. initData registers the
 * fragment on EventBus and onDestroyView unregisters it.
 */
package com.talrera.module.coin.buycoin;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.percentlayout.widget.PercentFrameLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.EventTypes;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.flavor.FlavorHelper;
import com.talrera.lib.utils.QrCodeUtils;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.coupon.CouponPayDialog;
import com.talrera.module.inviteqrcode.ShareDialog;
import com.talrera.module.myinfo.bean.MyInfo;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.WebShareParam;
import com.talrera.util.DateUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ViewUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.ObservableScrollView;
import com.talrera.view.dialog.EasyDialog;
import com.talrera.view.dialog.handledialog.PayDialogFragment;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * The coin list reports clicks to this class's own onItemClick, while the card grid gets an
 * anonymous listener in initData; gotoPay is the entry into pay from the pay area and from the
 * implemented interfaces.
 */
public class BuyCoinFragment extends BaseFragment<BuyCoinContract.CoinApi, BajiCoinPresenter> implements BaseQuickAdapter.OnItemClickListener, BuyCoinContract.BuyCoinView, PayDialogFragment.OnPayListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.aib)
    TextView tvBalanceValue;
    @BindView(R.id.aal)
    RecyclerView rvBuy;
    @BindView(R.id.aam)
    RecyclerView rvCard;
    @BindView(R.id.ajq)
    TextView tvCoinTransform;
    @BindView(R.id.sp)
    ImageView ivBill;
    @BindView(R.id.am5)
    TextView tvExplain;

    /**
     * Coupon row: a coin package click enables it and a card package click disables it, since
     * coupons are only counted against coin packages.
     */
    @BindView(R.id.a__)
    RelativeLayout rlQuan;
    @BindView(R.id.au1)
    TextView tvValue;
    @BindView(R.id.s_)
    ImageView iv_back;
    @BindView(R.id.ni)
    ImageView fanhui;
    @BindView(R.id.cu)
    TextView bnHuaweiPay;

    @BindView(R.id.pu)
    PercentFrameLayout huaweiFrame;

    @BindView(R.id.a10)
    LinearLayout llPay;  //支付方式布局

    /**
     * Arguments are an empty bundle; the fragment reads nothing from them.
     */
    public static BuyCoinFragment newInstance() {
        Bundle args = new Bundle();
        BuyCoinFragment fragment = new BuyCoinFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private BuyCoinAdapter coinAdapter;
    private BuyCoinCardAdapter cardAdapter;
    private List<PurchaseEntity> purchaseList;
    private List<CardInfo> cardList;
    /**
     * Both selection arrays are static, so every instance of this fragment shares them and other
     * classes can reach them; each is replaced whenever its list is replaced.
     */
    public static SparseBooleanArray mBooleanCard;
    public static SparseBooleanArray mBooleanArray;

    @BindView(R.id.a1t)
    RelativeLayout llTitle;
    @BindView(R.id.abs)
    ObservableScrollView mSc;

    @Override
    protected void initData() {
        title.setText(R.string.iq);
        purchaseList = new ArrayList<>();
        cardList = new ArrayList<>();
        // Back buttons and the background share-view build exist only under BuyActivity; under any
        // other host shareView stays null, so no share image can be rendered.
        if (getActivity() instanceof BuyActivity) {
            iv_back.setVisibility(View.VISIBLE);
            fanhui.setVisibility(View.VISIBLE);
            new Thread(shareViewLoader).start();
        } else {
            iv_back.setVisibility(View.GONE);
            fanhui.setVisibility(View.GONE);
        }

        // With vertical scrolling turned off, neither list scrolls itself and both are moved only
        // by the enclosing ObservableScrollView; the card grid below does the same.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvBuy.setLayoutManager(manager);
        coinAdapter = new BuyCoinAdapter(R.layout.item_buy_coin, purchaseList);
        coinAdapter.setOnItemClickListener(this);
        rvBuy.setAdapter(coinAdapter);
        // Coupons are loaded before the packages on purpose: requestData is started from the
        // coupon callback, not from here.
        loadBalance();
        loadCoupons();
        GridLayoutManager cardManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvCard.setLayoutManager(cardManager);
        cardAdapter = new BuyCoinCardAdapter(R.layout.jm, cardList);
        cardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // payType is reset to "coin" first; setItemCheckedCard overwrites it for week and
                // month cards (charge types 4 and 5).
                payType = "coin";
                if (cardList.get(position).getChargeType() == 4 || cardList.get(position).getChargeType() == 5) {  //周卡 || 月卡
                    // For those cards the tip dialog is shown unless App.weekCardTip is set, and
                    // the card is then selected only from the dialog's onSelected callback.
                    if (!App.weekCardTip) {
                        DialogUtils.showWeekCardTipDialog(getActivity(), cardList.get(position), new DialogUtils.OnSelectedListener() {
                            @Override
                            public void onSelected(EasyDialog dialog, int item) {
                                setItemCheckedCard(position);
                            }
                        });
                    } else {
                        setItemCheckedCard(position);
                    }
                } else {
                    setItemCheckedCard(position);
                }
            }
        });
        rvCard.setAdapter(cardAdapter);
        // The pay area opens the pay-method choice; the picked method pays for the picked package.
        llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showChoicePay(getActivity(), true, new DialogUtils.IDialogSelect() {
                    @Override
                    public void onSelected(EasyDialog dialog, int which) {
                        // Choice 0 maps to PAY_WEIXIN and any other choice to PAY_ALIPAY; payExtra
                        // is "0", with an empty order id and zero amounts.
                        gotoPay(which == 0 ? PAY_WEIXIN : PAY_ALIPAY, "0", false, "", 0, 0);
                    }
                });
            }
        });
        // The transform entry only becomes visible in plugin mode; otherwise its layout visibility
        // is kept.
        if (AppConfig.isPlugin) {
            tvCoinTransform.setVisibility(View.VISIBLE);
        }
        EventBus.getDefault().register(this);
        mSc.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
                // Posted so the heights are read on the UI thread; the null checks skip the work
                // if the view was torn down before the runnable runs.
                llTitle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mSc != null && getView() != null) {
                            int max = mSc.getChildAt(0).getHeight();
                            int height = mSc.getHeight();
                            int del = max - height;
                            // Alpha is scroll offset over the smaller of the scrollable range and
                            // the header height, minus 1.3; e.g. content 2000, viewport 1000,
                            // header 200, y 300 gives 300/200 - 1.3 = 0.2, and the value stays
                            // negative until y passes 1.3 times that divisor.
                            llTitle.setAlpha((float) y / Math.min(del, getView().findViewById(R.id.a_r).getHeight()) - 1.3f);
                            LogUtil.debug("BuyCoinFragment" + "scrollview的getChildAt(0)的高度：" + mSc.getChildAt(0).getHeight() + ",    scrollView的高度：" + mSc.getHeight() + "，   滑动的距离：" + y + ",    del:" + del + ",    y/Math.min(del,titlebar.getheight):" + (float) y / Math.min(del, getView().findViewById(R.id.a_r).getHeight()));
                        }
                    }
                });
            }
        });
    }

    /**
     * Fetches coin packages, card packages and the card type in one call; nothing happens if the
     * fragment is not attached.
     */
    public void requestData() {
        if (isAdded()) {
            if (getActivity() instanceof BuyActivity) {
                ((BuyActivity) getActivity()).showLoadingClearBlack_gif_minus();
            }
            Retrofit retrofit = App.economicRetrofit;
            BuyCoinContract.CoinApi api = retrofit.create(BuyCoinContract.CoinApi.class);
            // The last argument is AppConfig.appname when set, otherwise "duimian" in plugin mode,
            // otherwise the R.string.m9 string.
            Call<BaseEntity<PurchaseData>> call = api.getPurchaseList(1, App.myAccount.data.sid, App.platForm, TextUtils.isEmpty(AppConfig.appname) ? AppConfig.isPlugin ? "duimian" : App.mContext.getString(R.string.m9) : AppConfig.appname);

            call.enqueue(new retrofit2.Callback<BaseEntity<PurchaseData>>() {
                @Override
                public void onResponse(Call<BaseEntity<PurchaseData>> call, Response<BaseEntity<PurchaseData>> response) {
                    // Set on any response, even an empty one, so the 2017 event refreshes packages
                    // only after at least one response has come back.
                    cardLoaded = true;
                    if (getActivity() instanceof BuyActivity) {
                        ((BuyActivity) getActivity()).dismissProgress_gif();
                    }

                    if (response == null || response.body() == null || response.body().data == null) {
                        ToastUtil.show(App.mContext, "请求失败！");
                        return;
                    }
                    //有普通套餐时，活动套餐排在前面
                    List<CardInfo> cardInfo = response.body().data.getCardInfo();
                    // Activity packages go in front of the regular ones; e.g. regular [A, B] and
                    // activity [X] show as [X, A, B]; with no regular cards only activities show,
                    // and with neither the old grid is kept.
                    if (cardInfo != null && !cardInfo.isEmpty()) {
                        if (response.body().data.getActivityList() != null && !response.body().data.getActivityList().isEmpty()) {
                            cardInfo.addAll(0, response.body().data.getActivityList());
                            setCardList(cardInfo);
                        } else {
                            setCardList(cardInfo);
                        }
                    } else {
                        //没有普通套餐时只显示活动套餐
                        if (response.body().data.getActivityList() != null && !response.body().data.getActivityList().isEmpty()) {
                            setCardList(response.body().data.getActivityList());
                        }
                    }
                    // A null or empty coin list also keeps the previous coin packages, because
                    // showPurcharseItem ignores it.
                    showPurcharseItem(response.body().data.getCommonList());
                    cardType = Integer.parseInt(response.body().data.getCardType());
                }

                @Override
                public void onFailure(Call<BaseEntity<PurchaseData>> call, Throwable t) {
                    if (getActivity() instanceof BuyActivity) {
                        ((BuyActivity) getActivity()).dismissProgress_gif();
                    }
                    try {
                        ToastUtil.show(getActivity(), "请求失败");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }


    @Override
    public void gotoPay(int type, String payExtra, boolean showTip, String orderId, int allAmount, int activityAmount) {
        this.payExtra = String.valueOf(payExtra);
        pay(type, orderId, allAmount);
    }

    /**
     * Replacing the cards also rebuilds the selection array and clears the selected card; an empty
     * or null list changes nothing.
     */
    private void setCardList(List<CardInfo> info) {
        if (info != null && info.size() > 0) {
            cardList.clear();
            cardList.addAll(info);
            mBooleanCard = new SparseBooleanArray(info.size());
            checkedCardPos = -1;
            cardAdapter.notifyDataSetChanged();
        }
    }

    @OnClick({2131296953, 2131296952, 2131297983, 2131297597, 2131297540, 2131297626, 2131296385, 2131296938,
            2131296766, 2131298313})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ni:
            case R.id.s_:
                // The share dialog is shown at most once per user per day: the stored value is
                // today's formatted date under a key holding the user id, and a match skips
                // straight to the back navigation.
                if (TextUtils.equals(DateUtils.formatDate(System.currentTimeMillis()), (String) SPUtils.get(fragmentActivity,
                        "vip_share_frag_day_" + App.myAccount.data.getUser_id(), ""))) {    //每天只弹一次
                } else {
                    // After a successful order query in this fragment, back goes straight out
                    // without the share dialog.
                    if (paidOrder) {  //已支付订单不弹出分享
                    } else {
                        SPUtils.put(fragmentActivity, "vip_share_frag_day_" + App.myAccount.data.getUser_id(), DateUtils.formatDate(System.currentTimeMillis()));
                        showShareDialog();
                        // Leaves the switch without navigating back, so the first back tap of the
                        // day only shows the share dialog.
                        break;
                    }
                }
                if (getActivity() instanceof BuyActivity) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.ajq:
                startActivityForResult(new Intent(getContext(), GoldConvertActivity.class), 0);
                break;
            case R.id.sp:
            case R.id.sq:
                startActivity(new Intent(getContext(), BillsActivity.class));
                break;
            default:
                break;
        }
    }


    /**
     * Keeps the previous coin list when the new one is null or empty; otherwise it resets the
     * selection so no stale position stays checked.
     */
    public void showPurcharseItem(List<PurchaseEntity> list) {
        if (list != null && list.size() > 0) {
            purchaseList.clear();
            purchaseList.addAll(list);
            mBooleanArray = new SparseBooleanArray(list.size());
            checkedPos = -1;
            coinAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Both positions use -1 for no selection; at most one of them is non-negative, since picking
     * in one list clears the other.
     */
    private int checkedPos = -1;
    private int checkedCardPos = -1;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (rlQuan != null)
            rlQuan.setEnabled(true);
        PurchaseEntity entity = purchaseList.get(position);
        productId = entity.getProductId();
        setItemChecked(position);
        payType = "coin";
        availableCoupons.clear();//清空便于更新
        if (couponList != null && couponList.size() > 0) {
            for (int i = 0; i < couponList.size(); i++) {
                CouponBean.DataBean.ChargeCouponBean bean = couponList.get(i);
                // A coupon applies when its condition divided by 100 is at most the package's rmb
                // value; e.g. condition 5000 and rmb 60 compares 50 with 60, so it counts.
                if (bean.getCondition() / 100 <= entity.getRmb()) {
                    availableCoupons.add(bean);
                }
            }
            if (availableCoupons != null && availableCoupons.size() > 0) {
                tvExplain.setText(getResources().getString(R.string.uh, String.valueOf(availableCoupons.size())));
            } else {
                tvExplain.setText("无充值加成券");
            }
        }
        Log.i("TAG", "productId == " + productId + "   rmb == " + entity.getRmb());
    }

    /**
     * Checks a coin package and clears any checked card package, which is how the two lists stay
     * mutually exclusive; selecting the already checked row does nothing.
     */
    public void setItemChecked(int position) {
        payType = "coin";
        if (checkedPos == position) {
            return;
        }
        // The new row is set true before the old one is cleared; the full refresh then redraws
        // both rows.
        mBooleanArray.put(position, true);
        if (checkedPos > -1) {
            mBooleanArray.put(checkedPos, false);
            coinAdapter.notifyItemChanged(checkedPos);
        }
        coinAdapter.notifyDataSetChanged();
        checkedPos = position;

        if (checkedCardPos > -1) {
            mBooleanCard.put(checkedCardPos, false);
            cardAdapter.notifyItemChanged(checkedCardPos);
            cardAdapter.notifyDataSetChanged();
            checkedCardPos = -1;
        }
    }

    /**
     * Checks a card package, clears any checked coin package and derives payType from the charge
     * type; the coupon row is disabled before the bounds checks.
     */
    public void setItemCheckedCard(int position) {
        if (checkedCardPos == position) {
            return;
        }
        rlQuan.setEnabled(false);
        // A position equal to the list size returns after disabling the coupon row and selects
        // nothing.
        if (position == cardList.size()) {
            return;
        }
        if (position < cardList.size()) {
            mBooleanCard.put(position, true);
            if (checkedCardPos > -1) {
                mBooleanCard.put(checkedCardPos, false);
            }
            cardAdapter.notifyDataSetChanged();
            checkedCardPos = position;
            if (checkedPos > -1) {
                mBooleanArray.put(checkedPos, false);
                coinAdapter.notifyDataSetChanged();
                checkedPos = -1;
            }
            CardInfo entity = cardList.get(position);
            productId = entity.getProductId();
            int type = entity.getChargeType();
            if (type == 4 || type == 5) {        //周卡||月卡
                // Charge type 4 gives "card" and 5 gives "monthCard"; the "coin" branch cannot be
                // reached here, because the outer check already limits the type to 4 or 5.
                payType = type == 4 ? "card" : type == 5 ? "monthCard" : "coin";
                // cardType from the package response picks the toast: 3 shows it for both types, 1
                // only for type 4, 2 only for type 5, and any other value shows none.
                if (cardType == 3) {
                    if (type == 4) {
                        ToastUtil.show(App.mContext, App.mContext.getString(R.string.m6));
                    } else if (type == 5) {
                        ToastUtil.show(App.mContext, App.mContext.getString(R.string.m5));
                    }
                } else if (cardType == 1) {
                    if (type == 4) {
                        ToastUtil.show(App.mContext, App.mContext.getString(R.string.m6));
                    }
                } else if (cardType == 2) {
                    if (type == 5) {
                        ToastUtil.show(App.mContext, App.mContext.getString(R.string.m5));
                    }
                }
            }
        }
    }

    /**
     * Builds a WeChat PayReq from the server's prepay data, with the app id from the "wechat"
     * share config, and saves the order number so queryOrder can check it later.
     */
    private void startWeixinPay(WeiXinPayInfoBean.Data data) {
        ShareCofig shareCofig = ShareManager.getInstance().getConfig("wechat");
        wxApi = WXAPIFactory.createWXAPI(getContext(), shareCofig.getAppid());
        System.out.println("---mWxApi-->>" + shareCofig.getAppid());
        if (wxApi != null) {
            PayReq request = new PayReq();
            request.appId = shareCofig.getAppid();
            request.partnerId = data.getPartnerid();
            orderNo = data.getOrderNum();
            request.prepayId = data.getPrepayid();
            request.packageValue = data.getPackageValue();
            request.nonceStr = data.getNoncestr();
            request.timeStamp = data.getTimestamp();
            request.sign = data.getSign();
            wxApi.sendReq(request);
        }
    }

    /**
     * WeChat success path: toast, tell BuyActivity listeners, then queryOrder to refresh balance
     * and packages.
     */
    public void onEventMainThread(EventTypes.WeiXinPaySuccess event) {
        ToastUtil.show(App.mContext, "支付成功");
        notifyPaySuccess();
        queryOrder();
    }

    /**
     * An Integer 2001 closes the cancel dialog opened by the MsgEvent 2001 handler below.
     */
    public void onEventMainThread(Integer msg) {
        if (msg == 2001) {
            if (messageDialog != null) {
                messageDialog.dismissAllowingStateLoss();
                messageDialog = null;
            }
        }
    }

    private void notifyPaySuccess() {
        if (getActivity() instanceof BuyActivity) {
            // Posts 2012 only when hosted in BuyActivity; under other hosts nobody is told.
            EventBus.getDefault().post(2012);
        }
    }

    private MessageDialog messageDialog;
    private PayDialogFragment payDialog;//选择支付方式dialog

    /**
     * Handles the cancel (2001), order-number (2008), coupon reload (2016) and package reload
     * (2017) events by their what codes.
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what == 2001) {
            Boolean hasPayed = false;
            if (getActivity() instanceof BuyActivity) {
                // The "already shown" flag is kept in SPUtils per user, with separate keys for
                // BuyActivity and other hosts, so the dialog appears once per user and key; later
                // cancels only toast.
                hasPayed = (Boolean) SPUtils.get(getContext(), App.myAccount.data.user_id + "_payed_buyActivity", false);
            } else {
                hasPayed = (Boolean) SPUtils.get(getContext(), App.myAccount.data.user_id + "_payed", false);
            }
            if (hasPayed) {
                ToastUtil.show(getContext(), "支付取消");
                return;
            }
            messageDialog = MessageDialog.newInstance().
                    setTitle("取消支付~").
                    setMsg("充值优惠进行中，忍心错过？").
                    setButton("不差钱，任性放", "继续充值");
            messageDialog.showAllowingLoss(getChildFragmentManager(), "");
            if (getActivity() instanceof BuyActivity) {
                SPUtils.put(getContext(), App.myAccount.data.user_id + "_payed_buyActivity", true);
            } else {
                SPUtils.put(getContext(), App.myAccount.data.user_id + "_payed", true);
            }
        } else if (event.what == 2008) {
            // 2008 carries an order number as obj, which replaces orderNo before the query.
            orderNo = (String) event.obj;
            queryOrder();
        } else if (event.what == 2016) {
            loadCoupons();
        } else if (event.what == 2017) {
            if (cardLoaded) {
                requestData();
            }
        }
    }

    private String orderNo = "";
    private String productId;
    /**
     * "coin" for coin packages and plain cards, "card" or "monthCard" for week and month cards;
     * pay sends it to the server.
     */
    private String payType = "coin";
    private boolean cardLoaded = false;
    /**
     * Parsed from the package response; compared with 1, 2 and 3 in setItemCheckedCard.
     */
    private int cardType;   //月卡周卡信息

    /**
     * Set only by a successful order query; suppresses the share dialog on back.
     */
    private boolean paidOrder = false;

    /**
     * Shows the balance in both text views, caches it as a string in App.myAccount.data.amount,
     * keeps invitingAwards for the share text and posts the account on EventBus.
     */
    private void loadBalance() {
        App.economicRetrofit.create(BuyCoinContract.CoinApi.class).getBalance(App.myAccount.data.sid).enqueue(new retrofit2.Callback<MyLeBiBean>() {
            @Override
            public void onResponse(Call<MyLeBiBean> call, Response<MyLeBiBean> response) {
                if (response == null || response.body() == null) {
                    ToastUtil.show(App.mContext, "请求失败");
                    return;
                }
                if (response.body().getCode() == 200) {
                    if (tvBalanceValue != null) {
                        tvBalanceValue.setText(App.mContext.getString(R.string.vk, String.valueOf(response.body().getData().getPointcard())));
                    }
                    if (tvValue != null) {
                        tvValue.setText(String.valueOf(response.body().getData().getPointcard()));
                    }
                    // This cached amount is what onHiddenChanged shows again.
                    App.myAccount.data.amount = "" + response.body().getData().getPointcard();
                    invitingAwards = response.body().getData().getInvitingAwards();
                    EventBus.getDefault().post(App.myAccount);
                } else {
                    ToastUtil.show(App.mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<MyLeBiBean> call, Throwable t) {
                ToastUtil.show(App.mContext, "请求失败");
            }
        });
    }

    /**
     * Requests recharge coupons; whatever the outcome, the callback ends with requestData, which
     * is the only way initData's load reaches the package list.
     */
    private void loadCoupons() {
        App.economicRetrofit.create(BuyCoinContract.CoinApi.class).getCoupons(App.myAccount.data.sid).enqueue(new NetCallback<>(new BaseCallBack() {
            @Override
            public void onResult(Object t, int code) {
                handleCouponResult((CouponBean) t, code);
            }

            public void handleCouponResult(CouponBean couponBean, int code) {
                if (couponBean == null || couponBean.getData() == null) {
                    ToastUtil.show(App.mContext, "请求失败");
                } else {
                    if (couponBean.getCode() == 200) {
                        CouponBean.DataBean data = couponBean.getData();
                        if (data != null) {
                            // A success with a null data part keeps the previous couponList.
                            couponList = data.getCharge_coupon();
                        }
                        if (tvExplain == null)
                            return;
                        if (couponList == null) {
                            tvExplain.setText("无充值加成券");
                        } else {
                            tvExplain.setText(App.mContext.getString(R.string.uh, String.valueOf(couponList.size())));
                        }
                    } else {
                        ToastUtil.show(App.mContext, couponBean.getMsg());
                    }
                }
                requestData();
            }
        }));
    }

    private String payExtra;

    /**
     * Created with the no-argument constructor, so it uses the Looper of the thread that
     * constructs the fragment; it only reacts to SDK_PAY_FLAG, which pay hands to
     * FlavorHelper.payByAli.
     */
    private Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = null;
                    try {
                        payResult = new PayResult((Map<String, String>) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // resultStatus 为“9000”代表支付成功
                    String resultStatus = payResult.getResultStatus();

                    if (TextUtils.equals(resultStatus, "9000")) {
                        notifyPaySuccess();
                        queryOrder();
                        try {
                            ToastUtil.show(getActivity(), "支付成功");
                        } catch (Exception e) {

                        }
                    } else {
                        // Any non-success status becomes the same 2001 cancel event that the
                        // EventBus handler above turns into the retention dialog.
                        EventBus.getDefault().post(MsgEvent.obtain(2001));
                    }

                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Reloads coupons (and so packages) and closes the pay dialog first, then asks the server
     * about orderNo; an empty order number or sid stops it after that.
     */
    public void queryOrder() {
        loadCoupons();

        if (payDialog != null && payDialog.getDialog() != null) {
            payDialog.getDialog().dismiss();
        }
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        if (TextUtils.isEmpty(App.myAccount.data.sid)){
            return;
        }

        App.economicRetrofit.create(BuyCoinContract.CoinApi.class).queryOrder(App.myAccount.data.sid, orderNo, AppConfig.isPlugin ? "duimian" : getString(R.string.m9)).enqueue(new retrofit2.Callback<QueryOrderBean>() {
            @Override
            public void onResponse(Call<QueryOrderBean> call, Response<QueryOrderBean> response) {
                if (response == null || response.body() == null) {
                    ToastUtil.show(App.mContext, "请求失败");
                    return;
                }
                if (response.body().getCode() == 200) {
                    if (response.body().getData() == null) {
                        return;
                    }
                    // On success the returned amount becomes the cached balance and both labels;
                    // isAdded guards getString, which needs an attached fragment.
                    App.myAccount.data.amount = response.body().getData().getAmount();
                    if (tvBalanceValue != null && isAdded()) {
                        tvBalanceValue.setText(getString(R.string.vk, String.valueOf(response.body().getData().getAmount())));
                    }
                    if (tvValue != null && isAdded()) {
                        tvValue.setText(String.valueOf(response.body().getData().getAmount()));
                    }
                    EventBus.getDefault().post(App.myAccount);
                    //充值成功，刷新用户信息和套餐信息
                    CouponPayDialog.dismissDialog();
                    refreshUserInfo();

                    requestData();
                    // Set last, after the refresh calls are started, so only a confirmed order
                    // changes the back behaviour.
                    paidOrder = true;
                } else {
                    ToastUtil.show(App.mContext, response.message());
                }
            }

            @Override
            public void onFailure(Call<QueryOrderBean> call, Throwable t) {
                ToastUtil.show(App.mContext, "无法连接，请检查网络");
            }
        });
    }

    /**
     * Undoes initData's EventBus registration and drops pending payHandler messages so no late pay
     * result reaches the torn-down views.
     */
    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        CouponPayDialog.dismissDialog();
        if (payHandler != null) {
            payHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
        super.onDestroyView();
    }

    /**
     * Redraws the balance from the cached amount when the fragment is shown again, with no network
     * call.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            tvBalanceValue.setText(getString(R.string.vk, App.myAccount.data.amount));
            tvValue.setText(App.myAccount.data.amount);
        }
    }

    /**
     * Fetches MyInfo through App.retrofit, not economicRetrofit, and posts it on EventBus when the
     * code is 200.
     */
    private void refreshUserInfo() {
        Retrofit retrofit = App.retrofit;
        com.talrera.module.myinfo.act.MyInfoApi api = retrofit.create(com.talrera.module.myinfo.act.MyInfoApi.class);
        Call<MyInfo> call = api.getMyInfo(App.myAccount.data.sid);
        call.enqueue(new retrofit2.Callback<MyInfo>() {
            @Override
            public void onResponse(Call<MyInfo> call, Response<MyInfo> response) {
                if (response == null || response.body() == null) {
                    ToastUtil.show(App.mContext, "请求失败");
                } else {
                    if (response.body().getCode() == 200) {

                        EventBus.getDefault().post(response.body());
                    } else {
                        ToastUtil.show(App.mContext, response.body().getMsg());
                    }
                }
            }

            @Override
            public void onFailure(Call<MyInfo> call, Throwable t) {
                ToastUtil.show(App.mContext, "无法连接，请检查网络");
            }

        });
    }


    /**
     * Creates a server order for productId and payType and starts the matching flow; content is
     * the order id and amount the total from gotoPay, and any other type does nothing.
     */
    private void pay(int type, String content, int amount) {
        String paytype = payType;
        String channel = getString(R.string.m9);

        if (type == PAY_WEIXIN) {
            App.economicRetrofit.create(BuyCoinContract.CoinApi.class).payWeixin(APPUtils.getRequestId(), App.myAccount.data.sid, productId, App.downLoadUrl, App.platForm, String.valueOf(System.currentTimeMillis()), channel, paytype, payExtra, "", "", "", payExtra, content, amount, "0", "0", "0").enqueue(new retrofit2.Callback<WeiXinPayInfoBean>() {
                @Override
                public void onResponse(Call<WeiXinPayInfoBean> call, Response<WeiXinPayInfoBean> response) {
                    if (response == null || response.body() == null) {
                        ToastUtil.show(App.mContext, "请求失败");
                    } else {
                        if (response.body().getCode() == 200) {
                            startWeixinPay(response.body().getData());
                        } else {
                            ToastUtil.show(App.mContext, response.body().getMsg());
                        }
                    }
                }

                @Override
                public void onFailure(Call<WeiXinPayInfoBean> call, Throwable t) {
                    ToastUtil.show(App.mContext, "无法连接，请检查网络");
                }
            });
        } else if (type == PAY_ALIPAY) {
            App.economicRetrofit.create(BuyCoinContract.CoinApi.class).payAli(APPUtils.getRequestId(), App.myAccount.data.sid, productId, App.downLoadUrl, App.platForm, String.valueOf(System.currentTimeMillis()), channel, paytype, payExtra, "", "", "", payExtra, content, amount, "0", "0", "0").enqueue(new retrofit2.Callback<AliPayBean>() {
                @Override
                public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {
                    if (response.body() == null)
                        return;
                    if (response.body().getData() != null) {
                        final String sign = response.body().getData().getOrdersign();
                        // The order number is kept before the flow starts so a later 2008 event or
                        // success path can query it.
                        orderNo = response.body().getData().getOut_trade_no();
                        new Thread() {
                            @Override
                            public void run() {
                                // Single quotes in the server's order sign are turned into double
                                // quotes before the sign is handed to FlavorHelper.payByAli on a
                                // new thread.
                                String newSign = sign.replace("'", "\"");
                                if (getActivity() != null) {
                                    //初始化支付
                                    FlavorHelper.payByAli(getActivity(), newSign, payHandler, SDK_PAY_FLAG);
                                }
                            }
                        }.start();
                    } else {
                        ToastUtil.show(App.mContext, response.body().getMsg());
                    }
                }

                @Override
                public void onFailure(Call<AliPayBean> call, Throwable t) {
                    ToastUtil.show(App.mContext, "无法连接，请检查网络");
                }
            });
        } else if (type == PAY_HUAWEI) {
            // This path creates no server order here; FlavorHelper.payCoin gets the product,
            // channel, payType and payExtra directly.
            FlavorHelper.payCoin((BaseActivity) getActivity(), productId, channel, paytype, payExtra);
        }

    }

    /**
     * Sizes the QR code from the view's measured width and height, so it must run after the view
     * has been measured.
     */
    public void showNoAvatartQrCode(String url, ImageView imageView) {
        Bitmap qrCodeBitmap = QrCodeUtils.getInstance().getQrCodeBitmap(url,
                imageView.getMeasuredWidth(),
                imageView.getMeasuredHeight(), null, App.mContext.getResources(), R.drawable.sw);
        imageView.setImageBitmap(qrCodeBitmap);
    }

    /**
     * PAY_WEIXIN, PAY_ALIPAY and PAY_HUAWEI are the type codes compared in pay; SDK_PAY_FLAG is
     * the message what code payHandler handles.
     */
    public static final int PAY_WEIXIN = 100;
    public static final int PAY_ALIPAY = 200;
    public static final int PAY_HUAWEI = 300;
    public static final int SDK_PAY_FLAG = 21;
    private IWXAPI wxApi;
    private int invitingAwards;

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected int setContentView() {
        return R.layout.a_;
    }


    private List<CouponBean.DataBean.ChargeCouponBean> couponList;     //查询有无充值加成券
    /**
     * Cleared and refilled on each coin package click; only its size is shown.
     */
    private List<CouponBean.DataBean.ChargeCouponBean> availableCoupons = new ArrayList<>();    //获取当前充值金额可使用的充值加成券


    private View shareView;
    private Bitmap shareBitmap;
    private boolean composing;

    /**
     * Renders the share image on demand; if rendering is busy or no share view exists yet, it
     * toasts and returns, so a later tap may succeed.
     */
    private void showShareDialog() {
        renderShareBitmap();
        if (composing || (shareBitmap == null)) {
            ToastUtil.show(App.mContext, "图片合成中...");
            return;
        }

        List<String> shareTypes = new ArrayList<>();
        shareTypes.add("weixin_friend");
        shareTypes.add("weixin");
        shareTypes.add("qq");
        shareTypes.add("sina");

        WebShareParam param = new WebShareParam();
        param.setIsPic(TextUtils.join(",", shareTypes));
        param.setText(getString(R.string.v5, String.valueOf(invitingAwards)));
        // The share text includes invitingAwards, which stays 0 until a balance response sets it.
        ShareDialog shareDialog = new ShareDialog(fragmentActivity, shareBitmap, shareTypes, param, "wawa_details");
        shareDialog.show();
    }

    /**
     * Runs on the plain thread started in initData and fills shareView, which renderShareBitmap
     * reads later.
     */
    private Runnable shareViewLoader = new Runnable() {
        @Override
        public void run() {
            int resId[] = new int[]{R.layout.bi};
            shareView = ViewUtils.getInstance().createView(fragmentActivity, "wawa", resId, null);
        }
    };

    // 将分享视图绘制成宽度不超过 750 的图片
    private void renderShareBitmap() {
        // composing blocks re-entry; the bitmap is drawn once and reused, and stays null while
        // shareView is null.
        if (composing)
            return;
        composing = true;
        if (shareBitmap == null && shareView != null) {
            int width = shareView.getMeasuredWidth();
            int height = shareView.getMeasuredHeight();
            int scaleWidth = Math.min(width, 750);
            // Height keeps the aspect ratio with integer division; e.g. a 1080x1920 view gives 750
            // and 1920*750/1080 = 1333, drawn at scale 750/1080, about 0.694, while a view 750 or
            // narrower keeps its size at scale 1.
            int scaleHeight = height * scaleWidth / width;
            shareBitmap = Bitmap.createBitmap(scaleWidth, scaleHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(shareBitmap);
            float scale = 1;
            if (scaleWidth != width) {
                scale = (float) scaleWidth / width;
            }

            canvas.scale(scale, scale);
            shareView.draw(canvas);
        }
        composing = false;
    }

}
