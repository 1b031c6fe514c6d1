// Stand-in for the Easemob UI kit's UserProfileManager (not served): keeps an uploaded avatar in memory
// as the signed-in user's.
package com.easemob.chatuidemo.parse;

import com.hyphenate.chat.EMClient;

import java.util.HashMap;
import java.util.Map;

public class UserProfileManager {
    private final Map<String, byte[]> avatars = new HashMap<String, byte[]>();

    /** Keeps the picture as the signed-in user's avatar and answers its name, or null when nobody is signed in. */
    public synchronized String uploadUserAvatar(byte[] data) {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            return null;
        }
        avatars.put(user, data);
        return user + ".png";
    }

    /** The signed-in user's uploaded avatar (not in the kit: how its upload is seen here). */
    public synchronized byte[] getCurrentUserAvatar() {
        return avatars.get(EMClient.getInstance().getCurrentUser());
    }
}
