/*
 * Turns a tap on an IM message notification into an opened ChatActivity. The constructor registers
 * the object with JMessageClient, so creating it is all that is needed; the IM then calls
 * onEventMainThread with the clicked message, and the sender supplies the chat title, target user
 * name and app key.
 */
package com.obmelor.juwan.im.entity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.obmelor.juwan.im.activity.ChatActivity;

/**
 * Registers itself with the IM when created; a tap on a message notification opens the chat with
 * the sender.
 */
public class NotificationClickEventReceiver {

    public Context mContext;

    public NotificationClickEventReceiver(Context context) {
        mContext = context;
        JMessageClient.registerEventReceiver(this);
    }

    public void onEventMainThread(NotificationClickEvent notificationClickEvent) {
        Message msg = notificationClickEvent.getMessage();
        // A click that carries no message does nothing.
        if (msg == null) {
            return;
        }
        UserInfo fromUser = msg.getFromUser();
        // 会话标题，优先取备注名
        String title = !TextUtils.isEmpty(fromUser.getNotename()) ? fromUser.getNotename() : fromUser.getNickname();
        // When the note name is empty the nickname is used as is, even if that is empty too.
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("conv_title", title);
        intent.putExtra("targetId", fromUser.getUserName());
        intent.putExtra("YOUR_JMESSAGE_APP_KEY", fromUser.getAppKey());
        // mContext need not be an activity, and starting an activity from another kind of context
        // needs FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
