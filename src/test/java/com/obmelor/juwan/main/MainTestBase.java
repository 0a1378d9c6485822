package com.obmelor.juwan.main;

import com.obmelor.juwan.AppTestBase;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.BaseInfoModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.SearchUserQuery;
import com.obmelor.juwan.data.response.NearByResponse;
import com.obmelor.juwan.utils.DataHelper;

import java.util.List;

import static org.junit.Assert.assertTrue;

/** Users on the backend stand-in, logged in as the app does. */
public abstract class MainTestBase extends AppTestBase {

    /** Registers a user with a complete profile of this gender and logs in as them; returns the model. */
    protected static UserInfoModel newUser(int gender) {
        String phone = newPhone();
        register(phone, "secret1", null);
        UserInfoModel user = loginAs(phone, "secret1");
        BaseInfoModel base = user.baseInfo;
        base.gender = gender;
        // The nickname is built from the phone number from its eighth character on, so each new
        // user gets a distinct name.
        base.nickname = "u" + phone.substring(7);
        // The avatar URL contains the user's id, so other tests can tell which user an image
        // belongs to.
        base.headImage = "http://www.images.example/" + base.id + ".jpg";
        base.birthDate = 631152000L;
        // The profile must be saved successfully, or the user would be incomplete and might not
        // appear in searches.
        assertTrue(api().updateUserBaseInfo(new BaseRequest<>(base)).blockingFirst().isSuccessful());
        // Caching the user here makes it the account the app's screens use next.
        UserDataManger.getInstance().setUserData(user);
        return user;
    }

    /** Logs in on the server and the IM as the app does; returns the user. */
    static UserInfoModel loginAs(String phone, String password) {
        UserInfoModel user = login(phone, password).user;
        imLogin(user.baseInfo.id);
        return user;
    }

    /** What the server's nearby search, asked by viewer, says of user id (null if absent). */
    static NearByResponse seenBy(String viewer, String id, String sex) {
        // The current token is kept so the finally block can restore it, even when the method
        // returns from inside the loop.
        String own = DataHelper.getToken();
        UserDataManger.getInstance().setToken(tokens.get(viewer));
        try {
            // Pages from 0 upward until the user is found. It gives up with null at the first null
            // or empty page, so an absent user ends the loop once the results run out.
            for (int page = 0; ; page++) {
                SearchUserQuery q = new SearchUserQuery();
                q.sex = sex;
                // Type "1" is what these tests pass for the nearby search; the sex argument
                // selects which users are listed.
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
}
