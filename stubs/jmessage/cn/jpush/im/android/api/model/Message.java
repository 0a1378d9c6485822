// Stand-in for JMessage's Message: a message of a single conversation of the local IM.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public class Message {

    private final long id;
    private final UserInfo fromUser;
    private final String targetId;
    private final MessageContent content;
    private final long createTime;
    private final MessageDirect direct;
    private BasicCallback sendCompleteCallback;

    public Message(long id, UserInfo fromUser, String targetId, MessageContent content,
                   long createTime, MessageDirect direct) {
        this.id = id;
        this.fromUser = fromUser;
        this.targetId = targetId;
        this.content = content;
        this.createTime = createTime;
        this.direct = direct;
    }

    /** 0 until the message is sent. */
    public long getId() {
        return id;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    /** The user name of the other side of the conversation. */
    public String getTargetID() {
        return targetId;
    }

    public MessageContent getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        this.sendCompleteCallback = callback;
    }

    public BasicCallback getOnSendCompleteCallback() {
        return sendCompleteCallback;
    }
}
