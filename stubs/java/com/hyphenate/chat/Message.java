/* Stand-in for the Easemob Kefu SDK 1.x (com.hyphenate, not served by any registry): only the members the app calls; no server, messages stay in memory. */
package com.hyphenate.chat;

import com.hyphenate.helpdesk.callback.Callback;
import com.hyphenate.helpdesk.model.Content;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A chat message: direction, sender, receiver, body, time, status and extension attributes
 * (strings or JSON objects).
 */
public class Message {

    public enum Direct {
        SEND,
        RECEIVE
    }

    public enum Type {
        TXT
    }

    public enum Status {
        CREATE,
        INPROGRESS,
        SUCCESS,
        FAIL
    }

    private final Direct direct;
    private final Type type;
    private String msgId = UUID.randomUUID().toString();
    private String from;
    private String to;
    private EMMessageBody body;
    private long msgTime = System.currentTimeMillis();
    private volatile Status status = Status.CREATE;
    private final Map<String, Object> attributes = new HashMap<>();
    private volatile Callback messageStatusCallback;

    private Message(Direct direct, Type type) {
        this.direct = direct;
        this.type = type;
    }

    public static Message createReceiveMessage(Type type) {
        return new Message(Direct.RECEIVE, type);
    }

    /**
     * A text message from the signed-in user to the given receiver.
     */
    public static Message createTxtSendMessage(String content, String to) {
        Message message = new Message(Direct.SEND, Type.TXT);
        message.setBody(new EMTextMessageBody(content));
        message.setTo(to);
        message.setFrom(ChatClient.getInstance().currentUserName());
        return message;
    }

    public Direct direct() {
        return direct;
    }

    public Type getType() {
        return type;
    }

    public String messageId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String from() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String to() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public EMMessageBody body() {
        return body;
    }

    public void setBody(EMMessageBody body) {
        this.body = body;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMessageTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setMessageStatusCallback(Callback callback) {
        this.messageStatusCallback = callback;
    }

    Callback getMessageStatusCallback() {
        return messageStatusCallback;
    }

    public synchronized void setAttribute(String key, String value) {
        attributes.put(key, value);
    }

    public synchronized void setAttribute(String key, JSONObject value) {
        attributes.put(key, value);
    }

    /**
     * @return the attribute as a JSON object, or null when it is missing or no JSON object
     */
    public synchronized JSONObject getJSONObjectAttribute(String key) {
        Object value = attributes.get(key);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        if (value instanceof String) {
            try {
                return new JSONObject((String) value);
            } catch (JSONException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Puts the content into its container attribute (e.g. an order card under "msgtype").
     */
    public synchronized void addContent(Content content) {
        if (content == null) {
            return;
        }
        try {
            JSONObject container = getJSONObjectAttribute(content.getParentName());
            if (container == null) {
                container = new JSONObject();
            }
            container.put(content.getName(), content.getContent());
            attributes.put(content.getParentName(), container);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", body:" + body + "}";
    }
}
