/*
 * Collects static helpers used across the app: money and bean arithmetic, text formatting and
 * masking, device, display, network and keyboard queries, bitmap scaling, and fire-and-forget
 * report calls through the app's Retrofit services. The central piece is dealUrl, which turns
 * in-app link strings into screen launches. It checks scheme prefixes and then substrings in a
 * fixed order, reads parameters with getValueByName, and in some branches asks the server first
 * and routes on the reply. Many helpers read or write shared static state on App and MyConstants
 * (the logged-in account, Retrofit instances, download channel, VIP task parameters), so the
 * account data has to be loaded before they run. Leaving the app goes through the confirm dialog
 * of beforeJumpToOtherApp, which both dealUrl's mini-program branch and ShareManager use.
 */
package com.talrera.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.leyi.manghe.R;
import com.talrera.bean.BaseBean;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BoxMainInfoBean;
import com.talrera.bean.Data;
import com.talrera.bean.DollTypeInfo;
import com.talrera.bean.DollTypeItemInfo;
import com.talrera.bean.JumpEntity;
import com.talrera.bean.KefuParameterEntity;
import com.talrera.bean.VipTaskParameter;
import com.talrera.bean.WallsStatusEntity;
import com.talrera.common.ShareLibManager;
import com.talrera.common.register.RegisterByWechatActivity;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;
import com.talrera.constant.MyConstants;
import com.talrera.guest.GuestHelper;
import com.talrera.lib.utils.Md5;
import com.talrera.module.Story.StoryDetailActivity;
import com.talrera.module.Story.StorySelectActivity;
import com.talrera.module.Story.StoryTaskActivity;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.bargain.BargainingActivity;
import com.talrera.module.bargain.BargainingDetailsActivity;
import com.talrera.module.bargain.MyBargainingActivity;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.base.MonitoredActivity;
import com.talrera.module.blindboxhouse.BlindBoxEmbassyActivity;
import com.talrera.module.box.BlindBoxRoomActivity;
import com.talrera.module.checkIn.CheckInActivity;
import com.talrera.module.coin.buycoin.BillsActivity;
import com.talrera.module.coin.buycoin.IBuyCoinMVP;
import com.talrera.module.coin.buycoin.QueryOrderBean;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.common.ProbabilityDialog;
import com.talrera.module.common.SendProductProtoleDialog;
import com.talrera.module.coupon.CouponActivity;
import com.talrera.module.coupon.bean.CouponEntity;
import com.talrera.module.dolls.MyDollActivity;
import com.talrera.module.dolls.dollsorder.AddressEntity;
import com.talrera.module.dolls.dollsorder.CheckDollsActivity;
import com.talrera.module.dolls.dollsorder.EditAddrActivity;
import com.talrera.module.dolls.dollsorder.LogisticsActivity;
import com.talrera.module.dolls.dollsorder.OrderAddrManagementActivity;
import com.talrera.module.game.PPLe.PPLeDescActivity;
import com.talrera.module.game.PPLe.PPLeListActivity;
import com.talrera.module.game.TurntableActivity;
import com.talrera.module.game.aReward.ARewardDetailsActivity;
import com.talrera.module.game.aReward.ARewardListActivity;
import com.talrera.module.game.buildWalls.BuildWallsEndActivity;
import com.talrera.module.game.buildWalls.BuildWallsStartActivity;
import com.talrera.module.game.buildWalls.WallListActivity;
import com.talrera.module.game.luckBeg.LuckBagDetailsActivity;
import com.talrera.module.game.turnDisc.TurnDiscDetailsActivity;
import com.talrera.module.game.turnDisc.TurnDiscListActivity;
import com.talrera.module.invitationcode.inputinvitationcode.InputInvitationCodeActivity;
import com.talrera.module.inviteqrcode.InviteFriendActivity2;
import com.talrera.module.itemCard.ItemCardActivity;
import com.talrera.module.joinGroup.JoinGroupActivity;
import com.talrera.module.joinGroup.JoinGroupOrderDetailsActivity;
import com.talrera.module.like.LikeTabActivity;
import com.talrera.module.main.FloatingModel;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.IMainMVP;
import com.talrera.module.main.IWelcomeModel;
import com.talrera.module.main.IntelligenceListActivity;
import com.talrera.module.main.KefuWebViewActivity;
import com.talrera.module.main.LoginModel;
import com.talrera.module.main.MainFragment;
import com.talrera.module.main.MainSortActivity;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.module.main.PlayHomeFragment;
import com.talrera.module.main.SaleTopicActivity;
import com.talrera.module.main.SaleTopicOldActivity;
import com.talrera.module.main.WebViewActivity;
import com.talrera.module.mall.MallDetailsActivity;
import com.talrera.module.mall.beanMall.BeanMallActivity;
import com.talrera.module.myinfo.MyInfoFragment;
import com.talrera.module.myinfo.act.ActCenterActivity;
import com.talrera.module.myinfo.userdolls.WawaDetailsActivity;
import com.talrera.module.notice.NoticeActivtiy;
import com.talrera.module.order.OrderActivity;
import com.talrera.module.spike.SpikeActivity;
import com.talrera.module.vip.VipBenefitActivity;
import com.talrera.module.zerolottery.ZeroLotteryActivity;
import com.talrera.net.NetCallback;
import com.talrera.net.SBEncode;
import com.talrera.service.LogService;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.Closeable;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class APPUtils {

    /**
     * Codes returned by getNetWorkType and getMobileNetworkType; getNetWorkType also returns -1
     * for an active network whose type name is neither WIFI nor MOBILE.
     */
    public static final int NETWORKTYPE_WIFI = 0;
    public static final int NETWORKTYPE_4G = 1;
    public static final int NETWORKTYPE_3G = 2;
    public static final int NETWORKTYPE_2G = 3;
    public static final int NETWORKTYPE_NONE = 4;

    /**
     * Delay in milliseconds before queryOrder sends its next status request.
     */
    public static final long waitTime = 3000L;

    public static final boolean isHuaweiUnon = TextUtils.equals("wawaji", "huawei");

    public static boolean isHuaweiAudit = false;

    /**
     * Shared by isFastClick and isFastClick300, so a call accepted by one starts the window the
     * other measures against.
     */
    private static long lastClickTime;

    /**
     * Callback for the follow-up action after the confirm dialog; beforeJumpToOtherApp's callers
     * pass that action as a lambda.
     */
    public interface ShareListener{
        void dismiss();
    }

    // 跳转到其他应用前弹框：取消或者继续
    public static void beforeJumpToOtherApp(BaseActivity activity, ShareListener listener) {
        // Shows a centred two-button confirm dialog whose message is a string resource with the
        // app name filled in. The follow-up action runs from the dialog's click callback through
        // dismissListener; which button presses reach that callback is decided by MessageDialog.
        MessageDialog messageDialog = MessageDialog.newIns(1).setGravity(Gravity.CENTER);
        messageDialog.setMsg(App.mContext.getString(R.string.i6, App.mContext.getString(R.string.app_name))).setButton("取消", "继续").setOnClickListener(view -> {
            dismissListener(listener, view);
        }).showAllowingLoss(activity.getSupportFragmentManager(), null);
    }

    /**
     * Runs the caller's follow-up action; a null listener turns the dialog into a plain notice.
     * The clicked view is not looked at.
     */
    private static void dismissListener(ShareListener listener, View view){
        if(listener!= null){
            listener.dismiss();
        }
    }

    /**
     * Returns how many gold beans, at 100 per currency unit, go toward a payment. When the beans
     * cover the whole cost, one cent is left to pay: payCost 5.00 with 1000 beans gives (5.00 -
     * 0.01) * 100 = 499. Otherwise every bean is used: payCost 20 with 1500 beans, worth 15.00,
     * gives 1500.
     */
    public static int calculateGold(double payCost, int goldBeans) {
        int result;
        if (payCost <= (goldBeans / 100d)) {
            // BigDecimal keeps the one-cent subtraction exact before scaling by 100; intValue then
            // truncates toward zero.
            result = BigDecimal.valueOf(BigDecimal.valueOf(payCost).subtract(BigDecimal.valueOf(0.01)).doubleValue()).multiply(BigDecimal.valueOf(100)).intValue();
        } else {
            result = goldBeans;
        }
        return result;
    }

    //商城计算游戏豆规则
    public static int calculateGoldBean(double goodsPrice, int gameBeans, float goodsBeanRate) {
        // Mall bean discount: nothing for a price under 20 or a balance under 1000 beans.
        // Otherwise the cap is price * rate * 100, truncated. A balance below the cap is rounded
        // down to whole thousands: price 50 and rate 1.0 give cap 5000, so 2500 beans yield 2000.
        // A balance at or above the cap yields the cap, so rate 0.1 gives 500.
        if (goodsPrice < 20 || gameBeans < 1000) {
            return 0;
        } else {
            int goodPriceBeanRate = BigDecimal.valueOf(goodsPrice * goodsBeanRate).multiply(BigDecimal.valueOf(100)).intValue();
            if (gameBeans < goodPriceBeanRate) {
                return (gameBeans / 1000) * 1000;
            } else {
                return goodPriceBeanRate;
            }
        }
    }

    public static boolean supportKefu() {
        return true;
    }

    /**
     * 未同意自动发货协议时弹出协议框
     *
     * @param ctm
     * @return
     */
    public static boolean isNoAssent(Context ctm, String className) {
        // Guests never get the prompt. For a logged-in user with isAgreeOrder 0 and a BaseActivity
        // context it shows the auto-send agreement dialog and returns true so the caller can stop;
        // any other context or value returns false with no dialog. App.myAccount.data must be
        // loaded, since the log line reads it before the check.
        if (GuestHelper.isGuestMode()) {
            return false;
        }
        LogService.writeLog(App.mContext, className + "  isAgreeOrder=" + App.myAccount.data.isAgreeOrder + " activity instanceof BaseActivity："
                + (ctm instanceof BaseActivity));
        //0不同意，1:同意
        if (ctm instanceof BaseActivity && App.myAccount.data.isAgreeOrder == 0) {
            SendProductProtoleDialog dialog = SendProductProtoleDialog.newInstance(App.mContext.getString(R.string.bi),
                    MyConstants.AutoSendProtocolUrl);
            dialog.show(((BaseActivity) ctm).getSupportFragmentManager(), "autoSendDialog");
            return true;
        } else {
            return false;
        }
    }

    // 特殊字符不可输入
    public static boolean containsEmoji(String source) {
        // Returns true at the first char that isEmojiCharacter rejects. A char is one UTF-16 unit,
        // so a character above U+FFFF arrives as two surrogate halves in 0xD800-0xDFFF, which lie
        // outside the accepted ranges and make this return true.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            char codePoint = source.charAt(i);
            if (!isEmojiCharacter(codePoint)) { //如果不能匹配,则该字符是Emoji表情
                return true;
            }
        }
        return false;
    }

    /**
     * True for tab, line feed, carriage return, NUL, the BMP up to 0xD7FF and 0xE000-0xFFFD. The
     * surrogate block 0xD800-0xDFFF and 0xFFFE/0xFFFF are rejected, which is what containsEmoji
     * relies on.
     */
    public static boolean isEmojiCharacter(char codePoint) {
        return (codePoint == 0x0) || (codePoint == 0x9) || (codePoint == 0xA) ||
                (codePoint == 0xD) || ((codePoint >= 0x20) && (codePoint <= 0xD7FF)) ||
                ((codePoint >= 0xE000) && (codePoint <= 0xFFFD)) || ((codePoint >= 0x10000)
                && (codePoint <= 0x10FFFF));
    }

    /**
     * 检查是否安装了某应用
     *
     * @param context
     * @param _pageName
     * @return
     */
    public static boolean checkPackage(Context context, String _pageName) {
        // Null or empty names count as not installed without asking the package manager. For an
        // unknown package the lookup throws NameNotFoundException, and that is turned into false.
        if (_pageName == null || "".equals(_pageName))
            return false;
        try {
            PackageManager manager = context.getPackageManager();
            manager.getApplicationInfo(_pageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    //计数
    public static int queryNumber = 0;
    //查询最大次数
    public static int queryMax = 5;

    /**
     * Each query chain started by queryOrder ends in one of these: querySuccess on code 200,
     * queryFail on a null reply, or queryErrorCode after the last retry.
     */
    public interface QueryOrderListener{
        void queryErrorCode(int code, String msg);
        void queryFail(String msg);
        void querySuccess(QueryOrderBean orderBean);
    }

    //查询订单
    public static void queryOrder(String orderId, int code, @NonNull View view, QueryOrderListener listener) {

        // queryNumber counts the requests of one query and is reset when the query ends. A non-200
        // reply retries after waitTime until the counter reaches queryMax, then queryErrorCode
        // reports the last code. That is five requests over about 12 seconds (four 3000 ms waits).
        // A null reply fails at once without retry, and listener must be non-null.
        queryNumber++;
        // queryNumber is one static counter, so two queries running at once advance and reset the
        // same count. The order is looked up with the account's session id and a string resource
        // value.
        App.economicRetrofit.create(IBuyCoinMVP.Model.class).queryOrder(App.myAccount.data.sid, orderId, App.mContext.getString(R.string.ll))
                .enqueue(new NetCallback<>(new BaseCallBack<QueryOrderBean>() {
            @Override
            public void onResult(QueryOrderBean response, int result) {
                if (response == null) {
                    queryNumber = 0;
                    listener.queryFail("");
                    return;
                }
                if (response.code == 200) {
                    queryNumber = 0;
                    listener.querySuccess(response);
                } else if (queryNumber < queryMax) {
                    // 未查到结果时延时重查
                    view.postDelayed(() -> queryOrder(orderId, code, view, listener), waitTime);
                } else {
                    queryNumber = 0;
                    listener.queryErrorCode(response.code, response.msg);
                }
            }
        }));
    }

    /**
     * Reads the free-shipping text from preferences as 'threshold##amount' and fills string t3
     * with the two parts, so '5##99' shows 5 and 99. A value without '##', or with more than two
     * parts such as '5##99##1', falls back to 3 and String.valueOf(100d), which prints '100.0'.
     */
    public static void freeShippingConfig(Context context, TextView textView) {
        String sendSettingData = (String) SPUtils.get(context, "free_post_text", "3##100");
        LogUtil.i(String.format("首页包邮数据：%s", sendSettingData), true);
        String format1 = context.getString(R.string.t3, String.valueOf(3), String.valueOf(100d));
        if (sendSettingData.contains("##")) {
            String[] strings = sendSettingData.split("##");
            if (strings.length == 2) {
                textView.setText(context.getString(R.string.t3, strings[0], strings[1]));
            } else {
                textView.setText(format1);
            }
        } else {
            textView.setText(format1);
        }
    }

    /**
     * Reports an ad click to the mall service; the reply is ignored, so a failed report goes
     * unnoticed.
     */
    public static void advertisingClick(int projectType, String projectId, String token) {
        App.mallRetrofit.create(IMainMVP.Model.class).clickOn(projectType, projectId, token).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResult(BaseEntity response, int result) {

            }
        }));
    }

    /**
     * Returns true for a call less than 1000 ms after the last accepted one. Only accepted calls
     * move lastClickTime, so a fast burst keeps measuring from its first tap.
     */
    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Same rule with a 300 ms window. It shares lastClickTime with isFastClick, so a call accepted
     * here also restarts that method's 1000 ms window.
     */
    public static boolean isFastClick300() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 300) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * Cuts text to its first number chars and appends '...': ('abcdef', 3) gives 'abc...', and
     * text no longer than number comes back unchanged. Exceptions, such as substring failing on a
     * negative number, are printed and the original text is returned.
     */
    public static String substringText(String text, int number) {
        try {
            if (text.length() > number) {
                text = text.substring(0, number) + "...";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text;
    }

    /**
     * 拷贝文字
     *
     * @param context
     * @param content
     * @return
     */
    public static boolean copyText(Context context, String content) {
        // Uses the plain-text setText of ClipboardManager and turns any exception into false.
        // copyToClipboard below sets a ClipData instead and lets exceptions propagate.
        try {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(content);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The clip carries the label 'text'; nothing here is caught.
     */
    public static void copyToClipboard(Context context, String content) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("text", content));
    }

    /**
     * Scales to exactly w by h with separate x and y factors, so the aspect ratio changes when
     * they differ: 200x100 to 100x100 uses 0.5 and 1.0. The source bitmap is not recycled here.
     */
    public static Bitmap zoomBitmap(Bitmap bitmap, int w, int h) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidht = ((float) w / width);
        float scaleHeight = ((float) h / height);
        matrix.postScale(scaleWidht, scaleHeight);
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        System.gc();
        return newbmp;
    }

    /**
     * 关闭流
     *
     * @param closeable 可关闭的流
     */
    public static void closeSilently(Closeable closeable) {
        // Null is ignored, and any Throwable from close, errors included, is swallowed, so the
        // caller never learns that a close failed.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable ignored) {
            // Ignore
        }
    }

    /**
     * Runs one task on a worker thread while a progress dialog follows the activity: shown on
     * start, hidden on stop, dismissed once the task ends or the activity is destroyed. It
     * registers as a lifecycle listener in its constructor and unregisters in dismissTask.
     */
    private static class BackgroundJob extends MonitoredActivity.LifeCycleAdapter implements Runnable {

        private final MonitoredActivity activity;
        private final ProgressDialog progressDialog;
        private final Runnable task;
        private final Handler handler;

        /**
         * Posted to the handler after the task, so the handler has to run on the thread that owns
         * the dialog. The window check skips dismiss for a dialog that has no window.
         */
        private final Runnable dismissTask = new Runnable() {
            @Override
            public void run() {
                activity.removeLifeCycleListener(BackgroundJob.this);
                if (progressDialog.getWindow() != null){
                    progressDialog.dismiss();
                }
            }
        };

        /**
         * Registering here, before the thread starts, means lifecycle changes during the task
         * already reach the dialog.
         */
        public BackgroundJob(MonitoredActivity activity, Runnable task, ProgressDialog progressDialog, Handler handler) {
            this.activity = activity;
            this.progressDialog = progressDialog;
            this.task = task;
            activity.addLifeCycleListener(this);
            this.handler = handler;
        }

        @Override
        public void onActivityDestroyed(MonitoredActivity activity) {
            // We get here only when the onDestroyed being called before
            // the onStop. So, we only need to remove the progress dialog
            // if has not be removed.
            dismissTask.run();
            // Drops a dismissTask the worker may already have posted, so it does not run a second
            // time after the direct call above.
            handler.removeCallbacks(dismissTask);
        }

        /**
         * Show and hide act on the same dialog object, so returning to the activity while the task
         * still runs brings the dialog back.
         */
        @Override
        public void onActivityStarted(MonitoredActivity activity) {
            progressDialog.show();
        }

        @Override
        public void onActivityStopped(MonitoredActivity activity) {
            progressDialog.hide();
        }

        /**
         * The finally block posts the dismiss even when the task throws, so the dialog does not
         * stay up; the exception itself still ends the worker thread.
         */
        @Override
        public void run() {
            try {
                task.run();
            } finally {
                handler.post(dismissTask);
            }
        }
    }

    /**
     * Shows an indeterminate, non-cancelable progress dialog and then starts a new thread for the
     * task. Call it on the thread that owns the activity's UI, and pass a handler on that thread
     * so the dismiss runs there too.
     */
    public static void startBackgroundJob(MonitoredActivity activity,
                                          String title, String message, Runnable task, Handler handler) {
        // Create a progress dialog and show it
        ProgressDialog dialog = ProgressDialog.show(activity, title, message,
                true, false);
        // Start the background thread
        new Thread(new BackgroundJob(activity, task, dialog, handler)).start();
    }

    /**
     * 根据设备信息生成设备标识
     *
     * @return
     */
    @SuppressLint("MissingPermission")
    public static String getIMEI() {
        // Builds a device id without reading a hardware IMEI. The prefix is '35' followed by 13
        // digits, each the length mod 10 of one Build field; for example, a 7-char BOARD adds '7'.
        // On API 29 and up the second half is a string resource joined to ANDROID_ID by '-'; below
        // that it is the serial number. The UUID takes the hashCode of each string as its high and
        // low half.
        String devicePrefix = "35" + Build.BOARD.length() % 10 + Build.BRAND.length() % 10 + Build.CPU_ABI.length() % 10
                + Build.DEVICE.length() % 10 + Build.DISPLAY.length() % 10 + Build.HOST.length() % 10
                + Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 + Build.MODEL.length() % 10
                + Build.PRODUCT.length() % 10 + Build.TAGS.length() % 10 + Build.TYPE.length() % 10
                + Build.USER.length() % 10;
        try {
            int sdkInt = Build.VERSION.SDK_INT;
            String serial;
            if (sdkInt > 28) {
                String androidId = Settings.Secure.getString(App.mContext.getContentResolver(), "android_id");
                LogUtil.i("android_id=" + androidId, true);
                serial = String.format("%s-%s", App.mContext.getString(R.string.ll), androidId);
            } else {
                // From API 26 Build.getSerial needs phone-state permission; a refusal throws into
                // the catch, which keeps the prefix half and uses a fixed low half.
                serial = sdkInt >= 26 ? Build.getSerial() : Build.SERIAL;
            }
            // Each int hashCode is widened to a long, so a negative hash fills the upper 32 bits
            // of its half with ones.
            return new UUID(devicePrefix.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            return new UUID(devicePrefix.hashCode(), -905839116).toString();
        }
    }

    /**
     * Tries interface 'eth1' and then 'wlan0'. With neither present, or on SocketException, it
     * returns the fixed placeholder address; an interface with no hardware address gives an empty
     * string.
     */
    public static String getMacAddress() {
        try {
            NetworkInterface iF = NetworkInterface.getByName("eth1");
            if (iF == null) {
                iF = NetworkInterface.getByName("wlan0");
            }
            if (iF == null) {
                return "02:00:00:00:00:02";
            }
            byte[] addr = iF.getHardwareAddress();
            StringBuilder buf = new StringBuilder();
            if (addr != null) {
                // Each byte prints as two uppercase hex digits and a colon. %X on a Byte treats a
                // negative value as unsigned, so (byte) 0xFF prints 'FF'. The trailing colon is
                // removed below, so {0x0A, 0xFF} gives '0A:FF'.
                for (byte b : addr) {
                    buf.append(String.format("%02X:", b));
                }
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
            }
            return buf.toString();
        } catch (SocketException e) {
            e.printStackTrace();
            return "02:00:00:00:00:02";
        }
    }

    /**
     * 获取版本号字段
     *
     * @param context
     * @return
     */
    public static String getVersion(Context context, boolean contain) {
        // With contain true the version name gets a 'V' prefix, so '1.2.3' becomes 'V1.2.3', the
        // form needUpdate matches. On any failure it returns a fixed message text instead of
        // throwing.
        try {
            String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return contain ? String.format("%s%s", "V", version) : version;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "can not get app version";
    }

    /**
     * 判断APP是否需要更新
     *
     * @param confict 服务器返回的版本号
     * @return
     */
    public static boolean needUpdate(String confict) {
        // Both versions need a V or v prefix and three numeric parts, or no update is reported.
        // Versions compare part by part: server "V1.3.0" against current "V1.2.3" means an
        // update is due.
        if (TextUtils.isEmpty(confict)) {
            return false;
        }
        if (App.curVersion.equals(confict)) {
            return false;
        }
        // Each part allows one to three digits, so weighting major by 1000000 and minor by 1000
        // keeps parts from overlapping: 1.10.0 becomes 1010000, above 1.9.999 at 1009999. find()
        // also accepts a match inside a longer string such as 'V1.2.3-beta'.
        String v = "[Vv](\\d{1,3})\\.(\\d{1,3})\\.(\\d{1,3})";
        Pattern pattern = Pattern.compile(v);
        Matcher m1 = pattern.matcher(App.curVersion);
        Matcher m2 = pattern.matcher(confict);
        if (m2.find() && m1.find()) {
            int diff = 0;
            diff = (Integer.parseInt(m2.group(1)) * 1000000 + Integer.parseInt(m2.group(2)) * 1000 + Integer.parseInt(m2.group(3)))
                    - (Integer.parseInt(m1.group(1)) * 1000000 + Integer.parseInt(m1.group(2)) * 1000 + Integer.parseInt(m1.group(3)));

            // A server version older than the current one gives a negative diff and false.
            return diff > 0;
        }

        return false;
    }

    /**
     * 创建快捷方式
     *
     * @param context
     */
    public static void createShortCut(Context context, int res) {

        // Sends the launcher's install-shortcut broadcast. The launch intent names context's own
        // class, so context should be the activity the shortcut opens. res is a drawable resource
        // decoded into the icon bitmap.
        Intent intent = new Intent();
        intent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        String appName = getAppName(context);
        // 快捷方式的标题
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, appName);
        // 快捷方式的图标
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, BitmapFactory.decodeResource(context.getResources(), res));
        // 点击快捷方式后响应的intent
        Intent launchIntent = new Intent();
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        launchIntent.setClassName(context, context.getClass().getName());
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, launchIntent);
        context.sendBroadcast(intent);
    }

    /**
     * 获取当前的App名称
     *
     * @param context
     * @return
     */
    public static String getAppName(Context context) {
        // Reads the label from the app's own ApplicationInfo; a failed lookup is printed and gives
        // an empty string.
        String description = "";
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), 0);
            description = (String) pm.getApplicationLabel(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return description;
    }

    public static int getHeight(Context context){
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        return  metric.heightPixels;
    }

    public static int getWidth(Context context){
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        return metric.widthPixels;
    }

    /**
     * 开始一个Activity
     *
     * @param context
     * @param clazz
     */
    public static void startActivity(Context context, Class<?> clazz) {
        startActivity(context, clazz, null);
    }

    /**
     * percent runs from 0 to 100: 50 on a 2000 px tall display gives 1000. The result is truncated
     * toward zero.
     */
    public static int getHeight(Context context, float percent){
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        return (int)((float)metric.heightPixels * percent / 100);
    }

    /**
     * Same as the height version: 33.3 percent of 1080 px is 359.64, truncated to 359.
     */
    public static int getWidth(Context context, float percent){
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        return (int)((float)metric.widthPixels * percent / 100);
    }

    /**
     * 开始一个Activity
     *
     * @param context
     * @param clazz
     * @param option  传递给Activity的参数
     */
    public static void startActivity(Context context, Class<?> clazz, Bundle option) {
        // Extras from option go into the intent before the class is set; a null option adds none.
        // No FLAG_ACTIVITY_NEW_TASK is added, so context should be an activity.
        Intent intent = new Intent();
        if (option != null) {
            intent.putExtras(option);
        }
        intent.setClass(context, clazz);
        context.startActivity(intent);
    }

    /**
     * Maps 1 to 9 to single Chinese numeral characters. 0, negatives and anything above 9 return
     * an empty string, so 10 gives ''.
     */
    public static String charNumber2Chinese(int number) {
        switch (number) {
            case 1:
                return "一";
            case 2:
                return "二";
            case 3:
                return "三";
            case 4:
                return "四";
            case 5:
                return "五";
            case 6:
                return "六";
            case 7:
                return "七";
            case 8:
                return "八";
            case 9:
                return "九";
        }
        return "";
    }

    /**
     * Builds 'DD', then ten MMddHHmmss digits, then the first five characters of a random int's
     * decimal text. For a = 123456789 the tail is '12345'; for a negative int the first of the
     * five is '-'. The result is 17 characters long.
     */
    public static String getRequestId() {

        SimpleDateFormat df = new SimpleDateFormat("MMddHHmmss");//设置日期格式
        String dew = df.format(new Date());

        Random r = new Random();
        int a = r.nextInt();
        String substring = (dew + a).substring(0, 15);
        return "DD" + substring;
    }

    //得到大写字母或数字组成的随机字符串
    public static String getRandomCharAndNumr(Integer length) {
        // Each position is a fair coin between an uppercase letter (65 plus 0 to 25, A to Z) and a
        // digit 0 to 9, so length 4 might give 'Q7K2'. A length of 0 gives an empty string.
        String val = "";
        Random random = new Random();//random用来随机抽取
        for (int i = 0; i < length; i++) {
            // 输出字母还是数字
            boolean charOrNum = random.nextBoolean();
            if (charOrNum) {
                // 大写字母
                int result = random.nextInt(26) + 65;
                val += (char) result;
            } else {
                // 数字
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;
    }
    /**
     * 输入框中的电话号码脱敏
     *
     * @param number
     * @return
     */
    public static String dealPhoneNumber(String number) {
        // Replaces the chars at indexes 3 to 6 with '*' and keeps the rest: '13812345678' becomes
        // '138****5678'. Shorter input masks only what it has, so '12345' becomes '123**'. Null or
        // empty gives an empty string.
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(number)) {
            int length = number.length();
            for (int i = 0; i < length; i++) {
                if (i > 2 && i < 7) {
                    sb.append("*");
                } else {
                    sb.append(number.charAt(i));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Converts cents to the main unit as a float: 150 gives 1.5.
     */
    public static float fen2yuan(int fen) {
        return fen / 100f;
    }

    /**
     * @param context
     * @return 获取马甲包的渠道
     */
    public static String getChannel(Context context) {
        // An empty or missing UMENG_CHANNEL value keeps the default string.
        String channel = "http://www.company.example";
        try {
            PackageManager pm = context.getPackageManager();
            // GET_META_DATA is needed here; without it metaData comes back null and the default is
            // kept.
            ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (applicationInfo != null && applicationInfo.metaData != null) {
                String metaData = applicationInfo.metaData.getString("UMENG_CHANNEL");
                channel = TextUtils.isEmpty(metaData) ? channel : metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }

    /**
     * @param key meta-data的名称
     * @return 获取value
     */
    public static String getMetaValue(Context c, String key) {
        // Returns the string meta-data value for key. It throws IllegalArgumentException when the
        // key is missing, empty or not stored as a string; a failed package lookup is printed and
        // also ends in that exception.
        PackageManager pm = null;
        ApplicationInfo applicationInfo = null;
        try {
            pm = c.getPackageManager();
            applicationInfo = pm.getApplicationInfo(c.getPackageName(), 128);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Bundle metaData = null;
        if (null != applicationInfo) {
            metaData = applicationInfo.metaData;
        }
        String value = "";
        if (null != metaData && metaData.containsKey(key)) {
            value = metaData.getString(key);
        }
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(String.format("%s", "Illegal Argument : " + key + " is null"));
        }
        return value;
    }

    /**
     * True only for an active network that is both connected and in state CONNECTED; a missing
     * ConnectivityManager or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            if (ni != null && ni.isConnected() && ni.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the active network's type with TYPE_WIFI. Unlike isNetworkAvailable it does not
     * check that the network is connected, and it uses the ConnectivityManager without a null
     * check.
     */
    public static boolean isWifi(Context ctx) {
        NetworkInfo cm = ((ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (cm != null && cm.getType() == ConnectivityManager.TYPE_WIFI) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * URLs starting with 'http', which covers 'https', come back unchanged. Anything else is
     * treated as a path and prefixed with App.LOADIMAGE_URL, so 'a/b.png' becomes LOADIMAGE_URL +
     * 'a/b.png'.
     */
    public static String getImgUrl(String img) {
        if (!TextUtils.isEmpty(img) && img.startsWith("http")) {
            return img;
        } else {
            return App.LOADIMAGE_URL + img;
        }
    }

    /**
     * type 0 sets the width and any other type sets the height, and both take a percent of the
     * screen width: type 1 with 30 on a 1080 px wide screen sets height 324. Only the layout
     * params change, so the view takes the new size on its next layout pass. The view must already
     * have layout params.
     */
    public static void setPercentSize(View view, int type, float percent) {
        if (type == 0) {
            int PWidth = APPUtils.getWidth(view.getContext(), percent);
            if (view.getLayoutParams().width != PWidth) {
                view.getLayoutParams().width = PWidth;
            }
        } else {
            int PWidth = APPUtils.getWidth(view.getContext(), percent);
            if (view.getLayoutParams().height != PWidth) {
                view.getLayoutParams().height = PWidth;
            }
        }
    }

    /**
     * Digits only, with no sign, decimal point or spaces: '0123' is true, while '-1', '1.5' and '
     * 12' are false. Null, empty and blank strings return false before the regex, which on its own
     * would accept an empty string.
     */
    public static final boolean isNumeric(String str) {
        if (null == str || "".equals(str.trim())) {
            return false;
        } else {
            Pattern pattern = Pattern.compile("^[0-9]*$");
            return pattern.matcher(str).matches();
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Reads the platform dimen 'status_bar_height'. If the lookup fails, for example
        // getIdentifier returns 0 and getDimensionPixelSize throws, the result falls back to 30 dp
        // converted by App.dip2px.
        try {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
            return res.getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return App.dip2px(30);
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight() {
        // Same lookup through the application context, but with no fallback, so a failed lookup
        // throws to the caller.
        Resources res = App.mContext.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen",
                "android");
        return res.getDimensionPixelSize(resourceId);
    }

    /**
     * Accepts 18 chars: 17 digits and then a digit, x or X. The birth date at indexes 6 to 13
     * needs a year from 1900 to the current year, a month from 1 to 12 and a day from 1 to 31 in
     * any month. For '00000019990101000X' the fields are 1999, 01 and 01, so it passes. A null
     * argument throws.
     */
    public static boolean checkIdentityCode(String userIDNo) {
        // 身份证正则表达式(18位)
        String isIDCard2 = "\\d{17}(\\d|x|X)$";
        if (!userIDNo.matches(isIDCard2))
            return false;
        //获得当前系统时间
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        String dateString = sdf.format(date);
        int currentTime = Integer.parseInt(dateString.substring(0, 4));

        return Integer.parseInt(userIDNo.substring(6, 10)) >= 1900
                && Integer.parseInt(userIDNo.substring(6, 10)) <= currentTime
                && Integer.parseInt(userIDNo.substring(10, 12)) >= 1
                && Integer.parseInt(userIDNo.substring(10, 12)) <= 12
                && Integer.parseInt(userIDNo.substring(12, 14)) >= 1
                && Integer.parseInt(userIDNo.substring(12, 14)) <= 31;
    }

    /**
     * 是否在底部显示栏
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        // Starts from the framework bool config_showNavigationBar, then lets the system property
        // qemu.hw.mainkeys override it. '1' means no bar and '0' forces one; any other value, or a
        // reflection failure, keeps the config result.
        boolean hasNavigationBar = false;
        Resources resources = context.getResources();
        int id = resources.getIdentifier("config_showNavigationBar",
                "bool", "android");
        if (id > 0) {
            hasNavigationBar = resources.getBoolean(id);
        }

        // 系统属性可覆盖配置
        try {
            // SystemProperties is not public API, so it is reached by reflection. The static get
            // is invoked with the Class object as receiver, which is ignored for a static method.
            Class c = Class.forName("android.os.SystemProperties");
            Method m = c.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(c, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (final Exception e) {
        }
        LogUtil.i("导航栏是否显示：" + hasNavigationBar);
        return hasNavigationBar;
    }

    /**
     * @return 返回导航栏高度
     */
    public static int getNavigationBarHeight(Activity activity) {
        // Reads the platform dimen navigation_bar_height even when no bar is shown, so
        // isLargePhone checks checkDeviceHasNavigationBar first. A resource id of 0 makes
        // getDimensionPixelSize throw.
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        //获取NavigationBar的高度
        int height = resources.getDimensionPixelSize(resourceId);
        LogUtil.i("导航栏高度：" + height);
        return height;
    }

    /**
     * 显示软键盘
     *
     * @param editText
     */
    public static void showSoftInput(final EditText editText) {

        // Shows the keyboard after 1000 ms on the Timer's own thread, not the main thread. The
        // task cancels its timer, so that thread ends after one run; each call starts a new Timer.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(editText, 0);
                timer.cancel();
            }
        }, 1000);
    }

    /**
     * Appends a fixed Chinese link phrase to moneyStr and makes the phrase clickable and coloured.
     * Both spans start at the first occurrence of the phrase, so a moneyStr that contains it moves
     * the start earlier. colorStr must be a form Color.parseColor accepts, such as '#FF5500', or
     * it throws. A click opens ProbabilityDialog with probability and sets the TextView's
     * highlight colour.
     */
    public static void textClick(AppCompatActivity activity, String moneyStr,String probability, TextView textView,String colorStr) {
        String format = String.format("%s查看5条购买说明", moneyStr);
        SpannableString ss = new SpannableString(format);
        ClickableSpan clickableSpan = new ClickableSpan() {

            @Override
            public void onClick(@NonNull View view) {
                ProbabilityDialog probabilityDialog = ProbabilityDialog.newInstance(probability);
                probabilityDialog.showAllowingLoss(activity.getSupportFragmentManager(), "");
                textView.setHighlightColor(ContextCompat.getColor(activity, R.color.q0));
            }
        };
        ss.setSpan(clickableSpan, format.indexOf("查看5条购买说明"), format.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(Color.parseColor(colorStr)), format.indexOf("查看5条购买说明"), format.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        // LinkMovementMethod is what passes taps to the ClickableSpan; without it onClick never
        // runs.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(ss);

    }

    /**
     * 保留2位小数
     *
     * @param->2.55
     */
    public static String keepTwoDecimal(String num) {
        // Tidies a price string that has a dot: '2.00' and '2.0' drop the decimals to give '2',
        // '2.5' is padded to '2.50', and '2.55' or '2.555' pass unchanged. Input without a dot, or
        // like '2.' where split yields one part, is returned as is.
        if (!TextUtils.isEmpty(num) && num.contains(".")) {
            String[] split = num.split("\\.");
            if (split.length == 2) {
                if ("00".equals(split[1])) {
                    num = num.substring(0, num.indexOf("."));
                } else if ("0".equals(split[1])) {
                    num = num.substring(0, num.indexOf("."));
                } else if (split[1].length() == 1) {
                    num = num + "0";
                }
            }
        }
        return num;
    }

    /**
     * 根据名称获取url后面的参数
     */
    public static String getValueByName(String url, String tag) {
        // Takes the text after the first '?', or the whole URL when there is none (indexOf -1 plus
        // 1 is 0), splits it on '&' and returns the first segment that contains tag, with 'tag='
        // removed. Matching is by substring, so order matters: for 'x?orderId=7&Id=3' and tag
        // 'Id', the first segment wins and gives 'order7'. No match gives an empty string, and a
        // value holding '&' is cut there.
        int start = url.indexOf("?");
        url = url.substring(start + 1);

        for (String s : url.split("&")) {
            if (s.contains(tag)) {
                return s.replace(tag + "=", "");
            }
        }
        return "";
    }

    /**
     * 处理链接跳转
     */
    public static void dealUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        LogUtil.i(String.format("App链接->%s", url));
        if (url.startsWith("weixin://") || url.startsWith("alipays://") || url.startsWith("mailto://")
                || url.startsWith("tel://")) {
            // Nothing catches the ActivityNotFoundException thrown when no installed app handles
            // the scheme.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else if (url.startsWith("taobao://")) {
            // The package check comes first, so a missing app gets a toast instead of a failed
            // launch. A link in the 'path=' form has that prefix stripped and the rest handed to a
            // named detail activity in that app; other links of this scheme go to ACTION_VIEW.
            if (checkPackage(context, "com.taobao.taobao")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                if (url.startsWith("taobao://path=")) {
                    intent.setData(Uri.parse(url.replaceFirst("taobao://path=", "")));
                    intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                    context.startActivity(intent);
                } else {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            } else {
                ToastUtil.showToast(context, "没有安装淘宝");
            }
        } else if (url.startsWith("app://")) {
            try {
                // VIP task links replace MyConstants.vipTaskParameter with a new object, fill
                // type, task_id, task_count and url from the query, and then read storyId from the
                // nested url. Routing below still runs, so the same link also opens its target
                // page. Parse errors are printed and the object keeps whatever was filled before
                // the error.
                if (url.contains("task_id=") || url.contains("task_count=")) {
                    LogUtil.i(String.format("vip任务app连接：%s", url), true);
                    MyConstants.vipTaskParameter = new VipTaskParameter();
                    if (url.contains("type=430NewPerson")) {
                        MyConstants.vipTaskParameter.setType("430NewPerson");
                    }
                    if (url.contains("task_id=")) {
                        MyConstants.vipTaskParameter.setTask_id(getValueByName(url, "task_id"));
                    }
                    if (url.contains("task_count=")) {
                        MyConstants.vipTaskParameter.setTask_count(getValueByName(url, "task_count"));
                    }
                    if (url.contains("url=")) {
                        MyConstants.vipTaskParameter.setUrl(getValueByName(url, "url"));
                    }
                    if (!TextUtils.isEmpty(MyConstants.vipTaskParameter.getUrl())) {
                        MyConstants.vipTaskParameter.setStoryID(getValueByName(MyConstants.vipTaskParameter.getUrl(), "storyId"));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // This first group of keys opens pages without the interceptClick check that the later
            // group gets. 'intelligence' excludes 'intelligenceList' because that key contains it
            // and has its own branch further down.
            if (url.contains("intelligence") && !url.contains("intelligenceList")) {
                String titleId = getValueByName(url, "titleId");
                // Only the host differs between the test environment and the others.
                if (AppConfig.environment == AppConfig.Environment.TEST) {
                    WebViewActivity.toWebView(context, "https://test.mall.example:1443/information/detail?titleId=" + titleId);
                } else {
                    WebViewActivity.toWebView(context, "https://mall.example/information/detail?titleId=" + titleId);
                }
            } else if (url.contains("myBoxDetail")) {
                WawaDetailsActivity.start(context, APPUtils.getValueByName(url, "orderId"));
            } else if (url.contains("openBox")) {
                String groupId = APPUtils.getValueByName(url, "seriesId");
                if (!TextUtils.isEmpty(groupId)) {
                    // Adds the value 2 to MyConstants.boxBuy; the contains check keeps repeat
                    // links from adding it again.
                    if (!MyConstants.boxBuy.contains(2)) {
                        MyConstants.boxBuy.add(2);
                    }
                    BlindBoxRoomActivity.start(context, groupId, String.valueOf(0));
                } else {
                    LogService.writeLog(context, "url:" + url + "--盲盒系列id不存在，请联系客服！");
                    ToastUtil.showToast(context, "盲盒系列id不存在，请联系客服！");
                }
            } else if (url.contains("goodsBuy")) {
                String goodsId = getValueByName(url, "goodsId");
                String goodsName = getValueByName(url, "goodsName");
                if (!TextUtils.isEmpty(goodsId)) {
                    // Same single-add rule for MyConstants.mallBuy. A missing goodsId only writes
                    // a log, with no toast, unlike openBox.
                    if (!MyConstants.mallBuy.contains(2)) {
                        MyConstants.mallBuy.add(2);
                    }
                    MallDetailsActivity.start(context, goodsName, goodsId);
                } else {
                    LogService.writeLog(context, "url:" + url + "--商城购买页不存在，请联系客服！");
                }
            } else if (url.contains("specialTopic")) {
                String sid = getValueByName(url, "specialTopicId");
                String name = getValueByName(url, "specialTopicName");
                String type = getValueByName(url, "specialTopicType");

                // With neither name nor type in the link the current topic page opens; if either
                // is present the older page opens and gets the SBEncode-decoded name.
                if (!TextUtils.isEmpty(sid)) {
                    if (TextUtils.isEmpty(name) && TextUtils.isEmpty(type)) {
                        SaleTopicActivity.start(context, sid, 0);
                    } else {
                        SaleTopicOldActivity.start(context, SBEncode.decodeCode(name), sid, type);
                    }
                } else {
                    LogService.writeLog(context, "url:" + url + "--专题不存在，请联系客服！");
                }
            } else if (url.contains("boxPage")) {
                App.cleanActivityToHome(context, MainFragment.class, APPUtils.getValueByName(url, "groupId"));
            } else if (url.startsWith("app://mall")) {
                App.cleanActivityToHome(context, PlayHomeFragment.class, null);
            } else if (url.contains("personalCenterPage")) {
                App.cleanActivityToHome(context, MyInfoFragment.class, "");
            } else if (url.contains("newMiaoSha")) {
                SpikeActivity.start(context, false);
            } else if (url.contains("intelligenceList")) {
                IntelligenceListActivity.start(context);
            } else if (url.contains("newTurntable")) {
                TurnDiscListActivity.start(context, "", "");
            } else {

                // Every key below has to pass GuestHelper.interceptClick first; when it returns
                // true nothing opens.
                if (GuestHelper.interceptClick(context)) {
                    return;
                }
                // With urlencode=true the whole link is decoded by SBEncode before any key
                // matching, so the keys and values below are read from the decoded text.
                if (TextUtils.equals("true", getValueByName(url, "urlencode"))) {
                    url = SBEncode.decodeCode(url);
                }
                if (url.contains("bargainTopic")) {
                    BargainingActivity.start(context, APPUtils.getValueByName(url, "topicId"));
                } else if (url.contains("waitPayOrder")) {
                    CheckDollsActivity.start(context, 3, APPUtils.getValueByName(url, "orderId"));
                } else if (url.contains("plotSelectPage")) {
                    // Asks the server which story screen to open: status 1 opens the selection
                    // screen, 2 the task screen with the returned story and theater ids, and any
                    // other status the detail screen. A 200 reply with null data opens nothing;
                    // code 302 ends quietly, and other codes show the server message.
                    App.actRetrofit.create(IMainMVP.Model.class)
                            .fosterJump(App.myAccount.data.sid).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<JumpEntity>>() {

                        @Override
                        public void onResult(BaseEntity<JumpEntity> response, int result) {
                            if (response != null) {
                                if (response.code == 200) {
                                    if (response.data != null) {
                                        int status = response.data.getStatus();
                                        if (status == 1) {//未领取
                                            StorySelectActivity.start(context);
                                        } else if (status == 2) {//已领取
                                            StoryTaskActivity.start(context, response.data.getStoryId(), response.data.getTheaterId(), "");
                                        } else {
                                            StoryDetailActivity.start(context);
                                        }
                                    }
                                } else if (response.code != 302) {
                                    ToastUtil.showToast(context, response.msg);
                                }
                            }
                        }
                    }));
                } else if (url.contains("turntable")) {
                    TurntableActivity.start(context, APPUtils.getValueByName(url, "actId"));
                } else if (url.contains("firstDrawPage")) {
                    // roomId and suiteId must be digits, or parseInt throws NumberFormatException,
                    // which nothing here catches. Without suiteId the room opens suite 1; without
                    // roomId the list opens instead.
                    String roomId = APPUtils.getValueByName(url, "roomId");
                    String suiteId = APPUtils.getValueByName(url, "suiteId");
                    if (!TextUtils.isEmpty(roomId)) {
                        ARewardDetailsActivity.ARewardParameter parameter = new ARewardDetailsActivity.ARewardParameter(0, 0, "");
                        parameter.setId(Integer.parseInt(roomId));
                        if (!TextUtils.isEmpty(suiteId)) {
                            parameter.setSuiteId(Integer.parseInt(suiteId));
                        } else {
                            parameter.setSuiteId(1);
                        }
                        ARewardDetailsActivity.start(context, parameter);
                    } else {
                        ARewardListActivity.start(context, "");
                    }
                } else if (url.contains("PPLeListPage")) {
                    PPLeListActivity.start(context);
                } else if (url.contains("PPLeDescPage")) {
                    PPLeDescActivity.start(context, APPUtils.getValueByName(url, "actId"));
                } else if (url.contains("vipBenefitPage")) {
                    VipBenefitActivity.start(context);
                } else if (url.contains("beanMallPage")) {
                    BeanMallActivity.start(context);
                } else if (url.contains("buildWallsPage")) {
                    // exist becomes a boolean, true only for the exact text 'true'. Nothing opens
                    // until the server returns the activity status, and a null reply opens
                    // nothing.
                    String actId = APPUtils.getValueByName(url, "actId");
                    String exist = APPUtils.getValueByName(url, "exist");

                    // 活动状态 0-未开始 1-进行中 其他-活动已下架
                    App.mallRetrofit.create(IMainMVP.Model.class).getWallsVerificationData(actId)
                            .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<WallsStatusEntity>>() {
                                @Override
                                public void onResult(BaseEntity<WallsStatusEntity> response, int result) {
                                    if (response != null) {
                                        if (response.code == 200) {
                                            int actStatus = response.data.getActStatus();
                                            if (actStatus == 0) {
                                                BuildWallsStartActivity.start(context, actId);
                                            } else if (actStatus == 1) {
                                                BuildWallsEndActivity.start(context, actId, TextUtils.equals(exist, "true"));
                                            } else {
                                                ToastUtil.showToast(context, "活动已下架");
                                            }
                                        } else {
                                            ToastUtil.showToast(context, response.msg);
                                        }
                                    }
                                }
                            }));
                } else if (url.contains("buildWallsListPage")) {
                    WallListActivity.start(context);
                } else if (url.contains("bindPhone")) {
                    Intent intent = new Intent(context, PhoneLoginActivity.class);
                    intent.putExtra("bind", true);
                    intent.putExtra("from", 747);
                    context.startActivity(intent);
                } else if (url.contains("myBargain")) {
                    MyBargainingActivity.start(context);
                } else if (url.contains("bargainDetails")) {
                    BargainingDetailsActivity.start(context, APPUtils.getValueByName(url, "bargainId"), false, "0");
                } else if (url.contains("myBoxes")) {
                    MyDollActivity.start(context);
                } else if (url.contains("box_order")) {
                    // A link with sendid opens logistics for a BoxMainInfoBean holding only sendId
                    // and sendCode; without it the order list opens.
                    if (url.contains("sendid")) {
                        BoxMainInfoBean doll = new BoxMainInfoBean();
                        String sendId = APPUtils.getValueByName(url, "sendid");
                        String sendcode = APPUtils.getValueByName(url, "sendcode");
                        doll.sendCode = sendcode;
                        doll.sendId = sendId;
                        Intent intent = new Intent(context, LogisticsActivity.class);
                        intent.putExtra("doll", doll);
                        context.startActivity(intent);
                    } else {
                        OrderActivity.start(context);
                    }
                } else if (url.contains("feedBackPage")) {
                    WebViewActivity.toWebView(context, AppConfig.QUESTION_URL);
                } else if (url.contains("propCardPage")) {
                    ItemCardActivity.start(context);
                } else if (url.contains("kefuPage")) {
                    // Builds the support page URL from submitId, then a visitor JSON with system
                    // and version text, user id and nickname, and a fixed app name, all appended
                    // as extra query parameters. The host depends on the environment, as for
                    // intelligence links.
                    String kefuId = APPUtils.getValueByName(url, "submitId");
                    KefuParameterEntity kefuParameterEntity = new KefuParameterEntity();
                    kefuParameterEntity.setDescription("系统：Android" + "\n版本：" + App.curVersion);
                    kefuParameterEntity.setTrueName(App.myAccount.data.user_id);
                    kefuParameterEntity.setUserNickname(App.myAccount.data.nick);
                    String param = "&visitor=" + JSON.toJSONString(kefuParameterEntity) + "&appName=潮玩家安卓版";
                    String oldUrl = AppConfig.environment == AppConfig.Environment.TEST ? "https://test.mall.example:1443/view/kf?submitId=" + kefuId + param :
                            "https://mall.example/view/kf?submitId=" + kefuId + param;
                    KefuWebViewActivity.start(context, oldUrl);
                } else if (url.contains("systemMsgPage")) {
                    // Opening system messages also resets this user's red-dot flag and count in
                    // preferences, whose keys include the user id.
                    context.startActivity(new Intent(context, NoticeActivtiy.class));
                    SPUtils.put(App.mContext, ("message_red_dot") + App.myAccount.data.user_id, false);
                    SPUtils.put(App.mContext, ("message_red_dot_count") + App.myAccount.data.user_id, 0);
                } else if (url.contains("couponPage")) {
                    context.startActivity(new Intent(context, CouponActivity.class));
                } else if (url.contains("invite_user")) {
                    InviteFriendActivity2.start(context);
                } else if (url.contains("boxHouse")) {
                    BlindBoxEmbassyActivity.start(context, false, null);
                } else if (url.contains("like")) {
                    LikeTabActivity.start(context);
                } else if (url.contains("groupActivity")) {
                    JoinGroupActivity.start(context, APPUtils.getValueByName(url, "activityId"));
                } else if (url.contains("groupOrderDetails")) {
                    // 拼团订单详情页
                    JoinGroupOrderDetailsActivity.start(context, APPUtils.getValueByName(url, "payOrderId"));
                } else if (url.contains("groupShareApplets")) {
                    String title = APPUtils.getValueByName(url, "title");
                    String path = APPUtils.getValueByName(url, "path");
                    String image = APPUtils.getValueByName(url, "image");
                    // The cast needs context to be a BaseActivity; any other Context throws
                    // ClassCastException. The miniApp branch casts the same way.
                    ShareMiniProgramUtitls.ShareMiniProgramToWxFriend((BaseActivity) context, title, path, image);
                } else if (url.contains("weixinBind")) {
                    Intent intent = new Intent(context, RegisterByWechatActivity.class);
                    intent.putExtra("type", "bind");
                    context.startActivity(intent);
                } else if (url.contains("editAddress")) {
                    context.startActivity(new Intent(context, EditAddrActivity.class));
                } else if (url.contains("signPage")) {
                    CheckInActivity.start(context);
                } else if (url.contains("miniApp")) {
                    String path = APPUtils.getValueByName(url, "path");
                    LogService.writeLog(context, String.format("跳转到小程序界面：%s", path));
                    LogUtil.i(String.format("跳转到小程序界面：%s", path));
                    // Checks that WeChat is installed and shows a toast if not; the launch itself
                    // waits for the confirm dialog of beforeJumpToOtherApp.
                    IWXAPI wxApi = WXAPIFactory.createWXAPI(context, ShareLibManager.getShareLibManager().getWechatAppId());
                    if (!wxApi.isWXAppInstalled()) {
                        ToastUtil.showToast(context, "该设备上没有安装微信哦");
                        return;
                    }
                    APPUtils.beforeJumpToOtherApp((BaseActivity) context, () -> launchWeChatMiniProgram(path, wxApi));
                } else if (url.contains("freeLottery")) {
                    ZeroLotteryActivity.start(context);
                } else if (url.contains("boxType")) {
                    // With groupType given, the sort page opens at once, with product type 1003
                    // for 'mall' and 1002 otherwise. Without it the type list is fetched and a
                    // page opens for each entry whose groupId matches, so no match opens nothing
                    // and two matches open two pages.
                    String groupId = APPUtils.getValueByName(url, "groupId");
                    String groupType = APPUtils.getValueByName(url, "groupType");
                    if (!TextUtils.isEmpty(groupType)) {
                        int productType = 1002;
                        String title;
                        if (TextUtils.equals("mall", groupType)) {
                            productType = 1003;
                            title = "商城";
                        } else {
                            title = "盲盒";
                        }
                        MainSortActivity.start(context, title, groupId, productType, "");
                    } else {
                        // 请求商品类型数据
                        Data data = App.myAccount.data;
                        // A missing account sends an empty session id, and guest mode goes as the
                        // text 'true' or 'false'.
                        App.retrofit.create(IMainMVP.Model.class).getWaWaType(data != null ? data.sid : "", 0, String.valueOf(GuestHelper.isGuestMode()))
                                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<DollTypeInfo>>() {

                                    @Override
                                    public void onResult(BaseEntity<DollTypeInfo> response, int result) {
                                        if (response != null) {
                                            if (response.code == 200) {
                                                List<DollTypeItemInfo> dollType = response.data.getDollTypes();
                                                for (DollTypeItemInfo info : dollType) {
                                                    if (TextUtils.equals(info.getGroupId(), groupId)) {
                                                        MainSortActivity.start(context, info.getGroupName(), groupId, info.getGoodsType() == 1 ? 1003 : 1002, "");
                                                    }
                                                }
                                            } else {
                                                ToastUtil.showToast(context, response.msg);
                                            }
                                        }
                                    }
                                }));
                    }
                } else if (url.contains("billsActivity")) {
                    BillsActivity.start(context);
                } else if (url.contains("actCenterActivity")) {
                    ActCenterActivity.start(context);
                } else if (url.contains("inputInvitationCodeActivity")) {
                    InputInvitationCodeActivity.start(context);
                } else if (url.contains("orderAddrManagementActivity") || url.contains("addrList")) {
                    OrderAddrManagementActivity.start(context, 3002);
                } else if (url.contains("InfoNewTurntable")) {
                    // 大转盘--资讯
                    TurnDiscDetailsActivity.start(context, getValueByName(url, "actId"));
                } else if (url.contains("luckyBagDetail")) {
                    // 福袋--资讯
                    LuckBagDetailsActivity.start(context, getValueByName(url, "actId"));
                } else {
                    ToastUtil.showToast(context, "请升级到最新版本！");
                    LogUtil.i(String.format("AppUtils -> url:%s", url), true);
                }
            }
        } else if (url.startsWith("openTide://")) {
            LogService.writeLog(context, String.format("跳转到小程序界面：%s", "/pages/index/index"));
            LogUtil.i(String.format("跳转到小程序界面：%s", "/pages/index/index"));
            IWXAPI wxApi = WXAPIFactory.createWXAPI(context, ShareLibManager.getShareLibManager().getWechatAppId());
            if (!wxApi.isWXAppInstalled()) {
                ToastUtil.showToast(context, "该设备上没有安装微信哦");
                return;
            }
            // Uses a fixed mini-program id and the index page path.
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "gh_YOUR_TIDE_MINI_PROGRAM_ID";
            if(!TextUtils.isEmpty("/pages/index/index")){
                req.path = "/pages/index/index";
            }else{
                req.path = "";
            }
            // The test environment opens the preview build, any other the release build.
            if (AppConfig.environment == AppConfig.Environment.TEST) {
                // 测试环境
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
            } else {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            }
            wxApi.sendReq(req);

        } else if (url.startsWith("http") && url.length() > 8) {

            if (GuestHelper.interceptClick(context)) {
                return;
            }

            WebViewActivity.toWebView(context, url);
        }
    }

    // 打开微信小程序
    private static void launchWeChatMiniProgram(String path, IWXAPI wxApi) {
        // Opens the configured mini-program at path, or at its default page when path is empty;
        // the test environment gets the preview build and any other the release build.
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "gh_YOUR_MINI_PROGRAM_ID";
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        } else {
            req.path = "";
        }
        if (AppConfig.environment == AppConfig.Environment.TEST) {
            // 测试环境
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW;
        } else {
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        }
        wxApi.sendReq(req);
    }

    /**
     * 执行分享
     */
    public static void ShareManager(ShareManager.SharePlatform sharePlatform,  BaseActivity activity, final ShareParams params){

        // Sharing goes through the same confirm dialog; the platform share runs only from that
        // dialog's callback.
        APPUtils.beforeJumpToOtherApp(activity, () -> {
            shareByPlatform(sharePlatform, activity, params);
        });
    }

    /**
     * 分享到各个平台
     */
    private static void shareByPlatform(ShareManager.SharePlatform sharePlatform, BaseActivity activity, ShareParams params){
        ShareManager.getInstance().share(sharePlatform,activity,params);
    }

    /**
     * Opens the default camera and writes back its own parameters. Any exception, for example a
     * camera held by another app or a missing permission, gives false. A camera that did open is
     * released before returning, and a failed release keeps the result found so far.
     */
    public static boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        if (mCamera != null) {
            try {
                mCamera.release();
                mCamera = null;
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }

    /**
     * True when the device API level is at least value: sdk(26) on API 28 is true.
     */
    public static boolean sdk(int value) {
        return value <= android.os.Build.VERSION.SDK_INT;
    }

    /**
     * From API 24 the compat notification check is used; below that the app-op check by
     * reflection.
     */
    public static boolean getPushSwitch(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationManagerCompat manager = NotificationManagerCompat.from(activity);
            manager.areNotificationsEnabled();
            return manager.areNotificationsEnabled();
        } else {
            return isNotificationOpAllowed(activity);
        }
    }

    /**
     * Finds AppOpsManager.checkOpNoThrow and the OP_POST_NOTIFICATION constant by reflection and
     * asks about this app's uid and package; MODE_ALLOWED means notifications are on. Any
     * reflection failure is printed and counts as off.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    private static boolean isNotificationOpAllowed(Context ctx) {
        AppOpsManager appOps = (AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo appInfo = ctx.getApplicationInfo();
        String pkg = ctx.getApplicationContext().getPackageName();
        int uid = appInfo.uid;
        boolean isSafe = false;

        Class appOpsClass;
        try {
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            //获取 AppOpsManager.checkOpNoThrow
            Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow",
                    Integer.TYPE,
                    Integer.TYPE,
                    String.class);
            //获取 AppOpsManager.OP_POST_NOTIFICATION
            Field opPostNotificationField = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
            Integer opPostNotificationValue;
            // The field is static, so the argument passed to get is ignored.
            opPostNotificationValue = (Integer) opPostNotificationField.get(Integer.class);
            //checkOpNoThrow方法权限校验，如果权限开启则返回 0
            int result = (Integer) checkOpNoThrowMethod.invoke(appOps,
                    opPostNotificationValue,
                    uid,
                    pkg);
            //如果result==0则证明通知权限已打开
            isSafe = result == AppOpsManager.MODE_ALLOWED;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return isSafe;
    }

    /**
     * Per-user music setting stored under user id + 'wwj_music'. The first read for a user writes
     * true and returns it, so music starts on. App.myAccount.data must be loaded.
     */
    public static boolean getMusicSwitchStatus(Context cxt) {
        if (SPUtils.contains(cxt, App.myAccount.data.user_id + "wwj_music")) {
            return (boolean) SPUtils.get(cxt, App.myAccount.data.user_id + "wwj_music", false);
        } else {
            SPUtils.put(cxt, App.myAccount.data.user_id + "wwj_music", true);
            return true;
        }
    }

    public static void setMusicMute(Context cxt, boolean isMute) {
        AudioManager mAudioManager = (AudioManager) cxt.getSystemService(Context.AUDIO_SERVICE);
        mAudioManager.setStreamMute(AudioManager.STREAM_MUSIC, isMute);
    }

    /**
     * Same first-read default of true as the music switch, stored under user id + 'sound_control'.
     */
    public static boolean getSoundControlSwitchStatus(Context cxt) {
        if (SPUtils.contains(cxt, App.myAccount.data.user_id + "sound_control")) {
            return (boolean) SPUtils.get(cxt, App.myAccount.data.user_id + "sound_control", false);
        } else {
            SPUtils.put(cxt, App.myAccount.data.user_id + "sound_control", true);
            return true;
        }
    }

    /**
     * Sends a stored usage duration. The preference 'save_duration' holds 'pl_pt#time#action_id'
     * or 'pl_pt#time': 'home#120#a1' gives pl_pt 'home', time '120' and action_id 'a1', while two
     * parts leave action_id empty. Only a numeric time above 0 is sent.
     */
    public static void userDurationReport() {
        String save_duration = (String) SPUtils.get(App.mContext, "save_duration", "");
        if (!TextUtils.isEmpty(save_duration)) {
            LogUtil.i(String.format("用户时长数据(report)：%s", save_duration), true);
            if (save_duration.contains("#")) {
                String[] strings = save_duration.split("#");
                String time = "";
                String pl_pt = "";
                String action_id = "";
                if (strings.length == 3) {
                    pl_pt = strings[0];
                    time = strings[1];
                    action_id = strings[2];
                } else if (strings.length == 2) {
                    pl_pt = strings[0];
                    time = strings[1];
                }
                if (APPUtils.isNumeric(time) && Integer.parseInt(time) > 0) {
                    // Recording is paused, the stored value cleared and the pending handler
                    // message removed before sending, so the same duration is not sent twice. The
                    // flag is turned back on right after enqueue, not when the reply arrives.
                    App.isStartRecordDuration = false;
                    SPUtils.put(App.mContext,"save_duration","");
                    App.app.handler.removeMessages(10023);
                    App.actRetrofit.create(IMainMVP.Model.class)
                            .userDuration(action_id, pl_pt, time, MyConstants.IMEI).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
                        @Override
                        public void onResult(@Nullable BaseEntity response, int result) {
                            if (response != null) {
                                if (response.code == 200) {
                                    LogUtil.i(String.format("用户时长数据(report)：上传成功"), true);
                                } else {
                                    LogUtil.i(String.format("用户时长数据(report)：异常：%s", response.msg), true);
                                }
                            }
                        }
                    }));
                    App.isStartRecordDuration = true;
                }
            }
        } else {
            // An empty store turns recording on; a stored value that fails the checks above leaves
            // both the flag and the stored value unchanged.
            App.isStartRecordDuration = true;
        }
    }

    /**
     * Every 'null' substring is removed from clickdata before sending, even inside longer words.
     * Guests report an empty user id.
     */
    public static void userClickReport(String clickdata) {
        String user_id = GuestHelper.isGuestMode() ? "" : App.myAccount.data.user_id;
        String click_data = clickdata.replace("null","");
        App.actRetrofit.create(IMainMVP.Model.class)
                .userClick(user_id, click_data).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResult(@Nullable BaseEntity result, int code) {
                if (result != null && result.code == 200) {
                    LogUtil.i(String.format("用户点击：上报成功"), true);
                }
            }
        }));
    }

    /**
     * Guests report an empty user id; the reply only decides whether a success line is logged.
     */
    public static void userOrderReport(String adv_mark,String order_id){
        String user_id = GuestHelper.isGuestMode() ? "" : App.myAccount.data.user_id;
        App.actRetrofit.create(IMainMVP.Model.class)
                .userOrder(user_id, adv_mark, order_id).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResult(@Nullable BaseEntity result, int code) {
                if (result != null && result.code == 200) {
                    LogUtil.i(String.format("统计-订单：上报成功-%s",MyConstants.Advertising_Statistice_mark), true);
                }
            }
        }));
    }

    /**
     * Reports the order only when MyConstants.Advertising_Statistice_mark is set, and sends that
     * mark with the order id.
     */
    public static void advertisingOrderStatistics(String orderId){

        LogUtil.i(String.format("统计-订单：标记%s",MyConstants.Advertising_Statistice_mark), true);

        if(!TextUtils.isEmpty(MyConstants.Advertising_Statistice_mark)){
            // 上报
            userOrderReport(MyConstants.Advertising_Statistice_mark,orderId);
        }else{
            LogUtil.i(String.format("统计-订单：标记为空"), true);
        }
    }

    /**
     * Needs at least three views. The first two pulse to 1.5x and back, the third shrinks to 0.5x
     * and back, all at once and repeating without end. setDuration on the set gives each child
     * 1500 ms per cycle. The started set is returned so the caller can cancel it.
     */
    public static AnimatorSet showStarAnimation(ImageView... imageViews) {

        ObjectAnimator anim1 = ObjectAnimator.ofFloat(imageViews[0], "scaleX", 1.0f, 1.5f, 1.0f);
        ObjectAnimator anim1_2 = ObjectAnimator.ofFloat(imageViews[0], "scaleY", 1.0f, 1.5f, 1.0f);
        anim1.setRepeatCount(ValueAnimator.INFINITE);
        anim1_2.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(imageViews[1], "scaleX", 1.0f, 1.5f, 1.0f);
        ObjectAnimator anim2_2 = ObjectAnimator.ofFloat(imageViews[1], "scaleY", 1.0f, 1.5f, 1.0f);
        anim2.setRepeatCount(ValueAnimator.INFINITE);
        anim2_2.setRepeatCount(ValueAnimator.INFINITE);

        ObjectAnimator anim3 = ObjectAnimator.ofFloat(imageViews[2], "scaleX", 1.0f, 0.5f, 1.0f);
        ObjectAnimator anim3_2 = ObjectAnimator.ofFloat(imageViews[2], "scaleY", 1.0f, 0.5f, 1.0f);
        anim3.setRepeatCount(ValueAnimator.INFINITE);
        anim3_2.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet set = new AnimatorSet();

        set.setDuration(1500);
        set.playTogether(anim1, anim1_2, anim2, anim2_2, anim3, anim3_2);
        set.start();

        return set;
    }

    /**
     * Lowercases Build.BRAND and maps it to one of five group labels, with two pairs of brands
     * each sharing a label; anything else gives 'other'.
     */
    public static String getBrand() {

        String phoneBrand = "other";
        String oppo = "oppo";
        String vivo = "vivo";
        String huawei = "huawei";
        String honor = "honor";
        String meiZu = "meizu";
        String xiaomi = "xiaomi";
        String redmi = "redmi";

        String BRAND = Build.BRAND;
        LogUtil.d("手机品牌：" + BRAND.toLowerCase());
        if (huawei.equals(BRAND.toLowerCase()) || honor.equals(BRAND.toLowerCase())) {
            phoneBrand =  "huawei";
        } else if (xiaomi.equals(BRAND.toLowerCase()) || redmi.equals(BRAND.toLowerCase())) {
            phoneBrand =  "xiaomi";
        } else if (meiZu.equals(BRAND.toLowerCase())) {
            phoneBrand =  "meizu";
        } else if (vivo.equals(BRAND.toLowerCase())) {
            phoneBrand =  "vivo";
        } else if (oppo.equals(BRAND.toLowerCase())) {
            phoneBrand = "oppo";
        } else {
            phoneBrand = "other";
        }

        return  phoneBrand;
    }
    /**
     * Same brand groups as getBrand, returned as push-channel labels; an unknown brand gives
     * 'other' with the same suffix.
     */
    public static String getPushBrand() {

        String phoneBrand = "other";
        String oppo = "oppo";
        String vivo = "vivo";
        String huawei = "huawei";
        String honor = "honor";
        String meiZu = "meizu";
        String xiaomi = "xiaomi";
        String redmi = "redmi";

        String BRAND = Build.BRAND;
        if (huawei.equals(BRAND.toLowerCase()) || honor.equals(BRAND.toLowerCase())) {
            phoneBrand =  "华为推送";
        } else if (xiaomi.equals(BRAND.toLowerCase()) || redmi.equals(BRAND.toLowerCase())) {
            phoneBrand =  "小米推送";
        } else if (meiZu.equals(BRAND.toLowerCase())) {
            phoneBrand =  "魅族推送";
        } else if (vivo.equals(BRAND.toLowerCase())) {
            phoneBrand =  "VIVO推送";
        } else if (oppo.equals(BRAND.toLowerCase())) {
            phoneBrand = "OPPO推送";
        } else {
            phoneBrand = "other推送";
        }

        return  phoneBrand;
    }

    /**
     * Creates a service from App.retrofit; other helpers here call the mall, activity and other
     * Retrofit instances directly.
     */
    public static <T> T getService(final Class<T> serviceNameClass) {
        return App.retrofit.create(serviceNameClass);
    }

    /**
     * Compares Build.BRAND case-sensitively, while isMeizu and isHuawei lowercase it first.
     */
    public static boolean isOPPO() {
        return "OPPO".equals(Build.BRAND);
    }
    public static boolean isMeizu() {
        return "meizu".equals(Build.BRAND.toLowerCase());
    }
    public static boolean isHuawei() {
        String banB = Build.BRAND;
        return "huawei".equals(banB.toLowerCase()) || "honor".equals(banB.toLowerCase());
    }

    /**
     * Tall-screen test: the height, minus the navigation bar height when the config reports a bar,
     * divided by the width must be above 16:9. 1080x2340 gives about 2.17, so true; 1080x1920 is
     * exactly 16:9, so false.
     */
    public static boolean isLargePhone(Activity activity) {
        if (activity == null) {
            return false;
        }
        //获取屏幕宽高及像素

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int height = 0;
        int width = 0;
        height = dm.heightPixels;
        if (checkDeviceHasNavigationBar(activity)) {
            height -= getNavigationBarHeight(activity);
        }
        width = dm.widthPixels;
        //判断是否是全面屏
        if (height * 1.00F / width > 16F / 9F) {
            return true;
        }
        return false;
    }

    /**
     * Compares the app's usable display height with the physical one; any difference, such as a
     * bottom navigation bar, counts as shown.
     */
    public static boolean isNavigationBarShow(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        LogUtil.i(String.format("导航栏是否显示：实际：y=%d  高度：y=%d", realSize.y, size.y));
        return realSize.y != size.y;
    }

    /**
     * 判断网络是否为mobile
     *
     * @param context
     * @return
     */
    public static boolean isNetWorkMobileNet(Context context) {
        // Matches the active network's type name against 'MOBILE' ignoring case; it checks
        // isAvailable, not isConnected.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobNetInfo = connectivityManager.getActiveNetworkInfo();
        if (null != mobNetInfo && mobNetInfo.isAvailable()) {
            String typeName = mobNetInfo.getTypeName();
            if (typeName.equalsIgnoreCase("MOBILE")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断网络是否为wifi
     *
     * @param context
     * @return
     */
    public static boolean isNetWorkWifiNet(Context context) {
        // Same check as isNetWorkMobileNet, against 'WIFI'.
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (null != activeNetInfo && activeNetInfo.isAvailable()) {
            String typeName = activeNetInfo.getTypeName();
            if (typeName.equalsIgnoreCase("WIFI")) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * 获取网络类型
     *
     * @param context
     * @return
     */
    public static int getNetWorkType(Context context) {
        // Returns NETWORKTYPE_NONE when no available network is active, NETWORKTYPE_WIFI for WIFI,
        // the mobile generation from getMobileNetworkType for MOBILE, and -1 for any other type
        // name.
        int mNetWorkType = -1;
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            String typeName = activeNetInfo.getTypeName();

            if (typeName.equalsIgnoreCase("WIFI")) {
                mNetWorkType = NETWORKTYPE_WIFI;
            } else if (typeName.equalsIgnoreCase("MOBILE")) {
                mNetWorkType = getMobileNetworkType(activeNetInfo);
            } else {
                mNetWorkType = -1;
            }
        } else {
            mNetWorkType = NETWORKTYPE_NONE;
        }
        return mNetWorkType;
    }

    /**
     * Maps the telephony subtype to a generation: LTE to 4G; the listed UMTS, HSPA, EVDO and eHRPD
     * types to 3G; GPRS, EDGE, CDMA, 1xRTT and iDEN to 2G. Any other subtype counts as 3G only if
     * its name is TD-SCDMA, WCDMA or CDMA2000, and otherwise gives NETWORKTYPE_NONE even though a
     * mobile network is active.
     */
    private static int getMobileNetworkType(NetworkInfo networkInfo) {
        String subTypeName = networkInfo.getSubtypeName();
        int mSubType = networkInfo.getSubtype();
        int mMobileNetworkType = NETWORKTYPE_3G;
        switch (mSubType) {
            case TelephonyManager.NETWORK_TYPE_LTE:
                mMobileNetworkType = NETWORKTYPE_4G;
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                mMobileNetworkType = NETWORKTYPE_3G;
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                mMobileNetworkType = NETWORKTYPE_2G;
                break;
            default:
                // 三种3G制式
                if (subTypeName.equalsIgnoreCase("TD-SCDMA")
                        || subTypeName.equalsIgnoreCase("WCDMA")
                        || subTypeName.equalsIgnoreCase("CDMA2000")) {
                    mMobileNetworkType = NETWORKTYPE_3G;
                } else {
                    mMobileNetworkType = NETWORKTYPE_NONE;
                }
                break;
        }
        return mMobileNetworkType;
    }

    public static String getUserNameByMk(String userName) {
        if (!TextUtils.isEmpty(userName)) {
            if (userName.contains("@mk")) {
                userName = userName.split("@")[0];
            }
        } else {
            userName = "";
        }
        return userName;
    }

    public static boolean isListEmpty(Collection<?> list) {
        if (list != null) return list.isEmpty();
        return true;
    }

    /**
     * 退出登录
     *
     * @param ctx
     */
    public static void outLogin(Context ctx) {

        // Tells the server to log out this user id and device id; the reply is ignored and no
        // local state is cleared here.
        App.retrofit.create(LoginModel.class).outLogin(App.myAccount.data.getUser_id(),SystemUtil.getIMEI(ctx)).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<String>>() {
            @Override
            public void onResult(BaseEntity<String> response, int result) {

            }
        }));
    }

    /**
     * Sends the report and ignores the reply.
     */
    public static void report430NewPersonTaskInfo(String whichTask){
        App.vipTaskReport.create(IMainMVP.Model.class).newPerson430TaskReport(whichTask).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResult(BaseEntity response, int result) {

            }
        }));
    }

    /**
     * Hex-encodes an MD5 digest in lowercase, high nibble first, so 16 bytes give 32 chars.
     */
    private static String encodeMd5Hex(String data){

        //步骤一:创建 MessageDigest 对象
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        //步骤二:输入需要摘要的内容
        messageDigest.update(data.getBytes(Charset.forName("UTF-8")));
        //步骤三:计算摘要,结果为字节数组
        final char[] export = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        final byte[] bytes = messageDigest.digest();
        final char[] ret = new char[bytes.length * 2];
        int i = 0;
        for (byte b : bytes) {
            // b is widened to int with its sign, so the mask is what keeps the high nibble in 0 to
            // 15. (byte) 0xAB is -85: (-85 >>> 4) & 0xF is 0xA and -85 & 0xF is 0xB, giving 'ab'.
            byte j = (byte) ((b >>> 4) & 0xF);
            ret[i++] = export[j];
            ret[i++] = export[(b) & 0XF];
        }
        // 步骤四：输出字符串
        return new String(ret);
    }

    public static void reportVipTaskOrder(String status, String orderData) {
    }

    /**上报vip任务状态
     * @param which_task 任务类型
     */
    public static void reportVipTaskInfo(String which_task,String orderId) {
        // A null orderId becomes empty for both the signature and the request. The signature is
        // the MD5 hex of user id, task and order id joined, then '#' and a fixed suffix: user
        // 'u1', task 't' and no order sign 'u1t#' plus the suffix.
        if(orderId == null){
            orderId = "";
        }
        String format = String.format("%s#YOUR_VIP_TASK_SALT", App.myAccount.data.user_id + which_task + orderId);
        String data = encodeMd5Hex(format);
        LogUtil.i("上报字符串(md5)：" + data);

        App.vipTaskReport.create(IMainMVP.Model.class).vipTaskReport(which_task, data, orderId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResult(BaseEntity response, int result) {

            }
        }));
    }

    /**
     * Guests report an empty user id; pl_pt is logged as the touch id.
     */
    public static void userClickMessageAndPush(String action_id,String pl_pt,String create_time){

        String userId = GuestHelper.isGuestMode() ? "" : App.myAccount.data.user_id;
        LogUtil.i(String.format("用户点击消息和推送 touchId=%s", pl_pt));
        App.actRetrofit.create(IMainMVP.Model.class)
                .userClickMessageAndPush(userId,action_id,pl_pt,create_time).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity>() {
            @Override
            public void onResult(@Nullable BaseEntity result, int code) {
                if (result != null && result.code == 200) {
                    LogUtil.i(String.format("用户点击消息和推送：上报成功"), true);
                }
            }
        }));
    }

    /**
     * 激活上报
     */
    public static void activateUser() {
        // Returns early once a success has been saved. The signature is the MD5 of (MD5 of the
        // device id plus a fixed suffix) plus a new six-char nonce.
        if (Preferences.enableActive()) {
            LogUtil.i("激活上报：已经激活过，不需要在次激活", true);
            return;
        }
        String nonce = randomLetterOrDigit(6);
        String imei = SystemUtil.getIMEI(App.mContext);
        String sign = Md5.encode(Md5.encode(imei + "YOUR_ACTIVATE_SALT") + nonce);
        App.activateRetrofit.create(IWelcomeModel.class).activateUser(imei, App.curVersion, App.downLoadUrl, nonce, sign)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseBean>() {
            @Override
            public void onResult(BaseBean bean, int result) {
                // Success here is code 1 with msg 'success', unlike the code 200 checked by other
                // replies in this class.
                if (bean != null && bean.code == 1 && TextUtils.equals(bean.msg, "success")) {
                    Preferences.saveActive(true);
                }
            }
        }));
        // For one specific download channel value an extra activation also goes out, carrying the
        // id from this class's getIMEI.
        if (TextUtils.equals(App.downLoadUrl, "oppo.com")) {
            OppoAdRequest.requestOppoActivate(getIMEI(), "com.example.manghe", 1, 0L);
        }
    }

    // 随机生成字母(大小写)或数字组成的字符串
    private static String randomLetterOrDigit(int length) {
        // Each position picks letter or digit by a coin flip; a letter then picks uppercase (base
        // 65) or lowercase (base 97) and adds 0 to 25.
        Random random = new Random();
        String val = "";
        for (int i = 0; i < length; i++) {
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(charOrNum)) {
                // 大写或小写字母
                int base = random.nextInt(2) % 2 == 0 ? 65 : 97;
                val += (char) (random.nextInt(26) + base);
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;
    }

    /**
     * If the detail address already contains province, city, area and town joined together, it is
     * used alone; otherwise those four are put in front. With 'P', 'C', 'A' and 'T', 'PCAT 5 Rd'
     * is returned as is and '5 Rd' becomes 'PCAT5 Rd'. A null bean gives an empty string.
     */
    public static String getAddress(AddressEntity.DataBean.AddrsBean bean) {
        if (bean == null) {
            return "";
        }
        // 详细地址已包含省市区镇时直接返回
        if (bean.getAddr() != null
                && bean.getAddr().contains(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getTown())) {
            return bean.getAddr();
        }
        return bean.getProvince() + bean.getCity() + bean.getArea() + bean.getTown() + bean.getAddr();
    }

    /**
     * 筛选当前系列可用的优惠券
     */
    public static ArrayList<CouponEntity.CouponsInfo> getAppropriateCoupon(ArrayList<CouponEntity.CouponsInfo> list, String seriesId) {
        // Keeps a coupon when its series id equals seriesId, or its use list is null or empty,
        // starts with '0', '-1' or seriesId, or contains seriesId anywhere. For seriesId '12', a
        // series-5 coupon with use list ['7', '12'] is kept and one with ['7'] is dropped. Order
        // is kept, and a null list throws.
        ArrayList<CouponEntity.CouponsInfo> result = new ArrayList<>();
        for (CouponEntity.CouponsInfo info : list) {
            boolean sameSeries = TextUtils.equals(String.valueOf(info.getSeriesId()), seriesId);
            List<String> useList = info.getUseList();
            boolean usable = true;
            if (useList != null && !useList.isEmpty()
                    && !TextUtils.equals(useList.get(0), "0")
                    && !TextUtils.equals(useList.get(0), "-1")
                    && !TextUtils.equals(useList.get(0), seriesId) && !useList.contains(seriesId)) {
                usable = false;
            }
            if (!sameSeries && !usable) {
                continue;
            }
            result.add(info);
        }
        return result;
    }

    /**
     * Picks the floating buttons for one of five page keys from HomeActivity.floatingModel. An
     * unknown key, or no model yet, gives a new empty list; a known key gives whatever the model's
     * getter returns.
     */
    public static List<FloatingModel> getFloatButtonList(String page) {
        List<FloatingModel> list = new ArrayList<>();
        if (HomeActivity.floatingModel == null) {
            return list;
        }
        if (TextUtils.equals(page, "home")) {
            list = HomeActivity.floatingModel.getHomepage();
        } else if (TextUtils.equals(page, "box")) {
            list = HomeActivity.floatingModel.getBoxpage();
        } else if (TextUtils.equals(page, "user")) {
            list = HomeActivity.floatingModel.getUserpage();
        } else if (TextUtils.equals(page, "mall")) {
            list = HomeActivity.floatingModel.getGoodspage();
        } else if (TextUtils.equals(page, "capsule")) {
            list = HomeActivity.floatingModel.getCapsulepage();
        }
        return list;
    }

    /**
     * 从剪切板读取推广渠道
     */
    public static String getPromoteDownFrom() {
        // Reads the first clipboard item. When it contains the marker 'h5DownloadBbox_', every
        // occurrence is removed and the rest becomes the channel, so 'h5DownloadBbox_ch01' gives
        // 'ch01'. The clipboard is then cleared and App.downLoadUrl updated, so later reads see
        // the new channel. Without the marker, or on any error, the current App.downLoadUrl is
        // returned.
        String downFrom = App.downLoadUrl;
        try {
            ClipboardManager clipboard = (ClipboardManager) App.app.getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard != null && clipboard.hasPrimaryClip()
                    && clipboard.getPrimaryClip().getItemCount() > 0) {
                String clipText = String.valueOf(clipboard.getPrimaryClip().getItemAt(0).getText());
                LogUtil.i("剪切板获取DownFrom字符：" + clipText, true);
                if (!TextUtils.isEmpty(clipText) && clipText.contains("h5DownloadBbox_")) {
                    String promoteFrom = clipText.replace("h5DownloadBbox_", "");
                    LogUtil.i("剪切板获取DownFrom字符进行剪切：" + promoteFrom, true);
                    try {
                        // 清空剪切板
                        clipboard.setPrimaryClip(clipboard.getPrimaryClip());
                        clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    App.downLoadUrl = promoteFrom;
                    return promoteFrom;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return downFrom;
    }

    public static void goAppStore(Context context) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    public static void goAppStore(Context context, String marketPackage) {
        Uri uri = Uri.parse("market://details?id=" + context.getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            intent.setPackage(marketPackage);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + marketPackage)));
        }
    }

    /**
     * With no app for the URI, ActivityNotFoundException goes to the caller.
     */
    public static void goWebByUrl(Context context, String url) {
        Uri uri = Uri.parse(url);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Needs a focused view for its window token; with none, the keyboard is left as it is.
     */
    public static void hideInputMethod(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * editText supplies the window token, so it does not need focus; a null context does nothing.
     */
    public static void hideInputMethod(Context context, EditText editText) {
        if (context != null) {
            ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Like hideInputMethod(Activity), but with the focused view's application window token and a
     * null check on the manager.
     */
    public static void hideKeyBoard(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && activity.getCurrentFocus() != null) {
            inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getApplicationWindowToken(), 0);
        }
    }

    /**
     * As a toggle, this hides the keyboard if it is already showing.
     */
    public static void showInputMethod(Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Also a toggle.
     */
    public static void showSoftInput(Context context) {
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * Drops everything from the first dot: '12.5' gives '12' and '.5' gives an empty string; null
     * or empty also gives ''.
     */
    public static String splitPointString(String num) {
        if (!TextUtils.isEmpty(num)) {
            return num.contains(".") ? num.split("\\.")[0] : num;
        }
        return "";
    }

    // 去掉小数末尾多余的0和小数点
    public static String subZeroAndDot(String num) {
        // Only strings with a dot after the first char are trimmed, so '100' keeps its zeros.
        // Trailing zeros go first, then a bare trailing dot: '1.500' becomes '1.5' and '2.000'
        // becomes '2'. '.50' is returned as is because its dot is at index 0.
        return !TextUtils.isEmpty(num) && num.indexOf(".") > 0 ? num.replaceAll("0+?$", "").replaceAll("[.]$", "") : num;
    }

    /**
     * 按目标尺寸缩放并居中裁剪图片
     */
    public static Bitmap transform(Matrix scaler, Bitmap source, int targetWidth, int targetHeight, boolean scaleUp) {
        // Without scaleUp, a source smaller than the target in either dimension is drawn unscaled
        // and centred on a new ARGB_8888 canvas of target size. Otherwise it is scaled to cover
        // the target and cropped around the centre. scaler is set in place, so the caller's Matrix
        // changes. The source is never recycled here; an intermediate scaled bitmap is.
        int deltaX = source.getWidth() - targetWidth;
        int deltaY = source.getHeight() - targetHeight;
        if (!scaleUp && (deltaX < 0 || deltaY < 0)) {
            // 图片比目标小且不放大时，居中绘制到目标大小的画布上
            Bitmap target = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(target);
            // With a 50x80 source and a 100x100 target the deltas are -50 and -20, so src is the
            // whole 0,0-50,80 and dst is 25,10-75,90, centred. A dimension larger than the target
            // is cropped from its middle instead.
            int deltaXHalf = Math.max(0, deltaX / 2);
            int deltaYHalf = Math.max(0, deltaY / 2);
            Rect src = new Rect(deltaXHalf, deltaYHalf, Math.min(targetWidth, source.getWidth()) + deltaXHalf,
                    Math.min(targetHeight, source.getHeight()) + deltaYHalf);
            int dstX = (targetWidth - src.width()) / 2;
            int dstY = (targetHeight - src.height()) / 2;
            Rect dst = new Rect(dstX, dstY, targetWidth - dstX, targetHeight - dstY);
            canvas.drawBitmap(source, src, dst, null);
            return target;
        }
        float bitmapWidth = source.getWidth();
        float bitmapHeight = source.getHeight();
        float viewWidth = targetWidth;
        float viewHeight = targetHeight;
        // A source whose width-to-height ratio is wider than the target's scales by height,
        // otherwise by width, so the other side overflows and is cropped. 400x200 into 100x100
        // scales by 0.5 to 200x100 and crops 100 px wide from x 50. A scale from 0.9 to 1.0
        // inclusive is skipped, and the crop alone trims the source.
        if (bitmapWidth / bitmapHeight > viewWidth / viewHeight) {
            float scale = viewHeight / bitmapHeight;
            if (scale < 0.9F || scale > 1.0F) {
                scaler.setScale(scale, scale);
            } else {
                scaler = null;
            }
        } else {
            float scale = viewWidth / bitmapWidth;
            if (scale < 0.9F || scale > 1.0F) {
                scaler.setScale(scale, scale);
            } else {
                scaler = null;
            }
        }
        Bitmap scaled = source;
        if (scaler != null) {
            scaled = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), scaler, true);
        }
        int cropX = Math.max(0, scaled.getWidth() - targetWidth);
        int cropY = Math.max(0, scaled.getHeight() - targetHeight);
        Bitmap result = Bitmap.createBitmap(scaled, cropX / 2, cropY / 2, targetWidth, targetHeight);
        if (scaled != source) {
            scaled.recycle();
        }
        return result;
    }

    // 屏幕高宽比是否大于16:9
    public static boolean checkPhoneRatio() {
        // The double cast stops integer division: 2340 / 1080 is about 2.17, so true, while 1920 /
        // 1080 equals 16:9, so false.
        return (double) App.screen_height / App.screen_width > 1.7777777777777777;
    }

    /**
     * Maps a coupon type code to its display name; an unknown code gets the generic coupon name,
     * and a null type throws in the String switch.
     */
    public static String getCouponName(String type) {
        String name;
        switch (type) {
            case "charge":
                name = "抽盒券";
                break;
            case "express":
                name = "包邮券";
                break;
            case "putbox":
                name = "拼拼乐";
                break;
            case "blessbag":
                name = "新版福袋券";
                break;
            case "turntable":
                name = "转转星球券";
                break;
            case "buy":
                name = "直购券";
                break;
            case "egg":
                name = "蛋券";
                break;
            case "wall":
                name = "拼箱拆拆乐券";
                break;
            case "wheel":
                name = "转盘活动券";
                break;
            case "firstdraw":
                name = "一番赏券";
                break;
            case "exchange":
                name = "兑换券";
                break;
            default:
                name = "优惠券";
                break;
        }
        return name;
    }

    /**
     * Any exception from the lookup, not only NameNotFoundException, counts as not installed.
     */
    public static boolean isInstallPackage(Context context, String packageName) {
        boolean installed = false;
        try {
            if (context.getPackageManager().getPackageInfo(packageName, 0) != null) {
                installed = true;
            }
        } catch (Exception e) {
        }
        return installed;
    }

    /**
     * The page the pager shows at its current item, as the adapter holds it: the fragment the system restored, or a
     * new one added now.
     */
    public static Object shownPage(PagerAdapter adapter, ViewPager pager) {
        // startUpdate and finishUpdate bracket the call as the pager itself does, so an adapter
        // that defers work begun in instantiateItem finishes it before the page is returned.
        adapter.startUpdate(pager);
        Object page = adapter.instantiateItem(pager, pager.getCurrentItem());
        adapter.finishUpdate(pager);
        return page;
    }
}
