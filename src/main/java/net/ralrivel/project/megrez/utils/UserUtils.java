/*
 * Static helpers for chat contacts in the app. User lookups read maps from DemoDBManager, trying
 * the exact name and then its upper-case form, and fall back to a new User that holds only the
 * name. Avatar loaders feed those users or raw paths into Picasso, which shows the bundled default
 * avatar when no path is set. Avatar upload and invitation acceptance each run on a new background
 * thread. updateHeader derives the index letter for a contact list, and getUnreadMessageCount
 * counts unread messages outside chat rooms.
 */
package net.ralrivel.project.megrez.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.db.DemoDBManager;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.User;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.util.HanziToPinyin;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.util.Map;

import net.ralrivel.project.megrez.R;
import net.ralrivel.project.megrez.dictionary.RoleTypeEnum;
import net.ralrivel.project.megrez.global.AppConfig;
import net.ralrivel.project.megrez.global.EnvironmentConfig;
import net.ralrivel.project.megrez.global.SessionManager;
import net.ralrivel.project.megrezlib.util.StringUtils2;

public class UserUtils {

    public static int getZero()
    {
        return 0;
    }

    /**
     * 根据username获取相应user
     * @param username
     * @return
     */
    public static User findContact(String username) {
        // The contact map is filtered by the username column. The second lookup with the
        // upper-cased name covers keys stored in upper case, so "abc" falls back to "ABC".
        Map<String,User> map = DemoDBManager.getInstance().getContactList("username",username);
        User user = map.get(username);
        if (user == null) {
            user = map.get(username.toUpperCase());
        }
        // The result is never null. Callers get a placeholder that carries only the username, with
        // no avatar.
        if (user == null) {
            //如果找不到，那么就返回一个空的user
            user = new User(username);
        }
        return user;
    }

    /**
     * 根据用户头像
     * @param context 上下文对象
     * @param imageView
     * @param avatar 根据用户的头像
     */
    public static void loadAvatarPath(Context context, ImageView imageView, String avatar) {
        // An empty path shows the bundled default without any network load. Otherwise the path is
        // treated as relative and appended to the web base URL, and the default shows while
        // loading.
        if (StringUtils2.isEmpty(avatar)) {
            Picasso.with(context).load(R.mipmap.default_avatar).into(imageView);
        } else {
            Picasso.with(context).load(EnvironmentConfig.getInstance().getWebUrl() + avatar).placeholder(R.mipmap.default_avatar).into(imageView);
        }
    }

    /**
     * 设置用户头像
     * @param context 上下文对象
     * @param user
     * @param imageView
     */
    public static void loadUserAvatar(Context context, User user, ImageView imageView) {
        // Unlike loadAvatarPath, the stored avatar goes through AppConfig.formatPath before being
        // appended to the base URL.
        if (user != null && user.getAvatar() != null && !user.getAvatar().equals("")) {
            Picasso.with(context).load(EnvironmentConfig.getInstance().getWebUrl() + AppConfig.getInstance().formatPath(user.getAvatar())).placeholder(R.mipmap.default_avatar).into(imageView);
        } else {
            Picasso.with(context).load(R.mipmap.default_avatar).into(imageView);
        }
    }

    /**
     * 根据用户名去加载用户的头像
     * @param context 上下文对象
     * @param username 用户名
     * @param imageView
     */
    public static void loadAvatarByUsername(Context context, String username, ImageView imageView) {
        User user = findContact(username);
        if (user == null) {
            user = findContactOrGroup(username);
        }

        // A user without an avatar gets the bundled default. Otherwise the raw avatar path is
        // appended to the base URL without formatPath.
        if (user == null || StringUtils2.isEmpty(user.getAvatar())) {
            Picasso.with(context).load(R.mipmap.default_avatar).into(imageView);
        }else {
            Picasso.with(context).load(EnvironmentConfig.getInstance().getWebUrl() + user.getAvatar()).placeholder(R.mipmap.default_avatar).into(imageView);
        }
    }

