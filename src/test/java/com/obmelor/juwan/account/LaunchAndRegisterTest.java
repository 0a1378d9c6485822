/*
 * Exercises the first-run flows from the splash screen: landing on login with no token or a
 * rejected one, registering with the code the server recorded, completing the profile, and the
 * profile screen's error paths. Each test follows screens with next() or started() and checks that
 * the screen left behind is finishing.
 */
package com.obmelor.juwan.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.obmelor.juwan.R;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.BaseInfoModel;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.StubServer;
import com.obmelor.juwan.ui.login.LoginActivity;
import com.obmelor.juwan.ui.login.register.RegisterActivity;
import com.obmelor.juwan.ui.improve.ImproveActivity;
import com.obmelor.juwan.ui.splash.SplashActivity;
import com.obmelor.juwan.utils.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LaunchAndRegisterTest extends AccountTestBase {

    /** A fresh start loads the lists and lands on login. */
    @Test
    public void freshStartLandsOnLogin() throws Exception {
        SplashActivity splash = launch(SplashActivity.class);
        LoginActivity login = next(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
        assertNotNull(login.findViewById(R.id.btn_login_2));
        // The job list is cached in the background after the splash loads it, so the test waits
        // for it instead of reading it at once.
        assertNotNull(await(() -> DataHelper.loadObject(RuntimeEnvironment.getApplication(), "job_list")));
    }

    /** A stored token the server no longer takes leads to login, not a stuck splash. */
    @Test
    public void rejectedTokenAtStartOpensLogin() throws Exception {
        // The server does not know this token, so the splash check must fail and fall back to
        // login.
        DataHelper.saveToken(RuntimeEnvironment.getApplication(), "expired-token");
        SplashActivity splash = launch(SplashActivity.class);
        started(splash, LoginActivity.class);
        assertTrue(splash.isFinishing());
    }

    /** Register with the code the server sent, complete the profile, reach main. */
    @Test
    public void registerAndImproveReachMain() throws Exception {
        LoginActivity login = next(launch(SplashActivity.class), LoginActivity.class);
        click(login, R.id.tv_register);
        RegisterActivity register = next(login, RegisterActivity.class);
        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        click(register, R.id.btn_getCode);
        // The code is taken from the server's record, because no SMS is actually received.
        String code = await(() -> StubServer.lastCode(phone));
        type(register, R.id.et_password, "abc123");
        type(register, R.id.et_code, code);
        click(register, R.id.btn_register);
        ImproveActivity improve = next(register, ImproveActivity.class);
        assertTrue(register.isFinishing());
        fill(improve);
        click(improve, R.id.btn_register_complete);

        started(improve, MainActivity.class);
        assertTrue(login.isFinishing());
        BaseInfoModel stored = UserDataManger.getInstance().getUserData().baseInfo;
        assertEquals("小明", stored.nickname);
        assertEquals(1, stored.gender);
        // The upload key is the last path segment of the head image URL; for a URL ending in
        // /abc.jpg the key is abc.jpg. uploaded() also accepts a stored key that starts with it.
        assertNotNull(StubServer.uploaded(stored.headImage.substring(stored.headImage.lastIndexOf('/') + 1)));
    }

    /** A refused upload token, then a failed IM sign-in after the save, are told and close the loading. */
    @Test
    public void improveFailuresCloseLoading() throws Exception {
        String phone = newPhone();
        register(phone, "abc123", null);
        // register() and login() call the API directly, so no IM account is created; the token is
        // kept so it can be restored later.
        String token = login(phone, "abc123").token; // no IM account, as a failed IM registration leaves it
        ImproveActivity improve = launch(ImproveActivity.class);
        fill(improve);
        // With no stored token the upload token is refused, which triggers the first failure path.
        DataHelper.clearToken(improve);
        click(improve, R.id.btn_register_complete);
        assertTrue(shown(improve, "头像上传失败，请重新上传"));
        // Each failure must also dismiss the loading dialog, which is the latest dialog shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the token restored the save succeeds, and the IM sign-in that follows fails because
        // this user has no IM account.
        DataHelper.saveToken(improve, token);
        click(improve, R.id.btn_register_complete);
        assertTrue(shown(improve, "登录失败，请检查网络是否已经连接"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Picks a photo, a name, a gender and a birthday. */
    static void fill(ImproveActivity improve) {
        // Granting permissions first lets the upload picker open the camera directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        click(improve, R.id.layout_upload);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_camera).performClick();
        // The camera request is answered with a 60 by 60 bitmap in the data extra, the way a
        // camera thumbnail result arrives.
        Intent camera = shadowOf(improve).getNextStartedActivityForResult().intent;
        shadowOf(improve).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)));
        // The avatar view becomes visible only after the result has been processed, so the
        // remaining fields are filled after that.
        await(() -> improve.findViewById(R.id.iv_headImg).getVisibility() == View.VISIBLE);
        type(improve, R.id.et_name, "小明");
        click(improve, R.id.tv_nan);
        click(improve, R.id.rv_select_birthday);
        // The birthday dialog is closed with its finish button and the picker left unchanged.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
    }
}
