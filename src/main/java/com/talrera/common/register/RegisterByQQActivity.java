/*
 * Runs a QQ login as a short-lived screen and hands the outcome back through EventBus when it
 * closes. onCreate calls initData, which presets a failure response and, on a background thread,
 * creates the Tencent client and starts login with this activity as listener. The login result
 * returns through onActivityResult to onComplete, which stores the open id and token and then asks
 * for the profile through BaseUIListener. That listener forwards the profile to a Handler, which
 * fills a ThirdPartyUser, marks success and finishes. Each path ends in finish, and onDestroy
 * posts mRespond, so subscribers always get either code 1 with a user or the preset code 2.
 */
package com.talrera.common.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.talrera.common.R;
import com.talrera.common.register.bean.ThirdPartyUser;
import com.talrera.common.share.core.ShareCofig;
import com.talrera.common.share.core.ShareManager;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterByQQActivity extends BaseRegisterActivity implements IUiListener {
    /**
     * Assigned on the background thread in initData, then read by the callbacks and the Handler
     * once login has returned.
     */
    private Tencent mTencent;

    //获取账号权限，all代表所有权限
    private final String SCOPE = "all";

    /**
     * 请求该登陆用户的用户信息
     */
    private void getUserInfo() {
        // Relies on initOpenIdAndToken having already put the open id and token into mTencent;
        // without them the profile request has no credentials.
        QQToken qqToken = mTencent.getQQToken();
        UserInfo userInfo = new UserInfo(this, qqToken);
        userInfo.getUserInfo(new BaseUIListener());
    }

    private void initOpenIdAndToken(Object response) {
        // The login response is a JSON object; a missing key throws JSONException, which is only
        // printed, and onComplete still goes on to request the profile.
        JSONObject jo = (JSONObject) response;
        try {
            String openID = jo.getString("openid");
            String accessToken = jo.getString("access_token");
            String expires = jo.getString("expires_in");
            mTencent.setOpenId(openID);
            mTencent.setAccessToken(accessToken, expires);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void initData() {
        mRespond = new ThirdPartyRespond();
        mRespond.setPlatform(ShareManager.SharePlatform.qq);
        // Code 2 is the preset outcome; only the successful profile path in the Handler changes it
        // to 1, so a cancel or error reports 2.
        mRespond.setCode(2);

        // Client creation and the login call run off the main thread; mTencent is therefore unset
        // until this thread has run.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ShareCofig config = ShareManager.getInstance().getConfig("qq");
                mTencent = Tencent.createInstance(config.getAppid(), RegisterByQQActivity.this);
                mTencent.login(RegisterByQQActivity.this, SCOPE, RegisterByQQActivity.this);
            }
        }).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Login results come back as an activity result, and this call routes them into this
        // activity's IUiListener methods; without it onComplete would never fire.
        Tencent.onActivityResultData(requestCode, resultCode, data, this);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onWarning(int i) {

    }

    @Override
    public void onComplete(Object o) {
        initOpenIdAndToken(o);
        getUserInfo();
    }

    @Override
    public void onError(UiError uiError) {
        // Login failure or cancel just closes the screen, and onDestroy then posts the preset
        // failure response.
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }

    /**
     * Receives the profile request result and moves it onto mHandler, so the user is built and
     * finish is called on the Handler's thread.
     */
    private class BaseUIListener implements IUiListener {
        private static final int ON_COMPLETE = 0;
        private static final int ON_ERROR = 1;
        private static final int ON_CANCEL = 2;

        private String openid;
        private String mScope;
        private Context mContext;
        /**
         * Once cancel sets this flag, every later callback is dropped and nothing reaches the
         * Handler.
         */
        private boolean mIsCaneled;

        public BaseUIListener(Context context, String scope, String openid) {
            mContext = context;
            mScope = scope;
            this.openid = openid;
        }

        public BaseUIListener() {
        }

        /**
         * The no-argument Handler binds to the Looper of the thread that builds this listener,
         * which is the thread running getUserInfo.
         */
        private Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case ON_COMPLETE:
                        JSONObject jsonObject = (JSONObject) msg.obj;
                        Log.e("test 拿到qq账号信息", jsonObject.toString());
                        // Gender is matched against the localized male string; for example, a
                        // value equal to R.string.male gives 1, and any other value, including an
                        // empty one, gives 2.
                        int sex = jsonObject.optString("gender").equals(getString(R.string.male)) ? 1 : 2;

                        String avatarUrl = jsonObject.optString("figureurl_qq_2");
                        if (!TextUtils.isEmpty(avatarUrl)) {
                            // Removes every backslash, so an escaped URL such as one containing
                            // backslash-slash pairs becomes a plain URL.
                            avatarUrl = avatarUrl.replace("\\", "");
                        }
                        ThirdPartyUser user = new ThirdPartyUser();
                        user.setNick(jsonObject.optString("nickname"));
                        user.setSex(sex);
                        user.setAvatar(avatarUrl);
                        user.setProvince(jsonObject.optString("province"));
                        user.setCity(jsonObject.optString("city"));

                        // The open id comes from mTencent, stored earlier by initOpenIdAndToken,
                        // not from this profile JSON.
                        user.setOpenId(mTencent.getOpenId());
                        mRespond.setCode(1);
                        mRespond.setUser(user);
                        // Finishing triggers onDestroy, which posts the now successful response.
                        finish();
                        break;

                    case ON_ERROR:
                        finish();
                        break;

                    case ON_CANCEL:
                        finish();
                        break;

                    default:
                        break;
                }
            }
        };

        public Context getmContext() {
            return mContext;
        }

        public void setmContext(Context mContext) {
            this.mContext = mContext;
        }

        public void cancel() {
            this.mIsCaneled = true;
        }

        @Override
        public void onComplete(Object response) {
            // A cancelled listener sends nothing, so the Handler never runs for that request.
            if (mIsCaneled) return;
            Message msg = mHandler.obtainMessage();
            msg.what = ON_COMPLETE;
            msg.obj = response;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onError(UiError error) {
            if (mIsCaneled) return;
            Message msg = mHandler.obtainMessage();
            msg.what = ON_ERROR;
            msg.obj = error;
            mHandler.sendMessage(msg);
        }

        @Override
        public void onCancel() {
            if (mIsCaneled) return;
            Message msg = mHandler.obtainMessage();
            msg.what = ON_CANCEL;
            mHandler.sendMessage(msg);

        }

        @Override
        public void onWarning(int code) {

        }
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
        // Posted on every destroy, whatever the outcome; mRespond holds code 2 unless the profile
        // step set code 1.
        EventBus.getDefault().post(mRespond);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
