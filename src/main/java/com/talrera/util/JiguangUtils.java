/*
 * Drives one-tap phone-number login through the JVerification SDK, with fallbacks to other login
 * screens. gotoJiguangLogin resets the agreement flag, installs the auth-page config from
 * buildUiConfig, then calls loginAuth. A success token passes checkImeiAndRedirect and then
 * jiGuangLogin, which posts it to the server and stores the returned account. The static
 * agreementChecked flag is shared state: auth-page events set and clear it, and the custom icons
 * read it before acting. Other results open LoginActivity, the custom other-number view closes the
 * auth page and does the same, and the first icon hands off to RegisterByWechatActivity through
 * Wxlogin.
 */
package com.talrera.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.fastjson.JSON;
import com.talrera.common.register.RegisterByWechatActivity;
import com.talrera.constant.MyConstants;
import com.talrera.module.HuaweiDataCallbackActivity;
import com.talrera.module.JiguangTransActivity;
import com.talrera.module.account.Account;
import com.talrera.module.app.App;
import com.talrera.module.app.AppConfig;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.main.LoginActivity;
import com.talrera.module.main.LoginModel;
import com.talrera.net.NetCallback;
import com.talrera.net.im.IMClient;
import com.talrera.service.LogService;
import com.dorsavik.push.MixPushManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import com.leyi.manghe.R;

public class JiguangUtils {

    /**
     * Static, so all auth pages share one value. gotoJiguangLogin resets it to false, the
     * auth-page listener sets it on cmd 6 and clears it on cmd 7, and the custom icons refuse to
     * act while it is false.
     */
    private static boolean agreementChecked = false;

