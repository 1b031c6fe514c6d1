// Stand-in for the Easemob IM SDK's EMMessage (the SDK is not served): a message, unread when received.
package com.hyphenate.chat;

public class EMMessage {

    public enum Type {
        TXT
    }

    private boolean unread;

    /**
     * The type is ignored here; the SDK's message keeps it.
     */
    public static EMMessage createReceiveMessage(Type type) {
        EMMessage message = new EMMessage();
        message.unread = true;
        return message;
    }

    public boolean isUnread() {
        return unread;
    }
}
