/*
 * Shows a live-room quick-purchase panel for one GiveUpKeepEntity.PurchaseItem and pays for it
 * through a WebPayAgent. newInstance stores the item in the arguments. onViewCreated reads it
 * back, loads its picture, creates the WebPayAgent and an OrderCreateLoadingManager, and leaves
 * only the Alipay and WeChat buttons visible. Clicks start a payment request and the loading
 * timer. EventBus callbacks, registered in onCreate and removed in onDestroy, query the order,
 * toggle the recharging indicator, update the countdown and dismiss the panel on success or
 * timeout.
 */
package com.talrera.module.common;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.leyi.manghe.R;
import com.talrera.bean.EventTypes;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.main.WebPayAgent;
import com.talrera.module.wawajiLive.GiveUpKeepEntity;
import com.talrera.service.LogService;
import com.talrera.util.OrderCreateLoadingManager;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;

import de.greenrobot.event.EventBus;

/**
 * 直播间急速购买面板
 */
public class LiveRoomBuyPurchaseDialog extends ExposedDialogFragment {
    private Unbinder unbinder;
    /**
     * Created in onViewCreated; onPause, onDestroyView and the payment clicks all call it, so they
     * rely on the view having been created.
     */
    private OrderCreateLoadingManager loadingManager;
    private GiveUpKeepEntity.PurchaseItem purchaseItem;
    /**
     * Created in onViewCreated; onDestroy clears every pending callback and message on its
     * mHandler so none run after the fragment is destroyed.
     */
    private WebPayAgent webPayAgent;

    @BindView(R.id.js)
    ConstraintLayout cl_root;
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
    @BindView(R.id.b1j)
    TextView tv_count_down;

    /**
     * Shrinks cl_root to zero on both axes over 500 ms and dismisses only once the animation ends,
     * using dismissAllowingStateLoss so the dismissal also works after state is saved.
     */
    private void dismissWithAnimation() {
        LogService.writeLog(getContext(),"关闭直播间闪购弹窗");
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(cl_root, "scaleX", 1.0f, 0.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(cl_root, "scaleY", 1.0f, 0.0f);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animatorX, animatorY);
        set.setDuration(500);
        set.start();
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissAllowingStateLoss();
            }
        });
    }

    public static LiveRoomBuyPurchaseDialog newInstance(GiveUpKeepEntity.PurchaseItem purchaseItem) {
        Bundle args = new Bundle();
        // Stored as Serializable under "purchaseItem", the key onViewCreated reads back.
        args.putSerializable("purchaseItem", purchaseItem);
        LiveRoomBuyPurchaseDialog dialogFragment = new LiveRoomBuyPurchaseDialog();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.g4);
        // Until the unregister in onDestroy, EventBus calls the onEventMainThread methods below on
        // the main thread, chosen by parameter type.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.gq, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (webPayAgent != null) {
            webPayAgent.mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        loadingManager.destroy();
    }

    /**
     * A non-null Account is taken as the answer to the order query: the panel posts
     * PaySuccessRoomShangou, dismisses and hides the recharging indicator.
     */
    public void onEventMainThread(Account account) {
        if (account != null) {
            LogService.writeLog(getContext(),"限时闪充弹窗:支付成功，查单回来关闭弹窗");
            EventBus.getDefault().post(new EventTypes.PaySuccessRoomShangou());
            dismissAllowingStateLoss();
            webPayAgent.hideRecharging();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        loadingManager.stopTiming();
    }

    /**
     * Clicks arrive through the generated binding's debouncing listener. Each payment branch
     * passes purchaseItem.productId to the matching WebPayAgent request and starts the loading
     * timer; the close view animates out instead of dismissing at once.
     */
    @OnClick({R.id.bi5, R.id.bht, R.id.bie, R.id.a1o})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a1o:
                LogService.writeLog(getContext(),"限时闪充弹窗：点击关闭");
                dismissWithAnimation();
                break;
            case R.id.bie: //微信支付
                webPayAgent.requestWXpayInfo(purchaseItem.productId, "");
                LogService.writeLog(getContext(),"限时闪充弹窗：点击微信");
                loadingManager.startTiming();
                break;
            case R.id.bi5: //华为支付
                webPayAgent.reqHuaweiPay(purchaseItem.productId);
                LogService.writeLog(getContext(),"限时闪充弹窗：点击华为支付");
                loadingManager.startTiming();
                break;
            case R.id.bht: //支付宝支付
                webPayAgent.requestAliPay(purchaseItem.productId, "");
                LogService.writeLog(getContext(),"限时闪充弹窗：点击支付宝");
                loadingManager.startTiming();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogService.writeLog(getContext(),"弹出限时闪充弹窗");
        // Reads the item placed by newInstance; the cast expects a PurchaseItem under that key.
        purchaseItem = (GiveUpKeepEntity.PurchaseItem) getArguments().getSerializable("purchaseItem");
        webPayAgent = new WebPayAgent((BaseActivity) getActivity());
        ImageUtil.loadImg(vBg, purchaseItem.picture);
        vHuawei.setVisibility(View.GONE);
        vAlipay.setVisibility(View.VISIBLE);
        vWxpay.setVisibility(View.VISIBLE);
        loadingManager = new OrderCreateLoadingManager(tvOrderGenerating, getString(R.string.n4), 10);
    }

    /**
     * Does not close the panel: it shows the recharging indicator and queries the order, leaving
     * the close to the Account handler.
     */
    public void onEventMainThread(EventTypes.WeiXinPaySuccess event) {
        ToastUtil.showToast(App.mContext, "支付成功");
        webPayAgent.showRecharging();
        webPayAgent.queryOrder();
    }

    public void onEventMainThread(MsgEvent event) {
        switch (event.what) {
            // Both codes share one path; event.obj must be a String order id, stored on
            // webPayAgent before queryOrder runs.
            case 2008:
            case 2009:
                // payment result arrived with an order id: query it
                webPayAgent.mOrderId = (String) event.obj;
                webPayAgent.queryOrder();
                webPayAgent.showRecharging();
                break;
            case 2001:
                webPayAgent.hideRecharging();
                break;
            default:
                break;
        }
    }


    public void onEventMainThread(EventTypes.UpdateShanGouCountDown event) {
        // isClose dismisses at once without the shrink animation; otherwise the event's text
        // replaces the countdown label as given.
        if (event.isClose) {
            LogService.writeLog(getContext(),"限时闪充弹窗：超时自动放弃");
            dismissAllowingStateLoss();
        } else {
            tv_count_down.setText(event.countDownText);
        }
    }
}
