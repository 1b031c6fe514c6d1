// Stand-in for the Easemob UI kit's User (not served): the app's user, filled by Gson from the
// router's sign-in answer.
package com.easemob.chatuidemo.domain;

public class User {
    private String username;
    private String loginUsername;
    private String password;
    private String userId;
    private String realName;
    private String nick;
    private String avatar;
    private String header;
    private int roleCode;
    private int isSignAgreement;
    private int checkedLogin;
    private int unreadNoticeCount;
    private String appPackageUrl;
    private int appVersionCode;
    private int forceUpdate;

    public User() {
    }

    public User(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }

    public String getLoginUsername() {
        return loginUsername;
    }

    public void setLoginUsername(String loginUsername) {
        this.loginUsername = loginUsername;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getRoleCode() {
        return roleCode;
    }

    public int getIsSignAgreement() {
        return isSignAgreement;
    }

    public int getCheckedLogin() {
        return checkedLogin;
    }

    public void setCheckedLogin(int checkedLogin) {
        this.checkedLogin = checkedLogin;
    }

    public int getUnreadNoticeCount() {
        return unreadNoticeCount;
    }

    public String getAppPackageUrl() {
        return appPackageUrl;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }
}
