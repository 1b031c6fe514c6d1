// Stand-in for the Easemob UI kit's DemoHXSDKHelper (not served): the app's one HXSDKHelper.
package com.easemob.chatuidemo;

import android.content.Context;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.parse.UserProfileManager;

public class DemoHXSDKHelper extends HXSDKHelper {
    private UserProfileManager userProfileManager;

    public static DemoHXSDKHelper getInstance(Context context) {
        if (me == null) {
            me = new DemoHXSDKHelper();
        }
        return (DemoHXSDKHelper) me;
    }

    public synchronized UserProfileManager getUserProfileManager() {
        if (userProfileManager == null) {
            userProfileManager = new UserProfileManager();
        }
        return userProfileManager;
    }
}
