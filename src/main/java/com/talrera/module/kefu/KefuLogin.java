/*
 * Opens the customer-service chat screen for the current user and signs in to the helpdesk
 * ChatClient first when it has to. launchKefu checks whether an existing session's VIP status
 * still matches the user's. If it matches, the chat opens at once. If not, the session is logged
 * out and a visitor account is registered, and RegisterCallback then logs in and opens the chat.
 * notId switches between an anonymous visitor named from a timestamp and the signed-in app
 * account. chatExtras carries the caller's Bundle into the chat intent.
 */
package com.talrera.module.kefu;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.model.ContentFactory;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;

import com.leyi.manghe.R;

//客服登录
public class KefuLogin {
    /**
     * Package-private because RegisterCallback and its runnables reach through it for the UI
     * thread, the loading spinner and toasts.
     */
    BaseActivity activity;

    /**
     * When true, the visitor gets a fixed nickname and a timestamp username instead of the app
     * account's data. Set it through setNotId before launchKefu.
     */
    private boolean notId;
    private Bundle chatExtras;

    /**
     * Instances come only from newInstance.
     */
    private KefuLogin(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns null for a null or empty name; otherwise returns a queue identity carrying that
     * name, as openKefuActivity does with "shouhou".
     */
    public static QueueIdentityInfo createQueueIdentity(String toC) {
        if (TextUtils.isEmpty(toC)) return null;
        QueueIdentityInfo queueIdentityInfo = ContentFactory.createQueueIdentityInfo(null);
        queueIdentityInfo.queueName(toC);
        return queueIdentityInfo;
    }

    /**
     * Does nothing if no earlier login exists. The first attempt passes true; on error it retries
     * with false. StaffClosed is set only when one of the attempts succeeds, so if both fail the
     * flag keeps its old value.
     */
    public static void logout() {
        if(!ChatClient.getInstance().isLoggedInBefore()) return;
        ChatClient.getInstance().logout(true, new Callback() {
            @Override
            public void onSuccess() {
                KefuContext.StaffClosed = true;
            }

            @Override
            public void onError(int code, String error) {
                // 解绑推送失败时不解绑再退出一次
                ChatClient.getInstance().logout(false, new Callback() {
                    @Override
                    public void onSuccess() {
                        KefuContext.StaffClosed = true;
                    }

                    @Override
                    public void onError(int code, String error) {
                    }

                    @Override
                    public void onProgress(int progress, String status) {
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    public static KefuLogin newInstance(BaseActivity activity) {
        return new KefuLogin(activity);
    }

    /**
     * Without notId this reads App.myAccount.data, which must be non-null here. A null or empty
     * phone is sent as "".
     */
    public VisitorInfo createVisitorInfo() {
        VisitorInfo info = ContentFactory.createVisitorInfo(null);
        if (notId) {//在线无账户
            info.nickName("玩家")
                    .companyName(App.mContext.getString(R.string.app_name))
                    .description(App.mContext.getString(R.string.app_name));//介绍
        } else {
            info.nickName(App.myAccount.data.getNick()).name(App.myAccount.data.getNick()).phone(TextUtils.isEmpty(App.myAccount.data.phone)?"":App.myAccount.data.phone)
                    .companyName(App.mContext.getString(R.string.app_name))
                    .description(App.mContext.getString(R.string.app_name));
        }
        return info;
    }

    /**
     * The bundle is stored even when support is off and the method returns. Example: the session
     * user is "<kn>_vip_42" but isvip is now 0, so isVipAccount gives true against isVip false;
     * the session is logged out and "<kn>_42" is registered.
     */
    public void launchKefu(Bundle bundle) {
        this.chatExtras = bundle;
        if(!APPUtils.supportKefu()) return;
        boolean isLoggedInBefore = ChatClient.getInstance().isLoggedInBefore();
        // A missing account counts as non-VIP.
        boolean isVip = App.myAccount.data != null && App.myAccount.data.isvip > 0;
        if (isLoggedInBefore) {
            // 已登录账号的VIP状态与当前不符时重新登录
            boolean isVipAccount = isVipAccount(ChatClient.getInstance().currentUserName());
            if (isVipAccount != isVip) {
                // The local flag is cleared so the register path runs without waiting for the
                // logout callback.
                logout();
                isLoggedInBefore = false;
            }
        }

        if (isLoggedInBefore) {
            openKefuActivity();
        } else {
            registerVisitor(isVip);
        }
    }

    public void setNotId(boolean notId) {
        this.notId = notId;
    }

    /**
     * This is reached from the SDK login callback, so the UI work is posted to the activity's UI
     * thread.
     */
    private void openKefuActivity() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.dismissLoadingProgress();
                // A caller may pass a null bundle; one is created so the extra below can be added.
                if (KefuLogin.this.chatExtras == null) {
                    KefuLogin.this.chatExtras = new Bundle();
                }
                KefuLogin.this.chatExtras.putInt("img_selected", 0);
                ChatClient.getInstance().chatManager().getConversation("YOUR_KEFU_IM_NUMBER");
                Intent intent = new IntentBuilder(activity)
                        .setTargetClass(KefuActivity.class)
                        .setVisitorInfo(createVisitorInfo())
                        .setServiceIMNumber("YOUR_KEFU_IM_NUMBER")
                        .setScheduleQueue(createQueueIdentity("shouhou"))
                        .setTitleName("我的客服")
                        .setShowUserNick(true)
                        .setBundle(KefuLogin.this.chatExtras)
                        .build();
                intent.putExtra("show_title", false);
                // Lets KefuActivity know the visitor is anonymous.
                intent.putExtra("kefu_is_not_id", notId);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * The fixed password must match the literal used by LoginAfterRegisterRunnable and
     * RegisterErrorRunnable. An anonymous username is the current time in whole seconds; for
     * example, 12345678 ms gives "12345".
     */
    private void registerVisitor(boolean isVip) {
        String password = "123456";
        String username;
        if(notId){
            long timestamp = System.currentTimeMillis() / 1000;
            username = String.format("%d", timestamp);
        }else{
            username = App.myAccount.data.getUser_id();
        }

        // Without a username no spinner is shown yet, so only the busy toast appears.
        if (TextUtils.isEmpty(username)) {
            activity.runOnUiThread(() -> {
                Toast.makeText(activity, "系统正忙,请稍后再试", Toast.LENGTH_SHORT).show();
            });
            return;
        }
        // Example: VIP user id "42" becomes the kn string followed by "_vip_42". isVipAccount
        // depends on this "_vip" infix.
        username = App.mContext.getString(com.leyi.manghe.R.string.kn) + (isVip?"_vip_":"_") + username;
        // Dismissed later by openKefuActivity or by one of the error paths.
        activity.showLoadingProgress();
        ChatClient.getInstance().register(username, password, new RegisterCallback(this, username));
    }

    /**
     * This is a case-insensitive prefix test against the kn string plus "_vip", so "<KN>_VIP_42"
     * matches and "<kn>_42" does not. An empty name counts as non-VIP.
     */
    private boolean isVipAccount(String currentUserName) {
        if (TextUtils.isEmpty(currentUserName)) return false;
        String vip = activity.getString(com.leyi.manghe.R.string.kn) + "_vip";
        return currentUserName.toUpperCase().startsWith(vip.toUpperCase());
    }


    /**
     * Called after registration succeeds, or after error 203. On success it opens the chat; on
     * failure it hides the spinner and shows the error code.
     */
    final void loginKefuClient(String username, String password) {
        ChatClient.getInstance().login(username, password, new Callback() {
            @Override
            public void onSuccess() {
                openKefuActivity();
            }

            @Override
            public void onError(final int code, String message) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.dismissLoadingProgress();
                        ToastUtil.showToast(activity, "login failed " + code);
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

}
