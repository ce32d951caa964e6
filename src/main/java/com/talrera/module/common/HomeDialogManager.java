/*
 * Queues the home screen's pop-up dialogs and shows them one at a time as child dialogs of the
 * given fragment. run takes the head entry and builds a dialog for its winType, or an update
 * dialog for a Version. That dialog's dismiss callback calls runNext, which clears running and
 * schedules run again after 200 ms. A token entry holds a place in the order: while it waits at
 * the head, run retries every 300 ms until fillToken makes it a real entry or clearToken lets it
 * be dropped. push alone never starts the queue.
 */
package com.talrera.module.common;

import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;

import androidx.fragment.app.ExposedDialogFragment;

import com.leyi.manghe.R;
import com.talrera.bean.NewcomerRewardEntity;
import com.talrera.bean.TryPlayData;
import com.talrera.bean.xml.Version;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseFragment;
import com.talrera.module.myinfo.act.ExpireCoupon;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

/**
 * 统一管控首页弹窗逻辑
 */
public class HomeDialogManager implements Runnable {

    /**
     * winType codes read by the switch in run; a code with no case there, such as Bargain, builds
     * no dialog and the queue moves on.
     */
    public static final int NewPeopleReward = 0;
    public static final int TryPlayRecover = 1;
    public static final int NewPeopleArea = 2;
    public static final int SignIn = 3;
    public static final int FirstOrder = 4;
    public static final int Bargain = 5;
    public static final int Activity = 6;
    public static final int Coupon = 7;
    public static final int Explain = 8;
    //一番赏回收弹窗
    public static final int ARewardRecover = 9;

    private Queue<DialogModel> queue = new LinkedList<DialogModel>();
    /**
     * running is true from the moment run takes an entry until runNext, so a second dialog cannot
     * open over the first; stopped is set only by stop and never cleared.
     */
    private boolean running = false, stopped = false;
    /**
     * Built without a Looper argument, so it posts to the thread that constructs the manager,
     * which must be a Looper thread such as the main thread.
     */
    private Handler handler = new Handler();
    private BaseFragment fragment;

    /**
     * Only dialogs built by the switch are kept here for stop to dismiss; the update dialog is not
     * stored.
     */
    ExposedDialogFragment currentDialog = null;

    public HomeDialogManager(BaseFragment realParentFragment) {
        this.fragment = realParentFragment;
        // registerSticky also delivers a sticky event posted before registration, so a version
        // check that finished earlier still reaches onEventMainThread.
        EventBus.getDefault().registerSticky(this);
    }

    public void clearToken(Class clazz) {
        // Releases only the first token whose sample object has exactly this class; run drops it
        // once it reaches the head.
        for (DialogModel model : queue) {
            if (model.isToken && model.obj.getClass().equals(clazz)) {
                model.shouldWait = false;
                break;
            }
        }
    }

    public void fillToken(Object object) {
        for (DialogModel model : queue) {
            // Swaps the first matching token's sample for the real object, keeping its winType and
            // queue position. Example: with a waiting Coupon token ahead of an Activity entry, run
            // retries every 300 ms; once fillToken supplies the ExpireCoupon, the next retry shows
            // CouponDialog, and its dismissal shows the Activity pager 200 ms later.
            if (model.isToken && model.obj.getClass().equals(object.getClass())) {
                model.obj = object;
                model.isToken = false;
                break;
            }
        }
    }

    private void onUpdateDialogDismissed(DialogInterface dialogInterface) {
        runNext();
        // Cleared after the next run is scheduled, including when showing the update dialog
        // failed.
        fragment.isUpdateDialog = false;
    }

    public void onEventMainThread(MsgEvent msg) {
        switch (msg.what) {
            case 1008: {
                EventBus.getDefault().removeStickyEvent(MsgEvent.obtain(1008));
                Version version = (Version) msg.obj;

                //无效版本，不做更新
                if (TextUtils.isEmpty(version.ver)) {
                    return;
                }

                String latest_ver = (String) SPUtils.get(App.mContext, "latest_ver", "");
                Boolean pass_update = (Boolean) SPUtils.get(App.mContext, "pass_update", false);
                // Queued only when needUpdate accepts the version and the stored pass_update flag
                // is false. run is called at once because push does not start the queue; if a
                // dialog is already open, run returns and the update waits its turn.
                if (APPUtils.needUpdate(version.ver) && !pass_update) {
                    fragment.isUpdateDialog = true;
                    push(new DialogModel(version));
                    this.run();
                }
                // The version details are saved whenever the version differs from the stored one,
                // even when no update dialog is queued.
                if (!version.ver.equals(latest_ver)) {
                    SPUtils.put(App.mContext, "latest_ver", version.ver);
                    SPUtils.put(App.mContext, "apk_url", version.url);
                    SPUtils.put(App.mContext, "alwefjinfo", version.content);
                    SPUtils.put(App.mContext, "versionDot", true);
                }
                break;
            }
        }
    }

