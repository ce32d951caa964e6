/*
 * Serves as the common base for the app's screens: onCreate wires the layout, status bar,
 * ButterKnife, EventBus and an optional model/presenter pair, restores or loads the cached
 * account, then runs the subclass's initData and any pending browse task. Global events arrive
 * through the onEventMainThread overloads, and most of them act only when this activity is on top,
 * judged either by the system's running task (isTopActivity) or by App.myActivities
 * (checkActivityIsOnTop, isTopMyActivity). Login state is shared through the static App.myAccount
 * and the "save_my_account_data" cache entry: login writes both, handleKickOrInvalid clears them,
 * and onCreate and onRestoreInstanceState refill the field. When the activity restarts, onStart
 * reads the clipboard for a marked token and shows a dialog if the server accepts it, and QQ share
 * results come back through onActivityResult and the IUiListener callbacks.
 */
package com.talrera.module.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.fastjson.JSON;
import com.leyi.manghe.R;
import com.talrera.bean.ARewardSaleInfoEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.ConflictInfo;
import com.talrera.bean.Data;
import com.talrera.bean.ErrorCode;
import com.talrera.bean.VipTaskParameter;
import com.talrera.bean.im.ARewardPlay;
import com.talrera.bean.im.BuyIq;
import com.talrera.bean.im.NoticePlayingUser;
import com.talrera.bean.live.OpenResult;
import com.talrera.common.register.ThirdPartyRespond;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareRespond;
import com.talrera.constant.MyConstants;
import com.talrera.module.Story.StoryTaskDialog;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.common.ARewardPlayDialog;
import com.talrera.module.common.BanDialog;
import com.talrera.module.game.buildWalls.BuildWallsStartActivity;
import com.talrera.module.game.buildWalls.WallResultDialog;
import com.talrera.module.main.AutoReLogin;
import com.talrera.module.main.BoxMainFragment;
import com.talrera.module.main.MainFragment;
import com.talrera.module.main.DollGoalNoticeFragment;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.IMainMVP;
import com.talrera.module.main.LoginModel;
import com.talrera.module.main.PhoneLoginActivity;
import com.talrera.module.wawajiLive.NextUserRecvIq;
import com.talrera.net.BargainPasswordInfo;
import com.talrera.net.DollService;
import com.talrera.net.NetCallback;
import com.talrera.net.ServerApi;
import com.talrera.net.im.IMClient;
import com.talrera.service.LogService;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;
import com.talrera.util.DES;
import com.talrera.util.DialogUtils;
import com.talrera.util.InstanceUtil;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickBaseActivityUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.SystemUtil;
import com.talrera.util.ToastUtil;
import com.talrera.view.SystemBarTintManager;
import com.talrera.view.dialog.EasyDialog;
import com.dorsavik.push.MixPushManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.yolanda.nohttp.Logger;

import de.greenrobot.event.EventBus;

import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * M is the model type and must be the first type argument written directly on the subclass's
 * extends clause, because buildM reads it by reflection; P is the presenter that is attached only
 * when the subclass also implements BaseView.
 */
public abstract class BaseActivity<M, P extends BasePresenter> extends AppCompatActivity implements IUiListener {


    /**
     * Static, so it is shared by every activity instance: it queues OpenResult notices, and a new
     * notice fragment is shown straight away only while the queue is empty or the event is flagged
     * isFragmentSend.
     */
    public static List<OpenResult> bayWindowList = new ArrayList<>();
    boolean isResume = false;
    /**
     * Set in onStop and read in onStart, so the clipboard token check runs only when the activity
     * comes back from being stopped, not on its first start.
     */
    boolean isRestart = false;

    /**
     * M:Model层，P:控制层
     */
    protected M mModel;
    protected P mPresenter;
    private DollService mDollService;
    private TextView mTextView;
    private BaseActivity baseActivity;

    /**
     * Creates the DollService proxy lazily on first use and keeps it; while App.retrofit is still
     * null it returns null and tries again on the next call.
     */
    public DollService getApi() {
        if (mDollService == null && App.retrofit != null) {
            mDollService = App.retrofit.create(DollService.class);
        }
        return mDollService;
    }

    private List<Runnable> mPengingTask;

    /**
     * Queued tasks do not run here; onResume runs them in the order they were added and removes
     * each one after it runs, so each task runs once.
     */
    protected void addPengingTask(Runnable runnable) {
        if (mPengingTask == null) {
            mPengingTask = new ArrayList<>();
        }
        mPengingTask.add(runnable);
    }

    /**
     * Returns true only when the given activity is the last element of App.myActivities, i.e. the
     * most recently added activity; an empty list gives false.
     */
    protected boolean checkActivityIsOnTop(Activity activity) {
        if (App.myActivities.size() > 0) {
            for (int i = 0; i < App.myActivities.size(); i++) {
                if (App.myActivities.get(App.myActivities.size() - 1).equals(activity)) {
                    return true;
                }
            }
        }
        return false;
    }

