/*
 * Tests three ways to change a password: the forgotten-password screen from login, the SMS change
 * from account and safety, and the old-to-new change from settings. The screens are driven through
 * the UI. code() fetches each SMS code from the server's record, and passwordWorks() checks the
 * outcome by logging in through the API rather than the UI.
 */
package com.obmelor.juwan.account;

import android.app.Activity;

import com.obmelor.juwan.R;
import com.obmelor.juwan.StubServer;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.LoginQuery;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.accountsafe.AccountAndSafeActivity;
import com.obmelor.juwan.ui.changepwd.ChangePwdActivity;
import com.obmelor.juwan.ui.forgetpwd.ForgetPasswordActivity;
import com.obmelor.juwan.ui.forgetpwdwithoutphone.ForgetPwdWithoutPhoneActivity;
import com.obmelor.juwan.ui.login.LoginActivity;
import com.obmelor.juwan.ui.setting.SettingActivity;
import com.obmelor.juwan.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends AccountTestBase {

    /** Asks a code on this screen and waits for the one the server sent. */
    static String code(Activity screen, String phone) throws Exception {
        // Noting the current code first makes the wait skip any code left by an earlier request
        // and return only the newly sent one.
        String old = StubServer.lastCode(phone);
        click(screen, R.id.btn_getCode);
        return await(() -> old.equals(StubServer.lastCode(phone)) ? null : StubServer.lastCode(phone));
    }

    static boolean passwordWorks(String phone, String password) {
        LoginQuery q = new LoginQuery();
        q.user.account = phone;
        q.user.password = password;
        // Each call sends a new login request, so the result reflects the password on the server
        // at that moment.
        return api().login(new BaseRequest<>(q)).blockingFirst().isSuccessful();
    }

    static void newPassword(Activity screen, String password) {
        // Both fields get the same text so the match check passes; the mismatch case in
        // changeOldToNew is typed field by field instead.
        type(screen, R.id.et_pwd, password);
        type(screen, R.id.et_pwd_confirm, password);
        click(screen, R.id.btn_confirm);
    }

    /** Forgot password from login, then log in with the new one. */
    @Test
    public void forgotPasswordThenLogin() throws Exception {
        String phone = newPhone();
        registered(phone, "abc123", true);
        LoginActivity login = next(launch(SplashActivity.class), LoginActivity.class);
        click(login, R.id.tv_forget_psw);
        ForgetPwdWithoutPhoneActivity forgot = next(login, ForgetPwdWithoutPhoneActivity.class);
        type(forgot, R.id.et_phone, phone);
        type(forgot, R.id.et_code, code(forgot, phone));
        newPassword(forgot, "xyz789");
        // Success is reported and the forgot-password screen closes, uncovering the login screen
        // opened before it.
        assertTrue(shown(forgot, "修改密码成功"));
        assertTrue(forgot.isFinishing());

        // That earlier login screen is reused to show the new password signs in.
        type(login, R.id.et_phone_2, phone);
        type(login, R.id.et_password, "xyz789");
        click(login, R.id.btn_login_2);
        started(login, MainActivity.class);
    }

    /** Change by SMS from account and safety, for the stored phone. */
    @Test
    public void changeBySmsFromAccountAndSafety() throws Exception {
        String phone = newPhone();
        MainActivity main = signedIn(phone, "abc123");
        click(main, R.id.iv_setting);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.layout_account_safe);
        AccountAndSafeActivity safe = next(settings, AccountAndSafeActivity.class);
        click(safe, R.id.layout_modify_pwd);
        ForgetPasswordActivity change = next(safe, ForgetPasswordActivity.class);
        // The change screen shows the stored phone instead of asking for one, so only the code is
        // typed.
        assertTrue(findText(change.findViewById(R.id.tv_phone), phone) != null);
        type(change, R.id.et_code, code(change, phone));
        newPassword(change, "new456");
        assertTrue(shown(change, "修改密码成功"));
        assertTrue(passwordWorks(phone, "new456"));
    }

    /** Old to new from settings; a wrong old password or a different repeat is refused. */
    @Test
    public void changeOldToNew() throws Exception {
        String phone = newPhone();
        MainActivity main = signedIn(phone, "abc123");
        click(main, R.id.iv_setting);
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings, R.id.layout_change_pwd);
        ChangePwdActivity change = next(settings, ChangePwdActivity.class);

        type(change, R.id.et_old_pwd, "abc123");
        type(change, R.id.et_pwd, "new456");
        // The repeat differs from the new password, which is the first refusal checked.
        type(change, R.id.et_pwd_confirm, "new457");
        click(change, R.id.btn_confirm);
        assertTrue(shown(change, "两次输入的密码不相同"));

        // Now the old password is wrong and the repeat is corrected, so the refusal can only come
        // from the old-password check.
        type(change, R.id.et_old_pwd, "wrong1");
        type(change, R.id.et_pwd_confirm, "new456");
        click(change, R.id.btn_confirm);
        assertTrue(shown(change, "原密码错误"));
        // After each refusal the screen stays open for another attempt.
        assertFalse(change.isFinishing());

        type(change, R.id.et_old_pwd, "abc123");
        click(change, R.id.btn_confirm);
        assertTrue(shown(change, "修改密码成功"));
        assertTrue(change.isFinishing());
        assertTrue(passwordWorks(phone, "new456"));
        // The old password must stop working, not just the new one start working.
        assertFalse(passwordWorks(phone, "abc123"));
    }
}
