package com.obmelor.juwan;

import android.os.Looper;

import com.google.gson.Gson;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetOneUserInfoQuery;
import com.obmelor.juwan.data.request.GetUploadTokenQuery;
import com.obmelor.juwan.data.request.ImproveUserInfoQuery;
import com.obmelor.juwan.data.request.UserRegisterQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.utils.Utils;
import com.qiniu.android.storage.UploadManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's own request classes, encoding and ApiService against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ServerRoundTripTest extends AppTestBase {

    @Test
    public void registerLoginAndProfileRoundTrip() {
        String id = register("13912340001", "secret1", null).user.baseInfo.id;
        assertEquals(id, login("13912340001", "secret1").user.baseInfo.id);

        ImproveUserInfoQuery improve = new ImproveUserInfoQuery();
        improve.id = id;
        improve.nickname = "小明";
        improve.gender = 1;
        improve.birthDate = 946684800L;
        improve.headImage = "http://images.example/" + id + ".jpg";
        assertTrue(api().updateUserBaseInfo(new BaseRequest<>(improve)).blockingFirst().isSuccessful());

        BaseResponse<String> answer = api().getOneUserInfo(new BaseRequest<>(new GetOneUserInfoQuery(id))).blockingFirst();
        UserInfoModel user = new Gson().fromJson(Utils.encrypt(answer.getData()), UserInfoModel.class);
        assertEquals("小明", user.baseInfo.nickname);
        assertEquals(946684800L, user.baseInfo.birthDate);
        assertEquals("13912340001", user.baseInfo.phone);
    }

    @Test
    public void wrongCodeAndStaleTokenAreRefused() {
        UserRegisterQuery query = new UserRegisterQuery();
        query.user = new UserRegisterQuery.UserBean();
        query.user.phone = "13912340002";
        query.verificationCode = "000000";
        assertEquals(3125, api().register(new BaseRequest<>(query)).blockingFirst().getCode());

        UserDataManger.getInstance().setToken("stale");
        assertEquals(-2, api().getOneUserInfo(new BaseRequest<>(new GetOneUserInfoQuery("1"))).blockingFirst().getCode());
    }

    @Test
    public void qiniuUploadReachesTheStandIn() throws Exception {
        register("13912340003", "secret3", null);
        login("13912340003", "secret3");
        String token = Utils.encrypt(api().getUploadToken(new BaseRequest<>(new GetUploadTokenQuery())).blockingFirst().getData());
        File file = File.createTempFile("upload", ".jpg");
        Files.write(file.toPath(), "jpeg".getBytes(StandardCharsets.UTF_8));
        final String[] done = new String[1];
        new UploadManager(Constants.uploadConfiguration()).put(file, "k1.jpg", token, (key, info, response) -> done[0] = info.isOK() ? key : info.toString(), null);
        for (long end = System.currentTimeMillis() + 10000; done[0] == null && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("k1.jpg", done[0]);
        assertArrayEquals("jpeg".getBytes(StandardCharsets.UTF_8), StubServer.uploaded("k1.jpg"));
    }
}
