package com.obmelor.juwan.media;

import android.os.Looper;

import com.google.gson.Gson;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.App;
import com.obmelor.juwan.StubServer;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetCodeQuery;
import com.obmelor.juwan.data.request.GetOneUserInfoQuery;
import com.obmelor.juwan.data.request.ImproveUserInfoQuery;
import com.obmelor.juwan.data.request.LoginQuery;
import com.obmelor.juwan.data.request.UserRegisterQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.RegisterSuccModel;
import com.obmelor.juwan.utils.Utils;

import java.util.concurrent.Callable;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in new user against the backend stand-in, and waiting for the app's answers. */
final class MediaSupport {
    private static int seq;
    private static final java.util.Map<String, String> tokens = new java.util.HashMap<>();

    static ApiService api() {
        return App.getInstance().createApiComponent().getApiService();
    }

    /** Registers, fills in the profile and logs in (server and IM) as the app does; the user is cached. */
    static UserInfoModel newUser(String nickname) {
        StubServer.start();
        // as the main screen's nearby list does before these screens can be reached
        if (!com.nostra13.universalimageloader.core.ImageLoader.getInstance().isInited()) {
            com.nostra13.universalimageloader.core.ImageLoader.getInstance().init(
                    com.nostra13.universalimageloader.core.ImageLoaderConfiguration.createDefault(App.getInstance()));
        }
        String phone = "1377" + String.format("%07d", (System.currentTimeMillis() % 100000) * 10 + (seq++ % 10));
        GetCodeQuery code = new GetCodeQuery();
        code.phone = phone;
        code.signIndex = 5;
        api().getCode(new BaseRequest<>(code)).blockingFirst();
        UserRegisterQuery reg = new UserRegisterQuery();
        reg.user = new UserRegisterQuery.UserBean();
        reg.user.phone = phone;
        reg.user.password = "pw" + phone;
        reg.user.regisType = "phone";
        reg.verificationCode = StubServer.lastCode(phone);
        BaseResponse<String> answer = api().register(new BaseRequest<>(reg)).blockingFirst();
        assertTrue(answer.getMsg(), answer.isSuccessful());
        LoginQuery login = new LoginQuery();
        login.user.account = phone;
        login.user.password = "pw" + phone;
        RegisterSuccModel model = new Gson().fromJson(Utils.encrypt(api().login(new BaseRequest<>(login)).blockingFirst().getData()), RegisterSuccModel.class);
        UserDataManger.getInstance().setToken(model.token);
        String id = model.user.baseInfo.id;
        ImproveUserInfoQuery improve = new ImproveUserInfoQuery();
        improve.id = id;
        improve.nickname = nickname;
        improve.gender = 1;
        improve.birthDate = 946684800L;
        api().updateUserBaseInfo(new BaseRequest<>(improve)).blockingFirst();
        tokens.put(id, model.token);
        JMessageClient.register(id, id, null);
        return use(profile(id));
    }

    /** Signs this user in again (server token, cached user, IM). */
    static UserInfoModel use(UserInfoModel user) {
        String id = user.baseInfo.id;
        UserDataManger.getInstance().setToken(tokens.get(id));
        UserDataManger.getInstance().setUserData(user);
        JMessageClient.logout();
        JMessageClient.login(id, id, null);
        idle();
        return user;
    }

    /** The coins the server holds for this user. */
    static int coins(String id) {
        return Integer.parseInt(Utils.encrypt(api().getUserCoin(new BaseRequest<>(new com.obmelor.juwan.data.request.GetUserCoinQuery(id))).blockingFirst().getData()));
    }

    /** The picker's answer: these files chosen. */
    static android.content.Intent picked(String... names) throws java.io.IOException {
        android.content.ClipData clip = null;
        for (String name : names) {
            java.io.File file = java.io.File.createTempFile("pick", name);
            java.nio.file.Files.write(file.toPath(), name.getBytes("UTF-8"));
            android.content.ClipData.Item item = new android.content.ClipData.Item(android.net.Uri.fromFile(file));
            if (clip == null) {
                clip = new android.content.ClipData("picked", new String[]{"*/*"}, item);
            } else {
                clip.addItem(item);
            }
        }
        android.content.Intent data = new android.content.Intent();
        data.setClipData(clip);
        return data;
    }

    /** The user's media of this type ("jpg" or "mp4") as the server returns them. */
    static int mediaCount(String id, String type) {
        int n = 0;
        UserInfoModel user = profile(id);
        if (user.mediaInfo != null) {
            for (com.obmelor.juwan.data.model.MediaInfoModel m : user.mediaInfo) {
                if (type.equals(m.mediaType)) n++;
            }
        }
        return n;
    }

    /** The profile the server returns for this user. */
    static UserInfoModel profile(String id) {
        BaseResponse<String> answer = api().getOneUserInfo(new BaseRequest<>(new GetOneUserInfoQuery(id))).blockingFirst();
        return new Gson().fromJson(Utils.encrypt(answer.getData()), UserInfoModel.class);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (the app's requests answer on other threads). */
    static void waitFor(Callable<Boolean> condition) {
        try {
            for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                idle();
                if (condition.call()) {
                    return;
                }
            }
            throw new AssertionError("timed out");
        } catch (RuntimeException | AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
