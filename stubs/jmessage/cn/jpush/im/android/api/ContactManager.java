// Stand-in for JMessage's ContactManager: the signed-in user's friends in the local IM. Two users
// become friends once each has sent the other a message.
package cn.jpush.im.android.api;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;

public class ContactManager {

    public static void getFriendList(final GetUserInfoListCallback callback) {
        UserInfo me = JMessageClient.getMyInfo();
        final int status = me == null ? JMessageClient.ERR_NOT_LOGGED_IN : 0;
        // Read from the local store; JMessage fetches friends made through its invitation
        // requests.
        final List<UserInfo> friends = me == null ? null : LocalImStore.get().friends(me.getUserName());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(status, status == 0 ? "Success" : "user not login", friends);
            }
        });
    }
}