    public static void gotoJiguangLogin(final BaseActivity activity) {
        // The progress shown here is hidden again in onResult, or by the other-number click, which
        // also closes the auth page.
        activity.showLoadingProgress();
        agreementChecked = false;
        // The custom UI is registered before loginAuth opens the auth page. buildUiConfig also
        // attaches the icon click listeners, which capture this activity.
        JVerificationInterface.setCustomUIWithConfig(buildUiConfig(activity), null);

        JVerificationInterface.loginAuth(activity, false, new VerifyListener() {
            @Override
            public void onResult(final int code, final String token, final String operator, JSONObject jsonObject) {
                activity.dismissLoadingProgress();
                // The token is masked as *** only when code is 6000, the code handled as success
                // below. For every other code it is logged as received.
                LogUtil.e("onResult: code=" + code + ",token=" + (code == 6000 ? "***" : token) + ",operator=" + operator
                        + ",jsonObject=" + jsonObject);
                final String result = "operator=" + operator + ",code=" + code + " content=" + token;
                // Posted to the UI thread because the branches below start activities and show
                // toasts.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (code == 6000) {
                            LogUtil.e("onResult: loginSuccess");
                            // With an empty IMEI the token is handed to JiguangTransActivity
                            // instead, and this callback does no login itself.
                            if (!checkImeiAndRedirect(activity, token)) return;

                            jiGuangLogin(activity, token);
                        } else if (code == 6002 || code == 6002) {

                        } else {
                            LogUtil.e("onResult: loginError");
                            LogService.writeLog(App.mContext, "登录异常：" + result);
                            // Any code other than 6000 and 6002 is written to the log service and
                            // falls back to the regular LoginActivity.
                            activity.startActivity(new Intent(activity, LoginActivity.class).setAction("action_rreett"));
                        }
                    }
                });
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // Only cmd 6 and 7 change agreementChecked; every other event is just logged with
                // its code and message.
                switch (cmd) {
                    case 6:
                        agreementChecked = true;
                        break;
                    case 7:
                        agreementChecked = false;
                        break;
                    default:
                        LogUtil.i(String.format("极光的其他回调信息：code=%s,msg=%s", String.valueOf(cmd), msg));
                        break;
                }
            }
        });

    }

    /**
     * Builds the auth-page look and adds three custom views: a title, an other-number button and a
     * row of login icons. The icons get their click listeners here, bound to the given activity,
     * so each config is tied to the activity it was built with; gotoJiguangLogin builds a fresh
     * one on every call.
     */
    private static JVerifyUIConfig buildUiConfig(final BaseActivity activity) {
        //屏幕像素比
        float density = App.mContext.getResources().getDisplayMetrics().density;

        int logoSize = 88;

        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setStatusBarHidden(false);
        builder.setSloganOffsetY(-1);
        // Builder offsets are a share of App.screen_height scaled by 1/density. For example, a
        // 2400-high screen at density 3 gives 2400 * 0.016 / 3 = 12 for the slogan and 2400 *
        // 0.408 / 3 = 326 for the login button.
        builder.setSloganBottomOffsetY((int) (App.screen_height * 0.016f / density));
        builder.setSloganTextSize(9);
        builder.setSloganTextColor(0xffB9BDC3);

        //设置logo距离顶部y值
        builder.setLogoOffsetY((int) (App.screen_height * 0.046f / density));
        //设置logo大小
        builder.setLogoWidth(logoSize);
        builder.setLogoHeight(logoSize);
        //设置号码栏y值
        builder.setNumFieldOffsetY((int) (App.screen_height * 0.275f / density));
        // The privacy checkbox starts unchecked, matching agreementChecked being reset to false
        // before the page opens.
        builder.setPrivacyState(false);
        builder.setLogoImgPath("app_launcher");
        //设置导航栏透明
        builder.setNavTransparent(true);

        builder.setNavReturnImgPath("ww_icon_jiantou_black");
        builder.setCheckedImgPath("cb_chosen");
        builder.setUncheckedImgPath("cb_unchosen");
        //设置手机号码字体颜色
        builder.setNumberColor(0xff0E0F12);
        //设置手机号码字体大小
        builder.setNumberSize(30);
        builder.setLogBtnImgPath("shape_order_express_bg");
        builder.setLogBtnTextColor(0xffffffff);
        builder.setLogBtnText("本机号码一键登录");
        builder.setCheckedImgPath("icon_tc_xuanzhong");
        builder.setUncheckedImgPath("icon_tc_moren");
        //设置隐私条款checkbox没打勾时的toast文字
        builder.enableHintToast(true, Toast.makeText(App.mContext, "请先阅读并同意用户协议和隐私政策，才能完成注册登录", Toast.LENGTH_LONG));
        builder.setStatusBarTransparent(true);
        builder.setStatusBarDarkMode(true);
        //设置一键登录按钮距离顶部y值
        builder.setLogBtnOffsetY((int) (App.screen_height * 0.408f / density));
        builder.setLogBtnWidth(300);
        builder.setLogBtnHeight(54);
        builder.setAppPrivacyColor(0xffB9BDC3, 0xff7075FF);
        List<PrivacyBean> list = new ArrayList<>();
        list.add(new PrivacyBean("《用户使用协议》", AppConfig.USERAGREEMENT_URL, ","));
        list.add(new PrivacyBean("《隐私保护声明》", AppConfig.PRIVACY_USERAGREEMENT_URL, ","));

        builder.setPrivacyOffsetX(50);
        builder.setPrivacyNameAndUrlBeanList(list);

        // The prefix and suffix wrap the two agreement titles, and the suffix inserts the app name
        // from R.string.app_name.
        builder.setPrivacyText("我已阅读并同意《", String.format("》并授权%s获取本机号码", App.mContext.getString(R.string.app_name)));
        builder.setPrivacyCheckboxHidden(false);
        builder.setPrivacyTextCenterGravity(false);
        builder.setPrivacyTextSize(9);
        //设置隐私条款条距离顶部y值
        builder.setPrivacyOffsetY((int) (App.screen_height * 0.25f / density));
        
        //自定义标题
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // LayoutParams margins are raw pixels, so here the share of screen height is used without
        // the density division: on a 2400-high screen, 2400 * 0.182 puts the title 436 pixels
        // below the top.
        params.setMargins(0, (int) (App.screen_height * 0.182f), 0, 0);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        //水平居中
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView textView = new TextView(activity);
        textView.setText("随时随地拆好货");
        textView.setLayoutParams(params);
        textView.setTextColor(ContextCompat.getColor(activity, com.leyi.manghe.R.color.b5));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);

        builder.addCustomView(textView, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });

        RelativeLayout.LayoutParams otherLoginParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The view is anchored to the bottom, so this margin lifts the button by 32% of the screen
        // height; the icon row below sits lower, at 12%.
        otherLoginParams.setMargins(0, 0, 0, (int) (App.screen_height * 0.32f));
        otherLoginParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        otherLoginParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        TextView tvOtherLogin = new TextView(activity);
        tvOtherLogin.setPadding(App.dip2px(95), App.dip2px(16), App.dip2px(95), App.dip2px(16));
        tvOtherLogin.setText("其他手机号码登录");
        tvOtherLogin.setLayoutParams(otherLoginParams);
        tvOtherLogin.setBackgroundResource(com.leyi.manghe.R.drawable.m7);

        builder.addCustomView(tvOtherLogin, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                // Hides the progress shown by gotoJiguangLogin and closes the auth page before
                // opening the regular LoginActivity with the same action as the failure path.
                activity.dismissLoadingProgress();
                JVerificationInterface.dismissLoginAuthActivity();
                activity.startActivity(new Intent(activity, LoginActivity.class).setAction("action_rreett"));
            }
        });

        LinearLayout linearLayout = new LinearLayout(activity);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(0, 0, 0, (int) (App.screen_height * 0.12f));
        linearLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        linearLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        linearLayoutParams.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        linearLayout.setLayoutParams(linearLayoutParams);

        ImageView imageWx = new ImageView(activity);
        imageWx.setImageResource(com.leyi.manghe.R.drawable.ahp);
        LinearLayout.LayoutParams marginParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginParams.setMargins(25, 0, 25, 0);
        linearLayout.addView(imageWx, marginParams);

        // The second icon is added only when APPUtils.isHuaweiUnon is true; the first icon is
        // always present.
        if (APPUtils.isHuaweiUnon) {
            ImageView imageHw = new ImageView(activity);
            imageHw.setImageResource(com.leyi.manghe.R.drawable.ahk);
            LinearLayout.LayoutParams marginParams2 = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            marginParams2.setMargins(50, 0, 0, 0);
            linearLayout.addView(imageHw, marginParams2);


            imageHw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The view is disabled for 1500 ms so a quick second tap cannot start the flow
                    // twice.
                    v.setEnabled(false);
                    v.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            v.setEnabled(true);
                        }
                    }, 1500);
                    // Reads the flag kept by the auth-page listener. With the box unchecked, only
                    // the toast is shown and no progress is started.
                    if (!agreementChecked) {
                        ToastUtil.showToast(activity, "请先阅读并同意用户协议和隐私政策，才能完成注册登录");
                        return;
                    }
                    activity.showLoadingProgress();
                    HuaweiDataCallbackActivity.start(activity, 8001, null);
                }
            });
        }

        // Passed with a null callback because the two icons carry their own click listeners
        // instead of a whole-row callback.
        builder.addCustomView(linearLayout, false, null);


        JVerifyUIConfig config = builder.build();

        imageWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                v.setEnabled(false);
                v.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        v.setEnabled(true);
                    }
                }, 1500);
                if (!agreementChecked) {
                    ToastUtil.showToast(activity, "请先阅读并同意用户协议和隐私政策，才能完成注册登录");
                    return;
                }
                // No token exists on this path, so with an empty IMEI JiguangTransActivity is
                // opened with a null token extra.
                if (!checkImeiAndRedirect(activity, null)) return;

                Wxlogin(activity);
            }
        });

        return config;

    }


    /**
     * Only opens RegisterByWechatActivity with type login; the loading progress it shows is not
     * hidden here.
     */
    public static void Wxlogin(BaseActivity activity) {
        activity.showLoadingProgress();
        Intent intent = new Intent(activity, RegisterByWechatActivity.class);
        intent.putExtra("type", "login");
        activity.startActivity(intent);
    }

    public static void jiGuangLogin(final BaseActivity activity, String token){
        activity.showLoadingProgress();
        String pushToken = (String) SPUtils.get(activity, "push_token", "");
        pushToken = MixPushManager.getInstance().getPushToken();
        String pushType = MixPushManager.getInstance().getPushType();
         // The call is positional. The push type, push token, one-tap token and IMEI come last,
         // along with the download URL, app version and MAC address earlier on, while the other
         // slots are sent as empty strings.
         App.retrofit.create(LoginModel.class)
                .loginJiGuang("", "", "", "", App.downLoadUrl, "", "", "", "", "",
                        activity.getString(com.leyi.manghe.R.string.ll), App.curVersion, SystemUtil.getLocalMacAddressFromWifiInfo(activity),
                        "", "", "", "", "", "",
                        pushType, pushToken, token, SystemUtil.getIMEI(activity))
                .enqueue(new NetCallback<>(new BaseCallBack<Account>() {
                    @Override
                    public void onResult(final Account myAccount, int code) {
                        activity.dismissLoadingProgress();

                        // A null account ends the flow silently: the progress is already hidden
                        // and the auth page stays open.
                        if (myAccount != null) {
                            if (myAccount.code == 200) {
                                // App.myAccount is set first because the cache write below
                                // serializes App.myAccount rather than the local parameter.
                                App.myAccount = myAccount;
                                // 上传本地log
                                LogService.uploadLog(activity);
                                if (!TextUtils.isEmpty(MyConstants.IMEI)) APPUtils.activateUser();

                                // 保存登录后信息
                                ACache.get(activity).put("save_my_account_data", JSON
                                        .toJSONString(App.myAccount));
                                // After the account is cached, the Integer 2032 is posted on the
                                // default EventBus; then the IM client is made to connect and the
                                // auth page is closed.
                                EventBus.getDefault().post(2032);

                                IMClient.forceConnect();
                                JVerificationInterface.dismissLoginAuthActivity();
                            } else {
                                // A non-200 code shows the server's msg and leaves the auth page
                                // open.
                                ToastUtil.showToast(App.app, myAccount.msg);
                            }
                        }
                    }
                }));
    }

    /**
     * IMEI 为空时转到 JiguangTransActivity 并带上 token
     * @return IMEI 不为空时返回 true
     */
    private static boolean checkImeiAndRedirect(final BaseActivity context, String token) {
        // Checks only MyConstants.IMEI, not the device; both callers return without logging in
        // when this yields false.
        if (TextUtils.isEmpty(MyConstants.IMEI)) {
            Intent intent = new Intent(context, JiguangTransActivity.class);
            intent.putExtra("token", token);
            context.startActivity(intent);
            return false;
        }

        return true;
    }
}
