package com.obmelor.juwan.main;

import android.os.Looper;

import com.google.gson.Gson;
import com.obmelor.juwan.App;
import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.StubServer;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.BaseInfoModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetCodeQuery;
import com.obmelor.juwan.data.request.GetOneUserInfoQuery;
import com.obmelor.juwan.data.request.LoginQuery;
import com.obmelor.juwan.data.request.SearchUserQuery;
import com.obmelor.juwan.data.request.UserRegisterQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.NearByResponse;
import com.obmelor.juwan.data.response.RegisterSuccModel;
import com.obmelor.juwan.utils.DataHelper;
import com.obmelor.juwan.utils.Utils;

import org.junit.Before;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import cn.jpush.im.android.api.JMessageClient;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Users on the backend stand-in, logged in as the app does, and waiting on the main looper. */
public abstract class MainTestBase {

    @Before
    public void startServer() {
        StubServer.start();
    }

    static ApiService api() {
        return App.getInstance().createApiComponent().getApiService();
    }

    static <T> T await(Callable<T> value) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T v = value.call();
            if (v != null && !Boolean.FALSE.equals(v)) {
                return v;
            }
            Thread.sleep(30);
        }
        throw new AssertionError("timed out");
    }

    /** Registers a user with a complete profile of this gender and logs in as them; returns the model. */
    static UserInfoModel newUser(int gender) {
        String phone = "1396" + String.format("%07d", System.nanoTime() / 1000 % 10000000);
        GetCodeQuery code = new GetCodeQuery();
        code.phone = phone;
        code.signIndex = 5;
        api().getCode(new BaseRequest<>(code)).blockingFirst();
        UserRegisterQuery query = new UserRegisterQuery();
        query.user = new UserRegisterQuery.UserBean();
        query.user.phone = phone;
        query.user.password = "secret1";
        query.user.regisType = "phone";
        query.verificationCode = StubServer.lastCode(phone);
        assertTrue(api().register(new BaseRequest<>(query)).blockingFirst().isSuccessful());

        UserInfoModel user = loginAs(phone, "secret1");
        BaseInfoModel base = user.baseInfo;
        base.gender = gender;
        base.nickname = "u" + phone.substring(7);
        base.headImage = "http://www.images.example/" + base.id + ".jpg";
        base.birthDate = 631152000L;
        assertTrue(api().updateUserBaseInfo(new BaseRequest<>(base)).blockingFirst().isSuccessful());
        UserDataManger.getInstance().setUserData(user);
        return user;
    }

    /** Logs in on the server and the IM as the app does; returns the user. */
    static UserInfoModel loginAs(String phone, String password) {
        LoginQuery login = new LoginQuery();
        login.user.account = phone;
        login.user.password = password;
        BaseResponse<String> answer = api().login(new BaseRequest<>(login)).blockingFirst();
        RegisterSuccModel model = new Gson().fromJson(Utils.encrypt(answer.getData()), RegisterSuccModel.class);
        UserDataManger.getInstance().setToken(model.token);
        UserDataManger.getInstance().setUserData(model.user);
        tokens.put(model.user.baseInfo.id, model.token);
        String id = model.user.baseInfo.id;
        JMessageClient.logout();
        JMessageClient.register(id, id, null);
        JMessageClient.login(id, id, null);
        shadowOf(Looper.getMainLooper()).idle();
        return model.user;
    }

    static final Map<String, String> tokens = new HashMap<>();

    /** What the server's nearby search, asked by viewer, says of user id (null if absent). */
    static NearByResponse seenBy(String viewer, String id, String sex) {
        String own = DataHelper.getToken();
        UserDataManger.getInstance().setToken(tokens.get(viewer));
        try {
            for (int page = 0; ; page++) {
                SearchUserQuery q = new SearchUserQuery();
                q.sex = sex;
                q.type = "1";
                q.pageNum = page;
                List<NearByResponse> rows = api().searchUser(new BaseRequest<>(q)).blockingFirst().getData();
                if (rows == null || rows.isEmpty()) return null;
                for (NearByResponse r : rows) if (id.equals(r.id)) return r;
            }
        } finally {
            UserDataManger.getInstance().setToken(own);
        }
    }

    /** The user as the server now stores them. */
    static BaseInfoModel stored(String id) {
        String data = api().getOneUserInfo(new BaseRequest<>(new GetOneUserInfoQuery(id))).blockingFirst().getData();
        return new Gson().fromJson(Utils.encrypt(data), UserInfoModel.class).baseInfo;
    }
}
