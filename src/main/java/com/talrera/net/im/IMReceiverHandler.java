/*
 * Handles each inbound string from the IM connection. It first drops traffic from a channel whose
 * id no longer matches the current one, then dispatches by content: ping replies, iq handling,
 * chat and system messages, session errors and stream-open confirmation. Results reach the rest of
 * the app as EventBus posts, some of them sticky. The static fields are shared with IMClient and
 * IMUtils. context is the channel that IMUtils.writeString writes to, and isOpenStream gates every
 * outgoing message except the stream opener. Idle events close the channel on read timeout, which
 * makes IMClient reconnect, or send a ping when both directions are idle.
 */
package com.talrera.net.im;

import android.text.TextUtils;

import com.talrera.bean.AccountConflictIq;
import com.talrera.bean.ConflictInfo;
import com.talrera.bean.ErrorCode;
import com.talrera.bean.im.Message;
import com.talrera.bean.im.PingBean;
import com.talrera.constant.MyConstants;
import com.talrera.constant.Xmlns;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.main.TopicHomeFragment;
import com.talrera.service.LogService;
import com.talrera.util.LogUtil;

import de.greenrobot.event.EventBus;

import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.timeout.IdleStateEvent;
import io.netty.util.AttributeKey;

import java.net.InetSocketAddress;

public class IMReceiverHandler extends SimpleChannelInboundHandler<String> {
    /**
     * Attribute key under which each channel stores the channel id the server assigned to it;
     * IMUtils.mappingXml sets it.
     */
    public static AttributeKey<String> channelId = AttributeKey.newInstance("channelId");

    public static Channel context;
    public static boolean isOpenStream;
    public static ChannelHandlerContext ctx;

