/*
 * Drives the sign-in screen, where the user ticks an agreement box and then signs in by SMS code,
 * through WeChat, through a flavor-specific login, or, when the test flag is on, with a typed
 * token against a chosen server environment. Phone, WeChat-event and test sign-ins all end in
 * login(), which sends device, push and profile data through a Retrofit LoginModel. On a 200 reply
 * with data, login() stores the account in App.myAccount and a cache and leaves the screen.
 * Profile fields filled by onEventMainThread(ThirdPartyRespond) are read back by login(). The SMS
 * countdown shares countdownTimer, countdownTask and countdownSeconds between requestSmsCode, its
 * UI-thread ticks and onDestroy.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.alibaba.fastjson.JSON;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.common.register.RegisterByWechatActivity;
import com.talrera.common.register.ThirdPartyRespond;
import com.talrera.common.share.core.ShareHelper;
import com.talrera.compose.oaid.AppIdsUpdater;
import com.talrera.constant.MyConstants;
import com.talrera.flavor.FlavorHelper;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.BanDialog;
import com.talrera.net.Tcallback;
import com.talrera.net.im.IMClient;
import com.talrera.oaid.OAIDManager;
import com.talrera.service.LogService;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.SystemUtil;
import com.talrera.util.ToastUtil;
import com.orhanobut.logger.Logger;
import com.dorsavik.push.MixPushManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Implements the radio-group listener so the environment picker, when shown, can switch the server
 * environment from this screen.
 */
