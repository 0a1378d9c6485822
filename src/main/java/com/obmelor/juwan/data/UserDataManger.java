/*
 * Persists the logged-in user's profile object, token and coin count through DataHelper under
 * fixed keys. It uses the application context taken from App when the singleton is first created,
 * so App must exist before getInstance is called. isLogin combines the stored token and the stored
 * profile.
 */
package com.obmelor.juwan.data;

import android.content.Context;
import android.text.TextUtils;

import com.obmelor.juwan.App;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.utils.DataHelper;

public class UserDataManger {

    public static UserDataManger mInstance;
    public Context context;


    public UserDataManger() {
        context = App.getInstance().getApplicationContext();
    }

    public static synchronized UserDataManger getInstance() {
        if (null == mInstance) {
            mInstance = new UserDataManger();
        }
        return mInstance;
    }

    /**
     * 保存用户个人信息数据
     */
    public void setUserData(UserInfoModel user){
        DataHelper.saveObject(context, "user_info", user);
    }

    /**
     * 获取用户保存数据
     */
    public UserInfoModel getUserData(){
        return DataHelper.loadObject(context, "user_info");
    }

    public void setToken(String token){
        DataHelper.saveToken(context, token);
    }

    /**
     * 删除用户信息以及金币个数
     */
    public void removeUserData(){
        // Clears the profile and resets the coin count to 0, but leaves the token in place;
        // removeToken clears that separately.
        DataHelper.saveObject(context, "user_info", null);
        DataHelper.saveInt(context, "user_coin", 0);
    }

    /**
     * 删除Token
     */
    public void removeToken(){
        DataHelper.clearToken(context);
    }

    /**
     * 判断用户是否登录
     */
    public boolean isLogin(){
        // Logged in only when the token string is non-empty and a stored profile loads as
        // non-null; either one missing means logged out.
        return !TextUtils.isEmpty(DataHelper.getString(context, "token")) && getUserData() != null ;
    }

    /**
     * 保存金币个数
     */
    public void setUserCoin(int coin){
        DataHelper.saveInt(context, "user_coin", coin);
    }
    /**
     * 获取金币个数
     */
    public int getUserCoin(){
        return DataHelper.getInt(context, "user_coin");
    }

}
