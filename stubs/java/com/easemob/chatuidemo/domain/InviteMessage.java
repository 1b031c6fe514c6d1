// Stand-in for the Easemob UI kit's InviteMessage (not served): a friend request (no group id) or an
// application to join a group.
package com.easemob.chatuidemo.domain;

public class InviteMessage {
    private String from;
    private String groupId;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }
}
