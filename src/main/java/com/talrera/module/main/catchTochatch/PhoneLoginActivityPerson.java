/*
 * Phone-number screen that either logs in with an SMS code or binds a phone to the current
 * account, chosen by the "bind" intent extra. The code button checks the number, starts a
 * 60-second countdown on a Timer whose ticks update the button on the UI thread, and requests a
 * code. The submit button checks the number and the code, then calls either the bind endpoint or
 * the login endpoint. A successful login replaces App.myAccount, opens HomeActivity and caches the
 * account. A successful bind updates the stored phone, finishes the screen and posts event 2024.
 * onDestroy tears down the timer and its task.
 */
package com.talrera.module.main.catchTochatch;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.leyi.manghe.R;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.talrera.bean.BaseEntity;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.app.QuietLoginRunner;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.common.BanDialog;
import com.talrera.module.main.HomeActivity;
import com.talrera.module.main.LoginModel;
import com.talrera.net.Tcallback;
import com.talrera.service.LogService;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;
import com.talrera.util.AppExecutors;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.SPUtils;
import com.talrera.util.SystemUtil;
import com.talrera.util.ToastUtil;
import com.dorsavik.push.MixPushManager;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneLoginActivityPerson extends BaseActivity {

    /**
     * Read from the "person" extra, which defaults to true.
     */
    private boolean isPersonLogin; //类型是否是个人
    private String loginPhone = "";


    @BindView(R.id.t2)
    EditText mEtPhone;
    @BindView(R.id.sr)
    EditText mEtCode;
    @BindView(R.id.b0q)
    TextView mTvCode;
    @BindView(R.id.a_r)
    LinearLayout mLlInput;
    @BindView(R.id.b7b)
    TextView mTvLogin;


    /**
     * referCode, sourceTag and agreeTag stay empty strings here and are sent as they are in the
     * login request.
     */
    private String referCode = "";
    private String pendingCode = "";
    private String sourceTag = "";
    private String agreeTag = "";
    /**
     * True switches the screen into bind mode. It changes the button label, the code request type
     * and the submit endpoint.
     */
    private boolean isBindPhone;

    @Override
    protected void initData() {
        sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
        setStatusBarWordColor(false);
        Intent intent = getIntent();
        isBindPhone = intent.getBooleanExtra("bind", false);
        isPersonLogin = intent.getBooleanExtra("person", true);

        // The submit button label depends on the mode.
        mTvLogin.setText(getString(isBindPhone ? R.string.sp : R.string.uw));
    }

    @Override
    protected int getContentView() {
        return R.layout.as;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the two click handlers against the window's decor view.
        ButterKnife.bind(this);
    }

    /**
     *
     * @return 判断手机号码不为空并且合法
     */
    private boolean checkPhone() {
        // The number is trimmed before both checks. An empty number gets its own toast before the
        // format check runs.
        if (TextUtils.isEmpty(mEtPhone.getText().toString().trim())) {
            ToastUtils.showShortToast(this, "请输入手机号码");
            return false;
        }
        if (!FormatUtils.verifyPhoneNumber(mEtPhone.getText().toString().trim())) {
            ToastUtils.showShortToast(this, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * Created with the field, set to null when a countdown ends or the screen is destroyed, and
     * created again by requestVerifyCode when needed.
     */
    Timer countdownTimer = new Timer();

    /**
     * Shared by the timer ticks and the failure path, and reset to 60 whenever a countdown ends.
     */
    int countdownSeconds = 60;
    TimerTask countdownTask = null;

    private void requestVerifyCode() {
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        // The TimerTask runs on the Timer's own thread, so each tick posts its view updates to the
        // UI thread.
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The count drops before it is shown. Starting at 60, the first tick shows
                        // "59S". After 60 ticks it reaches 0, which is below 1, so the timer is
                        // cancelled, the count is reset and the button is enabled again.
                        countdownSeconds--;
                        mTvCode.setText(countdownSeconds + "S");
                        if (countdownSeconds < 1) {
                            if (countdownTimer != null) {
                                countdownTimer.cancel();
                                countdownTimer.purge();
                                countdownTimer = null;
                            }
                            countdownSeconds = 60;
                            mTvCode.setClickable(true);
                            mTvCode.setText("再次获取");
                        }
                    }
                });

            }
        };
        // The first tick comes after one second and then repeats every second. Until then, the
        // label below shows the full "60S".
        countdownTimer.schedule(countdownTask, 1000, 1000);

        // Disabling the button stops a second tap from scheduling another task while the count
        // runs.
        mTvCode.setClickable(false);
        mTvCode.setText(countdownSeconds + "S");

        // The request type tells the server whether the code is for binding or for login.
        String type = isBindPhone ? "bindphone" : "login";
        App.retrofit.create(LoginModel.class).code(App.myAccount.data.sid, mEtPhone.getText().toString().trim(), type).enqueue(new Tcallback<BaseEntity<String>>() {
            @Override
            public void onCallback(BaseEntity<String> response, int code) {
                dismissLoadingProgress();
                // Any code above 0 counts as sent.
                if (code > 0) {
                    ToastUtil.showToast(PhoneLoginActivityPerson.this, "验证码已发送");
                } else {
                    // On failure the count is forced to 0 and one tick is run at once. That tick
                    // drops it to -1, which is below 1, so the countdown ends immediately and the
                    // button shows "再次获取".
                    countdownSeconds = 0;
                    if (countdownTask != null) {
                        countdownTask.run();
                    }
                }
            }
        }.acceptNullData(true));
    }

    @OnClick({R.id.b0q, R.id.b7b})
    public void onViewClicked(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.b0q:
                if (!checkPhone()) {
                    return;
                }
                showLoadingProgress();
                requestVerifyCode();
                break;
            case R.id.b7b:
                // Both inputs must pass their checks, and a fast repeated click is then dropped
                // before any request is made.
                if (!checkPhone() || !checkCodeInput()) {
                    return;
                }
                if (APPUtils.isFastClick()) return;
                phone = mEtPhone.getText().toString().trim();
                String code = mEtCode.getText().toString();
                if (isBindPhone) {
                    showLoadingProgress();
                    // The bind request uses the current session id. Only on success is the phone
                    // copied into the cached account and the screen closed.
                    getApi().reqBindPhone(App.myAccount.data.sid, phone, code).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                        @Override
                        public void onCallback(BaseEntity<JSONObject> response, int code) {
                            dismissLoadingProgress();
                            if (code > 0) {
                                App.myAccount.data.phone = phone;
                                finishAndNotify();
                            }
                        }
                    }.acceptNullData(true));
                } else {
                    showLoadingProgress();
                    loginByPhone();

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops any pending tick from touching views after the activity is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer.purge();
            countdownTimer = null;
        }
        if (countdownTask != null) {
            countdownTask.cancel();
            countdownTask = null;
        }
        super.onDestroy();
    }

    private void finishAndNotify() {
        finish();
        // Listeners receive event 2024 after the screen has been asked to finish.
        EventBus.getDefault().post(MsgEvent.obtain(2024));
    }

    private void loginByPhone() {
        // This local holds the stored "push_token" preference (empty by default) and is passed as
        // the fourth login argument.
        String phone = (String) SPUtils.get(this, "push_token", "");
        String pushToken = MixPushManager.getInstance().getPushToken();
        String pushType = MixPushManager.getInstance().getPushType();

        String promoteDownFrom = APPUtils.getPromoteDownFrom();
        LogUtil.i("PhoneLoginActivity-登录前进获取剪切板downLoad:" + promoteDownFrom, true);
        App.retrofit.create(LoginModel.class)
                .login(mEtPhone.getText().toString().trim(), SystemUtil.getIMEI(this),
                        SystemUtil.getSystemModel(), phone, "", promoteDownFrom,
                        sourceTag, "phone", referCode, mEtCode.getText().toString().trim(), agreeTag,
                        getString(R.string.ll), App.curVersion, SystemUtil.getLocalMacAddressFromWifiInfo(this), "",
                        "", "", "", null, null, pushType, pushToken)
                .enqueue(new Callback<Account>() {
                    @Override
                    public void onFailure(Call<Account> call, Throwable t) {
                        dismissLoadingProgress();
                        ToastUtils.showShortToast(PhoneLoginActivityPerson.this, "无法连接，请检查网络");
                    }

                    @Override
                    public void onResponse(Call<Account> call, Response<Account> response) {
                        dismissLoadingProgress();
                        LogUtil.i(response.toString());
                        // A missing body gets only a generic failure toast.
                        if (response.body() == null) {
                            ToastUtils.showShortToast(PhoneLoginActivityPerson.this, "登录失败");
                            return;
                        }
                        // Success needs both code 200 and non-null data. A blank nick is then
                        // filled with the phone number.
                        if (response.body().getCode() == 200 && response.body().data != null) {
                            App.myAccount = response.body();
                            if (TextUtils.isEmpty(App.myAccount.data.nick)) {
                                App.myAccount.data.setNick(App.myAccount.data.phone);
                            }

                            startActivity(new Intent(PhoneLoginActivityPerson.this, HomeActivity.class));
                            // The new account is stored as JSON under "save_my_account_data" after
                            // HomeActivity is started.
                            ACache.get(PhoneLoginActivityPerson.this).put("save_my_account_data", JSON.toJSONString(App.myAccount));

                            LogService.uploadLog(PhoneLoginActivityPerson.this);

                            App.cleanBeforeKick();

                            // 登录成功后静默登录
                            AppExecutors.diskIO().execute(new QuietLoginRunner(App.myAccount.data.getSid()));

                            APPUtils.userDurationReport();
                            return;
                        }

                        // Codes 1400 and 1401 still store the returned account, then show the ban
                        // dialog: 1401 passes "设备" and 1400 passes "账号". showAllowingLoss lets the
                        // dialog commit even after the state is saved.
                        if (response.body().code == 1400 || response.body().code == 1401) {
                            App.myAccount = response.body();
                            String type = response.body().code == 1401 ? "设备" : "账号";
                            BanDialog.newInstance(type).showAllowingLoss(getSupportFragmentManager(), null);
                        } else if(response.body().getCode() == 5002) {
                            ToastUtils.showShortToast(PhoneLoginActivityPerson.this, "请输入正确的短信验证码");
                        } else {
                            ToastUtils.showShortToast(PhoneLoginActivityPerson.this, response.body().getMsg());
                        }
                    }
                });

    }

    private boolean checkCodeInput() {
        // Only emptiness is checked here, without trimming.
        if (TextUtils.isEmpty(mEtCode.getText())) {
            ToastUtils.showShortToast(this, "请输入短信验证码");
            return false;
        }
        return true;
    }

}