public class LoginActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    /**
     * Its selected state is the agreement consent flag; each login button checks it before acting,
     * while the send-code button does not.
     */
    @BindView(R.id.a1m)
    ImageView iv_check;
    /**
     * Only gets a listener, and a restored selection, when AppConfig.APP_SHOW_TEST_DIALOG is set.
     */
    @BindView(R.id.ajt)
    RadioGroup rg;
    @BindView(R.id.aiq)
    RadioButton rb2;
    @BindView(R.id.air)
    RadioButton rb3;
    @BindView(R.id.ahf)
    ConstraintLayout prBg;
    @BindView(R.id.qf)
    ImageView denglu_libao;
    @BindView(R.id.qg)
    View denglu_mengceng;
    @BindView(R.id.b7b)
    TextView tv_login;
    @BindView(R.id.b7c)
    TextView tv_login_phone;
    @BindView(R.id.b_j)
    TextView tvPhoneLogin;
    @BindView(R.id.bh8)
    TextView tv_xieyi;
    /**
     * Hidden entirely when the test flag is off.
     */
    @BindView(R.id.aa1)
    LinearLayout llLogin;
    /**
     * Hidden while the OPERATION environment is selected and shown for TEST.
     */
    @BindView(R.id.a_m)
    LinearLayout llIdLogin;
    /**
     * Its trimmed text is copied into wechatToken by afterTextChanged and used by onViewClicked as
     * the union id.
     */
    @BindView(R.id.sz)
    EditText etLogin;
    @BindView(R.id.t2)
    EditText et_phone;
    @BindView(R.id.sr)
    EditText et_code;
    @BindView(R.id.bci)
    TextView tvSend;
    @BindView(R.id.b0q)
    TextView tv_code;
    /**
     * Empty until etLogin is typed into; onViewClicked refuses to log in while it is empty.
     */
    private String wechatToken;
    /**
     * Set from a WeChat response and sent with every login call; null until such a response
     * arrives, so a phone login sends null here.
     */
    private String accessToken;
    private String thirdPartyOpenId;
    private String country;
    private String province;
    private String city;
    /**
     * Becomes true once any OAID callback has fired and stays true for the life of the activity,
     * so ensureImeiReady starts at most one lookup that finishes.
     */
    private boolean oaidDone = false;

    @Override
    protected int getContentView() {
        return R.layout.cv;
    }

    @Override
    protected int getStatusColor() {
        return 0;
    }

    /**
     * Returns true when a previous lookup has finished or MyConstants.IMEI is already set.
     * Otherwise it starts an OAID lookup and returns false, so the caller stops. Each of the four
     * callbacks sets oaidDone and calls performClick on target, which re-runs the original click
     * handler; that second pass returns true here. Example: first tap with an empty id returns
     * false, a callback fires, the button is clicked again, and login goes ahead.
     */
    private boolean ensureImeiReady(TextView target) {
        LogUtil.i("login existImei " + target.getText());
        if (oaidDone) {
            return true;
        }
        if (TextUtils.isEmpty(MyConstants.IMEI)) {
            new OAIDManager().registerOAIDInner(this, new AppIdsUpdater() {
                @Override
                public void onIdsHw() {
                    oaidDone = true;
                    target.performClick();
                    LogUtil.i("login OAIDManager_onIdsHw");
                }

                @Override
                public void onIdsInValid() {
                    oaidDone = true;
                    target.performClick();
                    LogUtil.i("login OAIDManager_onIdsInValid");
                }

                @Override
                public void onIdsRefuse() {
                    oaidDone = true;
                    target.performClick();
                    LogUtil.i("login OAIDManager_onIdsRefuse");
                }

                @Override
                public void onIdsValid(@Nullable String ids) {
                    oaidDone = true;
                    // Stored before the re-click so the re-run handler, and the activateUser check
                    // in login(), see a non-empty id.
                    MyConstants.IMEI = ids;
                    target.performClick();
                    LogUtil.i("login OAIDManager_onIdsValid " + ids);
                }
            });
            return false;
        }
        return true;
    }

    /**
     * Checks run in a fixed order: debounce, consent, empty phone, phone format, empty code, then
     * the device id. The 1500 ms NoFastClickUtils gate comes last, after ensureImeiReady, so the
     * re-click fired by the id lookup passes through it too. Union id, nickname and avatar are
     * sent as empty strings with platform "phone".
     */
    private void onPhoneLoginClicked(View v) {
        if (APPUtils.isFastClick()) {
            return;
        }
        if (!iv_check.isSelected()) {
            ToastUtil.showToast(LoginActivity.this, "请先阅读并同意用户协议和隐私政策，才能完成注册登录");
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtil.showToast(LoginActivity.this, "请输入手机号码");
            return;
        }
        if (!FormatUtils.verifyPhoneNumber(et_phone.getText().toString().trim())) {
            ToastUtil.showToast(LoginActivity.this, "请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(et_code.getText())) {
            ToastUtil.showToast(LoginActivity.this, "请输入短信验证码");
            return;
        }
        if (!ensureImeiReady(tv_login_phone)) {
            return;
        }
        if (!NoFastClickUtils.isFastClick(1500)) {
            login("phone", "", "", "", et_phone.getText().toString().trim(), et_code.getText().toString().trim());
        }
    }

    /**
     * Disables the code button and shows the remaining seconds at once. The new countdownTask is
     * only scheduled once the code request succeeds. Each tick hops to the UI thread and
     * decrements the counter; once it drops below 1, the timer is cancelled and cleared, the
     * counter returns to 60, and the button is re-enabled with the retry text. Example: 60 shows
     * 59S after one second and resets after sixty ticks.
     */
    private void requestSmsCode() {
        // The timer is set to null whenever a countdown ends, so a new one is created for the next
        // request.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }

        countdownTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        countdownSeconds--;
                        tv_code.setText(countdownSeconds + "S");
                        if (countdownSeconds < 1) {
                            if (countdownTimer != null) {
                                countdownTimer.cancel();
                                countdownTimer.purge();
                                countdownTimer = null;
                            }
                            countdownSeconds = 60;
                            tv_code.setEnabled(true);
                            tv_code.setText("再次获取");
                        }
                    }
                });
            }
        };
        tv_code.setEnabled(false);
        tv_code.setText(countdownSeconds + "S");
        LogUtil.i("加载：getCode");
        showLoadingProgress();
        LoginModel loginModel = App.retrofit.create(LoginModel.class);
        loginModel.code(et_phone.getText().toString().trim(), "login").enqueue(new Tcallback<BaseEntity<String>>() {

            @Override
            public void onCallback(BaseEntity<String> entity, int code) {
                dismissLoadingProgress();
                // A positive code means the code was sent; the first tick comes after one second
                // and then every second.
                if (code > 0) {
                    if (countdownTimer == null) {
                        countdownTimer = new Timer();
                    }
                    countdownTimer.schedule(countdownTask, 1000, 1000);
                    ToastUtil.showToast(LoginActivity.this, "验证码已发送");

                } else {
                    // Forcing the counter to 0 and running the task once posts a single tick: 0
                    // becomes -1, which is below 1, so the timer is dropped, the counter returns
                    // to 60 and the button is re-enabled at once instead of staying disabled.
                    countdownSeconds = 0;
                    if (countdownTask != null) {
                        countdownTask.run();
                    }

                    if (entity != null) {
                        ToastUtil.showToast(LoginActivity.this, entity.getMsg());
                    }
                }
            }
        }.acceptNullData(true));
    }

    /**
     * Wires every control on the screen: environment picker, login buttons, code button, vendor
     * login, agreement links and consent toggle.
     */
    @Override
    protected void initData() {
        // An empty listener makes the overlay clickable, so taps on it are consumed instead of
        // reaching the views beneath.
        denglu_mengceng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        setStatusBarWordColor(true);
        FlavorHelper.connectFlavor(this);

        if (AppConfig.APP_SHOW_TEST_DIALOG) {
            // The listener is attached before rg.check, so restoring a saved selection that
            // changes the checked button also runs onCheckedChanged: it saves the choice, switches
            // the environment and rebuilds the dispatch Retrofit.
            rg.setOnCheckedChangeListener(this);
            if (TextUtils.equals((String) SPUtils.get(this, "environment_selecet", ""), AppConfig.Environment.OPERATION.name())) {
                rg.check(rb3.getId());
                llIdLogin.setVisibility(View.GONE);
            } else {
                rg.check(rb2.getId());
                llLogin.setVisibility(View.VISIBLE);
            }
        } else {
            llLogin.setVisibility(View.GONE);
        }

        // After the checks, it opens RegisterByWechatActivity with the loading indicator still
        // showing; in this code it is dismissed by a login() callback or by a failed
        // ThirdPartyRespond.
        tv_login.setOnClickListener(v -> {
            if (APPUtils.isFastClick()) {
                return;
            }
            if (!ShareHelper.isWechatInstalled(LoginActivity.this, true)) {
                return;
            }
            if (!iv_check.isSelected()) {
                ToastUtil.showToast(LoginActivity.this, "请先阅读并同意用户协议和隐私政策，才能完成注册登录");
                return;
            }

            if (!ensureImeiReady(tv_login)) {
                return;
            }

            LogUtil.i("加载：tv_login");
            showLoadingProgress();
            Intent intent = new Intent(LoginActivity.this, RegisterByWechatActivity.class);
            startActivity(intent);
        });

        findViewById(R.id.a1o).setOnClickListener(v -> onBackClicked(v));
        tv_login_phone.setOnClickListener(v -> onPhoneLoginClicked(v));
        // Validates the phone number with the same two checks as phone login before requesting a
        // code, but without requiring consent.
        tv_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                    ToastUtil.showToast(LoginActivity.this, "请输入手机号码");
                    return;
                }
                if (!FormatUtils.verifyPhoneNumber(et_phone.getText().toString().trim())) {
                    ToastUtil.showToast(LoginActivity.this, "请输入正确的手机号码");
                    return;
                }
                requestSmsCode();
            }
        });

        View viewHuaweiLogin = findViewById(R.id.fc);
        if (APPUtils.isHuaweiUnon) {
            viewHuaweiLogin.setVisibility(View.VISIBLE);
            // The view is disabled for three seconds on every tap, even when consent is missing,
            // so repeated taps in that window are dropped.
            viewHuaweiLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    v.setEnabled(false);
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            v.setEnabled(true);
                        }
                    }, 3000);

                    if (!iv_check.isSelected()) {
                        ToastUtil.showToast(LoginActivity.this, "请先阅读并同意用户协议和隐私政策，才能完成注册登录");
                        return;
                    }
                    showLoadingProgress();
                    FlavorHelper.huaweiLogin(LoginActivity.this);
                }
            });
        } else {
            viewHuaweiLogin.setVisibility(View.GONE);
        }

        // The button stays hidden and its handler does nothing.
        tvPhoneLogin.setVisibility(View.GONE);
        tvPhoneLogin.setOnClickListener(LoginActivity::onIgnoredClicked);

        String protocolString = getString(R.string.jb);
        SpannableString spannableString = new SpannableString(protocolString);
        //用户使用协议
        int index = protocolString.indexOf("《用户使用协议》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                if (APPUtils.isNetworkAvailable(LoginActivity.this)) {
                    AgreementWebActivity.toWebView(LoginActivity.this, AppConfig.USERAGREEMENT_URL);
                } else {
                    AgreementWebActivity.toWebView(LoginActivity.this, "file:///android_asset/www/user_protocol.html");
                }
                Log.i("TAG_onClick", "用户使用协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link in the theme color without the default underline.
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.da));
                ds.setUnderlineText(false);
            }
        }, index, index + "《用户使用协议》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        //隐私保护声明
        index = protocolString.indexOf("《隐私保护声明》");
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View textView) {
                if (APPUtils.isNetworkAvailable(LoginActivity.this)) {
                    AgreementWebActivity.toWebView(LoginActivity.this, AppConfig.PRIVACY_USERAGREEMENT_URL);
                } else {
                    AgreementWebActivity.toWebView(LoginActivity.this, "file:///android_asset/www/privacy_protocol.html");
                }
                Log.i("TAG_onClick", "隐私保护声明");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(LoginActivity.this, R.color.da));
                ds.setUnderlineText(false);
            }
        }, index, index + "《隐私保护声明》".length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the titles
        // render but do nothing.
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());
        tv_xieyi.setText(spannableString);


        iv_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles consent; the state lives only in the view's selected flag.
                iv_check.setSelected(!iv_check.isSelected());
            }
        });
    }

    /**
     * Returns silently for WeChat without a union id or phone without a number. The arguments to
     * LoginModel.login are positional and must stay in the order of its parameters, or fields are
     * sent under the wrong names. The push token comes both from the "push_token" preference and
     * from MixPushManager, along with the push type.
     */
    public void login(String platform, String union_id, final String fixNick, String avatar, String phone, String phoneCode) {
        if (TextUtils.equals("weixin", platform) && TextUtils.isEmpty(union_id)) {
            return;
        }
        if (TextUtils.equals("phone", platform) && TextUtils.isEmpty(phone)) {
            return;
        }
        String token = (String) SPUtils.get(LoginActivity.this, "push_token", "");
        String pushToken = MixPushManager.getInstance().getPushToken();
        String pushType = MixPushManager.getInstance().getPushType();
        String downloadTo = APPUtils.getPromoteDownFrom();
        LogUtil.i("LoginActivity-登录前进获取剪切板downLoad:" + downloadTo, true);
        LoginModel loginModel = App.retrofit.create(LoginModel.class);
        loginModel.login(phone, SystemUtil.getIMEI(this), SystemUtil.getSystemModel(), token, "", downloadTo, union_id, platform, fixNick, phoneCode, avatar, getString(R.string.ll), App.curVersion, SystemUtil.getLocalMacAddressFromWifiInfo(this), gender, country, province, city, thirdPartyOpenId, accessToken, pushType, pushToken).enqueue(new Callback<Account>() {
            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                dismissLoadingProgress();
                ToastUtil.showToast(LoginActivity.this, "登录失败,请重新登录");
            }

            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                dismissLoadingProgress();
                LogUtil.i(response.toString());
                // A null body covers both an empty reply and a non-2xx status, since Retrofit
                // leaves body null for error responses.
                if (response.body() == null) {
                    ToastUtil.showToast(LoginActivity.this, "登录失败");
                    return;
                }
                if (response.body().getCode() == 200 && response.body().data != null) {
                    // loginType is set before caching, so the JSON stored under
                    // "save_my_account_data" carries the platform used.
                    App.myAccount = response.body();
                    App.myAccount.data.loginType = platform;
                    LogService.uploadLog(LoginActivity.this);
                    ACache aCache = ACache.get(LoginActivity.this);
                    aCache.put("save_my_account_data", JSON.toJSONString(App.myAccount));
                    EventBus.getDefault().post(2023);
                    EventBus.getDefault().post(MsgEvent.obtain(2002));
                    APPUtils.userDurationReport();
                    // Activation is only reported when a device id is known, for example after a
                    // valid OAID lookup.
                    if (!TextUtils.isEmpty(MyConstants.IMEI)) {
                        APPUtils.activateUser();
                    }
                    Intent intent = getIntent();
                    // Without the "action_rreett" action the home screen is opened; with it, this
                    // screen just finishes after posting event 2032 and reconnecting IM.
                    if (intent == null || !"action_rreett".equals(intent.getAction())) {
                        startActivity(new Intent(LoginActivity.this, HomeActivity.class));
                        finish();
                    } else {
                        EventBus.getDefault().post(2032);
                        // Retrofit delivers this callback on the Android main thread, so
                        // forceConnect is moved to its own thread.
                        new Thread() {
                            @Override
                            public void run() {
                                IMClient.forceConnect();
                            }
                        }.start();
                        finish();
                    }
                } else if (response.body().code == 1400 || response.body().code == 1401) { // 1400账号被封 1401设备被封
                    // The body is kept in App.myAccount here too, but no navigation follows; code
                    // 1401 shows the dialog with the device label and 1400 with the account label.
                    App.myAccount = response.body();
                    BanDialog dialog = BanDialog.newInstance(response.body().code == 1401 ? "设备" : "账号");
                    dialog.showAllowingLoss(getSupportFragmentManager(), null);
                } else {
                    if (response.body() != null) {
                        ToastUtil.showToast(LoginActivity.this, response.body().getMsg());
                    }
                }
            }
        });
    }

    /**
     * Every result, whatever its request code, is handed to FlavorHelper.handlerLoginData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FlavorHelper.handlerLoginData(data, this);
    }

    /**
     * rb3 selects OPERATION and hides ID login, while rb2 selects TEST and shows it. Any other id
     * leaves the environment unchanged but still saves it and reloads. The dispatch Retrofit is
     * rebuilt after switchEnvironment, so it reads DISPATCH_ADDRESS as it stands after the switch.
     * The loading indicator shown here is not dismissed in this method.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.air:

                AppConfig.environment = AppConfig.Environment.OPERATION;
                llIdLogin.setVisibility(View.GONE);
                break;
            case R.id.aiq:
                AppConfig.environment = AppConfig.Environment.TEST;
                llIdLogin.setVisibility(View.VISIBLE);
                break;
        }
        SPUtils.put(LoginActivity.this, "environment_selecet", AppConfig.environment.name());
        LogUtil.i("加载：onCheckedChanged");
        showLoadingProgress();
        AppConfig.switchEnvironment();
        App.dispatchRetrofit = new Retrofit.Builder()
                .client(App.client)
                .baseUrl(MyConstants.DISPATCH_ADDRESS)
                .addConverterFactory(ScalarsConverterFactory.create()).build();
        AppConfig.getDispatchAddress(this);
    }

    /**
     * Sent with every login; stays empty until a WeChat response sets it to male or female.
     */
    private String gender = "";
    private String openId = "";
    private String nickname = "";
    private String unionId = "";
    private String avatarUrl = "";

    private int loginType = 1;

    /**
     * Any code other than 1 dismisses loading and stops. Only the wechat platform is handled;
     * other platforms do nothing. The fields are filled before login() is called, because login()
     * reads gender, country, province, city, openId and token from them rather than from
     * arguments.
     */
    @Override
    public void onEventMainThread(ThirdPartyRespond thirdPartyRespond) {
        LogUtil.i("第三方登录 主界面回调：" + thirdPartyRespond.toString());
        if (thirdPartyRespond.getCode() != 1) {
            dismissLoadingProgress();
            Logger.i("login 登录失败");
            return;
        }
        String nickName;
        switch (thirdPartyRespond.getPlatform()) {
            case wechat:
                // An empty nickname becomes a single space, so the nickname sent is never empty;
                // for example "" becomes " ".
                nickName = (thirdPartyRespond.getUser().getNick().length() >= 1) ? thirdPartyRespond.getUser().getNick() : (thirdPartyRespond.getUser().getNick() + " ");
                nickname = nickName;
                openId = thirdPartyRespond.getUser().getOpenId();
                // Sex 1 maps to male and any other value, including 0, to female.
                gender = thirdPartyRespond.getUser().getSex() == 1 ? "male" : "female";
                avatarUrl = thirdPartyRespond.getUser().getAvatar();
                loginType = 6;
                unionId = thirdPartyRespond.getUser().getUnionId();
                country = thirdPartyRespond.getUser().getCountry();
                province = thirdPartyRespond.getUser().getProvince();
                city = thirdPartyRespond.getUser().getCity();
                thirdPartyOpenId = thirdPartyRespond.getUser().getOpenId();
                accessToken = thirdPartyRespond.getUser().getAccessToken();
                login("weixin", unionId, nickname, avatarUrl, "", "");
                //友盟统计
                MobclickAgent.onEvent(LoginActivity.this, "signin_wechat");
                break;
            default:
                break;
        }
    }

    /**
     * Checked on every resume: while App.isMaintain is set, the welcome screen is started in a
     * cleared task.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (App.isMaintain) {
            Intent intent = new Intent(LoginActivity.this, WelcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    /**
     * Test-only login that uses the token typed into etLogin as the WeChat union id; it also
     * requires consent and one of the two environment buttons to be checked.
     */
    @OnClick(2131299075)
    public void onViewClicked() {
        if (!iv_check.isSelected()) {
            ToastUtil.showToast(LoginActivity.this, "请先阅读并同意用户协议和隐私政策，才能完成注册登录");
            return;
        }

        if (TextUtils.isEmpty(wechatToken)) {
            ToastUtil.showToast(LoginActivity.this, "微信token不能为空");
            return;
        }
        if (rg.getCheckedRadioButtonId() == R.id.aiq || rg.getCheckedRadioButtonId() == R.id.air) {

            // nextInt(100) yields 0 to 99, so for example 42 gives the nickname 测试人员42.
            int nextInt = new Random().nextInt(100);
            String nickName = "测试人员" + nextInt;
            nickname = nickName;
            unionId = wechatToken;
            login("weixin", wechatToken, nickName, avatarUrl, "", "");
        } else {
            ToastUtil.showToast(LoginActivity.this, "大哥,请选择一个环境!");
        }
    }

    @Override
    public void onEventMainThread(MsgEvent event) {
        // Event 2004 closes this screen; other events are ignored.
        if (event.what == 2004) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops scheduled ticks from touching views after the activity is gone;
        // purge drops the cancelled tasks from the timer's queue.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.purge();
            countdownTimer = null;
        }
        super.onDestroy();
    }

    private void onBackClicked(View v) {
        finish();
    }

    private static void onIgnoredClicked(View v) {

    }


    /**
     * Bound to the TEXT_CHANGED callback, so wechatToken tracks etLogin on every edit, trimmed.
     */
    @OnTextChanged(value = R.id.sz, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        wechatToken = s.toString().trim();
    }


    /**
     * Created when the activity is built, set to null when a countdown ends or on destroy, and
     * recreated on demand by requestSmsCode.
     */
    private Timer countdownTimer = new Timer();
    /**
     * Holds 60 between countdowns and is decremented once per tick.
     */
    private int countdownSeconds = 60;
    /**
     * Replaced on every code request; null until the first request.
     */
    private TimerTask countdownTask = null;


    /**
     * Linear layout manager whose smooth scrolls move at a speed set by speedFactor instead of the
     * library default.
     */
    public class ScollLinearLayoutManager extends LinearLayoutManager {

        /**
         * Kept to read display metrics in setSpeedSlow.
         */
        private Context context;
        private float speedFactor = 25f;

        public ScollLinearLayoutManager(Context context) {
            super(context);
            this.context = context;
        }

        @Override
        public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                           final int position) {
            // A new scroller is built for each call, so a changed speedFactor applies to the next
            // scroll.
            RecyclerView.SmoothScroller scroller = new LinearSmoothScroller(
                    recyclerView.getContext()) {
                @Override
                public PointF computeScrollVectorForPosition(int targetPosition) {
                    return ScollLinearLayoutManager.this.computeScrollVectorForPosition(targetPosition);

                }

                @Override
                protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                    // Returns milliseconds per pixel, divided by density rather than densityDpi,
                    // so scrolls are much slower than the default; for example, at density 3 the
                    // default factor gives 25 / 3 ≈ 8.33 ms per pixel.
                    return speedFactor / displayMetrics.density;
                }
            };

            scroller.setTargetPosition(position);
            startSmoothScroll(scroller);
        }


        /**
         * Sets the factor to speed plus 0.3 times density; for example, speed 5 at density 3 gives
         * 5.9, that is, 5.9 / 3 ≈ 1.97 ms per pixel for scrolls started afterwards.
         */
        public void setSpeedSlow(float speed) {
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            speedFactor = speed + 0.3f * displayMetrics.density;
        }

    }
}
