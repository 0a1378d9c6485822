/*
 * Robolectric tests of the app's shared plumbing, each starting from the fresh state AppTestBase
 * sets up. A rejected session sends the user to login, and server error texts reach toasts and
 * observers as ServerException. Room tables open through JWDatabase, base activities and fragments
 * survive a null presenter, BaseObserver takes errors with a null view, and the OkHttp cookie jar
 * keeps cookies by host. Requests go through the app's own ApiService.
 */
package com.obmelor.juwan;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Parcel;
import android.widget.EditText;

import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.BaseLazyMvpFragment;
import com.obmelor.juwan.base.BaseMvpFragment;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.BaseInfoModel;
import com.obmelor.juwan.data.model.FriendModel;
import com.obmelor.juwan.data.model.GameModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetUploadTokenQuery;
import com.obmelor.juwan.db.JWDatabase;
import com.obmelor.juwan.di.module.ApiModule;
import com.obmelor.juwan.http.exception.ServerException;
import com.obmelor.juwan.ui.login.LoginActivity;
import com.obmelor.juwan.ui.visitor.VisitorActivity;
import com.obmelor.juwan.utils.RxUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import static com.trello.rxlifecycle2.android.FragmentEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * What every screen rests on: server failures reaching the user, the base screens' lifecycle, cookies
 * and the Room tables.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreTest extends AppTestBase {

    @Test
    public void expiredSessionOpensLogin() throws Exception {
        // Sets up a logged-in user with a token the server does not accept.
        UserInfoModel user = new UserInfoModel();
        user.baseInfo = new BaseInfoModel();
        user.baseInfo.id = "1";
        UserDataManger.getInstance().setUserData(user);
        UserDataManger.getInstance().setToken("expired-token");

        VisitorActivity activity = Robolectric.buildActivity(VisitorActivity.class).setup().get();

        // getNextStartedActivity gives null until the screen starts something, so await keeps
        // polling; the first screen started must be the login screen.
        Intent next = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unregisteredPhoneShowsItsText() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.et_phone_2)).setText("13912345678");
        ((EditText) activity.findViewById(R.id.et_password)).setText("secret");
        // The click sends the request off the main thread; showedToast checks every toast shown so
        // far, so the order of the two toasts does not matter.
        activity.findViewById(R.id.btn_login_2).performClick();

        // The login screen adds its own generic toast after BaseObserver's.
        assertTrue(await(() -> ShadowToast.showedToast("手机号未注册") ? true : null));
    }

    @Test
    public void failedCheckReachesObserverAsServerException() {
        // Only the token is set, because only the rejected token matters for this request.
        UserDataManger.getInstance().setToken("expired-token");
        TestObserver<String> observer = App.getInstance().createApiComponent().getApiService()
                .getUploadToken(new BaseRequest<>(new GetUploadTokenQuery()))
                .compose(RxUtils.handleResult())
                .test();

        // Waits for the request to end with success or error before asserting.
        observer.awaitTerminalEvent();
        observer.assertError(e -> e instanceof ServerException && ((ServerException) e).getCode() == -2
                && "登录已失效，请重新登录".equals(e.getMessage()));
    }

    @Test
    public void roomTablesOpenThroughJWDatabase() {
        // JWDatabase.instance is reset before each test, so this call builds the database anew.
        JWDatabase db = JWDatabase.getInstance(RuntimeEnvironment.getApplication());
        // Inserts two rows for user 1, with friends 2 and 3; deleting by "2" leaves only friend 3.
        db.getFriendDao().insertFriends(Arrays.asList(new FriendModel("1", "2"), new FriendModel("1", "3")));
        db.getFriendDao().delete("2");
        GameModel game = new GameModel();
        game.name = "王者荣耀";
        game.extendId = "g7";
        game.gameType = GameModel.GAME_MOBILE;
        db.getGameDao().insertGames(Arrays.asList(game));

        assertEquals("3", db.getFriendDao().getAllFriends().get(0).friendId);
        assertEquals(1, db.getFriendDao().getAllFriends().size());
        assertEquals("王者荣耀", db.getGameDao().findByExtendId("g7").name);
        // Nothing is inserted into the city table here, so it must read as empty.
        assertEquals(0, db.getCityDao().getAllCities().size());
    }

    /** An MVP screen and fragments whose presenter was not injected. */
    public static class NoPresenterActivity extends BaseActivity implements IBaseMvpActivity<BaseMvpPresenter> {
        /**
         * The null presenter is the case under test.
         */
        public BaseMvpPresenter getPresenter() { return null; }
        public int getLayoutId() { return R.layout.fragment_place_holder; }
        public void initView() { }
        public void initListener() { }
    }

    public static class NoPresenterFragment extends BaseMvpFragment<BaseMvpPresenter> {
        public int getLayoutId() { return R.layout.fragment_place_holder; }
        public void initView() { }
        public void initListener() { }
    }

    public static class NoPresenterLazyFragment extends BaseLazyMvpFragment<BaseMvpPresenter> {
        public int getLayoutId() { return R.layout.fragment_place_holder; }
        public void initData() { }
        public void initView() { }
        public void initListener() { }
    }

    @Test
    public void screensWithoutPresenterLiveAndEndTheirStreams() {
        ActivityController<NoPresenterActivity> screen = Robolectric.buildActivity(NoPresenterActivity.class).setup();
        NoPresenterFragment fragment = new NoPresenterFragment();
        NoPresenterLazyFragment lazy = new NoPresenterLazyFragment();
        screen.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).add(android.R.id.content, lazy).commitNow();
        // As the assertions expect, a new subscriber first gets the latest event, RESUME, then
        // what follows.
        TestObserver<FragmentEvent> events = fragment.lifecycle().test(), lazyEvents = lazy.lifecycle().test();
        // Its extras can be forwarded to another screen, which parcels them.
        new Intent().putExtras(screen.get().getIntent()).writeToParcel(Parcel.obtain(), 0);

        // Ending the activity takes both fragments down with it.
        screen.pause().stop().destroy();
        // Reaching DETACH shows the fragment finished its lifecycle with no presenter.
        events.assertValues(RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH);
        lazyEvents.assertValues(RESUME, PAUSE, STOP, DESTROY_VIEW, DESTROY, DETACH);
    }

    @Test
    public void observerWithoutViewTakesErrorsQuietly() {
        // No active network and a null view; the test has no assertion and fails only if the error
        // path throws.
        shadowOf((ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Observable.<String>error(new Exception("failed")).subscribe(new BaseObserver<String>(null) {
            @Override
            public void onNext(String s) {
            }
        });
    }

    @Test
    public void cookiesStayWithTheirHost() {
        // Builds a client with a null argument and uses only its cookie jar.
        CookieJar jar = new ApiModule().createOkHttpClient(null).cookieJar();
        HttpUrl server = HttpUrl.parse("http://www.server.example:8884/login");
        jar.saveFromResponse(server, Arrays.asList(Cookie.parse(server, "session=1")));

        // A cookie saved from the login path comes back for another path on the same host and
        // port.
        assertEquals("session", jar.loadForRequest(HttpUrl.parse("http://www.server.example:8884/getUserCoin")).get(0).name());
        // A different host gets no cookies.
        assertEquals(0, jar.loadForRequest(HttpUrl.parse("https://api.weixin.qq.com/sns/userinfo")).size());
    }
}
