package com.talrera.module.kefu;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.ChatManager;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.Notifier;
import com.hyphenate.helpdesk.easeui.UIProvider;
import com.hyphenate.helpdesk.model.AgentInfo;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.MyContext;
import com.talrera.util.APPUtils;
import com.talrera.util.SPUtils;
import com.talrera.util.image.ImageUtil;

import de.greenrobot.event.EventBus;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide holder for helpdesk setup and the static chat state that KefuActivity reads.
 */
public class KefuContext {
    private final String appKey = "YOUR_EASEMOB_APP_KEY";
    public static final String IMNumber = "YOUR_KEFU_IM_NUMBER";
    /**
     * Starts true and is rewritten by the listener from each general message. The greeting is only
     * shown while it is true.
     */
    public static boolean StaffClosed = true;

    public static KefuContext instance = new KefuContext();

    public static synchronized KefuContext getInstance() {
        return instance;
    }

    private UIProvider uiProvider;

    public static boolean isShowWelcome = true;
    /**
     * Does nothing when support chat is off. uiProvider is then left null, so popActivity,
     * pushActivity and getNotifier rely on a successful init. Exceptions are logged and not
     * rethrown.
     */
    public void init(Context context) {
        if (!APPUtils.supportKefu()) return;
        try {
            ChatClient.Options options = new ChatClient.Options();
            options.setAppkey(appKey);
            options.setTenantId("YOUR_TENANT_ID");
            options.showAgentInputState()
                    .showVisitorWaitCount();//查看排队信息
            options.setMipushConfig("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");//小米
            options.setConsoleLog(false);
            // The provider and listeners are only set up when client init returns true.
            if (ChatClient.getInstance().init(context, options)) {
                uiProvider = UIProvider.getInstance();
                uiProvider.init(context);
                setupProfileProvider(context);

                setupListeners();

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void popActivity(Activity activity) {
        uiProvider.popActivity(activity);
    }

    public void pushActivity(Activity activity) {
        uiProvider.pushActivity(activity);
    }

    public Notifier getNotifier() {
        return uiProvider.getNotifier();
    }

    private void setupProfileProvider(Context context) {
        // 设置头像提供者
        UIProvider.getInstance().setUserProfileProvider(new UIProvider.UserProfileProvider() {

            @Override
            public void setNickAndAvatar(Context context, Message message,
                                         ImageView view, TextView usernameView) {
                Message.Direct direct = message.direct();
                // Incoming messages end with the km label and the agx icon whether or not the
                // agent has a nickname.
                if (direct == Message.Direct.RECEIVE) {
                    AgentInfo agentInfo = MessageHelper.getAgentInfo(message);
                    boolean hasSetToView = false;
                    if (usernameView != null) {
                        usernameView.setText(message.from());
                        if(agentInfo != null && !TextUtils.isEmpty(agentInfo.getNickname())){
                            usernameView.setVisibility(View.VISIBLE);
                            usernameView.setText(context.getString(R.string.km));
                            hasSetToView = true;
                        }
                        if(!hasSetToView){
                            usernameView.setVisibility(View.VISIBLE);
                            usernameView.setText(context.getString(R.string.km));
                        }
                    }
                    if(view != null){
                        view.setImageResource(R.drawable.agx);
                    }
                } else {
                    if(view != null){
                        // Own messages use the account avatar and fall back to agx when there is
                        // no account data.
                        if(App.myAccount.data != null){
                            ImageUtil.loadRoundImg(view,App.myAccount.data.getAvatar());
                        }else {
                            ImageUtil.loadRoundImg(view, R.drawable.agx);
                        }
                    }
                }
            }
        });

    }

    private final void setupListeners() {
        registerMessageListener();
    }

    /**
     * 注册消息监听
     */
    private void registerMessageListener() {
        ChatManager.MessageListener messageListener = new ChatManager.MessageListener() {

            @Override
            public void onMessage(List<Message> messages) {
                for (Message message : messages) {
                    MessageHelper.ExtMsgType msgType = MessageHelper.getMessageExtType(message);
                    if(MessageHelper.ExtMsgType.GeneralMsg.equals(msgType)){
                        // Only general messages update StaffClosed, and the last one in a batch
                        // wins.
                        StaffClosed = isServiceSessionClosed(message);
                    }
                }
                // The unread total only grows while the chat screen is closed. For example, a
                // stored 2 plus a batch of 3 posts and persists 5.
                if(!MyContext.inKefuConversation){
                    int i = SPUtils.get(App.mContext).getInt("kefu_m_c30", 0) + messages.size();

                    EventBus.getDefault().post(MsgEvent.obtainInt(2003,i));
                    SPUtils.put(App.mContext,"kefu_m_c30",i);
                }
            }

            @Override
            public void onCmdMessage(List<Message> messages) {
            }

            @Override
            public void onMessageStatusUpdate() {
            }

            @Override
            public void onMessageSent() {
            }
        };
        ChatClient.getInstance().chatManager().addMessageListener(messageListener);
    }
    /**
     * Returns true only when weichat.event.eventName equals "ServiceSessionClosedEvent". A missing
     * level or malformed JSON gives false.
     */
    static boolean isServiceSessionClosed(Message message){
        JSONObject jsWeiChat = MessageHelper.getContainerObject(message, "weichat");
        if (jsWeiChat != null) {
            if (jsWeiChat.isNull("event")) {
                return false;
            }
            try {
                JSONObject jsEvent = jsWeiChat
                        .getJSONObject("event");
                if (jsEvent.isNull("eventName")) {
                    return false;
                }
                String eventName = jsEvent.getString("eventName");
                return eventName.equals("ServiceSessionClosedEvent");
            } catch (JSONException e) {
                return false;
            }
        }
        return false;
    }

    /**
     * Returns null when any level is missing or reading fails.
     */
    public String getEventNameByNotification(Message message) {
        String eventName = null;
        try {
            JSONObject weichatObj = message
                    .getJSONObjectAttribute("weichat");
            if (weichatObj != null) {
                if (weichatObj.has("event")) {
                    JSONObject eventObj = weichatObj.getJSONObject("event");
                    if (eventObj != null) {
                        if (eventObj.has("eventName")) {
                            eventName = eventObj.getString("eventName");
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return eventName;
    }
}
