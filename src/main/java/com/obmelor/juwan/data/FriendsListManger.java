/*
 * Returns the cached friend list from App.friendInfoList, first starting an asynchronous refresh
 * through ContactManager when the user is logged in. Because the callback lands later, a call
 * returns the list from an earlier refresh, or whatever App held before.
 */
package com.obmelor.juwan.data;

import cn.jpush.im.android.api.ContactManager;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.model.UserInfo;

import com.obmelor.juwan.App;

import java.util.List;

public class FriendsListManger {

    public static FriendsListManger friendsListManger = null;

    public static synchronized FriendsListManger getInstance() {
        if (null == friendsListManger) {
            friendsListManger = new FriendsListManger();
        }
        return friendsListManger;
    }

    public List<UserInfo> getFriendsInfo(){


        if (UserDataManger.getInstance().isLogin()){

            ContactManager.getFriendList(new GetUserInfoListCallback() {
                @Override
                public void gotResult(int status, String desc, List<UserInfo> userInfo) {
                    // Only status 0 replaces the cache; any other status leaves the previous list
                    // in place.
                    if (status==0)
                    App.friendInfoList = userInfo;

                }
            });
        }
        return App.friendInfoList;
    }


}
