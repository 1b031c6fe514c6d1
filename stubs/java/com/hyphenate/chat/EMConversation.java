// Stand-in for the Easemob IM SDK's EMConversation (the SDK is not served): a chat, a group chat or a
// chat room, counting its unread messages.
package com.hyphenate.chat;

public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom
    }

    private final EMConversationType type;
    private int unreadMsgCount;

    EMConversation(EMConversationType type) {
        this.type = type;
    }

    public EMConversationType getType() {
        return type;
    }

    public synchronized int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    /**
     * Only counts an unread message; the SDK also stores it.
     */
    public synchronized boolean appendMessage(EMMessage message) {
        if (message.isUnread()) {
            unreadMsgCount++;
        }
        return true;
    }
}
