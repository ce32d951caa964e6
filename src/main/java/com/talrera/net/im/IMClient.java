/*
 * Keeps one Netty TCP connection to the IM server in static state and rebuilds it whenever it
 * fails or closes. connectSSL builds a new event loop group and bootstrap, installs a connect
 * listener, then calls doConnect. doConnect blocks until the attempt ends and hooks the channel's
 * close. A failed connect or a closed channel schedules forceConnect three seconds later, which
 * tears down through disconnect, clears future and starts again with connectSSL. The field future
 * acts as an in-progress flag, so only one connect runs at a time.
 */
package com.talrera.net.im;

import android.text.TextUtils;

import com.talrera.module.app.App;
import com.talrera.service.LogService;
import com.talrera.util.LogUtil;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.nio.NioSocketChannel;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

public class IMClient {
    static EventLoopGroup clientGroup;
    private static Bootstrap bootstrap;
    /**
     * Counts failed connect attempts; it is only ever incremented.
     */
    private static int count;
    private static ChannelFuture future = null;
    private static ChannelFutureListener futureListener;
    public static String HOST = "192.168.20.136";
    public static int PORT = 8993;
    static Channel channel;
    private static boolean getReLoginQuest = false;

    public static void connectSSL() {
        try {
            clientGroup = new NioEventLoopGroup();
            bootstrap = new Bootstrap();
            bootstrap.group(clientGroup);
            bootstrap.channel(NioSocketChannel.class);

            bootstrap.handler(new IMInitializer());
            bootstrap.option(ChannelOption.TCP_NODELAY, true);

            bootstrap.option(ChannelOption.SO_KEEPALIVE, true);

            // On success the listener detaches itself and clears future so a later doConnect is
            // allowed. On failure it retries on the failed channel's event loop after 3 seconds.
            futureListener = channelFuture -> {
                if (channelFuture.isSuccess()) {
                    LogService.writeLog(App.mContext, "IMClient-connectSSL() 移除监听，重置");
                    future.removeListener(futureListener);
                    future = null;
                    IMReceiverHandler.context = channel;
                } else {
                    LogUtil.i("retro LOG_doConnect:重新连接IM服务器失败");
                    LogService.writeLog(App.mContext, "重新连接IM服务器失败");
                    count++;

                    channelFuture.channel().eventLoop().schedule(() -> {
                        LogUtil.i("connectSSL 进行重连");
                        forceConnect();
                    }, 3, TimeUnit.SECONDS);
                }
            };
            doConnect();
        } catch (Exception es) {
            es.printStackTrace();

        }

    }

    /**
     * 断开链接
     */
    public static void disconnect() {
        // Removing the listener before closing means a connect that is still pending can no longer
        // trigger its success or retry branch.
        if (futureListener != null && future != null) {
            future.removeListener(futureListener);
            LogService.writeLog(App.mContext, "IMClient-doConnect() 去连接服务器" + future.toString());
        }
        if (clientGroup != null) {
            if (channel != null) {
                channel.disconnect();
                channel.close();
            }
            // Fields are left set here; forceConnect clears future and connectSSL replaces the
            // group and bootstrap.
            clientGroup.shutdownGracefully();
        }
    }

    public static void doConnect() {

        // A non-null future means an attempt is pending or its result has not been handled, so a
        // second call connects nothing. bootstrap must already have been built by connectSSL.
        if (future != null) {
            return;
        }
        try {

            LogUtil.i("retro LOG_doConnect。。。。。。。。。。。" + HOST + PORT);
            LogService.writeLog(App.mContext, "开始连接到服务器" + HOST + PORT);
            ChannelFuture connectFuture = bootstrap.connect(new InetSocketAddress(HOST, PORT));
            future = connectFuture;
            LogService.writeLog(App.mContext, "IMClient-doConnect() 去连接服务器" + connectFuture.toString());
            // Netty runs a listener at once if the future has already completed, so adding it
            // after connect still sees the result.
            connectFuture.addListener(futureListener);//连接结果监听
            // sync() blocks the caller until the attempt ends and throws on failure. In that case
            // the close hook below is never attached, and retrying depends on futureListener
            // alone.
            channel = connectFuture.sync().channel();
            // Any close of this channel, including the read-timeout close in IMReceiverHandler,
            // schedules a full reconnect 3 seconds later.
            channel.closeFuture().addListener(new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture channelFuture) throws Exception {
                    LogUtil.i("retro 重连IM中");
                    LogService.writeLog(App.app, "retro 重连IM中");
                    channelFuture.channel().eventLoop().schedule(() -> {
                        LogUtil.i("closeFuture 进行重连");
                        forceConnect();
                    }, 3, TimeUnit.SECONDS);
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
            LogUtil.i("retro LOG_doConnect:关闭连接");
        }
    }

    public static void forceConnect() {
        LogService.writeLog(App.mContext, "IMClient-forceConnect() 调用doConnect");
        if (clientGroup != null) {
            disconnect();
        }
        // Clearing future lets doConnect proceed even if the previous attempt never reported back.
        future = null;
        connectSSL();
    }


    public static void openStream() {
        LogService.writeLog(App.mContext, "IMClient-openStream() 调用开流");
        LogUtil.i("retro LOG_doConnect连接服务器:.........连接IM服务器成功");
        // The stream opener carries the session id. With an empty sid nothing is sent,
        // IMReceiverHandler.isOpenStream stays false, and writeString keeps refusing other
        // messages.
        if (!TextUtils.isEmpty(App.myAccount.data.sid)) {
            LogService.writeLog(App.mContext, "准备发送开流协议");
            IMUtils.writeString("<stream:stream sessionId=\"" + App.myAccount.data.sid + "\" xmlns:ns2=\"jabber:client\" xmlns:stream=\"http://etherx.jabber.org/streams\"/>");
        }
        LogService.writeLog(App.mContext, "连接IM服务器成功");
    }
}
