// Stand-in for the Easemob IM SDK's EMGroupManager (the SDK is not served): accepting an application
// makes its sender a group member in the kit's DemoDBManager.
package com.hyphenate.chat;

import com.easemob.chatuidemo.db.DemoDBManager;
import com.easemob.chatuidemo.domain.User;

public class EMGroupManager {

    public void acceptApplication(String username, String groupId) {
        // groupId is ignored; the SDK accepts into that group.
        DemoDBManager.getInstance().saveGroupContact(new User(username));
    }
}