    /**
     * 设置当前用户头像
     */
    public static void uploadAvatar(final Bitmap bitmap){
        // PNG encoding and the upload run off the caller's thread. The bitmap is read later on
        // that thread, so it must not be recycled before the upload finishes.
        new Thread(new Runnable() {
            @Override
            public void run() {
                DemoHXSDKHelper demoHXSDKHelper = (DemoHXSDKHelper)HXSDKHelper.getInstance();
                demoHXSDKHelper.getUserProfileManager().uploadUserAvatar(bitmapToPngBytes(bitmap));
            }
        }).start();
    }

    public static void acceptInvitation(final InviteMessage inviteMessage) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null group id marks a friend request, and any other value marks a group join
                // request. Failures are only printed, and the caller gets no result.
                try {
                    //同意邀请
                    if (inviteMessage.getGroupId() == null) {
                        //同意好友请求
                        EMClient.getInstance().contactManager().acceptInvitation(inviteMessage.getFrom());
                    } else {
                        //同意加群申请
                        EMClient.getInstance().groupManager().acceptApplication(inviteMessage.getFrom(), inviteMessage.getGroupId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * 头像，名字的首字母
     * @param user
     */
    public static void updateHeader(User user) {
        String namestr;
        // Admin, Teacher and SchoolTeacher viewers always see the real name. Other viewers see the
        // nickname if one is set. A current session user must exist, and the chosen name must be
        // non-empty, or charAt(0) throws.
        int roleCode = SessionManager.getInstance().getCurrentUser().getRoleCode();
        if (roleCode == RoleTypeEnum.Admin.getCode() || roleCode == RoleTypeEnum.Teacher.getCode() ||roleCode == RoleTypeEnum.SchoolTeacher.getCode()) {
            namestr = user.getRealName();
        } else if (user.getNick() == null){
            namestr = user.getRealName();
        } else {
            namestr = user.getNick();
        }
        // The special "item_new_friends" entry gets an empty header instead of a letter.
        if (user.getUsername().equals("item_new_friends")) {
            user.setHeader("");
        }else if (Character.isDigit(namestr.charAt(0))) {
            user.setHeader("#");
        } else {
            // The first character is converted to pinyin and the first letter is upper-cased, so
            // "Anna" gives "A". A result outside a to z is replaced with "#". A name starting with
            // a digit, such as "3d", already took the "#" branch above.
            user.setHeader(HanziToPinyin.getInstance().get(namestr.substring(0, 1)).get(0).target.substring(0, 1).toUpperCase());
            char header = user.getHeader().toLowerCase().charAt(0);
            if (header < 'a' || header > 'z') {
                user.setHeader("#");
            }
        }

    }

    /**
     * 获取未读消息数
     * @return
     */
    public static int getUnreadMessageCount(){
        // Chat room unread counts are subtracted from the SDK total. For example, a total of 12
        // with two chat rooms holding 3 and 4 unread returns 5.
        int unreadMsgCountTotal = 0;
        int chatroomUnreadMsgCount = 0;
        unreadMsgCountTotal = EMClient.getInstance().chatManager().getUnreadMsgsCount();
        for(EMConversation conversation:EMClient.getInstance().chatManager().getAllConversations().values()){
            if(conversation.getType() == EMConversation.EMConversationType.ChatRoom)
                chatroomUnreadMsgCount=chatroomUnreadMsgCount+conversation.getUnreadMsgCount();
        }

        return unreadMsgCountTotal-chatroomUnreadMsgCount;
    }

    /**
     * 根据环信用户id获取环信用户；group获取不到，就去contact获取
     * @param username
     * @return
     */
    public static User findContactOrGroup(String username){

        User user = null;
        // Group contacts are loaded unfiltered and checked first. Only a miss there falls through
        // to the filtered contact list, with the same upper-case retry at each step.
        Map<String,User> groupMap = DemoDBManager.getInstance().getGroupContactList(null, null);
        user = groupMap.get(username);
        if (user == null) {
            user = groupMap.get(username.toUpperCase());
        }

        if (user == null) {
            Map<String,User> map = DemoDBManager.getInstance().getContactList("username",username);
            user = map.get(username);
            if (user == null) {
                user = map.get(username.toUpperCase());
            }
        }
        if (user == null) {
            //如果找不到，那么就返回一个空的user
            user = new User(username);
        }
        return user;
    }

    /**
     * PNG is lossless, so Android ignores the quality value of 100. The whole encoded image is
     * held in memory before being returned.
     */
    public static byte[] bitmapToPngBytes(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }
}
