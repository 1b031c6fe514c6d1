// Stand-in for the Easemob IM SDK's EMContactManager (the SDK is not served): accepting a friend request
// makes its sender a contact in the kit's DemoDBManager.
package com.hyphenate.chat;

import com.easemob.chatuidemo.db.DemoDBManager;
import com.easemob.chatuidemo.domain.User;

public class EMContactManager {

    public void acceptInvitation(String username) {
        DemoDBManager.getInstance().saveContact(new User(username));
    }
}
