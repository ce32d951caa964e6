/*
 * Runs WeChat OAuth sign-in or account binding from a screen with no user steps of its own.
 * initData builds a ThirdPartyRespond with code 2, registers a receiver for
 * ACTION_WECHAT_AUTH_SUCCESS, and sends a SendAuth request to the WeChat app. On success, the
 * receiver either hands the code to the app server through bindWeChat (type "bind") or calls
 * requestOpenId. requestOpenId trades the code for a token and openid, and requestWeixinUserinfo
 * then fills a ThirdPartyUser and sets code 1. Most paths end in finish(), which posts mRespond on
 * EventBus, so listeners learn the outcome from that one object.
 */
package com.talrera.common.register;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.Toast;

import com.talrera.bean.BaseEntity;
import com.talrera.common.R;
import com.talrera.common.register.bean.ThirdPartyUser;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.constant.MyConstants;
import com.talrera.lib.http.CommonResponseListenner;
import com.talrera.lib.http.TalreraHttp;
import com.talrera.lib.http.TalreraRequestParams;
import com.talrera.lib.http.TalreraResponse;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.main.LoginModel;
import com.talrera.net.Tcallback;
import com.talrera.util.ToastUtil;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

/** 微信授权登录 */
public class RegisterByWechatActivity extends BaseRegisterActivity {

    Handler mHandler = new Handler(Looper.getMainLooper());
    private IWXAPI api;
    private WeixinBroadcastReceiver mReceiver;
    /**
     * True until the first onResume, so the resume that follows onCreate does not close the
     * screen.
     */
    private boolean isFirstIn;
    /**
     * Static flag that initData resets to false; while it stays false, any later onResume finishes
     * the activity.
     */
    public static boolean isWxEnryIn;

    /**
     * Overridden so every exit (cancel, error, back key, missing app or success) posts mRespond
     * after the normal finish; its code is still 2 unless requestWeixinUserinfo set it to 1.
     */
    @Override
    public void finish() {
        super.finish();
        EventBus.getDefault().post(mRespond);
    }

    protected void initData() {
        isFirstIn = true;
        isWxEnryIn = false;
        mRespond = new ThirdPartyRespond();// 授权结果，finish 时通过 EventBus 回传
        mRespond.setPlatform(ShareManager.SharePlatform.wechat);
        // Code 2 is the starting result; only a parsed user profile changes it to 1, so an early
        // finish reports 2.
        mRespond.setCode(2);
        if (getIntent() != null) {
            // The value may be null when the extra is absent; only the exact string "bind" sends
            // the auth code to bindWeChat later.
            String stringExtra = getIntent().getStringExtra("type");
            mRespond.setType(stringExtra);
        }

        // 监听广播
        mReceiver = new WeixinBroadcastReceiver();
        IntentFilter filter = new IntentFilter(ACTION_WECHAT_AUTH_SUCCESS);
        // The three-argument overload exists from API 26, and RECEIVER_NOT_EXPORTED keeps other
        // apps from delivering this action to the receiver; older releases use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(mReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mReceiver, filter);
        }
        // 获取微信的注册的appid
        ShareCofig shareCofig = ShareManager.getInstance().getConfig("wechat");
        // 初始化微信对象
        api = WXAPIFactory.createWXAPI(RegisterByWechatActivity.this, shareCofig.getAppid());

