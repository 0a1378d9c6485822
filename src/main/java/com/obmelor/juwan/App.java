/*
 * Sets up the whole process when the app starts. onCreate first stores the application context,
 * then initialises the IM client, storage, preferences and image picker through initSdks. It then
 * starts a background load of stored friends and configures push, crash reporting, the fragment
 * library, refresh-layout defaults, WeChat and feedback. Many mutable static fields act as
 * process-wide shared state. Dagger components are built on demand: createApiComponent layers a
 * new ApiModule over the single AppComponent, and the activity and fragment components each sit on
 * a freshly built ApiComponent.
 */
package com.obmelor.juwan;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.app.Application;
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.obmelor.juwan.common.ActivityLifecycleManager;
import com.obmelor.juwan.common.AppComponent;
import com.obmelor.juwan.common.DaggerAppComponent;
import com.obmelor.juwan.data.model.FriendModel;
import com.obmelor.juwan.db.JWDatabase;
import com.obmelor.juwan.di.component.ActivityComponent;
import com.obmelor.juwan.di.component.ApiComponent;
import com.obmelor.juwan.di.component.DaggerActivityComponent;
import com.obmelor.juwan.di.component.DaggerApiComponent;
import com.obmelor.juwan.di.component.DaggerFragmentComponent;
import com.obmelor.juwan.di.component.FragmentComponent;
import com.obmelor.juwan.di.module.ApiModule;
import com.obmelor.juwan.di.module.FragmentModule;
import com.obmelor.juwan.im.database.UserEntry;
import com.obmelor.juwan.im.entity.NotificationClickEventReceiver;
import com.obmelor.juwan.im.pickerimage.utils.StorageUtil;
import com.obmelor.juwan.im.utils.SharePreferenceManager;
import com.obmelor.juwan.im.utils.imagepicker.GlideImageLoader;
import com.obmelor.juwan.im.utils.imagepicker.ImagePicker;
import com.obmelor.juwan.im.utils.imagepicker.view.CropImageView;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.helper.ExceptionHandler;

/**
 * 全局唯一Application
 */

public class App extends Application {
    /**
     * This is set only in onCreate after the SDK setup, so getInstance returns null before that
     * point. Constants calls getInstance in its static initializer, so that class must not be
     * loaded earlier.
     */
    public static App mInstance;
    /**
     * This is assigned first in onCreate because initSdks passes it to StorageUtil.init.
     */
    public static Context context;

    public static AppComponent appComponent;

    /**
     * Looks up the stored UserEntry for the IM account currently signed in, keyed by both user
     * name and app key, calling getMyInfo once for each field.
     */
    public static UserEntry getCurrentUserEntry() {
        String username = JMessageClient.getMyInfo().getUserName();
        String appKey = JMessageClient.getMyInfo().getAppKey();
        return UserEntry.getUser(username, appKey);
    }

    public static synchronized App getInstance() {
        return mInstance;
    }