    @Override
    public void channelActive(ChannelHandlerContext ctx) throws Exception {
        super.channelActive(ctx);

        LogUtil.i(String.format("channelActive %s ",((InetSocketAddress)ctx.channel().localAddress()).toString()));
        // Publishes the new channel so IMUtils.writeString can write to it as soon as it is
        // active.
        IMReceiverHandler.context = ctx.channel();
    }

    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // Resetting the flag makes writeString refuse sends until the next connection has opened
        // its stream. The reconnect itself is driven by the close listener in IMClient.
        isOpenStream = false;
        LogUtil.d("与IM服务器连接断开,进行重连");
        LogService.writeLog(App.mContext, "IMReceiverHandler- channelInactive() 与IM服务器连接断开,进行重连");
        super.channelInactive(ctx);
    }

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, String msg) throws Exception {
        String foot = msg + "   channelId>>>" + TopicHomeFragment.channelId;
        LogUtil.i("retro LOG_RECV:" + foot);
        LogService.writeLog(App.mContext, foot);
        LogService.writeLog(App.mContext, "channelId：" + ctx.channel().attr(IMReceiverHandler.channelId).get() + " BoxMainFragment.channelId：" + TopicHomeFragment.channelId);
        // A message is dropped only when both ids are known and differ, meaning it came from a
        // channel other than the current one. If either id is empty, everything passes. Example:
        // channel attribute "A" and current id "B" means the message is ignored.
        if (!TextUtils.isEmpty(ctx.channel().attr(IMReceiverHandler.channelId).get()) && !TextUtils.isEmpty(TopicHomeFragment.channelId) && !TextUtils.equals(ctx.channel().attr(IMReceiverHandler.channelId).get(), TopicHomeFragment.channelId)) {
            return ;
        }
        if (msg.contains(Xmlns.PING)) {
            PingBean pingBean = IMUtils.parseXml(msg, PingBean.class);
            // Only server-initiated "set" pings are answered, by swapping from and to and setting
            // the type to "result"; other ping types are ignored.
            if (pingBean != null && TextUtils.equals(pingBean.type, "set")) {
                String from = pingBean.from;
                pingBean.from = pingBean.to;
                pingBean.to = from;
                pingBean.type = "result";
                IMUtils.writeString(pingBean.toString());
            }
        } else if (msg.startsWith("<iq")) {
            if (msg.contains("jabber:connect:channel")) {
                // The server's channel iq is the cue to send the stream opener.
                IMClient.openStream();

            } else if (!msg.contains("newTitleComment") && !msg.contains("newReplyComment") && !msg.contains("newUserFavor") && msg.contains("accountConflict")) {

                AccountConflictIq accountConflictIq = IMUtils.parseXml(msg, AccountConflictIq.class);
                if (accountConflictIq != null && accountConflictIq.error != null) {
                    String code = accountConflictIq.error.code;
                    // Error code "1" posts ConflictInfo(10) and "2" posts ConflictInfo(110). Any
                    // other code, a missing error or a parse failure posts ConflictInfo(0). Sticky
                    // posts stay available to subscribers that register later.
                    if (TextUtils.equals("1", code)) {

                        LogUtil.i("账号封禁");
                        EventBus.getDefault().postSticky(new ConflictInfo(10));
                    } else if (TextUtils.equals("2", code)) {
                        LogUtil.i("设备封禁");
                        EventBus.getDefault().postSticky(new ConflictInfo(110));
                    } else {
                        LogUtil.d("被挤下线了!!!");
                        EventBus.getDefault().postSticky(new ConflictInfo(0));
                    }
                } else {
                    LogUtil.d("被挤下线了!!!");
                    EventBus.getDefault().postSticky(new ConflictInfo(0));
                }
                return;
            }
            // 其余 iq 按命名空间映射到对应的实体类
            // An iq without a namespace maps to nothing.
            int xmlnsIndex = msg.indexOf("xmlns=");
            if (xmlnsIndex < 0) {
                return;
            }
            // Adding 7 skips the characters xmlns=" and the cut below stops one character before
            // the next ">". Example: for xmlns="a:b"> the key is a:b. For the self-closing
            // xmlns="a:b"/> the cut gives a:b" and the quote is then removed. The first xmlns=
            // anywhere in the message is used, so it must be the last attribute of the iq tag.
            String namespace = msg.substring(xmlnsIndex + 7, msg.length());
            String xmlStr = namespace.substring(0, namespace.indexOf(">") - 1).replace("\"", "");
            // The text between the first ">" and "</iq>", "x" in the example above. A self-closing
            // iq (<iq type="result" xmlns="a:b"/>) has an empty body.
            int bodyEnd = msg.indexOf("</iq>");
            String body = bodyEnd < 0 ? "" : msg.substring(msg.indexOf(">") + 1, bodyEnd);
            // The boolean result is not used here.
            IMUtils.mappingXml(xmlStr, body, msg, ctx);
        } else if (msg.startsWith("<message")) {

            Message message = IMUtils.parseXml(msg, Message.class);
            if (message == null) {
                return;
            }

            if (TextUtils.isEmpty(message.at)) {
                // A missing timestamp is filled with the current time in whole seconds, as a
                // decimal string.
                message.at = System.currentTimeMillis() / 1000 + "";
            }
            if ("system".equals(message.type)){
                // System messages are stored and announced with event 1001. They are then
                // acknowledged by sending the same object back with addresses swapped, an empty
                // body and type "result".
                message.save();
                EventBus.getDefault().post(1001);

                String to = message.from;
                message.from = message.to;
                message.to = to;
                message.body = "";
                message.type = "result";

                IMUtils.sendMessage(message);

                // Event 1014 is posted only for newstype "sendDoll" or "addAddr".
                if (TextUtils.equals(message.newstype,"sendDoll")||TextUtils.equals(message.newstype,"addAddr")){
                    EventBus.getDefault().post(MsgEvent.obtain(1014));
                }
            }
            // For system messages, the object posted here is the acknowledged one, already swapped
            // and emptied above.
            EventBus.getDefault().post(message);
        } else if (msg.contains("sessionId is invalid")) {

            EventBus.getDefault().postSticky(new ErrorCode(302));
        } else if (msg.contains("<stream:stream")) {
            // Confirms the opener sent by IMClient.openStream; from now on writeString lets all
            // messages through. Event 1004 follows only when a room id is set.
            isOpenStream = true;
            LogUtil.i("开流成功！");
            LogService.writeLog(App.mContext, "开流成功！");
            if (!TextUtils.isEmpty(MyConstants.MY_ENTER_ROOMID)) {
                EventBus.getDefault().post(1004);
            }
        }

    }

    /**
     * 空闲事件：读超时关闭连接，读写均空闲时发送心跳
     */
    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {
        super.userEventTriggered(ctx, evt);
        // The context is kept in a static field so it can be used outside the pipeline.
        IMReceiverHandler.ctx = ctx;
        if (evt instanceof IdleStateEvent) {
            IdleStateEvent second = (IdleStateEvent) evt;
            switch (second.state()) {
                case READER_IDLE:
                    LogUtil.d("retro LOG 读取超时 ");
                    // Closing fires the close listener in IMClient, which reconnects after 3
                    // seconds.
                    ctx.close();
                    break;
                case WRITER_IDLE:
                    LogUtil.d("retro LOG 写入超时 ");
                    break;
                case ALL_IDLE:
                    // When neither reads nor writes have happened, a ping request is sent to keep
                    // the connection alive.
                    IMUtils.sendRequestPing();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void channelUnregistered(ChannelHandlerContext ctx) throws Exception {

    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) {
    }
}
