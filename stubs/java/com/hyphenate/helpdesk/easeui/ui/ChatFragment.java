/* Stand-in for the Easemob kefu-easeui module as customised by the app (com.hyphenate.helpdesk.easeui, not served by any registry): only the members the app calls; views are built in code. */
package com.hyphenate.helpdesk.easeui.ui;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.util.IntentBuilder;
import com.hyphenate.helpdesk.easeui.widget.EaseChatInputMenu;
import com.hyphenate.helpdesk.easeui.widget.MessageList;
import com.hyphenate.helpdesk.model.QueueIdentityInfo;
import com.hyphenate.helpdesk.model.VisitorInfo;

import java.util.List;

/**
 * Chat with a service IM number (arguments as put by IntentBuilder): the conversation's messages,
 * the input line and the extra menu. Sent text carries the visitor card and queue.
 */
public class ChatFragment extends Fragment implements com.hyphenate.chat.ChatManager.MessageListener {

    /** File provider authority for pictures taken from the chat. */
    public static String FileProvideAuth;
    /** Robot greeting shown at the top of the chat. */
    public static String CusRobotGreeting;
    /** Hint shown above the input line. */
    public static String CusRobotButtom;

    /** Extra menu item that opens the doll picker (the third item). */
    protected static final int ITEM_CHOOSE_DOLL = 3;

    /**
     * Hooks of the screen the app can answer.
     */
    public interface EaseChatFragmentListener {
        void onAvatarClick(String username);

        /**
         * @return true when the click was handled
         */
        boolean onMessageBubbleClick(Message message);

        void onMessageBubbleLongClick(Message message);

        /**
         * @return true when the click was handled
         */
        boolean onExtendMenuItemClick(int itemId, View view);

        CustomChatRowProvider onSetCustomChatRowProvider();
    }

    protected MessageList messageList;
    protected EaseChatInputMenu inputMenu;
    /** Extra menu item images as resources (used where itemDddds has none). */
    protected int[] itemdrawables = new int[0];
    /** Extra menu item images. */
    protected Drawable[] itemDddds = new Drawable[3];
    protected String toChatUsername;
    protected VisitorInfo visitorInfo;
    protected QueueIdentityInfo queueIdentityInfo;
    protected EaseChatFragmentListener chatFragmentListener;

    public void setChatFragmentListener(EaseChatFragmentListener listener) {
        this.chatFragmentListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            toChatUsername = args.getString(IntentBuilder.EXTRA_SERVICE_IM_NUMBER);
            visitorInfo = args.getParcelable(IntentBuilder.EXTRA_VISITOR_INFO);
            queueIdentityInfo = args.getParcelable(IntentBuilder.EXTRA_SCHEDULE_QUEUE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        messageList = new MessageList(inflater.getContext());
        root.addView(messageList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (!TextUtils.isEmpty(CusRobotButtom)) {
            TextView hint = new TextView(inflater.getContext());
            hint.setText(CusRobotButtom);
            hint.setTextColor(Color.GRAY);
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
            hint.setPadding(pad, pad / 2, pad, pad / 2);
            root.addView(hint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        inputMenu = new EaseChatInputMenu(inflater.getContext());
        root.addView(inputMenu, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!TextUtils.isEmpty(CusRobotGreeting)) {
            TextView greeting = new TextView(view.getContext());
            greeting.setText(CusRobotGreeting);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
            greeting.setPadding(pad, pad, pad, pad);
            messageList.addHeaderView(greeting);
        }
        messageList.setItemClickListener(new MessageAdapter.ItemClickListener() {
            @Override
            public boolean onBubbleClick(Message message) {
                return chatFragmentListener != null && chatFragmentListener.onMessageBubbleClick(message);
            }

            @Override
            public void onBubbleLongClick(Message message) {
                if (chatFragmentListener != null) {
                    chatFragmentListener.onMessageBubbleLongClick(message);
                }
            }

            @Override
            public void onUserAvatarClick(String username) {
                if (chatFragmentListener != null) {
                    chatFragmentListener.onAvatarClick(username);
                }
            }

            @Override
            public void onMenuItemClick(String text) {
                sendTextMessage(text);
            }
        });
        int items = Math.max(itemDddds == null ? 0 : itemDddds.length, itemdrawables == null ? 0 : itemdrawables.length);
        for (int i = 0; i < items; i++) {
            Drawable drawable = itemDddds != null && i < itemDddds.length ? itemDddds[i] : null;
            int res = itemdrawables != null && i < itemdrawables.length ? itemdrawables[i] : 0;
            if (drawable != null || res != 0) {
                inputMenu.addExtendMenuItem(drawable, res, i + 1);
            }
        }
        inputMenu.setListener(new EaseChatInputMenu.Listener() {
            @Override
            public void onSendMessage(String text) {
                sendTextMessage(text);
            }

            @Override
            public void onExtendMenuItemClick(int itemId, View view) {
                if (chatFragmentListener == null || !chatFragmentListener.onExtendMenuItemClick(itemId, view)) {
                    if (itemId == ITEM_CHOOSE_DOLL) {
                        chooseDoll();
                    } else {
                        inputMenu.hideExtendMenu();
                    }
                }
            }
        });
        onMessageListInit();
    }

    /**
     * Shows the conversation; subclasses style the list after calling super.
     */
    protected void onMessageListInit() {
        messageList.init(toChatUsername,
                chatFragmentListener != null ? chatFragmentListener.onSetCustomChatRowProvider() : null);
    }

    /**
     * The doll picker item was chosen; subclasses open the picker after calling super.
     */
    protected void chooseDoll() {
        if (inputMenu != null) {
            inputMenu.hideExtendMenu();
        }
    }

    /**
     * Sends text to the service number, with the visitor card and queue.
     */
    protected void sendTextMessage(String text) {
        if (TextUtils.isEmpty(text) || toChatUsername == null) {
            return;
        }
        Message message = Message.createTxtSendMessage(text, toChatUsername);
        if (visitorInfo != null) {
            message.addContent(visitorInfo);
        }
        if (queueIdentityInfo != null) {
            message.addContent(queueIdentityInfo);
        }
        ChatClient.getInstance().chatManager().sendMessage(message);
        if (messageList != null) {
            messageList.refreshSelectLast();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ChatClient.getInstance().chatManager().addMessageListener(this);
        if (messageList != null) {
            messageList.refresh();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        ChatClient.getInstance().chatManager().removeMessageListener(this);
    }

    @Override
    public void onMessage(List<Message> messages) {
        for (Message message : messages) {
            if (toChatUsername != null && (toChatUsername.equals(message.from()) || toChatUsername.equals(message.to()))) {
                if (messageList != null) {
                    messageList.refreshSelectLast();
                }
                return;
            }
        }
    }

    @Override
    public void onCmdMessage(List<Message> messages) {
    }

    @Override
    public void onMessageStatusUpdate() {
        if (messageList != null) {
            messageList.refresh();
        }
    }

    @Override
    public void onMessageSent() {
        if (messageList != null) {
            messageList.refreshSelectLast();
        }
    }
}
