/*
 * A payment dialog for buying hold-machine time: the user picks a purchase item and pays with
 * weixin, alipay or huawei pay, and the dialog then confirms the order with the server.
 * newInstance stores the machine id and any preloaded items, and initViews shows those items at
 * once. initViews then asks the server for the balance and the current item list; a non-empty list
 * replaces the shown items and selects the first. Each pay path ends in successPayQuery, which
 * makes mHandler call queryOrder after two seconds. EventBus carries the weixin result, the huawei
 * result, balance changes and the countdown that dismisses the dialog at zero.
 */
package com.talrera.module.coin.buycoin;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.EventTypes;
import com.talrera.bean.im.HoldMachineContent;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.flavor.FlavorHelper;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.MyContext;
import com.talrera.module.coin.HoldMachineInfo;
import com.talrera.module.wawajiLive.WaWaFragment;
import com.talrera.net.Tcallback;
import com.talrera.service.LogService;
import com.talrera.util.OrderCreateLoadingManager;
import com.talrera.util.SPUtils;
import com.talrera.util.DateUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.view.dialog.handledialog.SuccessFailDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the item click listener for its own adapter and as the view of a presenter, which gets
 * this dialog through setMV in onCreate.
 */
public class BajiCoinDialog extends ExposedDialogFragment implements BaseQuickAdapter.OnItemClickListener, BuyCoinContract.BuyCoinView {

    /**
     * Passed with mHandler to FlavorHelper.payByAli, so the alipay result comes back as a handler
     * message with this what value.
     */
    public static final int SDK_PAY_FLAG = 21;
    /**
     * What value of the delayed message that makes mHandler run queryOrder; successPayQuery
     * schedules it and every failed query schedules it again.
     */
    public static final int QUERY_ORDER = 22;


    @BindView(R.id.rv_buy)
    RecyclerView rvBuy;

