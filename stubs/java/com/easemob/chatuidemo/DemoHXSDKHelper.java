// Stand-in for the Easemob UI kit's DemoHXSDKHelper (not served): the app's one HXSDKHelper.
package com.easemob.chatuidemo;

import android.content.Context;

import com.easemob.applib.controller.HXSDKHelper;

public class DemoHXSDKHelper extends HXSDKHelper {

    public static DemoHXSDKHelper getInstance(Context context) {
        if (me == null) {
            me = new DemoHXSDKHelper();
        }
        return (DemoHXSDKHelper) me;
    }
}
