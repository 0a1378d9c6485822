/*
 * Hosts the app's five-tab home screen. onCreate fills mFragments and loads them as root
 * fragments, while initView builds the BottomBar tabs from a string array and two icon arrays,
 * sends users without stored data to login or with incomplete profiles to ImproveActivity, and
 * subscribes to EventBus. Tab changes show the chosen fragment and hide the previous one, and the
 * center tab opens the publish screen. MyMessageEvent codes drive badge updates and closing, and a
 * second back press within two seconds posts a login-time update and exits the process.
 */
package com.obmelor.juwan.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.api.JCoreInterface;
import cn.jpush.im.android.api.JMessageClient;

import com.google.gson.Gson;
import com.obmelor.juwan.Constants;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseActivity;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.FriendModel;
import com.obmelor.juwan.data.model.MyMessageEvent;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.UpdateLoginTimeQuery;
import com.obmelor.juwan.db.JWDatabase;
import com.obmelor.juwan.im.activity.fragment.ContactsFragment;
import com.obmelor.juwan.im.activity.fragment.ConversationListFragment;
import com.obmelor.juwan.network.NetWorkManger;
import com.obmelor.juwan.test.PlaceHolderFragment;
import com.obmelor.juwan.ui.improve.ImproveActivity;
import com.obmelor.juwan.ui.login.LoginActivity;
import com.obmelor.juwan.ui.nearby.NearByFragment;
import com.obmelor.juwan.ui.person.PersonFragment;
import com.obmelor.juwan.ui.publishman.PublishManActivity;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;
import com.obmelor.juwan.widget.bottombar.BottomBar;
import com.obmelor.juwan.widget.bottombar.CustomTabEntity;
import com.obmelor.juwan.widget.bottombar.TabEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity implements  IBaseActivity {
    /**
     * Indexed by bottom-bar tab position, 0 to 4; onTabChanged looks up both the new and the
     * previous tab here, so all five slots must be filled before any tab change.
     */
    public SupportFragment[] mFragments = new SupportFragment[5];

    public BottomBar mBottomBar;
    public FrameLayout mFrameLayout;

    public String[] sectionTitles;

    public ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    /**
     * Parallel to unselectedIcons and to the titles in R.array.main_sections: entry i serves tab
     * i, and index 2 uses the same plus icon in both states for the center tab.
     */
    public int[] selectedIcons = {
            R.drawable.ic_home_selected,
            R.drawable.ic_message_selected,
            R.drawable.ic_plus,
            R.drawable.ic_friends_selected,
            R.drawable.ic_person_selected
    };

    public int[] unselectedIcons = {
            R.drawable.ic_home_unselected,
            R.drawable.ic_message_unselected,
            R.drawable.ic_plus,
            R.drawable.ic_friends_unselected,
            R.drawable.ic_person_unselected
    };

    public NearByFragment nearbyFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an activity from a context
     * that is not an activity.
     */
    public static void startNewTask(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Receives MyMessageEvent on the main thread, as the view updates need, and branches on its
     * code; codes other than 0, 1, 3, 4 and 5 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MyMessageEvent event) {
        if (event.getCode() == 0) {
            refreshNearby();
        } else if (event.getCode() == 1) {
            MainActivity.this.finish();
        } else if (event.getCode() == 3) {
            TextView unreadTips = mBottomBar.findViewById(R.id.id_main_message_unread);
            if (unreadTips != null) {
                if (event.getMessage() != null) {
                    unreadTips.setText(event.getMessage() + "");
                    // The message must be a decimal integer string, or Integer.valueOf throws
                    // NumberFormatException; for example "3" shows the badge with text 3, while
                    // "0" sets the text to 0 and hides it.
                    unreadTips.setVisibility(Integer.valueOf(event.getMessage()) > 0 ? View.VISIBLE : View.GONE);
                }
            }
        } else if (event.getCode() == 4) {
            // Codes 4 and 5 show and hide the personal tab's red dot; both assume that view exists
            // inside the bottom bar.
            TextView tvTip = mBottomBar.findViewById(R.id.id_red_dot_personal_tab);
            tvTip.setVisibility(View.VISIBLE);
        } else if (event.getCode() == 5) {
            TextView tvTip = mBottomBar.findViewById(R.id.id_red_dot_personal_tab);
            tvTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        Utils.init();

        //打印本地缓存的好友ID
        Observable.create(new ObservableOnSubscribe<List<FriendModel>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<FriendModel>> e) throws Exception {
                        // Reads every cached friend from the local database and emits the list
                        // once; the consumer below only logs each friendId.
                        List<FriendModel> friends = JWDatabase.getInstance(MainActivity.this).getFriendDao().getAllFriends();
                        e.onNext(friends);

                    }
                }
                )
                .compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<List<FriendModel>>() {
                    @Override
                    public void accept(List<FriendModel> friendModels) throws Exception {
                        for (int i = 0; i < friendModels.size(); i++) {
                            LogHelper.e(friendModels.get(i).friendId);
                        }
                    }
                });
        // Registered here and unregistered in onDestroy, whose isRegistered check covers the case
        // where this line never ran.
        EventBus.getDefault().register(this);



        // Created here and placed into mFragments[0] by onCreate, so initView has to run before
        // that assignment or slot 0 would be null.
        nearbyFragment = NearByFragment.newInstance();


        // Without stored user data the user goes to login; with data but an empty head image, an
        // empty nickname or a birthDate of 0 the user goes to ImproveActivity. finish() only
        // schedules the close, so the tab setup below still runs.
        if (UserDataManger.getInstance().getUserData() != null) {
            if (TextUtils.isEmpty(UserDataManger.getInstance().getUserData().baseInfo.headImage)
                    || TextUtils.isEmpty(UserDataManger.getInstance().getUserData().baseInfo.nickname)
                    || UserDataManger.getInstance().getUserData().baseInfo.birthDate == 0
                    ) {
                ImproveActivity.start(MainActivity.this);
                this.finish();
            }
        } else {
            LoginActivity.start(MainActivity.this);
            MainActivity.this.finish();
        }


        // Titles and the two icon arrays are read by the same index, so R.array.main_sections may
        // hold at most five entries; a sixth would throw ArrayIndexOutOfBoundsException.
        sectionTitles = getResources().getStringArray(R.array.main_sections);
        //初始化底部TAB
        for (int i = 0; i < sectionTitles.length; i++) {
            tabEntities.add(new TabEntity(sectionTitles[i], selectedIcons[i], unselectedIcons[i]));
        }

        mBottomBar.setTabEntities(tabEntities);
        mBottomBar.setOnTabSelectedListener(new BottomBar.OnTabSelectedListener() {
            @Override
            public void onTabChanged(int currentPosition, int previousPosition) {
                // Both positions index mFragments; switching from tab 1 to tab 3 shows the
                // contacts fragment and hides the conversation list.
                showHideFragment(mFragments[currentPosition], mFragments[previousPosition]);
            }

            @Override
            public void onCenterTabClicked() {
                PublishManActivity.start(MainActivity.this);
            }

            @Override
            public void onTabSelected(int index) {

            }

            @Override
            public void onTabReselected(int index) {

            }
        });
        TextView tv = mBottomBar.findViewById(R.id.id_main_message_unread);
        // Seeds the unread badge with the IM client's total unread count before any code-3 event
        // arrives; its visibility is left as the layout defines it.
        tv.setText(JMessageClient.getAllUnReadMsgCount() + "");
    }


    public void refreshNearby() {
        nearbyFragment.showUnreadBadge();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SetStatusBarColor(R.color.white);

        mFragments[0] = nearbyFragment;
        mFragments[1] = ConversationListFragment.newInstance();
        // Slot 2 belongs to the center tab, whose click opens PublishManActivity; a placeholder
        // fragment keeps the other fragments at their tab positions.
        mFragments[2] = PlaceHolderFragment.newInstance();
        mFragments[3] = ContactsFragment.newInstance();
        mFragments[4] = PersonFragment.newInstance();

        // Passing 0 as the position to show makes the nearby tab visible at start, while the other
        // four are loaded hidden.
        loadMultipleRootFragment(R.id.main_container, 0,
                mFragments[0],
                mFragments[1],
                mFragments[2],
                mFragments[3],
                mFragments[4]);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    // 再点一次推出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            // lastBackPressTime starts at 0, so the first press always shows the toast. Example: a
            // press at time T records T; a second press at T+1500 ms is within 2000 ms and exits,
            // while one at T+2500 ms only shows the toast again and records the new time.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(this, "再按一次返回按钮我就要走了哦！", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // The login-time update is enqueued asynchronously and its result is never read.
                // finish() follows at once; the process ends in either callback, once the call is done.
                OkHttpClient okHttpClient = NetWorkManger.getInstance().createOkHttpClient();
                // Needs stored user data; getUserData() returning null here would throw
                // NullPointerException before the request is built.
                UpdateLoginTimeQuery query = new UpdateLoginTimeQuery(UserDataManger.getInstance().getUserData().baseInfo.id);
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                RequestBody body = RequestBody.create(JSON, new Gson().toJson(new BaseRequest(query)));
                Request request = new Request.Builder()
                        .url(Constants.server("http://api.example:8884") + "/updateLoginTime")
                        .post(body)
                        .build();

                okHttpClient.newCall(request).enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        System.exit(0);
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        System.exit(0);
                    }
                });
                finish();
            }
            // Returning true consumes the back key in both branches, so the default back handling
            // never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Time in milliseconds of the last back press that showed the toast.
     */
    public long lastBackPressTime = 0;

    @Override
    public void onPause() {
        // JCoreInterface.onPause runs before super.onPause and onResume after super.onResume, so
        // the push SDK's calls wrap the activity's own lifecycle.
        JCoreInterface.onPause(this);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        JCoreInterface.onResume(this);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }
}
