// Stand-in for the Easemob UI kit's HXSDKHelper (not served): keeps the signed-in IM id and password.
package com.easemob.applib.controller;

public class HXSDKHelper {
    protected static HXSDKHelper me;

    private String hxId;
    private String password;

    public static HXSDKHelper getInstance() {
        return me;
    }

    public void setHXId(String hxId) {
        this.hxId = hxId;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
