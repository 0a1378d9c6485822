package com.obmelor.juwan.account;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import com.obmelor.juwan.R;
import com.obmelor.juwan.StubServer;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.BaseInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.SearchUserQuery;
import com.obmelor.juwan.data.response.NearByResponse;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.ui.login.LoginActivity;
import com.obmelor.juwan.ui.splash.SplashActivity;
import com.obmelor.juwan.utils.DataHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import java.util.Collections;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AccountTestBase {

    static LoginActivity loginScreen() throws Exception {
        return next(launch(SplashActivity.class), LoginActivity.class);
    }

    /** A3 then A1, A2: password login reaches main; a restart with the stored token goes to main and uploads the position. */
    @Test
    public void passwordLoginThenRestartLandsOnMain() throws Exception {
        String phone = newPhone();
        BaseInfoModel me = registered(phone, "abc123", true);
        LoginActivity login = loginScreen();
        type(login, R.id.et_phone_2, phone);
        type(login, R.id.et_password, "abc123");
        click(login, R.id.btn_login_2);
        started(login, MainActivity.class);
        assertTrue(login.isFinishing());
        assertEquals(me.id, UserDataManger.getInstance().getUserData().baseInfo.id);

        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService("location")).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService("location")).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("浙江省");
        address.setLocality("杭州市");
        shadowOf(new Geocoder(RuntimeEnvironment.getApplication())).setFromLocation(Collections.singletonList(address));
        SplashActivity splash = launch(SplashActivity.class);
        started(splash, MainActivity.class);

        // another user finds this one by the uploaded city
        registered(newPhone(), "abc123", true);
        DataHelper.saveToken(RuntimeEnvironment.getApplication(), lastToken);
        SearchUserQuery query = new SearchUserQuery();
        query.city = "杭州";
        assertTrue(await(() -> {
            for (NearByResponse r : api().searchUser(new BaseRequest<>(query)).blockingFirst().getData())
                if (me.id.equals(r.id)) return true;
            return false;
        }));
    }
}