    /**
     * Builds a new component with a new ApiModule on every call, so anything scoped to
     * ApiComponent is not shared between callers. It relies on appComponent, which onCreate
     * creates.
     */
    public final ApiComponent createApiComponent() {
        return DaggerApiComponent.builder()
                .appComponent(getAppComponent())
                .apiModule(new ApiModule())
                .build();
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    /**
     * Like getActivityComponent, this wraps a freshly built ApiComponent, so each fragment
     * component gets its own API graph.
     */
    public FragmentComponent createFragmentComponent() {
        return DaggerFragmentComponent.builder()
                .setApiComponent(createApiComponent())
                .setModule(new FragmentModule())
                .build();
    }

    public static Map<Long, Boolean> groupMuteStatus = new HashMap<>();
    public static Map<Long, Boolean> groupStickyStatus = new HashMap<>();

    public static List<Message> pendingMessages = new ArrayList<>();
    /**
     * Starts at 1, and nothing in this class advances it.
     */
    public static long messageIdSeed = 1;

    public static String picturesDir = "sdcard/juwan/pictures/";

    public static String FILE_DIR = "sdcard/juwan/recvFiles/";
    public static String sendFilesDir = "sdcard/juwan/sendFiles/";

    public static List<GroupInfo> groupInfoList = new ArrayList<GroupInfo>();
    public static List<UserInfo> friendInfoList = new ArrayList<UserInfo>();
    public static List<UserInfo> blockedUserList = new ArrayList<UserInfo>();
    public static List<UserInfo> noticeUserList = new ArrayList<UserInfo>();
    public static List<Message> ids = new ArrayList<Message>();

    public static List<UserInfo> alreadyRead = new ArrayList<>();
    public static List<UserInfo> unRead = new ArrayList<>();

    public static List<String> searchHistory = new ArrayList<String>();

    public static List<FriendModel> friendList = new ArrayList<>();
    /**
     * 图片选择的最大数目
     */
    public static int maxImgCount;

    /**
     * onCreate calls this after context is set. StorageUtil and the IM client are initialised
     * before SharePreferenceManager, and the image picker is configured last.
     */
    public final void initSdks() {
        StorageUtil.init(context, null);
        JMessageClient.init(this.getApplicationContext(), true);
        JMessageClient.setDebugMode(true);
        SharePreferenceManager.init(getApplicationContext(), "juwan_configs");

        JMessageClient.setNotificationFlag(7);

        new NotificationClickEventReceiver(getApplicationContext());

        initImagePicker();
    }

    /**
     * 极光IM：集成图片选择库
     */
    public final void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(true);        //允许裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        // maxImgCount is copied by value here, once, during onCreate. Unless set earlier it is
        // still the int default 0, and later assignments do not reach the picker unless
        // initImagePicker runs again.
        imagePicker.setSelectLimit(maxImgCount);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度。单位像素
        imagePicker.setFocusHeight(800);  //裁剪框的高度。单位像素
        imagePicker.setOutPutX(1000);//保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);//保存文件的高度。单位像素
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install runs straight after super so that classes in secondary dex files can be
        // loaded before onCreate touches the SDKs.
        MultiDex.install(this);
    }

    public ActivityComponent getActivityComponent() {
        return DaggerActivityComponent.builder().setApiComponent(createApiComponent()).build();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        context = getApplicationContext();
        initSdks();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // This runs off the main thread, so friendList may still be empty when early
                // screens read it. The DAO is queried once to test for rows and a second time to
                // fetch the rows that get added.
                List<FriendModel> friendModel = JWDatabase.getInstance(context).getFriendDao().getAllFriends();
                if (friendModel != null && !friendModel.isEmpty())
                    friendList.addAll(JWDatabase.getInstance(context).getFriendDao().getAllFriends());
            }
        }).start();

        /**
         * 初始化极光：推送
         */
        JPushInterface.init(this);
        Beta.upgradeDialogLayoutId = R.layout.upgrade_dialog;
        Beta.showInterruptedStrategy = true;
        Beta.autoDownloadOnWifi = true;
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        mInstance = this;
        // This keeps an existing component if one is already set, so only the first run creates
        // it.
        if (appComponent == null) appComponent = DaggerAppComponent.create();

        registerActivityLifecycleCallbacks(new ActivityLifecycleManager());


        // The empty onException body means exceptions the fragment library reports to this handler
        // are dropped without logging.
        Fragmentation.builder()
                .stackViewMode(0)
                .debug(false)
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                    }
                }).install();

        // These are static defaults: any SmartRefreshLayout created later without its own header
        // or footer gets a ClassicsHeader or ClassicsFooter with the Translate spinner style.
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                return new ClassicsHeader(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });//全局设置
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.Translate);
            }
        });//全局设置

        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将应用的appId注册到微信
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        FeedbackAPI.init(App.this, "YOUR_FEEDBACK_APP_KEY", "YOUR_FEEDBACK_APP_SECRET");
        FeedbackAPI.setBackIcon(R.drawable.back);
    }

    /**
     * Returns null until onCreate has created and registered the WeChat API object.
     */
    public IWXAPI getWxApi() {
        return wxApi;
    }

    public IWXAPI wxApi;


    /**
     * Android calls onTerminate only in emulated process environments, so ActiveAndroid.dispose is
     * not reached on a production device.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        ActiveAndroid.dispose();
    }
}
