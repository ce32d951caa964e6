package com.talrera.net.im;

import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.socket.SocketChannel;
import io.netty.handler.codec.LineBasedFrameDecoder;
import io.netty.handler.codec.string.StringDecoder;
import io.netty.handler.codec.string.StringEncoder;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.CharsetUtil;

/**
 * Pipeline of the IM connection: one newline-terminated XML stanza per frame, read and written as
 * UTF-8 Strings. The idle handler fires READER_IDLE after 60 s without input (the handler closes
 * and the client reconnects) and ALL_IDLE after 20 s without traffic (the handler sends a ping).
 */
public class IMInitializer extends ChannelInitializer<SocketChannel> {
    private static final int MAX_FRAME_LENGTH = 1024 * 1024;
    private static final int READER_IDLE_SECONDS = 60;
    private static final int WRITER_IDLE_SECONDS = 0;
    private static final int ALL_IDLE_SECONDS = 20;

    @Override
    protected void initChannel(SocketChannel ch) {
        ChannelPipeline pipeline = ch.pipeline();
        pipeline.addLast(new IdleStateHandler(READER_IDLE_SECONDS, WRITER_IDLE_SECONDS, ALL_IDLE_SECONDS));
        pipeline.addLast(new LineBasedFrameDecoder(MAX_FRAME_LENGTH));
        pipeline.addLast(new StringDecoder(CharsetUtil.UTF_8));
        pipeline.addLast(new StringEncoder(CharsetUtil.UTF_8));
        pipeline.addLast(new IMReceiverHandler());
    }
}
