/*
 * Tests the settings screen reached from a signed-in main screen: logout, and each entry opening
 * its own screen. settings() clicks the main screen's settings icon and follows to
 * SettingActivity. Each entry is checked by finding its title text in the opened screen's view
 * tree, and account and safety is also checked for the signed-in phone.
 */
package com.obmelor.juwan.account;

import android.app.Activity;

import com.obmelor.juwan.R;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.accountsafe.AccountAndSafeActivity;
import com.obmelor.juwan.ui.changepwd.ChangePwdActivity;
import com.obmelor.juwan.ui.complaintsuggest.ComplaintAndSuggestActivity;
import com.obmelor.juwan.ui.contract.ContactActivity;
import com.obmelor.juwan.ui.guide.GuideActivity;
import com.obmelor.juwan.ui.login.LoginActivity;
import com.obmelor.juwan.ui.messagenotice.MessageNoticeActivity;
import com.obmelor.juwan.ui.permission.PermissionActivity;
import com.obmelor.juwan.ui.setting.SettingActivity;
import com.obmelor.juwan.utils.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AccountTestBase {

    static SettingActivity settings(MainActivity main) throws Exception {
        click(main, R.id.iv_setting);
        return next(main, SettingActivity.class);
    }

    /** Logout from settings clears the session and returns to login. */
    @Test
    public void logoutReturnsToLogin() throws Exception {
        MainActivity main = signedIn(newPhone(), "abc123");
        SettingActivity settings = settings(main);
        // Logout must close both settings and the main screen under it, reset the stored token to
        // an empty string and clear the cached user.
        click(settings, R.id.btn_logout);
        started(settings, LoginActivity.class);
        assertTrue(settings.isFinishing());
        assertTrue(main.isFinishing());
        assertEquals("", DataHelper.getToken());
        assertNull(UserDataManger.getInstance().getUserData());
    }

    /** Each entry opens its screen with its title; account and safety shows the phone. */
    @Test
    public void entriesOpenTheirScreens() throws Exception {
        String phone = newPhone();
        SettingActivity settings = settings(signedIn(phone, "abc123"));
        // Each row pairs a settings view id with the screen it should open and the title expected
        // on that screen.
        Object[][] entries = {
                {R.id.layout_account_safe, AccountAndSafeActivity.class, "账号和安全"},
                {R.id.layout_change_pwd, ChangePwdActivity.class, "修改密码"},
                {R.id.layout_message_notice, MessageNoticeActivity.class, "消息通知"},
                {R.id.layout_guide, GuideActivity.class, "新手指导"},
                {R.id.layout_permission, PermissionActivity.class, "隐私和权限"},
                {R.id.layout_contact, ContactActivity.class, "联系我们"},
                {R.id.layout_complaint_suggest, ComplaintAndSuggestActivity.class, "投诉和建议"}};
        for (Object[] e : entries) {
            click(settings, (Integer) e[0]);
            // The cast to Class<Activity> is unchecked because the table holds plain Objects.
            @SuppressWarnings("unchecked")
            Activity screen = next(settings, (Class<Activity>) e[1]);
            // The title doubles as the assertion message, so a failure names the entry that broke.
            assertTrue((String) e[2], findText(screen.getWindow().getDecorView(), (String) e[2]) != null);
            // Only account and safety must also show the signed-in phone number.
            if (screen instanceof AccountAndSafeActivity) {
                assertTrue(findText(screen.getWindow().getDecorView(), phone) != null);
            }
        }
    }
}
