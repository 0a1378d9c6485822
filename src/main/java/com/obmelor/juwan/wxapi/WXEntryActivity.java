/*
 * Receives the WeChat SDK's replies for login and share, exchanges a login authorization code for
 * an access token and open id, and logs into the app's backend with that open id. From the backend
 * reply it takes one of three paths: send the user to bind a phone, log into JMessage IM and open
 * the main screen when the profile is complete, or fetch the WeChat user info and open
 * ImproveActivity. Every network call is an asynchronous OkHttp call, so screen changes are posted
 * back with runOnUiThread. Each finished path dismisses the shared zLoading dialog and finishes
 * the activity.
 */
package com.obmelor.juwan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.obmelor.juwan.App;
import com.obmelor.juwan.Constants;
import com.obmelor.juwan.ZLoading;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.BaseInfoModel;
import com.obmelor.juwan.data.model.MyMessageEvent;
import com.obmelor.juwan.data.model.weixin.WXAccessTokenModel;
import com.obmelor.juwan.data.model.weixin.WXUserModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetUserCoinQuery;
import com.obmelor.juwan.data.request.LoginQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.RegisterSuccModel;
import com.obmelor.juwan.im.utils.SharePreferenceManager;
import com.obmelor.juwan.im.utils.ToastUtil;
import com.obmelor.juwan.network.NetWorkManger;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.bindingphone.BindingPhoneActivity;
import com.obmelor.juwan.ui.improve.ImproveActivity;
import com.obmelor.juwan.utils.IMUtils;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.Utils;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Compared with resp.getType() in onResp to tell a login reply from a share reply.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    /**
     * Created in onCreate, or in onResp if still null; the login flow shows it once the code
     * arrives and each end of that flow dismisses it.
     */
    public ZLoading zLoading;

    public WXEntryActivity() {
    }

    /**
     * Posts the user id, wrapped in a BaseRequest, as JSON to the coin endpoint. Only a successful
     * IM login calls it, and on failure the stored coin count stays as it was.
     */
    public void fetchUserCoin(String userId) {
        OkHttpClient okHttpClient = NetWorkManger.getInstance().createOkHttpClient();
        GetUserCoinQuery getUserCoinQuery = new GetUserCoinQuery(userId);
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(new BaseRequest(getUserCoinQuery)));
        Request request = new Request.Builder()
                .url(Constants.server("http://www.server.example:8884") + "/getUserCoin")
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                BaseResponse baseResponse = new Gson().fromJson(response.body().string(), BaseResponse.class);
                // The data field is read as an encoded string; when it is non-empty, Utils.decode
                // gives text that is parsed as an int and stored in UserDataManger.
                String data = (String) baseResponse.getData();
                if (!TextUtils.isEmpty(data)) {
                    int coin = Integer.valueOf(Utils.decode(data));
                    UserDataManger.getInstance().setUserCoin(coin);
                }
            }
        });
    }

    /**
     * Logs into the backend with loginType 0, using the WeChat open id as both account and
     * password. The access token is not sent; it is passed on to the phone-binding screen or to
     * fetchWeChatUserInfo.
     */
    public void loginWithOpenId(final String accessToken, final String openId) {
        OkHttpClient okHttpClient = NetWorkManger.getInstance().createOkHttpClient();
        LoginQuery loginQuery = new LoginQuery();
        loginQuery.loginType = 0;
        loginQuery.user.password = openId;
        loginQuery.user.account = openId;
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, new Gson().toJson(new BaseRequest(loginQuery)));
        Request request = new Request.Builder()
                .url(Constants.server("http://www.server.example:8884") + "/login")
                .post(body)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                closeOnNetworkError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final RegisterSuccModel registerModel;
                BaseResponse baseResponse = new Gson().fromJson(response.body().string(), BaseResponse.class);
                String data = (String) baseResponse.getData();

                // These two result codes open the phone-binding screen with the open id and access
                // token, and the data field is not read.
                if (baseResponse.getCode() == 3131 || baseResponse.getCode() == 3122) {

                    BindingPhoneActivity.start(WXEntryActivity.this, openId, accessToken);
                    finish();
                    zLoading.dismiss();
                    return;
                }
                // A non-empty data string is decoded and parsed, and its token and user are stored
                // before the profile check; an empty one ends the flow like a network failure.
                if (!TextUtils.isEmpty(data)) {
                    String decoded = Utils.decode(data);
                    registerModel = new Gson().fromJson(decoded, RegisterSuccModel.class);
                    UserDataManger.getInstance().setToken(registerModel.token);
                    UserDataManger.getInstance().setUserData(registerModel.user);
                    BaseInfoModel baseInfo = registerModel.user == null ? null : registerModel.user.baseInfo;
                    // The profile counts as complete only with a non-zero birth date, a non-empty
                    // nickname and a head image; only then does the IM login run. For example, a
                    // user with a nickname and head image but birthDate 0 goes to the else branch
                    // instead.
                    if (baseInfo != null && baseInfo.birthDate != 0 && !TextUtils.isEmpty(baseInfo.nickname) && !TextUtils.isEmpty(registerModel.user.baseInfo.headImage)) {
                        final String userId = registerModel.user.baseInfo.id;
                        // The backend user id serves as both IM user name and password, and on
                        // success the same id is cached as the password.
                        JMessageClient.login(userId, userId, new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, final String responseMessage) {
                                if (responseCode == 0) {
                                    fetchUserCoin(userId);
                                    SharePreferenceManager.setCachedPsw(userId);
                                    // The cached avatar path is the file JMessage holds for this
                                    // account after login; when there is none, the cached path is
                                    // set to null.
                                    File avatarFile = JMessageClient.getMyInfo().getAvatarFile();
                                    IMUtils.updateProfile(WXEntryActivity.this, registerModel.user.baseInfo.headImage, registerModel.user.baseInfo.nickname);
                                    if (avatarFile != null) {
                                        String avatarPath = avatarFile.getAbsolutePath();
                                        SharePreferenceManager.setCachedAvatarPath(avatarPath);
                                    } else {
                                        SharePreferenceManager.setCachedAvatarPath(null);
                                    }
                                    IMUtils.setAlias(WXEntryActivity.this, registerModel.user.baseInfo.id);
                                    IMUtils.loadFriends(WXEntryActivity.this);
                                    Log.d("微信登录", "IM登陆成功" + responseMessage);

                                    // Starting the main screen, posting MyMessageEvent 10025 and
                                    // dismissing the dialog run on the UI thread, after the
                                    // profile update, alias and friend loading calls above.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            MainActivity.start(WXEntryActivity.this);
                                            finish();
                                            EventBus.getDefault().post(new MyMessageEvent(10025));
                                            zLoading.dismiss();

                                        }
                                    });

                                } else {
                                    // Any non-zero IM response code ends the login with a toast,
                                    // but the backend token and user stored above stay set.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            ToastUtil.shortToast(WXEntryActivity.this, "登录失败");
                                            Log.d("微信登录", "IM登陆失败" + responseMessage);
                                            zLoading.dismiss();
                                            finish();
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        UserDataManger.getInstance().setToken(registerModel.token);
                        // A user record leads to fetching the WeChat user info; a null user runs
                        // the backend login again with the same open id and token.
                        if (registerModel.user != null) {
                            UserDataManger.getInstance().setUserData(registerModel.user);
                        } else {
                            loginWithOpenId(accessToken, openId);
                            return;
                        }
                        fetchWeChatUserInfo(accessToken, openId);
                    }

                } else {
                    closeOnNetworkError();
                }

            }
        });
    }

    /** Tells the user the network failed, closes the loading and leaves this screen. */
    private void closeOnNetworkError() {
        // The toast, dismiss and finish run on the UI thread because callers are OkHttp callbacks,
        // which run on a background thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.shortToast(WXEntryActivity.this, "网络异常，请重新登录");
                zLoading.dismiss();
                finish();
            }
        });
    }

    /**
     * 还没有完善资料
     */
    public void fetchWeChatUserInfo(String access_token, String openId) {
        // Calls the WeChat sns/userinfo endpoint with the access token and open id as query
        // parameters, parses the body into WXUserModel and passes it to
        // ImproveActivity.startWithWeixinUser.
        OkHttpClient okHttpClient = NetWorkManger.getInstance().createOkHttpClient();
        Request request = new Request.Builder()
                .url(Constants.server("https://api.weixin.qq.com") + "/sns/userinfo?access_token=" + access_token + "&openid=" + openId)
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogHelper.e("获取微信UserInfo失败");
                closeOnNetworkError();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Gson gson = new Gson();
                final WXUserModel wxUser = gson.fromJson(response.body().string(), WXUserModel.class);
                LogHelper.e(wxUser.toString());
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogHelper.e("用户还没有完善资料");
                        ImproveActivity.startWithWeixinUser(WXEntryActivity.this, wxUser);
                        zLoading.dismiss();
                        finish();
                    }
                });
            }
        });
    }

    /**
     * Hands the returned intent to the app's WeChat API, so a reply delivered this way also
     * reaches onReq or onResp.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        App.getInstance().getWxApi().handleIntent(data, this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zLoading = new ZLoading(this);
        // The launching intent carries the WeChat reply; handleIntent dispatches it to this
        // activity's onResp.
        App.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so that later getIntent calls return the newest reply rather than the launching
        // one.
        setIntent(intent);
        //这个方法处理微信发送过来的intent数据
        App.getInstance().getWxApi().handleIntent(intent, this);
        finish();
    }


    /**
     * Requests sent from WeChat are ignored.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // Created here if still null, so every branch below can show or dismiss it.
        if (zLoading == null) zLoading = new ZLoading(this);
        LogHelper.e("错误码 : " + resp.errCode);
        switch (resp.errCode) {
            // A denied authorization shows no toast and does not finish the activity.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:

                // A cancelled share only toasts and keeps the activity open; any other cancelled
                // type counts as a login, toasts and finishes.
                if (RETURN_MSG_TYPE_SHARE == resp.getType()) {
                    Utils.showToast(this, "分享失败");
                } else {
                    Utils.showToast(this, "登录失败");
                    finish();
                }
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (resp.getType()) {

                    case RETURN_MSG_TYPE_LOGIN:
                        //拿到了微信返回的code,立马再去请求access_token
                        zLoading.showLoading("登录中", false);
                        // Only a login reply is cast to SendAuth.Resp to read its authorization
                        // code.
                        String code = ((SendAuth.Resp) resp).code;

                        LogHelper.e("code received");
                        LogHelper.e("code", "received");
                        // The code is exchanged with the authorization_code grant; the reply
                        // carries the access token and open id.
                        OkHttpClient mOkHttpClient = NetWorkManger.getInstance().createOkHttpClient();
                        //请求的url
                        Request request = new Request.Builder()
                                .url(Constants.server("https://api.weixin.qq.com") + "/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code="
                                        + code + "&grant_type=authorization_code")
                                .build();
                        //封装好请求，返回码Call对象
                        Call call = mOkHttpClient.newCall(request);
                        //执行请求
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                Utils.showToast(WXEntryActivity.this, "网络错误");
                                zLoading.dismiss();
                                finish();
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                //token请求成功
                                Gson gson = new Gson();
                                WXAccessTokenModel wxAccessTokenModel = gson.fromJson(response.body().string(), WXAccessTokenModel.class);
                                // Only a parsed model continues, and its access token and open id
                                // go on to the backend login.
                                if (wxAccessTokenModel != null) {
                                    LogHelper.e("access_token received");
                                    loginWithOpenId(wxAccessTokenModel.getAccess_token(), wxAccessTokenModel.getOpenid());
                                }
                            }
                        });
                        break;
                    // A successful share only toasts and closes the activity.
                    case RETURN_MSG_TYPE_SHARE:
                        Utils.showToast(this, "微信分享成功");
                        finish();
                        break;
                }
                break;
        }
    }


}
