package net.ralrivel.project.megrez.utils;

import static net.ralrivel.project.megrez.AppTestSupport.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.db.DemoDBManager;
import com.easemob.chatuidemo.domain.InviteMessage;
import com.easemob.chatuidemo.domain.User;
import com.easemob.chatuidemo.parse.UserProfileManager;
import com.google.gson.Gson;
import com.hyphenate.chat.EMChatManager;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMConversation.EMConversationType;
import com.hyphenate.chat.EMMessage;

import java.time.Duration;

import net.ralrivel.project.megrez.AppTestSupport;
import net.ralrivel.project.megrez.function.login.LoginHandler;
import net.ralrivel.project.megrez.global.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UserUtilsTest {
    // The widths of the router's avatar/stu20230101.png and of mipmap/default_avatar.png.
    private static final int AVATAR = 64;
    private static final int DEFAULT_AVATAR = 96;

    private final DemoDBManager db = DemoDBManager.getInstance();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        AppTestSupport.freshStart();
        signInAs(4);
    }

    private static User user(String json) {
        return new Gson().fromJson(json, User.class);
    }

    private static void signInAs(int roleCode) {
        SessionManager.getInstance().saveUser(user("{\"username\":\"me\",\"roleCode\":" + roleCode + "}"));
    }

    private static InviteMessage invite(String from, String groupId) {
        InviteMessage message = new InviteMessage();
        message.setFrom(from);
        message.setGroupId(groupId);
        return message;
    }

    private static String header(String json) {
        User user = user(json);
        UserUtils.updateHeader(user);
        return user.getHeader();
    }

    /** The width of the view's picture; moves the clock on, since Picasso hands its results over in timed batches. */
    private static int width(ImageView view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void acceptedRequestsAreFoundAsContactAndGroupMember() throws Exception {
        UserUtils.acceptInvitation(invite("FRIEND8", null));
        UserUtils.acceptInvitation(invite("MEMBER8", "group8"));
        waitFor(() -> db.getContactList(null, null).containsKey("FRIEND8")
                && db.getGroupContactList(null, null).containsKey("MEMBER8"));
        User friend = db.getContactList(null, null).get("FRIEND8");
        assertSame(friend, UserUtils.findContact("friend8"));
        assertSame(friend, UserUtils.findContactOrGroup("friend8"));
        assertSame(db.getGroupContactList(null, null).get("MEMBER8"), UserUtils.findContactOrGroup("member8"));
        assertNull(db.getContactList(null, null).get("MEMBER8"));

        User stranger = UserUtils.findContact("nobody8");
        assertEquals("nobody8", stranger.getUsername());
        assertNull(stranger.getAvatar());
    }

    @Test
    public void groupMemberComesBeforeContactOfSameName() throws Exception {
        UserUtils.acceptInvitation(invite("both8", null));
        UserUtils.acceptInvitation(invite("both8", "group8"));
        waitFor(() -> db.getContactList(null, null).containsKey("both8")
                && db.getGroupContactList(null, null).containsKey("both8"));
        User member = db.getGroupContactList(null, null).get("both8");
        assertNotSame(member, db.getContactList(null, null).get("both8"));
        assertSame(member, UserUtils.findContactOrGroup("both8"));
    }

    @Test
    public void avatarsComeFromWebAddress() throws Exception {
        db.saveContact(user("{\"username\":\"stu20230101\",\"avatar\":\"avatar/stu20230101.png\"}"));
        ImageView byPath = new ImageView(context);
        ImageView byUser = new ImageView(context);
        ImageView byName = new ImageView(context);
        UserUtils.loadAvatarPath(context, byPath, "avatar/stu20230101.png");
        UserUtils.loadUserAvatar(context, user("{\"avatar\":\"/avatar/stu20230101.png\"}"), byUser);
        UserUtils.loadAvatarByUsername(context, "stu20230101", byName);
        waitFor(() -> width(byPath) == AVATAR && width(byUser) == AVATAR && width(byName) == AVATAR);
    }

    @Test
    public void defaultAvatarWhenThereIsNone() throws Exception {
        ImageView byPath = new ImageView(context);
        ImageView byUser = new ImageView(context);
        ImageView byName = new ImageView(context);
        UserUtils.loadAvatarPath(context, byPath, "");
        UserUtils.loadUserAvatar(context, user("{\"username\":\"stu20230102\",\"avatar\":\"\"}"), byUser);
        UserUtils.loadAvatarByUsername(context, "nobody8", byName);
        waitFor(() -> width(byPath) == DEFAULT_AVATAR && width(byUser) == DEFAULT_AVATAR
                && width(byName) == DEFAULT_AVATAR);
    }

    @Test
    public void uploadAvatarHandsPngToProfileManager() throws Exception {
        new LoginHandler().loginEasemob(user("{\"username\":\"upload8\"}"));
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        UserUtils.uploadAvatar(bitmap);
        UserProfileManager profiles = ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getUserProfileManager();
        waitFor(() -> profiles.getCurrentUserAvatar() != null);
        assertArrayEquals(UserUtils.bitmapToPngBytes(bitmap), profiles.getCurrentUserAvatar());
    }

    @Test
    public void headerIsFirstLetterThroughPinyin() {
        assertEquals("X", header("{\"username\":\"a\",\"realName\":\"李明\",\"nick\":\"小明\"}"));
        assertEquals("L", header("{\"username\":\"a\",\"realName\":\"李明\"}"));
        assertEquals("A", header("{\"username\":\"a\",\"realName\":\"王芳\",\"nick\":\"amy\"}"));
        assertEquals("#", header("{\"username\":\"a\",\"nick\":\"9班\"}"));
        assertEquals("#", header("{\"username\":\"a\",\"nick\":\"@amy\"}"));
        assertEquals("", header("{\"username\":\"item_new_friends\",\"nick\":\"新朋友\"}"));
    }

    @Test
    public void staffSortByRealName() {
        for (int staff = 1; staff <= 3; staff++) {
            signInAs(staff);
            assertEquals("W", header("{\"username\":\"a\",\"realName\":\"王芳\",\"nick\":\"amy\"}"));
        }
    }

    private static void receive(EMConversation conversation, int count) {
        for (int i = 0; i < count; i++) {
            conversation.appendMessage(EMMessage.createReceiveMessage(EMMessage.Type.TXT));
        }
    }

    @Test
    public void unreadCountLeavesOutChatRooms() {
        EMChatManager chat = EMClient.getInstance().chatManager();
        chat.getAllConversations().clear();
        receive(chat.getConversation("stu20230102", EMConversationType.Chat, true), 4);
        receive(chat.getConversation("group8", EMConversationType.GroupChat, true), 3);
        receive(chat.getConversation("room8", EMConversationType.ChatRoom, true), 5);
        assertEquals(7, UserUtils.getUnreadMessageCount());
    }
}
