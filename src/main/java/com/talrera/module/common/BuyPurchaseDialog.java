/*
 * Shows an activity item's image with payment buttons and starts a payment through WebPayAgent for
 * the item's amount_price_id, while a timer label tracks order creation. The dialog registers on
 * the default EventBus in onCreate and unregisters in onDestroy. Payment-result events drive the
 * agent's order query and progress state, and an Account event closes the dialog. actInfo, the
 * agent and the loading manager are first created in onViewCreated, and the click, pause and event
 * handlers all use them.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.leyi.manghe.R;
import com.talrera.bean.ActInfo;
import com.talrera.bean.EventTypes;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.main.WebPayAgent;
import com.talrera.service.LogService;
import com.talrera.util.OrderCreateLoadingManager;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;

import de.greenrobot.event.EventBus;

/**
 * 首页弹窗的购买窗口
 */
public class BuyPurchaseDialog extends ExposedDialogFragment {

    @BindView(R.id.bhw)
    ImageView vBg;
    @BindView(R.id.bi5)
    View vHuawei;
    @BindView(R.id.bht)
    View vAlipay;
    @BindView(R.id.bie)
    View vWxpay;
    @BindView(R.id.b9g)
    TextView tvOrderGenerating;

    private ActInfo actInfo;
    private WebPayAgent webPayAgent;
    private OrderCreateLoadingManager orderLoadingManager;
    private Unbinder unbinder;

    /**
     * The ActInfo goes into the arguments as a Serializable, so it is still there after
     * recreation.
     */
    public static BuyPurchaseDialog newInstance(ActInfo shopInfo) {
        Bundle args = new Bundle();
        args.putSerializable("info", shopInfo);
        BuyPurchaseDialog fragment = new BuyPurchaseDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g4);
        // The onEventMainThread handlers below are called on the main thread for matching event
        // types until onDestroy unregisters.
        EventBus.getDefault().register(this);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.ej, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (webPayAgent != null) {
            // Drops the pending messages and callbacks of the agent's handler, so none of them
            // runs after the dialog is gone.
            webPayAgent.mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields and detaches the click listeners, and a second
        // call throws.
        unbinder.unbind();
        orderLoadingManager.destroy();
    }

    /**
     * Any non-null Account posted on the bus closes the dialog and hides the agent's recharging
     * state.
     */
    public void onEventMainThread(Account account) {
        if (account != null) {
            dismiss();
            webPayAgent.hideRecharging();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is stopped on pause and restarts only on the next payment tap.
        orderLoadingManager.stopTiming();
    }

    /**
     * Each payment button sends a request with the item's amount_price_id, writes a log line and
     * starts the order timer. The close button only dismisses.
     */
    @OnClick({R.id.bi5, R.id.bht, R.id.bie, R.id.a1o})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bht:
                webPayAgent.requestAliPay(actInfo.amount_price_id, "");
                LogService.writeLog(getContext(), "在首页弹窗进行购买--支付宝支付");
                orderLoadingManager.startTiming();
                break;
            case R.id.bie: // 微信
                webPayAgent.requestWXpayInfo(actInfo.amount_price_id, "");
                LogService.writeLog(getContext(), "在首页弹窗进行购买--微信支付");
                orderLoadingManager.startTiming();
                break;
            case R.id.bi5: // 华为
                webPayAgent.reqHuaweiPay(actInfo.amount_price_id);
                LogService.writeLog(getContext(), "在首页弹窗进行购买--华为支付");
                orderLoadingManager.startTiming();
                break;
            case R.id.a1o: // 关闭
                this.dismissAllowingStateLoss();

                break;
        }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Reads the item stored by newInstance. The following lines read its fields, so it must be
        // non-null.
        actInfo = (ActInfo) getArguments().getSerializable("info");
        webPayAgent = new WebPayAgent((BaseActivity) getActivity());
        if (!TextUtils.isEmpty(actInfo.goodsType)) {
            webPayAgent.setGoodsType(actInfo.goodsType);
        }

        ImageUtil.loadImg(vBg, actInfo.getImage());

        // Only two payment buttons are shown, and the third stays hidden.
        vHuawei.setVisibility(View.GONE);
        vAlipay.setVisibility(View.VISIBLE);
        vWxpay.setVisibility(View.VISIBLE);

        // Created after binding, because it drives the order-generating label.
        orderLoadingManager = new OrderCreateLoadingManager(tvOrderGenerating, getString(R.string.n4), 10);
    }

    //微信支付成功
    public void onEventMainThread(EventTypes.WeiXinPaySuccess event) { //微信支付回调
        // The toast uses the application context, and then the agent shows progress and queries
        // the order.
        ToastUtil.showToast(App.mContext, "支付成功");
        webPayAgent.showRecharging();
        webPayAgent.queryOrder();
    }

    /**
     * Codes 2008 and 2009 carry an order id in obj, which is stored on the agent before the query.
     * 2001 hides the recharging state, and any other code is ignored.
     */
    public void onEventMainThread(MsgEvent msgEvent) {
        switch (msgEvent.what) {
            case 2008:
            case 2009:
                this.webPayAgent.mOrderId = (String) msgEvent.obj;
                webPayAgent.queryOrder();
                webPayAgent.showRecharging();
                break;

            case 2001:
                this.webPayAgent.hideRecharging();
                break;
        }
    }
}
