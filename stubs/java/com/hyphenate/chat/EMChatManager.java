// Stand-in for the Easemob IM SDK's EMChatManager (the SDK is not served): the conversations of this
// device, kept in memory.
package com.hyphenate.chat;

import java.util.Hashtable;
import java.util.Map;

/**
 * Keyed by name only, so the first creating call fixes a conversation's type; unread counts are
 * summed.
 */
public class EMChatManager {
    private final Map<String, EMConversation> conversations = new Hashtable<String, EMConversation>();

    public synchronized EMConversation getConversation(String username, EMConversation.EMConversationType type,
                                                       boolean createIfNotExists) {
        EMConversation conversation = conversations.get(username);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation(type);
            conversations.put(username, conversation);
        }
        return conversation;
    }

    public Map<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public synchronized int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }
}
