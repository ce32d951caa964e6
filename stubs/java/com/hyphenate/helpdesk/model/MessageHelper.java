/* Stand-in for the Easemob Kefu SDK 1.x (com.hyphenate, not served by any registry): only the members the app calls; no server, messages stay in memory. */
package com.hyphenate.helpdesk.model;

import android.os.Handler;
import android.os.Looper;

import com.hyphenate.chat.ChatClient;
import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.callback.Callback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

/**
 * Reads the extension attributes of messages ("msgtype" and "weichat").
 */
public class MessageHelper {

    public enum ExtMsgType {
        GeneralMsg,
        RobotMenuMsg,
        OrderMsg,
        EvaluationMsg
    }

    public static ExtMsgType getMessageExtType(Message message) {
        JSONObject msgtype = message.getJSONObjectAttribute("msgtype");
        if (msgtype != null) {
            if (msgtype.has("order")) {
                return ExtMsgType.OrderMsg;
            }
            if (msgtype.has("choice")) {
                return ExtMsgType.RobotMenuMsg;
            }
        }
        if (isEvaluationRequest(message)) {
            return ExtMsgType.EvaluationMsg;
        }
        return ExtMsgType.GeneralMsg;
    }

    private static boolean isEvaluationRequest(Message message) {
        JSONObject weichat = message.getJSONObjectAttribute("weichat");
        return weichat != null && "inviteEnquiry".equals(weichat.optString("ctrlType"));
    }

    /**
     * @return the attribute as a JSON object, or null
     */
    public static JSONObject getContainerObject(Message message, String key) {
        return message.getJSONObjectAttribute(key);
    }

    /**
     * @return the agent named in "weichat" / "agent", or null
     */
    public static AgentInfo getAgentInfo(Message message) {
        JSONObject weichat = message.getJSONObjectAttribute("weichat");
        JSONObject agent = weichat == null ? null : weichat.optJSONObject("agent");
        if (agent == null) {
            return null;
        }
        return new AgentInfo(agent.optString("userNickname", null), agent.optString("avatar", null));
    }

    /**
     * @return the order card of the message, or null
     */
    public static OrderInfo getOrderInfo(Message message) {
        JSONObject msgtype = message.getJSONObjectAttribute("msgtype");
        JSONObject order = msgtype == null ? null : msgtype.optJSONObject("order");
        return order == null ? null : new OrderInfo(order);
    }

    /**
     * @return the rating request of the message ("weichat" ctrlType inviteEnquiry, degrees in
     * ctrlArgs.evaluationDegree), or null
     */
    public static EvaluationInfo getEvalRequest(Message message) {
        if (!isEvaluationRequest(message)) {
            return null;
        }
        EvaluationInfo info = new EvaluationInfo();
        JSONObject args = message.getJSONObjectAttribute("weichat").optJSONObject("ctrlArgs");
        JSONArray degrees = args == null ? null : args.optJSONArray("evaluationDegree");
        if (degrees != null) {
            for (int i = 0; i < degrees.length(); i++) {
                JSONObject item = degrees.optJSONObject(i);
                if (item == null) {
                    continue;
                }
                EvaluationInfo.Degree degree = new EvaluationInfo.Degree();
                degree.id = item.optInt("id");
                degree.level = item.optInt("level");
                degree.score = item.optInt("score");
                degree.name = item.optString("name", null);
                JSONArray tags = item.optJSONArray("appraiseTags");
                if (tags != null) {
                    for (int j = 0; j < tags.length(); j++) {
                        JSONObject tagJson = tags.optJSONObject(j);
                        if (tagJson != null) {
                            EvaluationInfo.TagInfo tag = new EvaluationInfo.TagInfo();
                            tag.id = tagJson.optString("id", null);
                            tag.name = tagJson.optString("name", null);
                            degree.appraiseTags.add(tag);
                        }
                    }
                }
                info.addDegree(degree);
            }
        }
        return info;
    }

    /**
     * Sends a rating for the message. Ratings go to the Kefu server, which is not available, so
     * the callback hears onError on the main thread.
     */
    public static void sendEvalMessage(Message message, String comment, EvaluationInfo.Degree degree,
                                       List<EvaluationInfo.TagInfo> tags, final Callback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(ChatClient.ERROR_NOT_AVAILABLE, "Kefu server is not available");
            }
        });
    }
}