    private EasyDialog progressDialog;
    private EasyDialog progressDialog_load_gif;

    private View decor;

    CountDownTimer countDownTimerBrowse;

    public SystemBarTintManager sm;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        sm = new SystemBarTintManager(this);
        decor = getWindow().getDecorView();
        setStatusBarWordColor(false);


        // A ViewBinding returned by the subclass takes precedence; otherwise the layout id from
        // getContentView is used, so a subclass needs to supply only one of the two.
        if (getViewBing() != null) {
            setContentView(getViewBing().getRoot());
        } else {
            setContentView(getContentView());
        }

        // The "bbx-saveInstance" flag is written by onSaveInstanceState, so it marks a process
        // that was recreated; in that case a null App.retrofit is re-initialised through delayRun
        // and a missing App.myAccount is taken from the saved bundle.
        if (savedInstanceState != null) {
            boolean savedInstance = savedInstanceState.getBoolean("bbx-saveInstance", false);
            if (savedInstance && App.retrofit == null) {
                App.app.delayRun(this);
            }

            if (savedInstance && App.myAccount == null && savedInstanceState.getSerializable(
                    "Account") instanceof Account) {
                App.myAccount = (Account) savedInstanceState.getSerializable("Account");
            }
        }

        sm.setStatusBarTintColor(getStatusColor());
        // Binding has to follow setContentView because ButterKnife looks up the views that are now
        // in the content.
        ButterKnife.bind(this);
        App.addActivity(this);
        // Registration is paired with unregister in onDestroy; every onEventMainThread overload
        // below receives events only between these two calls.
        EventBus.getDefault().register(this);
        // The presenter is created and handed the view, the model and this activity only for
        // subclasses implementing BaseView; otherwise mModel and mPresenter stay null.
        if (this instanceof BaseView) {
            mModel = (M) buildM();
            mPresenter = InstanceUtil.getInstance(this, 1);
            if (mPresenter != null) mPresenter.setMV(this, mModel, this);
        }
        initProgressDialog();
        // Falls back to the cache when there is no account object, or when there is one with data
        // whose sid is empty, for example after handleKickOrInvalid replaced data; with no cache
        // entry an empty Account with fresh Data is created, so subclasses never see a null
        // App.myAccount in initData.
        if (App.myAccount == null || (App.myAccount.data != null && TextUtils.isEmpty(
                App.myAccount.data.sid))) {// 空对象啊，从缓存取
            String myAccountString = ACache.get(this).getAsString("save_my_account_data");
            // 缓存中含登录凭证，日志只记录长度
            int myAccountLength = myAccountString == null ? 0 : myAccountString.length();
            LogService.writeLog(this, String.format("%s--myAccountString--> %s", this.toString(), myAccountLength));
            LogUtil.i(String.format("%s--myAccountString--> %s", this.toString(), myAccountLength));
            if (!TextUtils.isEmpty(myAccountString)) {// 缓存有
                App.myAccount = JSON.parseObject(myAccountString, Account.class);
            } else {// 缓存无（第一次安装 or 清除缓存）
                App.myAccount = new Account();
                App.myAccount.data = new Data();
            }
        }
        // Runs after the account has been prepared and the presenter attached, so subclass
        // initialisation can rely on both.
        initData();

