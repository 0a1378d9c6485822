/*
 * Runs the phone-binding flow for BindingPhoneActivity. getCode asks the server for a verification
 * code and starts the view's countdown. registerByPhone registers a WeChat-type account, stores
 * the returned token and user in UserDataManger, then registers a JMessage IM user. Only after
 * that succeeds does fetchWechatUserInfo load the WeChat profile, move on to ImproveActivity and
 * close this screen. All server calls except the profile request go through the injected
 * apiService with the shared scheduler and result transformers, and results reach the screen
 * through mView.
 */
package com.obmelor.juwan.ui.bindingphone;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.google.gson.Gson;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.Constants;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.weixin.WXUserModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetCodeQuery;
import com.obmelor.juwan.data.request.UserRegisterQuery;
import com.obmelor.juwan.data.response.RegisterSuccModel;
import com.obmelor.juwan.im.utils.HandleResponseCode;
import com.obmelor.juwan.im.utils.SharePreferenceManager;
import com.obmelor.juwan.im.utils.ToastUtil;
import com.obmelor.juwan.network.NetWorkManger;
import com.obmelor.juwan.ui.improve.ImproveActivity;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class BindingPhonePresenter extends BaseMvpPresenter<BindingPhoneActivity> implements BindingPhoneContract.Presenter
{
    /**
     * Filled by BindingPhonePresenter_MembersInjector; getCode and registerByPhone dereference it,
     * so it must be injected before either of them runs.
     */
    public ApiService apiService;

    @Override public void onViewReady()
    {

    }

    @Override public void onDestroy()
    {

    }

    /**
     * 请求验证码接口
     *
     * @param phone 手机号
     */
    public void getCode(String phone)
    {
        GetCodeQuery query = new GetCodeQuery();
        query.phone = phone;
        // signIndex and tempIndex are fixed values sent with every code request.
        query.signIndex = 5;
        query.tempIndex = 0;
        BaseRequest baseRequest = new BaseRequest(query);
        apiService.getCode(baseRequest)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(new BaseObserver<String>(mView)
                {
                    @Override public void onNext(String s)
                    {
                        // The countdown starts only after the server accepts the request, so a
                        // failed send leaves the button enabled for another try.
                        mView.showSnackMessage("验证码已发送，请注意查看");
                        mView.startCountdown();
                    }
                });
    }

    /**
     * 从微信拉取UserInfo
     *
     * @param access_token 用于获取UserInfo的token
     * @param openId       用于获取UserInfo的openid
     */
    public void fetchWechatUserInfo(String access_token, final String openId)
    {
        // The profile request bypasses apiService and uses a plain OkHttp client; enqueue runs it
        // asynchronously, and its callbacks arrive off the main thread.
        OkHttpClient client = NetWorkManger.getInstance().createOkHttpClient();
        Request request = new Request.Builder()
                .url(Constants.server("https://api.weixin.qq.com") + "/sns/userinfo?access_token=" + access_token + "&openid=" + openId)
                .build();
        Call call = client.newCall(request);
        call.enqueue(new Callback()
        {
            @Override public void onFailure(Call call, IOException e)
            {
                ToastUtil.shortToast(mView, "微信登录失败");
                LogHelper.e("获取微信UserInfo失败");
            }
            @Override public void onResponse(Call call, Response response) throws IOException
            {
                // string() reads the whole body at once, and the JSON is mapped straight onto
                // WXUserModel.
                final String s = response.body().string();
                Gson gson = new Gson();
                final WXUserModel userModel = gson.fromJson(s, WXUserModel.class);
                LogHelper.e(userModel.toString());
                // Starting an activity and finishing this one must happen on the UI thread, so the
                // work is posted there from OkHttp's callback thread.
                mView.runOnUiThread(new Runnable()
                {
                    @Override public void run()
                    {
                        ImproveActivity.startWithWeixinUser(mView, userModel);
                        mView.finish();
                    }
                });
            }
        });
    }

    /**
     * 手机号注册接口
     *
     * @param phone           注册手机号
     * @param verificationCode 验证码
     * @param token           微信登录接口，认证需要的token
     * @param open_id         微信登录接口，用于认证
     */
    public void registerByPhone(String phone, String verificationCode, final String token, final String open_id)
    {
        UserRegisterQuery query = new UserRegisterQuery();
        UserRegisterQuery.UserBean userBean = new UserRegisterQuery.UserBean();
        userBean.password = open_id;
        // regisType marks the user as a WeChat registration; the phone and verification code are
        // sent along with it.
        userBean.regisType = "wechat";
        userBean.phone = phone;
        userBean.account = open_id;
        query.user = userBean;
        query.verificationCode = verificationCode;
        BaseRequest baseRequest = new BaseRequest(query);
        apiService.register(baseRequest)
                .compose(RxUtils.applySchedulers())
                .compose(RxUtils.handleResult())
                .subscribe(new BaseObserver<String>(mView,mView.getResources().getString(R.string.has_regiest))
                {
                    @Override public void onNext(String s)
                    {
                        LogHelper.e("注册成功");
                        // The payload is decoded with Utils.decode before Gson parses it into
                        // RegisterSuccModel.
                        String parse = Utils.decode(s);
                        Gson gson = new Gson();
                        final RegisterSuccModel registerSuccModel = gson.fromJson(parse, RegisterSuccModel.class);
                        // Token and user are stored before IM registration, so they stay set even
                        // if that later step fails.
                        UserDataManger.getInstance().setToken(registerSuccModel.token);
                        UserDataManger.getInstance().setUserData(registerSuccModel.user);
                        // The user's baseInfo id is used as the IM registration name.
                        final String userName = registerSuccModel.user.baseInfo.id;
                        //注册极光账号
                        JMessageClient.register(userName, userName, new BasicCallback()
                        {
                            @Override public void gotResult(int responseCode, String responseMessage)
                            {
                                // Response code 0 means the IM account was created; only then are
                                // the name values saved and the WeChat profile fetched. Any other
                                // code goes to HandleResponseCode, and the flow stops there.
                                if (responseCode == 0)
                                {
                                    //注册成功
                                    SharePreferenceManager.setRegisterName(userName);
                                    SharePreferenceManager.setRegisterPass(userName);
                                    ToastUtil.shortToast(mView, "注册成功");
                                    LogHelper.e("微信登录，跳转绑定手机", "注册成功");
                                    fetchWechatUserInfo(token, open_id);
                                } else
                                {
                                    HandleResponseCode.onHandle(mView, responseCode, false);
                                }
                            }
                        });
                    }
                });
    }
}
