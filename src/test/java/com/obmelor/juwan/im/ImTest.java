/*
 * Tests the message and contact tabs, the chat screen, notifications and a forced logout against
 * the local IM. send() logs in as the sender, sends one text and idles, so each message exists
 * before the receiver logs in. The receiver is then signed in with imLogin(), and MainActivity or
 * ChatActivity is built directly and checked.
 */
package com.obmelor.juwan.im;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.main.MainTestBase;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.im.activity.ChatActivity;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Conversations, chat, contacts and the IM plumbing on the local IM. */
@RunWith(RobolectricTestRunner.class)
public class ImTest extends MainTestBase {

    /**
     * Leaves the IM signed in as the sender, so callers must log in the receiver afterwards.
     */
    private static void send(String from, String to, String text) {
        imLogin(from);
        Conversation conv = Conversation.createSingleConversation(to, null);
        JMessageClient.sendMessage(conv.createSendMessage(new TextContent(text)));
        idle();
    }

    /** MainActivity of the user the server and the IM have logged in. */
    private static MainActivity main() {
        // Built directly rather than from the splash screen, so it depends on the session the
        // caller has already set up.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    @Test
    public void conversationsShowUnreadAndOpenChat() {
        String me = newUser(1).baseInfo.id;
        // A single message from another IM user gives exactly one unread, shown both on the bottom
        // bar badge and in the conversation row.
        send("92001", me, "hello");
        imLogin(me);
        MainActivity activity = main();
        TextView badge = activity.findViewById(R.id.id_main_message_unread);
        assertEquals("1", badge.getText().toString());
        assertEquals(View.VISIBLE, badge.getVisibility());

        // Tab index 1 is expected to show the conversation list.
        activity.mBottomBar.onTabClicked(1);
        View row = row(activity.findViewById(R.id.rv_conversations), 0);
        assertEquals("hello", ((TextView) row.findViewById(R.id.tv_last_message)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.tv_unread)).getText().toString());
        row.findViewById(R.id.layout_conversation).performClick();
        idle();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat intent names the sender as targetId, opening the conversation with them.
        assertEquals("92001", chat.getStringExtra("targetId"));
    }

    @Test
    public void chatSendsTextAndClearsUnread() {
        send("2102", "2101", "hey");
        imLogin("2101");
        Intent intent = new Intent(App.getInstance(), ChatActivity.class)
                .putExtra("conv_title", "n2102").putExtra("targetId", "2102")
                .putExtra("YOUR_JMESSAGE_APP_KEY", JMessageClient.getMyInfo().getAppKey());
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        // Opening the chat marks its messages read, so total unread drops to zero and the received
        // message is the adapter's only item.
        assertEquals(0, JMessageClient.getAllUnReadMsgCount());
        assertEquals(1, chat.adapter.getItemCount());

        ((EditText) chat.findViewById(R.id.et_message)).setText("hi there");
        chat.findViewById(R.id.btn_send).performClick();
        idle();
        // Sending adds the message to the list and empties the input field.
        assertEquals(2, chat.adapter.getItemCount());
        assertEquals("", ((EditText) chat.findViewById(R.id.et_message)).getText().toString());

        // Switching to the other side shows the new message as unread and as the latest in that
        // conversation.
        imLogin("2102");
        Conversation theirs = JMessageClient.getSingleConversation("2101", null);
        assertEquals(1, theirs.getUnReadMsgCnt());
        assertEquals("hi there", ((TextContent) theirs.getLatestMessage().getContent()).getText());
    }

    @Test
    public void contactsListFriendsAndOpenChat() {
        String me = newUser(1).baseInfo.id;
        // Messages go both ways before the contacts tab opens, and 92202 is expected as the first
        // row.
        send(me, "92202", "hello");
        send("92202", me, "hello back");
        imLogin(me);
        MainActivity activity = main();
        // Tab index 3 is expected to hold the contacts list.
        activity.mBottomBar.onTabClicked(3);
        idle();
        View row = row(activity.findViewById(R.id.rv_contacts), 0);
        assertEquals("92202", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        row.findViewById(R.id.layout_contact).performClick();
        idle();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals("92202", chat.getStringExtra("targetId"));
    }

    @Test
    public void notificationClickOpensChat() {
        send("2301", "2302", "are you there");
        imLogin("2302");
        NotificationManager manager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Logging in as the receiver of a waiting message is expected to post a notification;
        // firing its content intent stands in for a tap.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        try {
            notification.contentIntent.send();
        } catch (Exception e) {
            // PendingIntent.send throws when the intent was cancelled, which is turned into a test
            // failure.
            throw new AssertionError(e);
        }
        idle();
        Intent chat = shadowOf(App.getInstance()).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("2301", chat.getStringExtra("targetId"));
    }

    @Test
    public void kickoutConfirmLogsOut() {
        newUser(1);
        MainActivity activity = main();
        // Logging in as another IM user ends the current IM session, and main is expected to
        // report this with a dialog.
        JMessageClient.register("2402", "2402", null);
        JMessageClient.login("2402", "2402", null);
        idle();
        // Confirming the dialog must clear both the IM user and the local user data and open
        // login.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        idle();
        assertNull(JMessageClient.getMyInfo());
        assertNull(UserDataManger.getInstance().getUserData());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
