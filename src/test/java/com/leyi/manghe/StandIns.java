package com.leyi.manghe;

import com.leyi.manghe.stub.BackendStub;
import com.leyi.manghe.stub.ImStub;
import com.leyi.manghe.stub.WeChatStub;

import java.io.IOException;
import java.net.ServerSocket;

/** Starts the backend, IM and WeChat web API stand-ins of stubs/server once on 127.0.0.1 and points the app's setting at them. */
public final class StandIns {
    public static BackendStub backend;
    public static ImStub im;
    public static WeChatStub weChat;

    private StandIns() {
    }

    public static synchronized void start() throws IOException {
        if (backend != null) {
            return;
        }
        im = ImStub.start(freePort());
        backend = BackendStub.start(freePort(), im.port());
        im.checkSessionsWith(backend);
        weChat = WeChatStub.start(freePort(), backend);
        System.setProperty("server.host", "127.0.0.1");
        System.setProperty("server.port", String.valueOf(backend.port()));
        System.setProperty("im.port", String.valueOf(im.port()));
        System.setProperty("wechat.api", "127.0.0.1:" + weChat.port());
    }

    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