    @Override
    public void run() {

        // Nothing runs after stop, while a dialog is open or when the queue is empty.
        if (stopped || running || queue.isEmpty()) {
            return;
        }
        // peek rather than poll, so a waiting token keeps its place at the head and holds back
        // every entry behind it.
        DialogModel dialogModel = queue.peek();
        running = true;
        if (dialogModel.isToken) {
            if (dialogModel.shouldWait) {
                running = false;
                handler.postDelayed(this, 300);
            } else {
                queue.poll();
                runNext();
            }
            return;
        }
        dialogModel = queue.poll();
        Object object = dialogModel.obj;
        LogUtil.i(String.format("弹窗队列管理： 获取到一条数据显示弹窗,数据%s", dialogModel.toString()));

        // Version entries are matched by type before the switch; they are pushed with winType 0,
        // which would otherwise select NewPeopleReward.
        if (object instanceof Version) {
            try {

                UpdateDialog.newInstance((Version) object)
                        .setOnDismissListening(dialog -> onUpdateDialogDismissed(dialog))
                        .showAllowingLoss(fragment.getChildFragmentManager(), null);
            } catch (Exception e) {
                e.printStackTrace();
                // A failed show is treated as a dismissal, so the queue keeps moving.
                onUpdateDialogDismissed(null);
            }
        } else {

            currentDialog = null;
            // Each case casts obj to the payload its dialog needs, so the pushed object must match
            // the winType.
            switch (dialogModel.winType) {
                case NewPeopleReward:
                    currentDialog = NewcomerDialog.newInstance(((NewcomerRewardEntity) object).getRewardImage());
                    break;
                case TryPlayRecover:
                    currentDialog = PennyTryDialog.newInstance((TryPlayData) object);
                    break;
                case NewPeopleArea:
                    currentDialog = NewcomerAreaDialog.newInstance();
                    break;
                case SignIn:
                    currentDialog = SignDialog.newInstance();
                    break;
                case FirstOrder:
                    currentDialog = FirstOrderReductionDialog.newInstance();
                    break;
                case Activity:
                    currentDialog = HomeActivityPagerDialog.newInstance((ArrayList) object);
                    break;
                case Coupon:
                    currentDialog = CouponDialog.newInstance((ExpireCoupon) object);
                    break;
                case Explain:
                    currentDialog = ProbabilityDialog.newInstance(App.mContext.getString(R.string.t4));
                    break;
                case ARewardRecover:
                    currentDialog = ARewardRecoverDialog.newInstance((ARewardRecoverDialog.Parameter) object);
                default:
                    break;
            }

            // If no dialog was built or the fragment is no longer attached, the entry is dropped
            // and the next one scheduled; the tag is the winType as text.
            if (currentDialog != null && fragment.isAdded()) {
                currentDialog.setOnDismissListening(dialog -> onDialogDismissed(dialog))
                        .showAllowingLoss(fragment.getChildFragmentManager(), "" + dialogModel.winType);
            } else {
                runNext();
            }
        }
    }

    /**
     * Called after each dialog closes or an entry is skipped. The 200 ms delay spaces the dialogs
     * apart, and run's guards end the chain after stop.
     */
    public void runNext() {
        running = false;
        handler.postDelayed(this, 200);
        LogUtil.i(String.format("弹窗队列管理： 弹窗队列数据：%s", queue.toString()));
    }

    public void stop() {

        stopped = true;
        queue.clear();

        if (currentDialog != null) {
            // The dismiss listener then calls runNext, but run returns at once because stopped is
            // already set.
            currentDialog.dismissAllowingStateLoss();
        }
        running = false;
    }

    private void onDialogDismissed(DialogInterface dialogInterface) {
        runNext();
    }

    public void destroy() {
        EventBus.getDefault().unregister(this);
    }

    public void push(DialogModel dialogModel) {
        queue.add(dialogModel);
    }

    /**
     * One queue entry. obj is the dialog payload, or for a token a sample object whose class
     * identifies it; shouldWait holds a token at the head until cleared; winType selects the
     * dialog.
     */
    public static class DialogModel {
        public Object obj;
        public boolean shouldWait;
        public boolean isToken;
        public int winType;

        public DialogModel(Object o) {
            this(o, false, false, 0);
        }

        public DialogModel(Object o, int winType) {
            this(o, false, false, winType);
        }

        public DialogModel(Object o, boolean shouldWait, boolean isToken, int winType) {
            this.obj = o;
            this.shouldWait = shouldWait;
            this.isToken = isToken;
            this.winType = winType;
        }

        @Override
        public String toString() {
            return "DialogModel{" +
                    "obj=" + obj +
                    ", shouldWait=" + shouldWait +
                    ", isToken=" + isToken +
                    ", winType=" + winType +
                    '}';
        }
    }

}
