/* Stand-in for the Easemob Kefu SDK 1.x (com.hyphenate, not served by any registry): only the members the app calls; no server, messages stay in memory. */
package com.hyphenate.chat;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.callback.ValueCallBack;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Conversations kept in memory. There is no Kefu server: a sent message is stored in its
 * conversation and marked failed, and server requests answer "not available". Callbacks and
 * listeners are told on the main thread.
 */
public class ChatManager {

    /**
     * Receives message events.
     */
    public interface MessageListener {
        void onMessage(List<Message> messages);

        void onCmdMessage(List<Message> messages);

        void onMessageStatusUpdate();

        void onMessageSent();
    }

    private final Map<String, Conversation> conversations = new LinkedHashMap<>();
    private final List<MessageListener> listeners = new CopyOnWriteArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    ChatManager() {
    }

    /**
     * The conversation with the given party (created when there is none yet).
     */
    public Conversation getConversation(String username) {
        if (username == null) {
            return null;
        }
        synchronized (conversations) {
            Conversation conversation = conversations.get(username);
            if (conversation == null) {
                conversation = new Conversation(username);
                conversations.put(username, conversation);
            }
            return conversation;
        }
    }

    /**
     * @return the stored message with that id, or null
     */
    public Message getMessage(String msgId) {
        if (msgId == null) {
            return null;
        }
        synchronized (conversations) {
            for (Conversation conversation : conversations.values()) {
                Message message = conversation.find(msgId);
                if (message != null) {
                    return message;
                }
            }
        }
        return null;
    }

    /**
     * Stores the message in the conversation with its other party, without sending it.
     */
    public void saveMessage(Message message) {
        Conversation conversation = getConversation(
                message.direct() == Message.Direct.RECEIVE ? message.from() : message.to());
        if (conversation != null) {
            conversation.put(message);
        }
    }

    /**
     * Stores the message in its conversation. No server takes it, so it ends failed and its
     * status callback hears onError.
     */
    public void sendMessage(final Message message) {
        if (message.from() == null) {
            message.setFrom(ChatClient.getInstance().currentUserName());
        }
        message.setStatus(Message.Status.INPROGRESS);
        saveMessage(message);
        message.setStatus(Message.Status.FAIL);
        final Callback callback = message.getMessageStatusCallback();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(ChatClient.ERROR_NOT_AVAILABLE, ChatClient.NOT_AVAILABLE);
                }
                for (MessageListener listener : listeners) {
                    listener.onMessageStatusUpdate();
                }
            }
        });
    }

    public void getEnterpriseWelcome(final ValueCallBack<String> callback) {
        if (callback == null) {
            return;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ChatClient.ERROR_NOT_AVAILABLE, ChatClient.NOT_AVAILABLE);
            }
        });
    }

    public void addMessageListener(MessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(MessageListener listener) {
        listeners.remove(listener);
    }
}
