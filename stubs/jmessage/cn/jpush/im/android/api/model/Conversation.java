// Stand-in for JMessage's Conversation: a single conversation of the signed-in user with another
// user of the local IM; its messages and unread count are read from the local store.
package cn.jpush.im.android.api.model;

import java.util.List;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.LocalImStore;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;

public class Conversation {

    private final String owner;
    private final String targetId;

    public Conversation(String owner, String targetId) {
        this.owner = owner;
        this.targetId = targetId;
    }

    /** Creates (or finds) the signed-in user's conversation with username; null when signed out. */
    public static Conversation createSingleConversation(String username, String appKey) {
        // appKey is ignored here, while JMessage uses it to find the target in another app, with
        // null meaning the current app.
        UserInfo me = JMessageClient.getMyInfo();
        if (me == null || username == null) return null;
        LocalImStore.get().createConversation(me.getUserName(), username);
        return new Conversation(me.getUserName(), username);
    }

    public String getTargetId() {
        return targetId;
    }

    /** The other user's display name. */
    public String getTitle() {
        return LocalImStore.get().user(targetId).getDisplayName();
    }

    public int getUnReadMsgCnt() {
        return LocalImStore.get().unread(owner, targetId);
    }

    public boolean resetUnreadCount() {
        LocalImStore.get().resetUnread(owner, targetId);
        // This always returns true here, while JMessage's result tells whether the reset
        // succeeded.
        return true;
    }

    /** The newest message, or null. */
    public Message getLatestMessage() {
        List<Message> list = LocalImStore.get().messages(owner, targetId, true);
        return list.isEmpty() ? null : list.get(0);
    }

    /** All messages, oldest first. */
    public List<Message> getAllMessage() {
        return LocalImStore.get().messages(owner, targetId, false);
    }

    /** A message from the signed-in user to the target, to hand to JMessageClient.sendMessage. */
    public Message createSendMessage(MessageContent content) {
        return new Message(0, LocalImStore.get().user(owner), targetId, content,
                System.currentTimeMillis(), MessageDirect.send);
    }
}
