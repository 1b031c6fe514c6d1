// Stand-in for the Easemob UI kit's DemoApplication (not served): the nick shown in chat.
package com.easemob.chatuidemo;

public class DemoApplication {
    public static String currentUserNick = "";
}