        // Only layouts that contain a Toolbar with this id get it installed as the action bar,
        // with the title text hidden.
        Toolbar toolbar = findViewById(R.id.avy);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            if (getSupportActionBar() != null) getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        // Runs last because loadBrowseView adds its floating view with addContentView on top of
        // the content already set.
        initH5Task();
    }


    /**
     * Static lock shared by all activities: a second login call while a request is in flight
     * returns at once, and both callbacks clear the lock.
     */
    static boolean loginLock = false;

    /**
     * Sends the third-party account details to the login endpoint. On code 200 with data it stores
     * the account globally and in the cache, then reconnects IM and reports usage; codes 1400 and
     * 1401 store the body and show a ban notice; any other code shows the server message.
     */
    public void login(String type, String userid, String nick, String headImage, String sex, String country,
                         String province, String city, String openId, String accessToken) {

        if (loginLock) return;
        String push_token = (String) SPUtils.get(this, "push_token", "");
        String downloadFrom = MixPushManager.getInstance().getPushToken();
        String pushType = MixPushManager.getInstance().getPushType();

        String downLoad = APPUtils.getPromoteDownFrom();

        LogUtil.i("BaseActivity-登录前进获取剪切板downLoad:" + downLoad, true);

        loginLock = true;

        App.retrofit.create(LoginModel.class)
                .login("", SystemUtil.getIMEI(this), SystemUtil.getSystemModel(), push_token, "",
                        downLoad, userid, type, nick, "", headImage, getString(R.string.ll),
                        App.curVersion, SystemUtil.getLocalMacAddressFromWifiInfo(this),
                        sex, country, province, city, openId, accessToken, pushType, downloadFrom)
                .enqueue(new Callback<Account>() {

                    @Override
                    public void onFailure(Call<Account> call, Throwable t) {
                        dismissLoadingProgress();
                        ToastUtil.showToast(BaseActivity.this, "登录失败");
                        loginLock = false;
                    }

                    @Override
                    public void onResponse(Call<Account> call, Response<Account> response) {
                        dismissLoadingProgress();
                        LogUtil.i(response.toString());
                        if (response.body() == null) {
                            ToastUtil.showToast(BaseActivity.this, "登录失败");
                        } else if (response.body().getCode() == 200 && response.body().data != null) {

                            App.myAccount = response.body();

                            LogService.uploadLog(BaseActivity.this);

                            // Stored under the same key that onCreate reads, so later activities
                            // in a new process pick up this session.
                            ACache.get(BaseActivity.this)
                                    .put("save_my_account_data", JSON.toJSONString(App.myAccount));

                            // loginType is set on the shared account after this post, so
                            // subscribers that handle 2032 synchronously may still see the old
                            // value.
                            EventBus.getDefault().post(2032);
                            App.myAccount.data.loginType = type;
                            JVerificationInterface.dismissLoginAuthActivity();
                            IMClient.forceConnect();
                            APPUtils.userDurationReport();

                            // User activation is reported only when an IMEI has been obtained.
                            if (!TextUtils.isEmpty(MyConstants.IMEI)) {
                                APPUtils.activateUser();
                            }
                        } else if (response.body().code == 1400 || response.body().code == 1401) {
                            App.myAccount = response.body();
                            // 1400 keeps the first ban label and 1401 switches it to the second;
                            // the label is inserted into the toast text or passed to BanDialog.
                            String typeBan = ("账号");
                            if (response.body().code == 1401) typeBan = "设备";

                            ComponentName cn = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).topActivity;
                            // When one of the three verification SDK authorization activities is
                            // in front, the ban message is shown as a toast; otherwise BanDialog
                            // is shown, allowing state loss because this callback can arrive after
                            // state has been saved.
                            if (TextUtils.equals(cn.getClassName(), "cn.jiguang.verifysdk.CtLoginActivity")
                                    || TextUtils.equals(cn.getClassName(), "com.cmic.sso.sdk.activity.LoginAuthActivity")
                                    || TextUtils.equals(cn.getClassName(), "com.cmic.sso.sdk.activity.OAuthActivity")
                            ) {
                                String message = String.format("尊敬的用户，由于您在使用中严重违反潮玩家平台规则的行为，该" +
                                                "%s" +
                                                "被永久停封",
                                        typeBan);
                                ToastUtil.showToast(BaseActivity.this, message);
                            } else {
                                BanDialog.newInstance(typeBan).showAllowingLoss(getSupportFragmentManager(), null);
                            }
                        } else {
                            if (response.body() != null) ToastUtil.showToast(BaseActivity.this, response.body().getMsg());
                        }
                        loginLock = false;
                    }
                });
    }


    /**
     * Exact match of the simple class name against a fixed list; onEventMainThread(OpenResult)
     * uses it to skip welcome, login, turn-disc and customer-service screens.
     */
    private boolean isContainActivity(String activityName) {
        boolean isContain = false;
        String[] activityArr = new String[]{
                "WelcomeActivity",
                "LoginActivity",
                "PhoneLoginActivity",
                "TurnDiscListActivity",
                "TurnDiscDetailsActivity",
                "KefuWebViewActivity"
        };
        for (int i = 0; i < activityArr.length; i++) {
            String active = activityArr[i];
            if (TextUtils.equals(active, activityName)) {
                isContain = true;
                break;
            }
        }
        return isContain;
    }

    public void onEventMainThread(ActivityCompat event) {
    }


    public void onEventMainThread(NextUserRecvIq iq) {
        LogUtil.i("-接受到-NextUserRecvIq--base--" + iq.toString());
        if (App.myAccount != null && !TextUtils.isEmpty(App.myAccount.data.sid) && checkActivityIsOnTop(this)) {
            LogUtil.i("-接受到-NextUserRecvIq--base-MY_ENTER_ROOMID--" + MyConstants.MY_ENTER_ROOMID);
            if (TextUtils.equals(this.getClass().getSimpleName(), "WaWaLiveRoomActivity")) {
                if (TextUtils.equals(iq.query.req, MyConstants.MY_ENTER_ROOMID)) {
                }
            }

        }
    }

    /**
     * Turns a purchase IM message into an OpenResult with orderType 4 and wallsType 1 and routes
     * it through the same show-or-queue rule as OpenResult events, but only on the activity last
     * in App.myActivities.
     */
    public void onEventMainThread(BuyIq buyIq) {
        if ("WelcomeActivity".equals(this.getClass().getSimpleName()) || "LoginActivity".equals(this.getClass().getSimpleName()) || "PhoneLoginActivity".equals(this.getClass().getSimpleName()))
            return;
        if (buyIq != null && buyIq.open != null) {
            OpenResult openResult = new OpenResult();
            OpenResult.Open open = new OpenResult.Open();
            open.avatar = buyIq.open.avatar;
            open.boxid = buyIq.open.boxid;
            open.boxName = "";
            open.nick = buyIq.open.nick;
            open.wallsType = 1;
            open.userid = buyIq.open.userid;
            open.orderType = 4;
            open.actId = buyIq.open.actId;
            openResult.open = open;
            if (checkActivityIsOnTop(this)) {
                // With an empty queue the notice is shown now; whether it is also queued depends
                // on isFragmentSend of the OpenResult just built, so the queue decides later
                // notices.
                if (bayWindowList.size() == 0 || openResult.isFragmentSend) {
                    DollGoalNoticeFragment.newInstance(open, true, openResult.seriesType).show(this);
                }
                if (!openResult.isFragmentSend) {
                    bayWindowList.add(openResult);
                }
            }
        }
    }

    /**
     * Handles open-box notices: screens in isContainActivity ignore them, the top activity first
     * gives handleWallResult a chance to consume them, and the rest are shown or queued through
     * bayWindowList.
     */
    public void onEventMainThread(OpenResult evt) {

        if (isContainActivity(this.getClass().getSimpleName())) return;


        if (evt != null && evt.open != null) {

            if (checkActivityIsOnTop(this)) {
                // Returns true for this user's own orderType 4 results, which get a
                // WallResultDialog instead of the notice fragment.
                boolean isHandle = handleWallResult(evt.open);
                if (isHandle) return;
                if (bayWindowList.size() == 0 || evt.isFragmentSend) {
                    DollGoalNoticeFragment.newInstance(evt.open, true, evt.seriesType).show(this);
                }
                if (!evt.isFragmentSend) {
                    bayWindowList.add(evt);
                }

            }


        }
    }

    public void onEventMainThread(NoticePlayingUser evt) {

    }


    public void onEventMainThread(String msg) {

    }


    /**
     * Only a conflict flag triggers the kick flow; the message carried by the info is what the
     * user sees in the toast.
     */
    public void onEventMainThread(ConflictInfo info) {
        if (info == null) {
            return;
        }
        if (info.isConflict()) {
            handleKickOrInvalid(this, info.msg);
        }
    }

    /**
     * Asks the server to cancel the reservation for this act and suite with the given reason code;
     * only a non-200 reply produces a toast, and a null result is ignored.
     */
    private void aRewardCancelPlay(int actId, int suiteId, int reason) {
        App.actRetrofit.create(IMainMVP.Model.class).requestCancelPlay(App.myAccount.data.sid, actId, suiteId, reason)
                .enqueue(new NetCallback(new BaseCallBack<BaseEntity>() {
                    @Override
                    public void onResult(@Nullable BaseEntity result, int code) {
                        if (result != null && result.code != 200) {
                            ToastUtil.showToast(BaseActivity.this, result.msg);
                        }
                    }
                }));
    }

    /**
     * Only the top activity reacts. It asks for the remaining count first: a count of zero or
     * below, or a non-200 reply, tells the user the item is sold out and cancels with reason 1;
     * otherwise the play dialog opens with the event's countdown.
     */
    public void onEventMainThread(ARewardPlay evt) {
        if (BaseActivity.isTopActivity(this)) {
            if (evt == null) return;
            int actId = evt.getActId();
            int suiteId = evt.getSuiteId();
            App.actRetrofit.create(IMainMVP.Model.class).firstRewardSurplusNum(actId, suiteId)
                    .enqueue(new NetCallback(new BaseCallBack<BaseEntity<ARewardSaleInfoEntity>>() {
                        @Override
                        public void onResult(@Nullable BaseEntity<ARewardSaleInfoEntity> entity, int code) {
                            if (entity != null) {

                                if (entity.code == 200) {
                                    // Negative counts are clamped to 0, so they take the sold-out
                                    // branch the same way as 0; a count of 3 would open the
                                    // dialog.
                                    int surplusNum = Math.max(entity.data.getSurplusNum(), 0);
                                    if (surplusNum <= 0) {//停售
                                        ToastUtil.showToast(App.mContext, "您预约的一番赏商品已售罄");
                                        aRewardCancelPlay(actId, suiteId, 1);
                                        return;
                                    } else {//在售
                                        ARewardPlayDialog.newInstance(new ARewardPlayDialog.Parameter(evt.getActId(),
                                                evt.getSuiteId(), evt.getCountdown(), "", ""))
                                                .showAllowingLoss(getSupportFragmentManager(), "");
                                    }
                                } else {
                                    ToastUtil.showToast(App.mContext, "您预约的一番赏商品已售罄");
                                    aRewardCancelPlay(actId, suiteId, 1);
                                    return;
                                }
                            }
                        }
                    }));
        }
    }

    /**
     * 302 hands the carried url to AutoReLogin through EventBus, 304 runs the kick flow with a
     * fixed message, 300 shows the server message as a long toast, and other codes are ignored.
     */
    public void onEventMainThread(ErrorCode errorCode) {
        if (errorCode == null) {
            return;
        }
        if (errorCode.getCode() == 302) {
            EventBus.getDefault().post(new AutoReLogin(errorCode.url));
        } else if (errorCode.getCode() == 304) {

            handleKickOrInvalid(this, "登录失效,请重新登录");
        } else if (errorCode.getCode() == 300) {
            ToastUtil.showToastLong(this, errorCode.msg);
        }
    }

    /**
     * Acts only when the given activity is on top, so a broadcast event reaching many activities
     * logs out once. It resets the account data, removes the cached account so the cache fallback
     * in onCreate cannot restore the old session, disconnects IM and then hands over to
     * App.cleanAndKick.
     */
    public static void handleKickOrInvalid(Activity activity, String msg) {
        if (isTopActivity(activity)) {
            APPUtils.outLogin(activity);
            App.myAccount.data = new Data();
            ToastUtil.showToast(activity, msg);
            ACache.get(activity).remove("save_my_account_data");
            LogService.writeLog(App.mContext,
                    "BaseActivity handleKickOrInvalid disconnect info:" + msg);
            IMClient.disconnect();
            App.cleanAndKick(activity);
        }
    }

    /**
     * Reads the top activity of the running task; the three SDK authorization activities always
     * count as on top, otherwise the top class name must contain this activity's simple name, e.g.
     * "com.talrera.module.main.HomeActivity" matches HomeActivity.
     */
    public static boolean isTopActivity(Activity activity) {
        ComponentName cn = ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getRunningTasks(1).get(0).topActivity;
        if (TextUtils.equals(cn.getClassName(), "cn.jiguang.verifysdk.CtLoginActivity")
                || TextUtils.equals(cn.getClassName(), "com.cmic.sso.sdk.activity.LoginAuthActivity")
                || TextUtils.equals(cn.getClassName(), "com.cmic.sso.sdk.activity.OAuthActivity")
        ) {
            LogUtil.i(String.format("顶部Activity %s, 当前activity %s",
                    cn.getClassName(), activity.getClass().getSimpleName()), true);
            return true;
        } else {
            return cn.getClassName().contains(activity.getClass().getSimpleName());
        }
    }

    /**
     * Compares against App.myActivities rather than the system task; true when the activity's
     * index equals the last index, and an activity absent from an empty list also gives -1 == -1,
     * which is true.
     */
    public static boolean isTopMyActivity(Activity ac) {
        if (ac == null) {
            return false;
        }
        if ((App.myActivities.size() - 1) == App.myActivities.indexOf(ac)) {
            return true;
        }
        return false;
    }

    /**
     * Exceptions from dismissing, such as a window that is already gone, are caught and printed so
     * callers can dismiss at any point.
     */
    public void dismissProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismissDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void dismissProgress_gif() {
    }

    protected void onStop() {
        super.onStop();
        isRestart = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register and addActivity in onCreate.
        EventBus.getDefault().unregister(this);
        App.remove(this);
        // Cancelling stops onFinish from reporting the task and touching views after the activity
        // is destroyed.
        if (countDownTimerBrowse != null) {
            countDownTimerBrowse.cancel();
        }
    }

    protected void onStart() {
        super.onStart();


        // Only after a stop, when this activity is on top and MainFragment reports isShow, is the
        // clipboard checked for a token.
        if (isRestart && isTopActivity(this) && MainFragment.Companion.isShow()) {
            String simpleName = this.getClass().getSimpleName();
            if (TextUtils.equals(simpleName, "HomeActivity")) {
                // HomeActivity skips the check once after a trip to PhoneLoginActivity and clears
                // the flag, so the following restart checks again.
                if (PhoneLoginActivity.isEnterPhoneLoginActivity) {
                    PhoneLoginActivity.isEnterPhoneLoginActivity = false;
                } else {
                    gotoTokenPage(new DialogUtils.IDialogSelect() {
                        @Override
                        public void onSelected(EasyDialog dialog, int position) {

                        }
                    });
                }
            } else {
                gotoTokenPage(new DialogUtils.IDialogSelect() {
                    @Override
                    public void onSelected(EasyDialog dialog, int position) {

                    }
                });
            }
        }
    }

    /**
     * Takes the text of the first clipboard item, cuts out what lies between the "⇥" and "⇤"
     * markers, decrypts it and asks the server about it. On code 200 the dialog is shown; every
     * other outcome, including exceptions from a missing marker or empty clip text, ends by
     * calling select.onSelected(null, 0).
     */
    public void gotoTokenPage(DialogUtils.IDialogSelect select) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData != null) {
                String clipStr = clipData.getItemAt(0).getText().toString();
                // For "ab⇥XYZ⇤cd" the cut gives "XYZ"; without the "⇤" marker indexOf returns -1
                // and substring throws into the catch below.
                String dec = clipStr.substring(clipStr.indexOf("⇥") + 1, clipStr.indexOf("⇤"));
                // An empty cut, as in "⇥⇤", sends no request and does not call select.
                if (!TextUtils.isEmpty(dec)) {
                    dec = DES.decryptDES(dec, "YOUR_DES_KEY");
                    String finalDec = dec;
                    App.retrofit.create(ServerApi.class).bargainPasswordInfo(App.myAccount.data.getSid(), finalDec)
                            .enqueue(new Callback<BargainPasswordInfo>() {

                                @Override
                                public void onResponse(Call<BargainPasswordInfo> call,
                                                       Response<BargainPasswordInfo> response) {
                                    if (response != null && response.body() != null) {

                                        if (response.body().code == 200) {
                                            BargainPasswordInfo info = response.body();
                                            // The callback and the decrypted token travel on the
                                            // info object so showBargainPassDialog can hand both
                                            // to the dialog and notify the caller afterwards.
                                            info.select = select;
                                            info.dec = finalDec;
                                            showBargainPassDialog(info);
                                        } else {
                                            select.onSelected(null, 0);
                                        }
                                    } else {
                                        select.onSelected(null, 0);
                                    }
                                }

                                @Override
                                public void onFailure(Call<BargainPasswordInfo> call, Throwable t) {
                                    select.onSelected(null, 0);
                                }
                            });
                }
            } else {
                select.onSelected(null, 0);
            }

        } catch (Exception e) {
            e.printStackTrace();
            select.onSelected(null, 0);
        }
    }

    /**
     * Shows the token dialog, whose selection forwards to the caller's callback, then clears the
     * clipboard text so the next onStart does not find the same token again.
     */
    public void showBargainPassDialog(BargainPasswordInfo info) {
        try {
            DialogUtils.showOpenTokenDialog(this, info.data, info.dec, new DialogUtils.IDialogSelect() {

                @Override
                public void onSelected(EasyDialog dialog, int position) {
                    info.select.onSelected(null, 0);
                }
            }).showDialog();
            ClipboardManager clipboard1 = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clipData = clipboard1.getPrimaryClip();
            clipboard1.setPrimaryClip(clipData);
            clipboard1.setText(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * isResume is true from here until onPause. Pending tasks are run and removed through the
     * iterator one by one, so a task that throws leaves the later ones queued.
     */
    protected void onResume() {
        super.onResume();
        isResume = true;
        MyContext.onResume(this);
        if (mPengingTask != null) {
            ListIterator<Runnable> iterator = mPengingTask.listIterator();
            while (iterator.hasNext()) {
                Runnable runnable = iterator.next();
                runnable.run();
                iterator.remove();
            }
        }
        LogService.writeLog(this, this.getClass().toString() + "-onResume");
        LogUtil.i(this.getClass().toString() + "-onResume");
    }

    protected void onPause() {
        super.onPause();
        isResume = false;
        LogService.writeLog(this, this.getClass().toString() + "-onPause");
        LogUtil.i(this.getClass().toString() + "-onPause");
    }

    /**
     * Saves the shared account and the flag that onCreate checks to detect a recreated process.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogService.writeLog(this, "回收：onSaveInstanceState");
        LogUtil.i("BaseActivity-onSaveInstanceState 回收：onSaveInstanceState");
        try {
            outState.putSerializable("Account", App.myAccount);
            outState.putBoolean("bbx-saveInstance", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        try {
            LogService.writeLog(this, "对用户数据赋值：onRestoreInstanceState：" + savedInstanceState.getSerializable("Account"));
            LogUtil.i(String.format("BaseActivity-onSaveInstanceState 对用户数据赋值：onRestoreInstanceState：",
                    savedInstanceState.getSerializable("Account")));
            // The instanceof check skips the assignment when the bundle has no account or holds
            // another type, keeping the current App.myAccount.
            if (savedInstanceState.getSerializable("Account") instanceof Account) {
                App.myAccount = (Account) savedInstanceState.getSerializable("Account");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The home button goes back; every item is reported as handled, so subclasses with their own
     * menu items must override this.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns null by default so onCreate falls back to getContentView; subclasses using view
     * binding override it.
     */
    public ViewBinding getViewBing() {
        return null;
    }

    protected abstract int getContentView();

    protected abstract void initData();

    /**
     * 按泛型第一个参数创建Model接口实例
     */
    public M buildM() {
        // Resolves the first type argument of the direct generic superclass and builds a Retrofit
        // proxy for it; for a subclass declared as extends BaseActivity<FooModel, FooPresenter>,
        // this is App.retrofit.create(FooModel.class), so M has to be an interface and
        // App.retrofit must already exist.
        return (M) App.retrofit.create(
                (Class) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]);
    }

    /**
     * 显示Progress
     */
    public void showProgress() {
        if (progressDialog != null) {
            LogUtil.d("SSSSSStart " + progressDialog.isShowing());
            progressDialog.showDialog();
        }
    }

    public void showLoadingProgress() {
        showProgress();
    }

    /**
     * Sets the dim amount to 0 so the screen behind the loading dialog is not darkened;
     * progressDialog is only created in onCreate, so this must not be called before it.
     */
    public void showLoadingProgressClearBlack() {
        progressDialog.getDialog().getWindow().setDimAmount(0.0f);
        showProgress();
    }

    public void dismissLoadingProgress() {
        dismissProgress();
    }

    public void showLoadingClearBlack_gif() {

    }

    public void showLoadingClearBlack_gif_minus() {

    }

    public void loadingImmediately() {

    }

    private void initProgressDialog() {
        progressDialog = new EasyDialog(this, R.layout.ea, false);
    }

    private void acquireImei() {

    }

    protected int getStatusColor() {
        return getResources().getColor(R.color.k2);
    }

    public void onEventMainThread(MsgEvent event) {

    }

    /**
     * Converts a QQ callback into a ShareRespond event: request code 10104 marks a Qzone share and
     * anything else QQ, while codes 1, 2 and 3 stand for complete, cancel and error as passed by
     * the three callbacks below.
     */
    public void handleRespond(int code, String msg) {
        ShareRespond result = new ShareRespond();
        result.sharePlatform =
                qShareRequestCode == 10104 ? ShareManager.SharePlatform.qzone :
                        ShareManager.SharePlatform.qq;
        result.code = code;
        result.msg = msg;
        EventBus.getDefault().post(result);
    }

    @Override
    public void onCancel() {
        handleRespond(2, "cancel");
    }

    @Override
    public void onComplete(Object o) {
        handleRespond(1, o.toString());
    }

    @Override
    public void onError(UiError uiError) {
        handleRespond(3, uiError.errorMessage);
    }

    /**
     * Only the activity last in App.myActivities handles the third-party login result, and a
     * repeat within 1000 ms is dropped. Any code other than 1 just hides the loading dialog; a
     * WeChat result is passed to login with the union id as user id.
     */
    public void onEventMainThread(ThirdPartyRespond respond) {

        if (!BaseActivity.isTopMyActivity(this) || NoFastClickBaseActivityUtils.isFastClick(1000)) {
            LogUtil.i("不是最上层的activity");
            LogService.writeLog(App.mContext, "不是最上层的activity");
            return;
        }

        LogUtil.i("第三方登录 主界面回调：" + respond.toString());

        if (respond.getCode() != 1) {
            dismissLoadingProgress();
            Logger.i("login 登录失败");
            return;
        }

        switch (respond.getPlatform()) {
            case wechat:
                String nick = respond.getUser().getNick();
                // An empty nickname becomes a single space, so the login request never carries an
                // empty nick.
                if (nick.length() < 1) {
                    nick = respond.getUser().getNick() + " ";
                }
                // Sex value 1 maps to "male" and every other value, including unknown, to
                // "female".
                String sex = (respond.getUser().getSex() == 1 ? "male" : "female");


                String headImage = respond.getUser().getAvatar();

                login("weixin", respond.getUser().getUnionId(), nick, headImage, sex, respond.getUser()
                        .getCountry(), respond.getUser().getProvince(), respond.getUser()
                        .getCity(), respond.getUser().getOpenId(), respond.getUser().getAccessToken());

                MobclickAgent.onEvent(this, "signin_wechat");

                break;
            default:
                break;
        }
    }

    /**
     * Set in onActivityResult before the result is forwarded to Tencent, so handleRespond picks
     * the platform of the request that produced this result.
     */
    private int qShareRequestCode;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only QQ request codes 10103 and 10104 are forwarded to the Tencent SDK, which reports
        // back through the IUiListener methods of this class.
        if (requestCode == 10104 || requestCode == 10103) {
            qShareRequestCode = requestCode;
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }

    }

    @Override
    public void onWarning(int i) {

    }

    /**
     * Empty or null urls are ignored; anything else is routed by APPUtils.dealUrl.
     */
    public void jump(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        APPUtils.dealUrl(this, url);
    }

    public void hideView(View... views) {
        for (View view : views) {
            view.setVisibility(View.GONE);
        }
    }

    public void showView(View... views) {
        for (View view : views) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hiding uses INVISIBLE, not GONE, so the view keeps its place in the layout, unlike hideView.
     */
    public void setViewVisible(View mViewLive, boolean visible) {
        mViewLive.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 状态栏颜色
     */

    public void setStatusBarBgColor(@ColorInt int color) {
        if (getWindow().getStatusBarColor() != color) {
            getWindow().setStatusBarColor(color);
        }
    }

    /**
     * 状态栏黑 /白色文字
     *
     * @param DarkWord
     */
    public void setStatusBarWordColor(boolean DarkWord) {
        if (DarkWord) {
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Holds the floating countdown view once created, so later calls to loadBrowseView reuse and
     * re-show it instead of adding another.
     */
    FrameLayout frameLayout;

    public String task_id;

    /**
     * @param entity stryr任务参数
     * @param time
     */
    private void loadBrowseView(VipTaskParameter entity, long time) {

        String task_id = entity.getTask_id();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (App.screen_height * 0.8);

        params.gravity = Gravity.RIGHT;

        TextView btn;
        if (frameLayout == null) {
            frameLayout = new FrameLayout(this);

            ImageView img = new ImageView(this);
            img.setImageResource(R.drawable.a4m);
            btn = new TextView(this);
            btn.setId(R.id.p3);
            btn.setGravity(Gravity.CENTER);
            // For time 15000 the label starts as "15S"; each tick then writes the whole seconds
            // left, truncated, followed by "s".
            btn.setText(time / 1000 + "S");
            btn.setTextColor(ContextCompat.getColor(this, R.color.q2));
            btn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            frameLayout.addView(img);
            frameLayout.addView(btn);
            addContentView(frameLayout, params);
        } else {
            btn = (TextView) frameLayout.findViewById(R.id.p3);
            frameLayout.setVisibility(View.VISIBLE);
        }

        countDownTimerBrowse = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                btn.setEnabled(false);
                btn.setText(("#s").replace("#", String.valueOf(millisUntilFinished / 1000)));
            }

            @Override
            public void onFinish() { //显示请求收币
                btn.setEnabled(true);
                btn.setText("领取");
                LogUtil.i(String.format("vip浏览任务id:%s 开始上报", task_id), true);
                if (TextUtils.equals("430NewPerson", entity.getType())) {
                    frameLayout.setVisibility(View.GONE);
                    APPUtils.report430NewPersonTaskInfo(task_id);
                } else {
                    APPUtils.reportVipTaskInfo(task_id, entity.getStoryID());
                }
            }
        }.start();
        // In HomeActivity a click opens the task url in StoryTaskDialog or, with no url, the VIP
        // page and hides the view; in any other activity the click finishes the activity.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.i(String.format("vip浏览任务id:%s 点击跳转到h5任务界面", task_id), true);
                if (BaseActivity.this instanceof HomeActivity) {
                    if (!TextUtils.isEmpty(entity.getUrl())) {
                        StoryTaskDialog.newInstance(entity.getUrl()).show(getSupportFragmentManager(), "StoryTaskDialog");
                    } else {
                        APPUtils.dealUrl(BaseActivity.this, AppConfig.VIP_URL);
                        frameLayout.setVisibility(View.GONE);
                    }
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * Consumes only orderType 4 results belonging to the current user. The dialog is shown at most
     * once per act: the marker "wall" + actId, e.g. "wall17", is written to SPUtils before
     * showing, and a non-empty marker or an already visible dialog returns true without showing
     * again.
     */
    public boolean handleWallResult(OpenResult.Open open) {
        if (open.orderType == 4) {
            if (open.userid.equals(App.myAccount.data.user_id)) {
                if (this.wallResultDialog != null && this.wallResultDialog.isVisible()) return true;
                // Only BuildWallsStartActivity supplies its own act id; other activities pass an
                // empty string alongside the act id from the result.
                String actId = this instanceof BuildWallsStartActivity ? ((BuildWallsStartActivity) this).actId : "";
                if (!TextUtils.isEmpty((SPUtils.get(this, "wall" + open.actId, "")
                        .toString()))) return true;
                SPUtils.put(this, "wall" + open.actId, "123");
                wallResultDialog = WallResultDialog.newInstance(actId, open.actId);
                wallResultDialog.show(getSupportFragmentManager(), "WallResultDialog");
                return true;
            }
        }
        return false;
    }

    WallResultDialog wallResultDialog;

    /**
     * The task parameter is static and set to null after it is read, so only the first activity
     * created after it was set shows the browse countdown. task_count is seconds: "15" becomes
     * 15000 ms, while a non-numeric count or empty id only logs and drops the task.
     */
    protected void initH5Task() {
        if (MyConstants.vipTaskParameter != null) {
            task_id = MyConstants.vipTaskParameter.getTask_id();
            String task_count = MyConstants.vipTaskParameter.getTask_count();
            if (!TextUtils.isEmpty(task_id) && APPUtils.isNumeric(task_count)) {
                long time = Long.parseLong(task_count) * 1000;
                LogUtil.i(String.format("vip浏览任务id:%s 有效倒计时：%s s", task_id, time / 1000), true);
                loadBrowseView(MyConstants.vipTaskParameter, time);
            } else {
                LogUtil.i(String.format("vip浏览任务id:%s 有效倒计时：%s s", task_id, task_count), true);

            }
            MyConstants.vipTaskParameter = null;
        }
    }
}
