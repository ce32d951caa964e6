/*
 * Converts IM XML to and from objects with Simple XML and sends text over the channel held by
 * IMReceiverHandler. mappingXml routes inbound iqs by looking their namespace up in App.mapping
 * and posting the parsed object on EventBus. When that object is a ChanelIq, it also records the
 * channel id. All outgoing traffic ends in writeString, which checks the network, stream state and
 * channel before writing; sendMessage and the ping helpers build their XML first. Parse and
 * serialize failures are printed and turned into null rather than thrown.
 */
package com.talrera.net.im;

import com.lljjcoder.citylist.Toast.ToastUtils;
import com.talrera.bean.im.ChanelIq;
import com.talrera.bean.im.Message;
import com.talrera.bean.im.PingBean;
import com.talrera.bean.im.XMPPMapping;
import com.talrera.module.app.App;
import com.talrera.module.main.TopicHomeFragment;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.NoFastClickUtils;

import de.greenrobot.event.EventBus;

import io.netty.channel.ChannelHandlerContext;

import java.io.CharArrayWriter;
import java.io.Reader;
import java.util.List;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;

public class IMUtils {

    /**
     * Only the first entry whose xmln equals the namespace is used. The result is true once such
     * an entry is found, even if reading its class fails. It is false when none matches or mapping
     * is null, and also when a Throwable that is not an Exception escapes.
     */
    public static boolean mappingXml(String xmlns, String body, String msg, ChannelHandlerContext context) {
        boolean handled = false;
        try {

            AnnotationStrategy strategy = new AnnotationStrategy();
            Serializer serializer = new Persister(strategy);
            List<XMPPMapping.Mapping> mapping = App.mapping;
            if (mapping != null) {
                for (XMPPMapping.Mapping map : mapping) {
                    if (map.xmln.equals(xmlns)) {
                        handled = true;
                        try {
                            // Entries with full "true" are read from the whole message, others
                            // from the iq body only. The false flag makes the read non-strict, so
                            // elements the class does not declare are tolerated.
                            Object object = serializer.read(Class.forName(map.clazz), "true".equals(map.full) ? msg : body, false);
                            if (object instanceof ChanelIq) {

                                ChanelIq chanelIq = (ChanelIq) object;
                                // The id is stored both on the channel and in
                                // TopicHomeFragment.channelId; IMReceiverHandler drops messages
                                // whose channel attribute differs from the latter.
                                context.channel().attr(IMReceiverHandler.channelId).set(chanelIq.channelId);
                                TopicHomeFragment.channelId = chanelIq.channelId;
                                LogService.writeLog(App.mContext, "放进去 channelId："+context.channel().attr(IMReceiverHandler.channelId).get()+" BoxMainFragment.channelId："+ TopicHomeFragment.channelId);
                            }
                            EventBus.getDefault().post(object);
                        } catch (Exception es) {
                            es.printStackTrace();

                        }
                        break;
                    }
                }
            }
        } catch (Exception e) {

            e.printStackTrace();
        } catch (Throwable e) {
            return false;
        }

        return handled;
    }

    /**
     * Returns null on any parse error, so callers must check the result.
     */
    public static <T> T parseXml(String xml, Class<T> clazz) {
        Serializer serializer = new Persister();
        try {

            return serializer.read(clazz, xml, false);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return null;
    }

    public static void sendRequestPing() {
        PingBean pingBean = new PingBean();
        // The request uses the current channel id as both the sender prefix and the id.
        pingBean.from = TopicHomeFragment.channelId + "@mk";
        pingBean.to = "ping.mk";
        pingBean.id = TopicHomeFragment.channelId;
        pingBean.type = "set";
        IMUtils.writeString(pingBean.toString());

    }

    public static void sendResponsePing(PingBean pingBean) {
        String from = pingBean.from;
        pingBean.from = pingBean.to;
        pingBean.to = from;
        pingBean.type = "result";
        // Unlike the reply built in IMReceiverHandler, this one is serialized with toXml.
        IMUtils.writeString(IMUtils.toXml(pingBean));

    }

    public static String toXml(Object object) {
        Serializer serializer = new Persister();
        CharArrayWriter charArrayWriter = new CharArrayWriter();
        String xml = null;
        try {

            serializer.write(object, charArrayWriter);
            xml = charArrayWriter.toString();
            // Removing newlines leaves the single "\n" appended by writeString as the only line
            // break in what is sent.
            xml = xml.replaceAll("\n", "");


        } catch (Exception e) {

            e.printStackTrace();
        }
        // Returns null when serialization fails, which sendMessage checks for.
        return xml;
    }

    public static boolean writeString(String msg) {

        boolean state = false;
        if (APPUtils.isNetworkAvailable(App.mContext)) {
            // Until IMReceiverHandler.isOpenStream is set, only the stream opener may be sent;
            // anything else is dropped with a warning.
            if (!msg.contains("<stream:stream") && !IMReceiverHandler.isOpenStream) {
                LogUtil.i("retro LOG_SEND:开流异常");
                LogService.writeLog(App.mContext, "开流异常");
                // The toast appears only when NoFastClickUtils.isFastClick(2000) returns false.
                if (!NoFastClickUtils.isFastClick(2000))
                    ToastUtils.showLongToast(App.mContext, "服务器连接异常，尝试重连中...");
            } else if (IMReceiverHandler.context == null) {
                LogUtil.i("retro LOG_SEND:管道为空");
                LogService.writeLog(App.mContext, "管道为空");
                if (!NoFastClickUtils.isFastClick(2000))
                    ToastUtils.showLongToast(App.mContext, "服务器连接异常，尝试重连中...");
            } else {
                // writeAndFlush is asynchronous, so a true result means the write was issued, not
                // that it reached the server.
                IMReceiverHandler.context.writeAndFlush(msg + "\n");
                // 日志中隐藏 sessionId
                String foot = msg.replaceAll("sessionId=\"[^\"]*\"", "sessionId=\"***\"") + "   channelId>>>" + TopicHomeFragment.channelId;
                LogUtil.i("retro LOG_SEND:"+foot);
                LogService.writeLog(App.mContext, foot);
                state = true;
            }
        } else {
            if (!NoFastClickUtils.isFastClick(2000))
                ToastUtils.showLongToast(App.mContext, "未连接到网络,请检查网络连接状态");
        }
        return state;
    }

    public static void sendMessage(Message singleChat) {
        String xml = toXml(singleChat);
        if (xml != null) {
            writeString(xml);
        }
    }

    /**
     * Same as the String version but reads from a Reader, also returning null on failure.
     */
    public static <T> T parseXml(Reader reader, Class<T> clazz) {
        Serializer serializer = new Persister();
        try {

            return serializer.read(clazz, reader, false);
        } catch (Exception e) {

            e.printStackTrace();
        }

        return null;
    }
}
