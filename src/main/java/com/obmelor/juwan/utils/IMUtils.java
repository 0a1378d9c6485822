/*
 * Connects the app's session state to the JMessage chat SDK and the push alias helper. It sets or
 * removes the push alias for a user id and updates the signed-in user's nickname and avatar. It
 * mirrors the friend list into App.friendList and the local database, shows the forced-logout
 * dialog that clears the session, and opens a one-to-one chat after refreshing the friend's cached
 * details. Several methods finish their work in SDK callbacks or on background threads, so they
 * return before the results land.
 */
package com.obmelor.juwan.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.eventbus.EventBus;
import cn.jpush.im.api.BasicCallback;

import com.activeandroid.query.Update;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.FriendModel;
import com.obmelor.juwan.db.JWDatabase;
import com.obmelor.juwan.im.activity.ChatActivity;
import com.obmelor.juwan.im.database.FriendEntry;
import com.obmelor.juwan.im.database.UserEntry;
import com.obmelor.juwan.im.entity.Event;
import com.obmelor.juwan.im.entity.EventType;
import com.obmelor.juwan.im.utils.HandleResponseCode;
import com.obmelor.juwan.im.utils.SharePreferenceManager;
import com.obmelor.juwan.im.utils.ThreadUtil;
import com.obmelor.juwan.push.TagAliasOperatorHelper;
import com.obmelor.juwan.ui.login.LoginActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class IMUtils {
    /**
     * Increments the shared static sequence before using it, so each alias request carries a new
     * number. removeAlias draws from the same counter.
     */
    public static void setAlias(Context context,String newUserId) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_SET;
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = newUserId;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * Linear scan of the in-memory App.friendList, which loadFriends fills. While that list is
     * empty, every id gives false.
     */
    public static boolean isFriend(String userId) {
        for (int i = 0; i < App.friendList.size(); i++) {
            if (userId.equals(App.friendList.get(i).friendId)) {
                return true;
            }
        }
        return false;
    }

    //修改个人信息
    public static void updateMyInfo(UserInfo.Field field, UserInfo myInfo, BasicCallback callback) {
        JMessageClient.updateMyInfo(field, myInfo, callback);
    }

    //更新昵称和头像
    public static void updateProfile(Context context, String avatarPath, String userName) {
        App.messageIdSeed = 1L;
        final String ownUsername = JMessageClient.getMyInfo().getUserName();
        final String appKey = JMessageClient.getMyInfo().getAppKey();
        // Makes sure a local UserEntry row exists for the signed-in user and app key, saving a new
        // one when the lookup returns null.
        UserEntry my = UserEntry.getUser(ownUsername, appKey);
        if (null == my) {
            my = new UserEntry(ownUsername, appKey);
            my.save();
        }
        final UserInfo myself = JMessageClient.getMyInfo();
        if (null != myself) {
            myself.setNickname(userName);
        }
        // The callback clears the cached fix-profile flag whatever responseCode says, so a failed
        // nickname update clears it too.
        JMessageClient.updateMyInfo(UserInfo.Field.nickname, myself, new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String desc) {
                SharePreferenceManager.setCachedFixProfileFlag(false);
            }
        });

        if (avatarPath != null) {
            // Glide's downloadOnly submit gives a Future for the cached file, and blocking on it
            // is why this runs off the calling thread. The file is then uploaded as the avatar.
            // Its path is cached only when the upload reports code 0.
            ThreadUtil.runInThread(new Runnable() {
                @Override
                public void run() {
                    //头像更新
                    RequestBuilder<File> fileRequestBuilder = Glide.with(context)
                            .downloadOnly();
                    fileRequestBuilder.load(avatarPath);
                    Future<File> avatarFuture = fileRequestBuilder.submit();
                    File avatarFile = null;
                    try {
                        avatarFile = avatarFuture.get();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                    // The anonymous callback needs an effectively final copy, since avatarFile is
                    // assigned inside the try.
                    File finalAvatarFile = avatarFile;
                    JMessageClient.updateUserAvatar(avatarFile, new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            if (responseCode == 0) {
                                SharePreferenceManager.setCachedAvatarPath(finalAvatarFile.getPath());
                            }
                        }
                    });

                }
            });
        } else {
            // With no avatar path, the cached avatar path is cleared instead.
            SharePreferenceManager.setCachedAvatarPath(null);
        }
    }

    //获取好友列表
    public static void loadFriends(Context context){
        // Fetches the friend list from the chat server. On code 0 it stores the raw UserInfo list
        // in App.friendInfoList and replaces App.friendList with one FriendModel per friend, keyed
        // by the signed-in user's base id and the friend's user name. It then replaces the
        // database friend rows. Other codes change nothing.
        ContactManager.getFriendList(new GetUserInfoListCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, List<UserInfo> list) {
                if (responseCode == 0) {
                    App.friendInfoList = list;

                    final List<FriendModel> friendModels = new ArrayList<>();
                    for (int j = 0; j < list.size(); j++) {
                        UserInfo userInfo = list.get(j);
                        FriendModel friendModel = new FriendModel(UserDataManger.getInstance().getUserData().baseInfo.id, userInfo.getUserName());
                        friendModels.add(friendModel);
                    }
                    // Clearing then adding replaces the contents of the shared list object rather
                    // than swapping the reference, so anything holding App.friendList sees the new
                    // entries.
                    App.friendList.clear();
                    App.friendList.addAll(friendModels);

                    // The delete runs before the insert inside one subscribe call, so the table
                    // ends up holding exactly this list. RxUtils.applySchedulers picks the
                    // threads.
                    Observable.create(new ObservableOnSubscribe<List<FriendModel>>() {
                        @Override
                        public void subscribe(ObservableEmitter<List<FriendModel>> observableEmitter) throws Exception {
                            JWDatabase.getInstance(context).getFriendDao().deleteAllFriends();
                            JWDatabase.getInstance(context).getFriendDao().insertFriends(friendModels);
                        }
                    }).compose(RxUtils.applySchedulers()).subscribe(new Consumer<List<FriendModel>>() {
                        @Override
                        public void accept(List<FriendModel> result) throws Exception {
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows a full-width dialog that cannot be cancelled, whose only exit is the confirm button,
     * and returns it already visible.
     */
    public static Dialog showKickoutDialog(Activity activity) {
        LogHelper.e("您的账号已经在另一台设备上登录，您被迫下线");
        Dialog dialog = new Dialog(activity, R.style.custom_dialog);
        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_login_out, null);
        dialogView.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This reads the user id from UserDataManger before removeUserData is called
                // below. The handler then clears friends in the database on a background thread
                // and in memory, and clears the token and the user data. Finally it logs out of
                // JMessage, dismisses the dialog, opens the login screen and finishes the
                // activity.
                IMUtils.removeAlias(activity, UserDataManger.getInstance().getUserData().baseInfo.id);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        JWDatabase.getInstance(activity).getFriendDao().deleteAllFriends();
                    }
                }).start();
                App.friendList.clear();
                DataHelper.clearToken(activity);
                UserDataManger.getInstance().removeUserData();
                JMessageClient.logout();
                dialog.dismiss();
                LoginActivity.start(activity);
                activity.finish();
            }
        });
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        // Window attributes are adjusted after show. Zero decor padding lets MATCH_PARENT span the
        // full screen width.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        //设置弹出框出现的位置
        dialogWindow.setGravity(Gravity.CENTER_VERTICAL);
        return dialog;
    }

    /**
     * Mirror of setAlias using ACTION_DELETE, and it shares the same sequence counter.
     */
    public static void removeAlias(Context context,String userId) {
        TagAliasOperatorHelper.TagAliasBean tagAliasBean = new TagAliasOperatorHelper.TagAliasBean();
        tagAliasBean.action = TagAliasOperatorHelper.ACTION_DELETE;
        TagAliasOperatorHelper.sequence++;
        tagAliasBean.alias = userId;
        tagAliasBean.isAliasAction = true;
        TagAliasOperatorHelper.getInstance().handleAction(context, TagAliasOperatorHelper.sequence, tagAliasBean);
    }

    /**
     * Fetches the user's latest info from the server first, and everything else happens in the
     * callback. A non-zero status goes to HandleResponseCode instead of opening a chat.
     */
    public static void openSingleChat(Context context, String username) {
        JMessageClient.getUserInfo(username, new GetUserInfoCallback() {
            @Override
            public void gotResult(int status, String desc, UserInfo userInfo) {
                if (status == 0) {
                    // 用最新的用户信息更新本地好友记录
                    new Update(FriendEntry.class)
                            .set("DisplayName=?", userInfo.getDisplayName())
                            .where("Username=?", username)
                            .execute();
                    // Each field is written by a separate ActiveAndroid update on FriendEntry rows
                    // matching the user name. The avatar path is written only when the SDK returns
                    // an avatar file.
                    new Update(FriendEntry.class)
                            .set("NickName=?", userInfo.getNickname())
                            .where("Username=?", username)
                            .execute();
                    new Update(FriendEntry.class)
                            .set("NoteName=?", userInfo.getNotename())
                            .where("Username=?", username)
                            .execute();
                    if (userInfo.getAvatarFile() != null) {
                        new Update(FriendEntry.class)
                                .set("Avatar=?", userInfo.getAvatarFile().getAbsolutePath())
                                .where("Username=?", username)
                                .execute();
                    }

                    String displayName;
                    String noteName = userInfo.getNotename();
                    String nickName = userInfo.getNickname();
                    // The title prefers the note name. Note "Ann" with nickname "annie" gives
                    // "Ann", while an empty or null note name gives "annie".
                    if (!TextUtils.isEmpty(noteName)) {
                        displayName = noteName;
                    } else {
                        displayName = nickName;
                    }
                    Intent intent = new Intent(context, ChatActivity.class);
                    intent.putExtra("conv_title", displayName);// 会话标题，优先取备注名
                    intent.putExtra("targetId", userInfo.getUserName());
                    intent.putExtra("YOUR_JMESSAGE_APP_KEY", userInfo.getAppKey());
                    // The chat screen is started before the conversation is looked up. When none
                    // exists, one is created and a createConversation event is posted on the SDK's
                    // EventBus.
                    context.startActivity(intent);
                    // 如果没有会话，创建单聊会话并通知
                    Conversation conv = JMessageClient.getSingleConversation(userInfo.getUserName(),
                            userInfo.getAppKey());
                    if (null == conv) {
                        conv = Conversation.createSingleConversation(userInfo.getUserName(),
                                userInfo.getAppKey());
                        EventBus.getDefault().post(new Event.Builder()
                                .setType(EventType.createConversation)
                                .setConversation(conv)
                                .build());
                    }
                } else {
                    HandleResponseCode.onHandle(context, status, false);
                }
            }
        });
    }
}
