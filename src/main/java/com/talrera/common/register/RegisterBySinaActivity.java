/*
 * Runs a Sina Weibo login as a short-lived screen and hands the result to EventBus subscribers
 * when it closes. initData presets a failure response and, on a background thread, loads the
 * sinaweibo config, builds the auth info and SSO handler and starts authorization with
 * AuthListener. The authorization result returns through onActivityResult into the SSO handler and
 * reaches AuthListener, which saves a valid token and then asks UsersAPI for the profile.
 * mListener turns that profile into a ThirdPartyUser, marks success and finishes. onDestroy posts
 * mRespond, so subscribers receive code 1 with a user or the preset code 2.
 */
package com.talrera.common.register;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.talrera.common.R;
import com.talrera.common.register.bean.ThirdPartyUser;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.sinaweibo.AccessTokenKeeper;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.openapi.UsersAPI;
import com.sina.weibo.sdk.openapi.models.ErrorInfo;
import com.sina.weibo.sdk.openapi.models.User;

import de.greenrobot.event.EventBus;

public class RegisterBySinaActivity extends BaseRegisterActivity {
    private AuthInfo mAuthInfo;
    private SsoHandler mSsoHandler;
    private Oauth2AccessToken mAccessToken;
    private UsersAPI mUsersAPI;
    /**
     * Set on the background thread in initData and read later by getWeiboinfo for the app id.
     */
    private ShareCofig config;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the activity result to the SSO handler, which then calls AuthListener; without it,
        // authorization never completes.
        mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
    }

    private void getWeiboinfo() {
        mUsersAPI = new UsersAPI(this, config.getAppid(), mAccessToken);
        // Long.parseLong throws on a non-numeric uid; AuthListener only calls this method after
        // checking that the uid is not empty.
        long uid = Long.parseLong(mAccessToken.getUid());
        // 调用 User#show（）接口
        mUsersAPI.show(uid, mListener);
    }

    private RequestListener mListener = new RequestListener() {
        @Override
        public void onComplete(String response) {
            // An empty response changes nothing and does not finish, so the screen stays open with
            // the preset failure code.
            if (!TextUtils.isEmpty(response)) {
                User user = User.parse(response);
                ThirdPartyUser userPartyUser = new ThirdPartyUser();
                userPartyUser.setUnionId(user.id);
                userPartyUser.setNick(user.name);
                String sex = user.gender;
                // Only the exact value m gives 1; f, any other value or null gives 2.
                if (sex != null && sex.equals("m")) {
                    userPartyUser.setSex(1);
                } else {
                    userPartyUser.setSex(2);
                }
                userPartyUser.setAvatar(user.avatar_hd);
                // Concatenating an empty string turns province and city into strings for the user
                // bean.
                userPartyUser.setProvince(user.province + "");
                userPartyUser.setCity(user.city + "");

                mRespond.setCode(1);
                mRespond.setUser(userPartyUser);
                finish();
            }
        }

        @Override
        public void onWeiboException(WeiboException e) {
            // The exception message is parsed as an error payload and shown to the user before the
            // screen closes with the preset failure code.
            ErrorInfo info = ErrorInfo.parse(e.getMessage());
            Toast.makeText(RegisterBySinaActivity.this, info.toString(), Toast.LENGTH_LONG).show();
            finish();
        }
    };

    protected void initData() {
        mRespond = new ThirdPartyRespond();
        mRespond.setPlatform(ShareManager.SharePlatform.sinaweibo);
        // Code 2 stays unless mListener receives a non-empty profile.
        mRespond.setCode(2);
        new Thread(new Runnable() {
            @Override
            public void run() {
                config = ShareManager.getInstance().getConfig("sinaweibo");
                mAuthInfo = new AuthInfo(RegisterBySinaActivity.this, config.getAppid(), config.getRedirectUrl(),
                        "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
                mSsoHandler = new SsoHandler(RegisterBySinaActivity.this, mAuthInfo);
                // A stored token is only read and logged here; authorize below still runs whether
                // or not that token is valid.
                mAccessToken = AccessTokenKeeper.readAccessToken(RegisterBySinaActivity.this);
                if (mAccessToken.isSessionValid()) {
                    Log.e("test", "uid = " + mAccessToken.getUid());
                }
                mSsoHandler.authorize(new AuthListener());
            }
        }).start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_register);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().post(mRespond);
    }

    class AuthListener implements WeiboAuthListener {

        @Override
        public void onComplete(Bundle values) {
            // 从 Bundle 中解析 Token
            mAccessToken = Oauth2AccessToken.parseAccessToken(values);
            // A valid session leads to the profile fetch; otherwise the optional code from the
            // bundle is shown in a toast and the screen closes.
            if (mAccessToken.isSessionValid()) {
                // 保存 Token
                AccessTokenKeeper.writeAccessToken(RegisterBySinaActivity.this, mAccessToken);
                // A valid token without a uid cannot be used for the profile call, so the screen
                // closes with the failure code still set.
                if (!TextUtils.isEmpty(mAccessToken.getUid())) {
                    getWeiboinfo();
                } else {
                    finish();
                }
            } else {
                String code = values.getString("code");
                String message = "授权失败";
                if (!TextUtils.isEmpty(code)) {
                    message = message + "\nObtained the code: " + code;
                }
                Toast.makeText(RegisterBySinaActivity.this, message, Toast.LENGTH_LONG).show();
                finish();
            }
        }

        @Override
        public void onCancel() {
            // Cancel and exception both close the screen, and onDestroy then posts the preset
            // failure response.
            finish();
        }

        @Override
        public void onWeiboException(WeiboException e) {
            finish();
        }
    }
}
