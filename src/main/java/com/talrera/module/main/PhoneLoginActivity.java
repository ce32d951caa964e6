/*
 * Screen where the user types a phone number, requests an SMS code and submits it, either to bind
 * the phone to the signed-in account or under a login label. initData reads the "bind" and "from"
 * extras. These set the code request mode, the button text, the title bar behaviour and what
 * happens after binding. Tapping the code button validates the number, calls the code endpoint and
 * starts a one-second countdown that keeps the button disabled. Tapping the submit button
 * validates both fields and, in bind mode, sends the bind request and stores the new phone in the
 * shared account objects. The timer fields are shared by the request callback, the countdown task
 * and onDestroy.
 */
package com.talrera.module.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.leyi.manghe.R;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.Data;
import com.talrera.module.account.DataChaoTing;
import com.talrera.module.account.FlutterData;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.net.Tcallback;
import com.talrera.net.im.IMClient;
import com.talrera.service.LogService;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.NewTitleBar;
import com.talrera.view.dialog.EasyDialog;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.json.JSONObject;

/*验证码登陆注册界面*/
public class PhoneLoginActivity extends BaseActivity {

    // 手机号绑定成功后回到首页
    public final static int FromLogin = 748;
    // 绑定手机号页面或设置页面绑定
    public final static int FromPerson = 747;
    /**
     * Static flag set to true in initData, so other classes can read it without holding an
     * instance.
     */
    public static boolean isEnterPhoneLoginActivity;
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
    //倒计时
    Timer countdownTimer = new Timer();
    /**
     * Seconds left on the countdown. Each tick lowers it by one, and it is put back to 60 when it
     * drops below 1, so each new request starts from 60.
     */
    int countdownSeconds = 60;
    /**
     * A new task is made on each request because a TimerTask can be scheduled only once.
     */
    TimerTask countdownTask = null;
    /*手机号模式*/
    private boolean isBindMode;
    /**
     * Which screen opened this one, read from the "from" extra. FromLogin also blocks the back
     * key, shows the give-up dialog and may add the skip action.
     */
    private int fromSource = FromPerson;
    @BindView(R.id.avs)
    NewTitleBar titlebar;
    private String tempPhone = "";