    @BindView(R.id.rv_weixin)
    RelativeLayout rlWxpay;
    @BindView(R.id.iv_weixin)
    ImageView ivWeixin;
    @BindView(R.id.rl_zhifubao)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_zhifubao)
    ImageView ivZhifubao;
    @BindView(R.id.bn_huawei_pay)
    TextView bnHuaweiPay;
    @BindView(R.id.ll_bottom)
    FrameLayout llBottom;
    @BindView(R.id.t_coin)
    RelativeLayout vCoin;

    @BindView(R.id.t_close)
    ImageView vClose;

    @BindView(R.id.tag_seconds)
    TextView tagSeconds;
    @BindView(R.id.tag_ba)
    TextView tagBa;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_balance_value)
    TextView tvBalanceValue;

    @BindView(R.id.order_generating_sp_bj)
    TextView orderGenerating;

    @BindView(R.id.cl_pay)
    ConstraintLayout clPay;
    @BindView(R.id.cl_huawei)
    ConstraintLayout clHuawei;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    private BuyCoinContract.CoinPresenter presenter = new BajiCoinPresenter();
    private BajiCoinAdapter adapter;

    /** 选中的位置 */
    private int selectedPosition = -1;
    /** 支付方式 */
    private final int weixinPayType = 100, alipayPayType = 200, huaweiPayType = 300;

    /** 购买项 */
    private List<PurchaseEntity> purchaseList;

    /** 预加载的购买项 */
    private List<PurchaseEntity> preloadedItems;

    /** 防止用户多次点击日志统计上报 */
    private int clickedPosition = -1;
    /** 设备号 */
    private static String machineId;

    /** 购买项ID */
    private String productId;
    /** 订单号 */
    private String orderId = "";
    /**
     * Built again for each non-plugin weixin payment in startWeixinPay.
     */
    private IWXAPI wxApi;

    /**
     * 是否是挂起等待微信支付和支付宝支付
     */
    private boolean payPending;
    /**
     * 是否支付成功
     */
    private boolean paySucceeded;

    /**
     * 订单创建等待时间管理
     */
    private OrderCreateLoadingManager orderLoadingManager;

    /**
     * Does nothing for a null or empty list, so the items already shown stay. It clears and
     * refills purchaseList instead of replacing it, because the adapter holds that same list
     * object. It then selects index 0 through onItemClick, which also sets productId. purchaseList
     * and adapter must already exist, so this runs only after initViews has built them.
     */
    public void showPurcharseItem(List<PurchaseEntity> list) {

        if (list != null && list.size() > 0) {
            LogService.writeLog(App.mContext, "霸机:购买项加载成功");
            purchaseList.clear();
            purchaseList.addAll(list);
            adapter.notifyDataSetChanged();
            // selectItem returns early when selectedPosition already equals 0, which is why
            // handleOccupiedItems sets it back to -1 before showing a new list; otherwise the new
            // entities would get no selected flag.
            onItemClick(null, null, 0);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialog_style);
        setCanceledOnTouchOutside(false);
        LogService.writeLog(App.mContext, "弹出霸机购买项选择弹窗");
        presenter.setMV(getContext(), null, this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Returns true for the back key so the dialog ignores it; the only ways out are the close
        // button, the countdown reaching zero, or outside code.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {

                    return true;
                } else {
                    return false;
                }
            }
        });
        // Runs after onCreateView, because initViews uses the views that ButterKnife bound there.
        initViews();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_baji_coin, null);
        // Fills every @BindView field from the inflated layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    private void initViews() {
        MyContext.bajiRecord.add(3);      // 点击霸机充值tag
        // Registers the onEventMainThread methods below; onDestroy unregisters them.
        EventBus.getDefault().register(this);
        // Must be created before the adapter and before showPurcharseItem, which both use this
        // list.
        purchaseList = new ArrayList<>();

        // Only the general pay panel is shown; the huawei panel stays hidden.
        clHuawei.setVisibility(View.GONE);
        clPay.setVisibility(View.VISIBLE);

        adapter = new BajiCoinAdapter(R.layout.item_baji_coin, purchaseList);
        rvBuy.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter.setOnItemClickListener(this);
        rvBuy.setAdapter(adapter);
        // Shows the items given to newInstance right away; a null list is ignored and the server
        // list from loadOccupiedItems fills the view later.
        showPurcharseItem(preloadedItems);
        loadBalance();
        loadOccupiedItems();
        LogService.writeLog(App.mContext, "霸机:购买项弹框");
        // Created last, but the click handlers, onPause and onDestroyView all call it, so they
        // depend on initViews having run.
        orderLoadingManager = new OrderCreateLoadingManager(orderGenerating, getString(R.string.order_generating), 10);
    }

    private void loadOccupiedItems() {
        // Sends the session id, platform, channel name and app version, and returns the current
        // purchase items in occupyItem.
        App.economicRetrofit.create(BuyCoinContract.CoinApi.class).getOccupiedItems(App.myAccount.data.sid, App.platForm, getString(R.string.channel_app_name), App.curVersion)
                .enqueue(new Tcallback<BaseEntity<HoldMachineInfo>>() {

                    @Override
                    public void onCallback(BaseEntity<HoldMachineInfo> response, int code) {
                        handleOccupiedItems(response, code);
                    }

                    public void handleOccupiedItems(BaseEntity<HoldMachineInfo> response, int code) {
                        // A missing response or missing data leaves the list and the selection as
                        // they are.
                        if (response == null || response.data == null)
                            return;

                        List<PurchaseEntity> occupyItems = response.data.occupyItem;

                        // Preloaded items have already made index 0 selected, so the marker is
                        // reset to let showPurcharseItem select index 0 again in the new list.
                        if (preloadedItems != null) {
                            selectedPosition = -1;
                            LogUtil.print("预加载霸机购买项不为空");
                        }

                        showPurcharseItem(occupyItems);
                    }
                });
    }

    /**
     * 同步余额信息
     */
    private void loadBalance() {
        // Stores the pointcard value as a string in the shared account and then refreshes the
        // label. Posting the account also reaches this dialog's own Account handler, so the label
        // is refreshed twice.
        App.economicRetrofit.create(BuyCoinContract.CoinApi.class).getBalance(App.myAccount.data.sid).enqueue(new Callback<MyLeBiBean>() {
            @Override
            public void onResponse(Call<MyLeBiBean> call, Response<MyLeBiBean> response) {
                if (response == null || response.body() == null) {
                    ToastUtil.show(getActivity(), "请求失败");
                    return;
                }

                if (response.body().getCode() == 200) {
                    App.myAccount.data.amount = response.body().getData().getPointcard() + "";
                    refreshBalance();
                    EventBus.getDefault().post(App.myAccount);
                } else {
                    // Retrofit's message() is the HTTP status text, not a message from the
                    // response body.
                    ToastUtil.show(getActivity(), response.message());
                }
            }

            @Override
            public void onFailure(Call<MyLeBiBean> call, Throwable t) {
                LogService.writeLog(App.mContext, t.getMessage());
            }
        });
    }

    /**
     * 查询支付订单状态
     */
    private void queryOrder() {
        // Looks up the order saved in orderId by startPay or by a 2008 event. In plugin mode the
        // channel is the fixed string "duimian" instead of the app's channel name.
        App.economicRetrofit.create(BuyCoinContract.CoinApi.class).getOrderStatus(App.myAccount.data.sid, orderId,
                AppConfig.isPlugin ? "duimian" : App.mContext.getString(R.string.channel_app_name))
                .enqueue(new Callback<QueryOrderBean>() {
                    @Override
                    public void onResponse(Call<QueryOrderBean> call, Response<QueryOrderBean> response) {
                        if (response == null || response.body() == null) {
                            ToastUtil.show(getActivity(), "请求失败");
                            // An empty reply, a non-200 code and a network failure all try again
                            // after two seconds. This repeats until a 200 reply arrives or
                            // onDestroy removes the pending messages.
                            mHandler.sendEmptyMessageDelayed(QUERY_ORDER, 2000);
                            return;
                        }

                        if (response.body().getCode() == 200) {
                            // The new amount is written before the account is posted, so
                            // subscribers read the updated balance.
                            App.myAccount.data.amount = response.body().getData().getAmount();
                            QueryOrderBean.Data data = response.body().getData();

                            // 发送EventBus，刷新余额
                            EventBus.getDefault().post(App.myAccount);

                            // Copies amount, effect and leftTime into a HoldMachineContent marked
                            // isHttpSend and posts it, so subscribers get the hold result from
                            // this HTTP query; effect and leftTime are turned into strings.
                            HoldMachineContent content = new HoldMachineContent();
                            HoldMachineContent.HoldMachine holdMachine = new HoldMachineContent.HoldMachine();
                            holdMachine.amount = data.getAmount();
                            holdMachine.isHttpSend = true;
                            holdMachine.effect = String.valueOf(data.effect);
                            holdMachine.leftTime = data.leftTime + "";
                            content.holdMachine = holdMachine;

                            EventBus.getDefault().post(content);
                        } else {
                            LogService.writeLog(App.mContext, response.message());
                            ToastUtil.show(getActivity(), "请求失败");
                            mHandler.sendEmptyMessageDelayed(QUERY_ORDER, 2000);
                        }
                    }

                    @Override
                    public void onFailure(Call<QueryOrderBean> call, Throwable t) {
                        ToastUtil.show(getActivity(), "请求失败");
                        mHandler.sendEmptyMessageDelayed(QUERY_ORDER, 2000);
                    }
                });
    }

    private void refreshBalance() {
        // tvBalanceValue is null after ButterKnife unbinds in onDestroyView, and a late balance or
        // Account event can still arrive then.
        String lbi = DateUtils.formatBalance(App.myAccount.data.amount);
        if (tvBalanceValue != null)
            tvBalanceValue.setText(lbi);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the bound views to null, which is why refreshBalance checks for null.
        unbinder.unbind();
        orderLoadingManager.destroy();
    }

    /**
     * The three pay buttons first check that an item is selected; the close button gives up the
     * hold.
     */
    @OnClick({R.id.bn_huawei_pay, R.id.rl_zhifubao, R.id.rv_weixin, R.id.t_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bn_huawei_pay:
                LogService.writeLog(App.mContext, "霸机购买项选择弹窗：点击华为支付");
                if (isProductSelected()) {
                    // Huawei pay starts no order timer, because it creates no order request here.
                    startPay(huaweiPayType);
                }
                break;
            case R.id.rl_zhifubao:
                LogService.writeLog(App.mContext, "霸机购买项选择弹窗：点击支付宝");
                if (isProductSelected()) {
                    startPay(alipayPayType);

                    // 订单生成中
                    orderLoadingManager.startTiming();
                }

                break;
            case R.id.rv_weixin:
                LogService.writeLog(App.mContext, "霸机购买项选择弹窗：点击微信");
                if (isProductSelected()) {
                    startPay(weixinPayType);

                    // 订单生成中
                    orderLoadingManager.startTiming();
                }

                break;
            case R.id.t_close:
                LogService.writeLog(App.mContext, "霸机购买项选择弹窗：点击关闭");
                // Tells subscribers the hold was given up, cancels the timer held in a static
                // field of SuccessFailDialog, and closes the dialog with dismissAllowingStateLoss
                // so closing still works after the state has been saved.
                EventBus.getDefault().post(new EventTypes.GiveUpKeep());
                Toast.makeText(getActivity(), "已取消霸机充值", Toast.LENGTH_SHORT).show();
                try{
                    if (SuccessFailDialog.mTimer != null){
                        SuccessFailDialog.mTimer.cancel();
                        SuccessFailDialog.mTimer = null;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

    /**
     * The arguments bundle stays empty. The machine id goes into a static field, so every instance
     * uses the value from the latest call, and the preloaded list is set directly on the new
     * instance.
     */
    public static BajiCoinDialog newInstance(String machineId, List<PurchaseEntity> purchaseEntityList) {
        BajiCoinDialog.machineId = machineId;
        BajiCoinDialog prizeDialog = new BajiCoinDialog();
        Bundle bundle = new Bundle();
        prizeDialog.setArguments(bundle);
        prizeDialog.preloadedItems = purchaseEntityList;
        return prizeDialog;
    }

    private boolean isProductSelected() {

        // productId is set only by onItemClick, so it stays null until an item has been chosen.
        if (TextUtils.isEmpty(productId)) {
            ToastUtil.show(App.mContext, App.mContext.getString(R.string.select_purchase_item_tip));
            return false;
        }
        return true;
    }

    /**
     * 启动支付
     */
    private void startPay(int payType) {

        // Any type other than alipay gets "weixin"; the huawei branch does not use this value.
        String platformName = payType == alipayPayType ? "alipay" : "weixin";
        String channel = getString(R.string.channel_app_name);
        // In plugin mode the channel comes from AppConfig.appname instead of the app's
        // channel_app_name string.
        if (AppConfig.isPlugin) {
            channel = AppConfig.appname;
        }

        if (payType == weixinPayType) {
            LogService.writeLog(App.mContext, "霸机:正在发起微信支付请求");
            App.economicRetrofit.create(BuyCoinContract.CoinApi.class).createWeixinOrder(platformName, App.myAccount.data.sid, machineId, productId, App.platForm, channel)
                    .enqueue(new Callback<WeiXinPayInfoBean>() {
                        @Override
                        public void onResponse(Call<WeiXinPayInfoBean> call, Response<WeiXinPayInfoBean> response) {
                            if (response == null || response.body() == null) {
                                ToastUtil.show(App.mContext, "请求失败");
                                return;
                            }

                            if (response.body().getCode() == 200) {
                                // In plugin mode the payment goes out as a broadcast; otherwise it
                                // is sent through the WeChat SDK directly.
                                if (AppConfig.isPlugin) {
                                    startPluginWeixinPay(response.body().getData());
                                } else {
                                    startWeixinPay(response.body().getData());
                                }
                            } else {
                                ToastUtil.show(App.mContext, response.body().getMsg());
                            }
                        }

                        @Override
                        public void onFailure(Call<WeiXinPayInfoBean> call, Throwable t) {
                            LogService.writeLog(App.mContext, t.getMessage());
                            ToastUtil.show(App.mContext, "请求失败");
                            orderLoadingManager.stopTiming();
                        }
                    });
        } else if (payType == alipayPayType) {
            LogService.writeLog(App.mContext, "霸机:正在发起支付宝请求");
            App.economicRetrofit.create(BuyCoinContract.CoinApi.class).createAlipayOrder(platformName, App.myAccount.data.sid, machineId, productId, App.platForm, channel).enqueue(new Callback<AliPayBean>() {
                @Override
                public void onResponse(Call<AliPayBean> call, Response<AliPayBean> response) {

                    // A missing body ends the callback without any message.
                    if (response.body() == null) {
                        return;
                    }

                    if (response.body().getData() != null) {

                        final String orderSign = response.body().getData().getOrdersign();
                        // The trade number is kept before payment so that queryOrder can look it
                        // up later; payPending makes a later countdown timeout record -5 instead
                        // of -4.
                        orderId = response.body().getData().getOut_trade_no();
                        payPending = true;
                        // The pay call runs on a new thread; its result comes back to mHandler as
                        // a message with what equal to SDK_PAY_FLAG.
                        Thread payThread = new Thread() {
                            @Override
                            public void run() {
                                // Single quotes in the order sign are changed to double quotes
                                // before it is passed to the pay call.
                                String orderInfo = orderSign.replace("'", "\"");

                                // 调用支付接口，获取支付结果
                                FlavorHelper.payByAli(getActivity(), orderInfo, mHandler, SDK_PAY_FLAG);
                            }
                        };

                        payThread.start();
                    } else {
                        ToastUtil.show(App.mContext, response.body().getMsg());
                    }
                }

                @Override
                public void onFailure(Call<AliPayBean> call, Throwable t) {
                    LogService.writeLog(App.mContext, t.getMessage());
                    ToastUtil.show(App.mContext, "请求失败");
                    orderLoadingManager.stopTiming();
                }
            });
        } else if (payType == huaweiPayType) {
            LogService.writeLog(App.mContext, "霸机:正在发起华为支付请求");
            // No order request is made here; the huawei result arrives later as a MsgEvent with
            // what 2008 that carries the order id.
            FlavorHelper.payBaJi(productId, channel, machineId);
        }
    }

    /**
     * Runs on the main thread when a weixin success event is posted; it marks success and starts
     * the order query.
     */
    public void onEventMainThread(EventTypes.WeiXinPaySuccess success) {

        paySucceeded = true;
        successPayQuery();
        MyContext.bajiRecord.add(5);  // 支付成功tag
        ToastUtil.show(App.mContext, "支付成功");
        LogService.writeLog(App.mContext, "霸机:微信支付成功");
    }

    /**
     * 普通通道，不挂通道走微信支付
     */
    private void startWeixinPay(WeiXinPayInfoBean.Data data) {
        // The app id comes from the share configuration registered under "wechat" and is used both
        // to create the API and in the request.
        ShareCofig config = ShareManager.getInstance().getConfig("wechat");
        this.wxApi = WXAPIFactory.createWXAPI(getContext(), config.getAppid());
        System.out.println("---mWxApi-->>" + config.getAppid());

        if (this.wxApi != null) {
            PayReq req = new PayReq();

            req.appId = config.getAppid();
            req.partnerId = data.getPartnerid();
            this.orderId = data.getOrderNum();
            req.prepayId = data.getPrepayid();
            req.packageValue = data.getPackageValue();
            req.nonceStr = data.getNoncestr();
            req.timeStamp = data.getTimestamp();
            req.sign = data.getSign();

            wxApi.sendReq(req);

            // Set only after the request has been sent; if wxApi is null nothing is sent and the
            // flag stays as it was.
            payPending = true;
        }
    }

    /**
     * 插件模式下，通过广播发起微信支付
     */
    private void startPluginWeixinPay(WeiXinPayInfoBean.Data data) {
        // Only orderId is kept locally; the pay fields are sent as extras of a broadcast with the
        // action from_wawaji_weixin_pay.
        PayReq req = new PayReq();
        req.partnerId = data.getPartnerid();
        orderId = data.getOrderNum();
        req.prepayId = data.getPrepayid();
        req.packageValue = data.getPackageValue();
        req.nonceStr = data.getNoncestr();
        req.timeStamp = data.getTimestamp();
        req.sign = data.getSign();

        Intent intent = new Intent();
        intent.setAction("from_wawaji_weixin_pay");
        intent.putExtra("from_wawaji_weixin_partnerId", data.getPartnerid());
        intent.putExtra("from_wawaji_weixin_prepayId", data.getPrepayid());
        intent.putExtra("from_wawaji_weixin_packageValue", data.getPackageValue());
        intent.putExtra("from_wawaji_weixin_nonceStr", data.getNoncestr());
        intent.putExtra("from_wawaji_weixin_timeStamp", data.getTimestamp());
        intent.putExtra("from_wawaji_weixin_sign", data.getSign());
        getContext().sendBroadcast(intent);
    }

    /**
     * Created with the Looper of the thread that builds the dialog, so messages are handled on
     * that thread; it receives the alipay result and the delayed order queries.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    LogService.writeLog(getActivity(), "支付宝 消息回调");
                    @SuppressWarnings("unchecked")
                    PayResult payResult = null;
                    try {
                        // The alipay result arrives as a Map of strings in msg.obj and is wrapped
                        // in PayResult.
                        payResult = new PayResult((Map<String, String>) msg.obj);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paySucceeded = true;
                        // Posts what 2019, which this dialog's MsgEvent handler turns into
                        // successPayQuery; a failed or cancelled payment posts 2001 instead.
                        MsgEvent eventText = new MsgEvent();
                        eventText.what = 2019;
                        EventBus.getDefault().post(eventText);

                        MyContext.bajiRecord.add(5);  // 支付成功tag
                        LogService.writeLog(App.mContext, "霸机:支付宝支付成功");
                        ToastUtil.show(getActivity(), "支付成功");
                    } else {
                        LogService.writeLog(App.mContext, "霸机:支付宝支付失败或者取消,支付信息:" + payResult.toString());
                        EventBus.getDefault().post(MsgEvent.obtain(2001));
                    }
                    break;
                }
                case QUERY_ORDER: {
                    queryOrder();
                    break;
                }
            }
        }
    };

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (purchaseList == null || purchaseList.isEmpty()) {
            return;
        }

        if (clickedPosition != position) {
            MyContext.bajiRecord.add(4);      // 点击选择充值金额tag
        }

        clickedPosition = position;
        // 选中的价格值
        PurchaseEntity entity = purchaseList.get(position);
        productId = entity.getProductId();
        selectItem(position);
    }

    /**
     * 选中某一项购买信息
     */
    private void selectItem(int position) {

        // Returns early for the item already selected; otherwise it marks exactly one entity as
        // selected and redraws the whole list.
        if (selectedPosition == position)
            return;

        for (int i = 0; i < purchaseList.size(); i++) {
            if (position == i) {
                purchaseList.get(i).setSelected(true);
            } else {
                purchaseList.get(i).setSelected(false);
            }
        }
        selectedPosition = position;
        adapter.notifyDataSetChanged();
    }

    /**
     * Shared end of the three pay paths. It does nothing once WaWaFragment.hasReciveBajiIq is
     * true; otherwise it schedules queryOrder after two seconds and posts MsgEvent what 2018 with
     * arg 0.
     */
    public void successPayQuery() {
        // 如果结果已经收到，则忽略
        if (WaWaFragment.hasReciveBajiIq)
            return;

        // 查询订单状态
        mHandler.sendEmptyMessageDelayed(QUERY_ORDER, 2000);

        MsgEvent eventText = new MsgEvent();
        eventText.arg = 0;
        eventText.what = 2018;
        EventBus.getDefault().post(eventText);
    }

    /**
     * Refreshes the balance label for every posted Account, including the ones this dialog posts
     * itself.
     */
    public void onEventMainThread(Account account) {
        if (account != null)
            refreshBalance();
    }

    /**
     * Only an exact value of 0 closes the dialog. It first adds -5 to bajiRecord if a weixin or
     * alipay payment was started, otherwise -4. Other values are shown as whole seconds, so 15000
     * becomes "15S".
     */
    public void onEventMainThread(EventTypes.UpdateCountDown updateCountDown) {

        if (updateCountDown.time == 0) {

            if (payPending) {
                MyContext.bajiRecord.add(-5);
            } else {
                MyContext.bajiRecord.add(-4);
            }
            payPending = false;
            LogService.writeLog(App.mContext, "霸机购买项选择弹窗：超时自动放弃");
            dismissAllowingStateLoss();
            return;
        }

        tagSeconds.setText(updateCountDown.time / 1000 + "S");
    }

    /**
     * For 2001, the first cancellation only stores the flag user_id + "_payed" in SPUtils; each
     * later cancellation shows a toast. 2008 takes the order id from obj before the query, and
     * 2019 only starts the query.
     */
    public void onEventMainThread(MsgEvent event) {
        if (event.what == 2001) {

            if ((boolean) SPUtils.get(getActivity(), App.myAccount.data.user_id + "_payed", false)) {
                ToastUtil.show(getActivity(), "支付取消");
            } else
                SPUtils.put(getActivity(), App.myAccount.data.user_id + "_payed", true);
        } else if (event.what == 2008) {
            orderId = (String) event.obj;
            successPayQuery();
            MyContext.bajiRecord.add(5);  // 支付成功tag
            LogService.writeLog(App.mContext, "霸机:华为支付成功");
        } else if (event.what == 2019) {
            successPayQuery();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the order timer whenever the dialog leaves the foreground, for example while an
        // external pay app is open.
        orderLoadingManager.stopTiming();
    }

    @Override
    public void onDestroy() {
        // Unregisters from EventBus and drops every pending handler message, so no queued
        // queryOrder runs after the dialog is gone.
        EventBus.getDefault().unregister(this);
        if (mHandler != null)
            mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
