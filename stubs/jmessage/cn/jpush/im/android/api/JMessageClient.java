// Stand-in for JMessage's JMessageClient (the IM cloud is not served): a local IM kept on the
// device in LocalImStore. Users register and log in by name and password; the signed-in user is
// kept in the app's preferences, so the session survives an app restart. Callbacks arrive on the
// main thread. Unread messages found at login are shown as notifications; tapping one posts a
// NotificationClickEvent to the event receivers.
package cn.jpush.im.android.api;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.event.LoginStateChangeEvent;
import cn.jpush.im.android.api.event.NotificationClickEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {

    public static final int ERR_INVALID_PARAM = 871301;
    public static final int ERR_NOT_LOGGED_IN = 871300;
    public static final int ERR_USER_NOT_EXIST = 801003;
    public static final int ERR_WRONG_PASSWORD = 801004;
    public static final int ERR_USER_EXIST = 898001;

    private static final String PREFS = "jmessage_local";
    private static final String CHANNEL = "jmessage";

    private static Context appContext;
    private static UserInfo myInfo;
    private static int notificationFlag = 7;
    private static boolean debugMode;
    private static BroadcastReceiver clickReceiver;

    /**
     * msgRoaming is ignored in this stub; in JMessage it decides whether earlier conversations are
     * synced down from the server to this device.
     */
    public static void init(Context context, boolean msgRoaming) {
        appContext = context.getApplicationContext();
        LocalImStore.init(appContext);
        // A new IM session starts with no event receivers.
        EventBus.getDefault().clear();
        String name = prefs().getString("user", null);
        myInfo = name == null ? null : LocalImStore.get().findUser(name);
        clickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Message message = LocalImStore.get().findMessage(intent.getLongExtra("message_id", -1));
                if (message != null) {
                    EventBus.getDefault().post(new NotificationClickEvent(message));
                }
            }
        };
        appContext.registerReceiver(clickReceiver, new IntentFilter(clickAction()));
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setNotificationFlag(int flag) {
        // Stored, but notifyUnread never reads it; in JMessage this flag chooses sound, vibration
        // and light for message notifications.
        notificationFlag = flag;
    }

    public static void register(String username, String password, BasicCallback callback) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            answer(callback, ERR_INVALID_PARAM, "invalid parameters");
        } else if (LocalImStore.get().password(username) != null) {
            answer(callback, ERR_USER_EXIST, "user exist");
        } else {
            LocalImStore.get().addUser(username, password);
            answer(callback, 0, "Success");
        }
    }

    public static void login(String username, String password, BasicCallback callback) {
        String stored = TextUtils.isEmpty(username) ? null : LocalImStore.get().password(username);
        if (stored == null) {
            answer(callback, ERR_USER_NOT_EXIST, "user not exist");
        } else if (!stored.equals(password)) {
            answer(callback, ERR_WRONG_PASSWORD, "invalid password");
        } else {
            UserInfo previous = myInfo;
            myInfo = LocalImStore.get().findUser(username);
            prefs().edit().putString("user", username).apply();
            if (previous != null && !previous.getUserName().equals(username)) {
                // The other user's session on this device ends with this login.
                EventBus.getDefault().post(new LoginStateChangeEvent(LoginStateChangeEvent.Reason.user_logout));
            }
            // Notifications come only here, for messages already unread at login; JMessage
            // notifies as each message arrives.
            notifyUnread();
            answer(callback, 0, "Success");
        }
    }

    public static void logout() {
        myInfo = null;
        prefs().edit().remove("user").apply();
        notificationManager().cancelAll();
    }

    /** The signed-in user, or null. */
    public static UserInfo getMyInfo() {
        return myInfo;
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        if (myInfo == null) {
            answer(callback, ERR_NOT_LOGGED_IN, "user not login");
        } else if (info == null) {
            answer(callback, ERR_INVALID_PARAM, "invalid parameters");
        } else {
            // The field argument is ignored: only the nickname is stored, whatever field is named,
            // while JMessage updates the field the caller gives.
            LocalImStore.get().setUserField(myInfo.getUserName(), "nickname", info.getNickname());
            myInfo.setNickname(info.getNickname());
            answer(callback, 0, "Success");
        }
    }

    /** Keeps a copy of the file as the signed-in user's avatar. */
    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        if (myInfo == null) {
            answer(callback, ERR_NOT_LOGGED_IN, "user not login");
            return;
        }
        if (avatar == null || !avatar.isFile()) {
            answer(callback, ERR_INVALID_PARAM, "invalid parameters");
            return;
        }
        File dir = new File(appContext.getFilesDir(), "jmessage_avatars");
        File copy = new File(dir, myInfo.getUserName() + "_" + System.currentTimeMillis());
        try {
            dir.mkdirs();
            InputStream in = new FileInputStream(avatar);
            OutputStream out = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            answer(callback, ERR_INVALID_PARAM, e.getMessage());
            return;
        }
        LocalImStore.get().setUserField(myInfo.getUserName(), "avatar", copy.getPath());
        myInfo.setAvatarPath(copy.getPath());
        answer(callback, 0, "Success");
    }

    /** Any user name answers: a user this device has not seen yet has only its name. */
    public static void getUserInfo(final String username, final GetUserInfoCallback callback) {
        final int status = TextUtils.isEmpty(username) ? ERR_INVALID_PARAM : 0;
        // Unlike JMessage, which answers with an error for a user name it does not know, every
        // non-empty name gets a UserInfo here.
        final UserInfo info = status == 0 ? LocalImStore.get().user(username) : null;
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(status, status == 0 ? "Success" : "invalid parameters", info);
            }
        });
    }

    /** The signed-in user's conversation with username, or null. */
    public static Conversation getSingleConversation(String username, String appKey) {
        // appKey is ignored here; JMessage uses it to find a conversation with a user of another
        // app.
        if (myInfo == null || username == null
                || !LocalImStore.get().hasConversation(myInfo.getUserName(), username)) {
            return null;
        }
        return new Conversation(myInfo.getUserName(), username);
    }

    /** The signed-in user's conversations, the latest first. */
    public static List<Conversation> getConversationList() {
        List<Conversation> list = new ArrayList<>();
        if (myInfo == null) return list;
        for (String target : LocalImStore.get().conversationTargets(myInfo.getUserName())) {
            list.add(new Conversation(myInfo.getUserName(), target));
        }
        return list;
    }

    public static int getAllUnReadMsgCount() {
        return myInfo == null ? 0 : LocalImStore.get().allUnread(myInfo.getUserName());
    }

    /** Stores a text message in both users' conversations and answers its send-complete callback. */
    public static void sendMessage(Message message) {
        BasicCallback callback = message.getOnSendCompleteCallback();
        if (myInfo == null) {
            answer(callback, ERR_NOT_LOGGED_IN, "user not login");
        } else if (!(message.getContent() instanceof TextContent) || TextUtils.isEmpty(message.getTargetID())) {
            answer(callback, ERR_INVALID_PARAM, "invalid parameters");
        } else {
            LocalImStore.get().storeText(myInfo.getUserName(), message.getTargetID(),
                    ((TextContent) message.getContent()).getText(), message.getCreateTime());
            answer(callback, 0, "Success");
        }
    }

    public static void registerEventReceiver(Object receiver) {
        EventBus.getDefault().register(receiver);
    }

    public static void unRegisterEventReceiver(Object receiver) {
        EventBus.getDefault().unregister(receiver);
    }

    // ---- internals ----

    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static Handler mainHandler() {
        return new Handler(Looper.getMainLooper());
    }

    static void answer(final BasicCallback callback, final int code, final String desc) {
        if (callback == null) return;
        mainHandler().post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(code, desc);
            }
        });
    }

    private static String clickAction() {
        return appContext.getPackageName() + ".jmessage.NOTIFICATION_CLICK";
    }

    private static NotificationManager notificationManager() {
        return (NotificationManager) appContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** One notification per conversation with unread messages, showing its newest message. */
    private static void notifyUnread() {
        NotificationManager manager = notificationManager();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "IM", NotificationManager.IMPORTANCE_DEFAULT));
        }
        for (Conversation conversation : getConversationList()) {
            int unread = conversation.getUnReadMsgCnt();
            Message latest = conversation.getLatestMessage();
            if (unread == 0 || latest == null) continue;
            Intent intent = new Intent(clickAction()).setPackage(appContext.getPackageName())
                    .putExtra("message_id", latest.getId());
            int id = conversation.getTargetId().hashCode();
            PendingIntent click = PendingIntent.getBroadcast(appContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            manager.notify(id, new NotificationCompat.Builder(appContext, CHANNEL)
                    .setSmallIcon(android.R.drawable.sym_action_chat)
                    .setContentTitle(conversation.getTitle())
                    .setContentText(((TextContent) latest.getContent()).getText())
                    .setNumber(unread)
                    .setAutoCancel(true)
                    .setContentIntent(click)
                    .build());
        }
    }
}
