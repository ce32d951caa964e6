/* Stand-in for the app's IM server (a game's server that can't be had here): a TCP server on 127.0.0.1 speaking the
 * app's newline-terminated XML. It offers a channel on connect, opens the stream for a session the backend stand-in
 * knows and tells the app its channel id (jabber:iq:channel), answers pings, records every line the app sends, and
 * sends the iq and message stanzas a job waits for (iq stanzas: xmlns last on the tag, closed by </iq>). */
package com.leyi.manghe.stub;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImStub {
    static final Pattern SESSION = Pattern.compile("sessionId=\"([^\"]*)\"");
    static final Pattern FROM = Pattern.compile("from=\"([^\"]*)\"");

    final ServerSocket serverSocket;
    final AtomicInteger channels = new AtomicInteger(1);
    /** open streams: session id -> connection */
    final Map<String, Socket> streams = new ConcurrentHashMap<>();
    /** every line the app sent, in order */
    public final List<String> received = new CopyOnWriteArrayList<>();
    volatile BackendStub backend;

    ImStub(int port) throws IOException {
        serverSocket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
    }

    public static ImStub start(int port) throws IOException {
        ImStub im = new ImStub(port);
        Thread accept = new Thread(im::acceptLoop, "im-stub");
        accept.setDaemon(true);
        accept.start();
        return im;
    }

    /** Lets the stand-in check session ids against the backend's logins. */
    public ImStub checkSessionsWith(BackendStub backend) {
        this.backend = backend;
        backend.im = this;
        return this;
    }

    public int port() {
        return serverSocket.getLocalPort();
    }

    public void stop() throws IOException {
        serverSocket.close();
    }

    /** Sends one stanza to the app holding the session's stream; false when that stream isn't open. */
    public boolean send(String sessionId, String stanza) {
        Socket socket = streams.get(sessionId);
        if (socket == null) {
            return false;
        }
        return write(socket, stanza);
    }

    public boolean isOpen(String sessionId) {
        return streams.containsKey(sessionId);
    }

    void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread reader = new Thread(() -> serve(socket), "im-stub-conn");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    void serve(Socket socket) {
        String channelId = "ch" + channels.getAndIncrement();
        String sessionId = null;
        write(socket, "<iq id=\"" + channelId + "\" type=\"set\" xmlns=\"jabber:connect:channel\"></iq>");
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                line = line.trim();
                if (line.isEmpty()) {
                    continue;
                }
                received.add(line);
                if (line.startsWith("<stream:stream")) {
                    Matcher m = SESSION.matcher(line);
                    String sid = m.find() ? m.group(1) : "";
                    if (backend != null && !backend.sessions.containsKey(sid)) {
                        write(socket, "<error>sessionId is invalid</error>");
                    } else {
                        sessionId = sid;
                        streams.put(sid, socket);
                        write(socket, "<stream:stream id=\"" + channelId + "\" from=\"mk\"/>");
                        write(socket, "<iq type=\"set\" channelId=\"" + channelId + "\" xmlns=\"jabber:iq:channel\"></iq>");
                    }
                } else if (line.contains("to=\"ping.mk\"") && line.contains("type=\"set\"")) {
                    Matcher from = FROM.matcher(line);
                    write(socket, line.replace("type=\"set\"", "type=\"result\"")
                            .replace("to=\"ping.mk\"", "to=\"" + (from.find() ? from.group(1) : channelId + "@mk") + "\"")
                            .replaceFirst("from=\"[^\"]*\"", "from=\"ping.mk\""));
                }
            }
        } catch (IOException ignored) {
            // the app closed the connection
        } finally {
            if (sessionId != null) {
                streams.remove(sessionId, socket);
            }
        }
    }

    static boolean write(Socket socket, String stanza) {
        try {
            OutputStream out = socket.getOutputStream();
            synchronized (socket) {
                out.write((stanza + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
