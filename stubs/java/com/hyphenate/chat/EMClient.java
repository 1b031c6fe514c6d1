// Stand-in for the Easemob IM SDK's EMClient (the SDK is not served): a sign-in that keeps its state
// in memory on this device, and its contact, group and chat managers.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;

public class EMClient {
    private static final EMClient instance = new EMClient();

    private final EMContactManager contactManager = new EMContactManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMChatManager chatManager = new EMChatManager();
    private String currentUser;
    private String currentUserNick;

    public static EMClient getInstance() {
        return instance;
    }

    public void login(String username, String password, EMCallBack callback) {
        currentUser = username;
        // Always succeeds, password ignored; the SDK checks it with its server.
        callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean updateCurrentUserNick(String nick) {
        if (currentUser == null) {
            return false;
        }
        currentUserNick = nick;
        return true;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }
}