        boolean isInstalledWeixin = api.isWXAppInstalled() && api.isWXAppInstalled();
        // 判断是否安装微信
        if (isInstalledWeixin) {
            // 微信的appid
            api.registerApp(shareCofig.getAppid());
            // 发送请求
            SendAuth.Req req = new SendAuth.Req();
            // The snsapi_userinfo scope lets the returned code be exchanged for a token that can
            // read the profile fetched in requestWeixinUserinfo.
            req.scope = "snsapi_userinfo";
            // The state value is sent with the request; the receiver here never compares it with
            // anything.
            req.state = "talrera_cnmeach";
            api.sendReq(req);
        } else {
            // Without WeChat no request is sent, and finish posts the untouched result with code
            // 2.
            Toast.makeText(this, getString(R.string.please_installed_weixin), Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_register);
        // initData runs after the layout is set and may call finish before onCreate returns when
        // WeChat is missing.
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initData, which happens before any early finish, so the
        // receiver is always registered by this point.
        unregisterReceiver(mReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A later resume means the user came back from WeChat or the background; unless isWxEnryIn
        // was set meanwhile, the screen closes and posts code 2.
        if (!isFirstIn) {
            if (!isWxEnryIn) {
                finish();//后台回到前台触发
            }
        }
        isFirstIn = false;

        Log.e("test", "RegisterByWechatActivity ...onResume");
    }

    /**
     * Receives the auth result broadcast and routes it by errcode; each branch either starts a
     * network step or finishes.
     */
    private class WeixinBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ACTION_WECHAT_AUTH_SUCCESS)) {
                // -1 is the fallback when the extra is missing; it matches no listed case, so the
                // default branch finishes with code 2.
                int errcode = intent.getIntExtra("errcode", -1);
                Log.e("test", "WeixinBroadcastReceiver ...onReceive");
                switch (errcode) {
                    case BaseResp.ErrCode.ERR_OK:
                        // 请求授权码
                        String code = intent.getStringExtra("code");
                        // Binding skips the token and profile steps, so mRespond keeps code 2 and
                        // the server pairs the code with the signed-in session.
                        if ("bind".equals(mRespond.getType())) {
                            bindWeChat(code);// 绑定：授权码交给服务器
                            break;
                        }
                        // 发送请求取得AccessToken
                        // 发送请求取得OpenId
                        requestOpenId(code);
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        Toast.makeText(RegisterByWechatActivity.this, getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        Toast.makeText(RegisterByWechatActivity.this, getString(R.string.user_refuse), Toast.LENGTH_SHORT).show();
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
            }
        }
    }

    /**
     * 绑定微信：成功后个人中心不再显示绑定入口
     */
    private void bindWeChat(String code) {
        // Sends the current account sid with the auth code. A state above 0 counts as success: it
        // sets the local bind flag, shows a toast and posts EVENT_BINGWX_SUCCESS. finish runs
        // either way.
        App.retrofit.create(LoginModel.class).goBindWeChat(App.myAccount.data.sid, code).enqueue(new Tcallback<BaseEntity>() {
            @Override
            public void onCallback(BaseEntity response, int state) {
                if (state > 0) {
                    App.myAccount.data.isBindWeixin = 1;
                    ToastUtil.showToast(RegisterByWechatActivity.this, "绑定成功");
                    EventBus.getDefault().post(MsgEvent.obtain(MyConstants.EVENT_BINGWX_SUCCESS, "1"));
                }
                finish();
            }
        }.acceptNullData(true));
    }

    /**
     * 获取openId
     */
    public void requestOpenId(String code) {

        // Exchanges the one-time code for access_token and openid with grant_type
        // authorization_code, using the appid and secret from the "wechat" ShareCofig.
        TalreraRequestParams params1 = new TalreraRequestParams("https://api.weixin.qq.com/sns/oauth2/access_token");
        params1.add("appid", ShareManager.getInstance().getConfig("wechat").getAppid());
        params1.add("secret", ShareManager.getInstance().getConfig("wechat").getAppSecret());
        params1.add("code", code);
        params1.add("grant_type", "authorization_code");

        TalreraHttp.createHttp().get(params1, String.class, new CommonResponseListenner<String>() {
            @Override
            public void onSucceed(TalreraResponse<String> response) {
                String result = response.get();
                try {
                    JSONObject json = new JSONObject(result);
                    String openid;
                    String accessToken;
                    // A reply without openid ends the activity with code 2; otherwise the openid
                    // and token feed the profile request.
                    if (json.has("openid")) {
                        openid = json.getString("openid");
                        accessToken = json.getString("access_token");
                        requestWeixinUserinfo(openid, accessToken);
                    } else {
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Exception e, int errCode) {
                finish();
            }
        });
    }

    public void requestUnionid(final String accessToken, final String openId) {

        TalreraRequestParams params1 = new TalreraRequestParams("https://api.weixin.qq.com/sns/userinfo");
        params1.add("access_token", accessToken);
        params1.add("openid", openId);

        TalreraHttp.createHttp().get(params1, String.class, new CommonResponseListenner<String>() {
            @Override
            public void onSucceed(TalreraResponse<String> response) {
                String result = response.get();
                try {
                    JSONObject json = new JSONObject(result);
                    String unionid = "";
                    if (json.has("unionid")) {
                        unionid = json.getString("unionid");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Exception e, int errCode) {
                finish();
            }
        });
    }

    private void requestWeixinUserinfo(String openId, final String accessToken) {

        TalreraRequestParams params1 = new TalreraRequestParams("https://api.weixin.qq.com/sns/userinfo");
        params1.add("access_token", accessToken);
        params1.add("openid", openId);

        TalreraHttp.createHttp().get(params1, String.class, new CommonResponseListenner<String>() {
            @Override
            public void onSucceed(TalreraResponse<String> response) {
                String result = response.get();
                // A body lacking "nickname" is treated as a failed profile fetch: toast, then
                // finish with code 2.
                if (TextUtils.isEmpty(result) || !result.contains("nickname")) {
                    Toast.makeText(RegisterByWechatActivity.this, "微信登录异常，请重新登录", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                try {
                    JSONObject json = new JSONObject(result);
                    // The opt getters return "" or 0 for missing keys, so an absent unionid or
                    // city yields empty values rather than an exception.
                    String nickname = json.optString("nickname");
                    int sex = json.optInt("sex");
                    String headimgurl = json.optString("headimgurl");
                    String country = json.optString("country");
                    String province = json.optString("province");
                    String city = json.optString("city");
                    String opId = json.optString("openid");
                    String unionid = json.optString("unionid");

                    ThirdPartyUser user = new ThirdPartyUser();
                    user.setUnionId(unionid);
                    user.setNick(nickname);
                    user.setSex(sex);
                    user.setAvatar(headimgurl);
                    user.setCountry(country);
                    user.setProvince(province);
                    user.setCity(city);
                    user.setOpenId(opId);
                    user.setAccessToken(accessToken);
                    // The only place the code becomes 1; the finish below posts mRespond carrying
                    // this user.
                    mRespond.setCode(1);
                    mRespond.setUser(user);
                    finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(RegisterByWechatActivity.this, "微信登录异常，请重新登录", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
            }

            @Override
            public void onFailed(Exception e, int errCode) {
                finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through finish so a result is still posted; other keys
        // return false without reaching the superclass.
        boolean consumed = false;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                consumed = true;
                finish();
                break;
            default:
                break;
        }
        return consumed;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