    /**
     * Checks the trimmed phone text. It shows a toast with the reason and returns false when the
     * text is empty or fails FormatUtils.verifyPhoneNumber.
     */
    private boolean validatePhoneInput() {
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast(this, "请输入手机号码");
            return false;
        } else if (!FormatUtils.verifyPhoneNumber(phone)) {
            ToastUtils.showShortToast(this, "请输入正确的手机号码");
            return false;
        }
        return true;
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode() {
        // The timer is cancelled and nulled at the end of a countdown, and a cancelled Timer
        // rejects new tasks, so a fresh one is made here.
        if (countdownTimer == null) {
            countdownTimer = new Timer();
        }
        countdownTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: starting at 60, the first tick after one second shows 59S.
                        // After the sixtieth tick the count is 0, which drops into the reset
                        // branch.
                        countdownSeconds--;
                        mTvCode.setText(countdownSeconds + "S");
                        if (countdownSeconds < 1) {
                            if (countdownTimer != null) {
                                countdownTimer.cancel();
                                countdownTimer.purge();
                                countdownTimer = null;
                            }
                            // Reset for the next request and re-enable the button. It stayed
                            // disabled for the whole countdown, so a second request could not
                            // start meanwhile.
                            countdownSeconds = 60;
                            mTvCode.setEnabled(true);
                            mTvCode.setText("再次获取");
                        }
                    }
                });
            }
        };
        // The button is disabled before the request goes out, so it cannot be tapped again while
        // the call is pending.
        mTvCode.setEnabled(false);
        mTvCode.setText(countdownSeconds + "S");

        // Mode string sent to the code endpoint: bind mode asks for a bindphone code, otherwise a
        // login code.
        String bindMode = isBindMode ? "bindphone" : "login";
        showLoadingProgress();
        App.retrofit.create(LoginModel.class)
                .code(App.myAccount.data.sid, mEtPhone.getText().toString().trim(), bindMode)
                .enqueue(new Tcallback<BaseEntity<String>>() {
                    @Override
                    public void onCallback(BaseEntity<String> response, int state) {

                        dismissLoadingProgress();
                        // The countdown starts only after the server accepts the request and while
                        // the activity is alive, since the task updates views. The first tick
                        // comes after one second, then one every second.
                        if (state > 0 && !isDestroyed()) {
                            if (countdownTimer == null) {
                                countdownTimer = new Timer();
                            }
                            countdownTimer.schedule(countdownTask, 1000, 1000);
                            ToastUtil.showToast(PhoneLoginActivity.this, "验证码已发送");

                        } else {
                            // On failure the count is forced to 0 and the task is run once
                            // directly. That posts one decrement to -1, so the reset branch
                            // re-enables the button and shows 再次获取 without waiting for a timer.
                            countdownSeconds = 0;
                            if (countdownTask != null) {
                                countdownTask.run();
                            }
                            if (response != null) {
                                ToastUtil.showToast(PhoneLoginActivity.this, response.getMsg());
                            }
                        }
                    }
                }.acceptNullData(true));
    }

    /**
     * Runs after a successful bind. From login it opens HomeActivity; from the person screen it
     * shows a success toast. Both cases then finish and post event 2024 on EventBus.
     */
    private void onBindFinished() {
        if (fromSource == FromLogin) {
            startActivity(new Intent(this, HomeActivity.class));
        } else if (fromSource == FromPerson) {
            ToastUtil.showToast(this, "绑定成功");
        }
        finish();
        EventBus.getDefault().post(MsgEvent.obtain(2024));
    }

    private boolean validateCodeInput() {
        // Only emptiness is checked here; the format of the code is not checked.
        if (TextUtils.isEmpty(mEtCode.getText())) {
            ToastUtils.showShortToast(this, "请输入短信验证码");
            return false;
        }
        return true;
    }

    private String tempCode = "";
    @OnClick({R.id.b0q, R.id.b7b})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.b0q: //点击获取验证码
                if (!validatePhoneInput()) {
                    return;
                }
                requestVerifyCode();
                break;
            case R.id.b7b:
                // Both fields are validated before isFastClick, so the validation toasts still
                // appear on rapid taps, while repeated valid taps are dropped.
                if (!validatePhoneInput() || !validateCodeInput()) {
                    return;
                }
                if (APPUtils.isFastClick()) {
                    return;
                }

                // The phone is trimmed but the code is sent exactly as typed.
                String phone = mEtPhone.getText().toString().trim();
                String code = mEtCode.getText().toString();
                if (isBindMode) {
                    showLoadingProgress();
                    // The bind request uses the session sid from the shared account. On success
                    // the new phone is written into App.myAccount and saved to ACache as JSON
                    // under save_my_account_data. It is also copied into App.myAccountChaoTing,
                    // whose data object is created first when it is null.
                    getApi().reqBindPhone(App.myAccount.data.sid, phone, code).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
                        @Override
                        public void onCallback(BaseEntity<JSONObject> response, int state) {
                            dismissLoadingProgress();
                            if (state > 0) {
                                App.myAccount.data.phone = phone;
                                ACache.get(PhoneLoginActivity.this).put("save_my_account_data", JSON.toJSONString(App.myAccount));
                                if (App.myAccountChaoTing.data == null) {
                                    App.myAccountChaoTing.data = new DataChaoTing();
                                }
                                App.myAccountChaoTing.data.setPhone(phone);
                                FlutterData flutterData = new FlutterData();
                                flutterData.setChaoTingData(App.myAccountChaoTing.data);
                                onBindFinished();
                            }
                        }
                    }.acceptNullData(true));
                    break;
                }
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.as;
    }

    @Override
    protected void initData() {
        isEnterPhoneLoginActivity = true;
        Intent intent = getIntent();
        // Missing extras default to non-bind mode and FromPerson.
        isBindMode = intent.getBooleanExtra("bind", false); //绑定手机号来源 false 为登录页面 true绑定手机号页面
        fromSource = intent.getIntExtra("from", FromPerson);

        // In bind mode the title is left empty; otherwise it reads 手机号登录.
        titlebar.setTitle(isBindMode ? "" : "手机号登录");
        sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
        setStatusBarWordColor(false);
        mTvLogin.setText(getString(isBindMode ? R.string.sp : R.string.uw));
        titlebar.setLeftImageResource(R.drawable.agd);
        titlebar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击取消时，提示：就差绑定手机号就可以注册成功啦，再考虑一下下？
                if (fromSource == FromLogin) {
                    //绑定手机登陆页面过来的
                    Context context = PhoneLoginActivity.this;
                    DialogUtils.showTwoBtnSimpleDialog(context, null,
                            "就差绑定手机号就可以注册成功啦，再考虑一下下？", "放弃", context.getString(R.string.sp), new DialogUtils.IDialogSelect() {
                                @Override
                                public void onSelected(EasyDialog dialog, int which) {
                                    dialog.dismissDialog();
                                    // Choosing 放弃 (index 0) signs the user out. The saved account
                                    // cache and account data are cleared, the IM connection is
                                    // closed, the activity stack is reset to the home screen, the
                                    // launcher badge is removed and event 2033 is posted before
                                    // this screen finishes.
                                    if (which == 0) {//点击放弃
                                        APPUtils.outLogin(PhoneLoginActivity.this);
                                        dialog.dismissDialog();
                                        ACache.get(App.mContext).remove("save_my_account_data");
                                        App.myAccount.data = new Data();
                                        LogService.writeLog(App.mContext, "PhoneLoginActivity 叉叉 disconnect 退出账号");
                                        IMClient.disconnect();

                                        App.cleanActivityToHome(PhoneLoginActivity.this, TopicHomeFragment.class, null);
                                        App.isSwicthAccount = false;
                                        //清除角标
                                        ShortcutBadger.removeCount(PhoneLoginActivity.this);
                                        EventBus.getDefault().post(2033);
                                        PhoneLoginActivity.this.finish();
                                    }

                                }
                            });
                } else {
                    PhoneLoginActivity.this.finish();
                }

            }
        });

        //从登录页面过来且未绑定手机号时显示跳过
        if (fromSource == FromLogin && TextUtils.isEmpty(App.myAccount.data.phone) && App.myAccount.data.isNewcomer == 0) {
            // Skip is offered only when coming from login, with no phone on the account and
            // isNewcomer equal to 0.
            titlebar.setActionTextColor(ContextCompat.getColor(this, R.color.di));
            titlebar.setVAR_ACTION_TEXT_SIZE(14);
            titlebar.addAction(new NewTitleBar.TextAction("跳过") {
                @Override
                public void performAction(View view) {
                    DialogUtils.showTwoBtnSimpleDialog(PhoneLoginActivity.this, null,
                            "之后如果您想绑定手机号请到 个人-设置-绑定手机号中进行绑定", "确定", "继续绑定", new DialogUtils.IDialogSelect() {
                                @Override
                                public void onSelected(EasyDialog dialog, int which) {
                                    dialog.toggleDialog();
                                    if (which == 0) {//点击确定

                                        // Confirming skip stores a per-user flag keyed by user_id
                                        // through SPUtils, then finishes and reports the
                                        // phone_skip analytics event.
                                        SPUtils.put(PhoneLoginActivity.this, "save_bind_phone_show_" + App.myAccount.data.user_id, Boolean.TRUE);
                                        PhoneLoginActivity.this.finish();
                                        MobclickAgent.onEvent(PhoneLoginActivity.this, "phone_skip");
                                    }
                                }
                            });
                }
            });
        }


        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit button is enabled only while the phone field has text; the code field
                // plays no part here.
                if (s.length() > 0) {
                    mTvLogin.setEnabled(true);
                } else {
                    mTvLogin.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The watcher reacts only to later edits, so the starting state is set here from the
        // current text.
        if (mEtPhone.getText().toString().length() > 0) {
            mTvLogin.setEnabled(true);
        } else {
            mTvLogin.setEnabled(false);
        }
        mEtPhone.requestFocus();
    }

    @Override
    public void onBackPressed() {
        //从登录页面过来时屏蔽返回键
        if (fromSource == FromLogin) {
            // Back is ignored when coming from login, which leaves the title bar button and its
            // dialog as the way out.
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler through the generated binding
        // class.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and task so that no tick posts view updates after the activity is gone.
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


}
