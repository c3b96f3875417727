// Stand-in for Hyphenate's EMChatManager: conversations and sent messages kept in memory; listeners hear messages delivered with receiveMessage.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMChatManager {
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new ArrayList<>();

    public synchronized void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public synchronized void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /**
     * The message is only stored under its recipient. Nothing is sent and no status callback runs,
     * unlike Hyphenate, which delivers it and reports the result through the message's callback.
     */
    public void sendMessage(EMMessage message) {
        conversation(message.getTo()).add(message);
    }

    public void receiveMessage(EMMessage message) {
        conversation(message.getFrom()).add(message);
        List<EMMessageListener> current;
        synchronized (this) {
            current = new ArrayList<>(listeners);
        }
        for (EMMessageListener listener : current) {
            listener.onMessageReceived(Collections.singletonList(message));
        }
    }

    private synchronized EMConversation conversation(String id) {
        EMConversation conversation = conversations.get(id);
        if (conversation == null) {
            conversation = new EMConversation(id);
            conversations.put(id, conversation);
        }
        return conversation;
    }
}
