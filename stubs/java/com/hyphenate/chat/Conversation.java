/* Stand-in for the Easemob Kefu SDK 1.x (com.hyphenate, not served by any registry): only the members the app calls; no server, messages stay in memory. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * The messages exchanged with one party, oldest first.
 */
public class Conversation {

    private final String conversationId;
    private final List<Message> messages = new ArrayList<>();

    Conversation(String conversationId) {
        this.conversationId = conversationId;
    }

    public String conversationId() {
        return conversationId;
    }

    /**
     * @return a copy of the messages
     */
    public synchronized List<Message> getAllMessages() {
        return new ArrayList<>(messages);
    }

    /**
     * Adds the message, or replaces the one with the same id.
     */
    synchronized void put(Message message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).messageId().equals(message.messageId())) {
                messages.set(i, message);
                return;
            }
        }
        messages.add(message);
    }

    synchronized Message find(String msgId) {
        for (Message message : messages) {
            if (message.messageId().equals(msgId)) {
                return message;
            }
        }
        return null;
    }
}
