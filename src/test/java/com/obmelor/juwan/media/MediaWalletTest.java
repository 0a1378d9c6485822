package com.obmelor.juwan.media;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.obmelor.juwan.App;
import com.obmelor.juwan.AppTestBase;
import com.obmelor.juwan.EmotionActivity;
import com.obmelor.juwan.adapter.VideoAdapter;
import com.obmelor.juwan.data.model.MediaInfoModel;
import com.obmelor.juwan.data.model.MyMessageEvent;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetAlipayOrderQuery;
import com.obmelor.juwan.data.request.GetVisitorQuery;
import com.obmelor.juwan.data.request.VisitQuery;
import com.obmelor.juwan.data.response.GetAlipayOrderResponse;
import com.obmelor.juwan.data.response.GetVisitorResult;
import com.obmelor.juwan.ui.MainActivity;
import com.obmelor.juwan.test.WeiboActivity;
import com.obmelor.juwan.ui.goldshop.GoldShopActivity;
import com.obmelor.juwan.ui.mywallet.MyWalletActivity;
import com.obmelor.juwan.ui.pay.PayActivity;
import com.obmelor.juwan.ui.rechargefinish.RechargeFinishActivity;
import com.obmelor.juwan.ui.upload.UploadActivity;
import com.obmelor.juwan.ui.visitor.VisitorActivity;
import com.obmelor.juwan.utils.Utils;
import com.obmelor.juwan.R;
import com.obmelor.juwan.StubServer;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.ui.myphoto.MyPhotoActivity;
import com.obmelor.juwan.ui.myphoto.PhotoFragment;
import com.obmelor.juwan.ui.myvideo.VideoFragment;
import com.obmelor.juwan.ui.myvideo.MyVideoActivity;
import com.obmelor.juwan.ui.persondata.PersonDataActivity;
import com.obmelor.juwan.widget.video.SimplePlayer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obmelor.juwan.media.MediaSupport.use;
import static com.obmelor.juwan.media.MediaSupport.mediaCount;
import static com.obmelor.juwan.media.MediaSupport.picked;
import static com.obmelor.juwan.media.MediaSupport.newUser;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile media and wallet through the app's own screens against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MediaWalletTest extends AppTestBase {

    /**
     * Reads a TextView's current text from an activity by id.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void editProfileIsSavedOnServer() {
        UserInfoModel me = newUser("新人");
        PersonDataActivity activity = Robolectric.buildActivity(PersonDataActivity.class).setup().get();
        // The screen opens with the server profile that newUser cached.
        assertEquals("新人", text(activity, R.id.tv_nickName));

        // nickname: an over-long one is refused and the dialog stays open
        activity.findViewById(R.id.layout_nickName).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("一二三四五六七八九");
        dialog.findViewById(R.id.tv_right).performClick();
        idle();
        assertEquals("昵称不能太长", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("小红");
        dialog.findViewById(R.id.tv_right).performClick();
        assertEquals("小红", text(activity, R.id.tv_nickName));

        // emotional state through EmotionActivity
        activity.findViewById(R.id.emotion_state_layout).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Builds the emotion screen from the exact intent that was requested, then feeds its
        // result code and data back to the requesting screen.
        EmotionActivity emotion = Robolectric.buildActivity(EmotionActivity.class, request.intent).setup().get();
        emotion.findViewById(R.id.layout_emotion_inlove).performClick();
        shadowOf(activity).receiveResult(request.intent, shadowOf(emotion).getResultCode(), shadowOf(emotion).getResultIntent());
        assertEquals("恋爱中", text(activity, R.id.tv_emotion_state));

        // job, as TradeActivity answers
        activity.findViewById(R.id.vocation_layout).performClick();
        request = shadowOf(activity).getNextStartedActivityForResult();
        // Answers as the trade screen would, with the trade name and position as extras. The job
        // checks below show this answer is taken with result code 0.
        shadowOf(activity).receiveResult(request.intent, 0, new Intent().putExtra("trade_name", "互联网").putExtra("trade_position", 3));

        // address from the city picker
        activity.findViewById(R.id.address_layout).performClick();
        // Finishing the city picker with its default selection must fill in some address.
        ShadowDialog.getLatestDialog().findViewById(R.id.tx_finish).performClick();
        String address = text(activity, R.id.tv_address);
        assertTrue(address, address.length() > 0);

        // The edit menu item sends every changed field to the server together.
        shadowOf(activity).clickMenuItem(R.id.menu_edit_person_data);
        await(() -> "更新成功".equals(ShadowToast.getTextOfLatestToast()));

        UserInfoModel saved = profile(me.baseInfo.id);
        assertEquals("小红", saved.baseInfo.nickname);
        assertEquals(address, saved.baseInfo.address);
        assertEquals("恋爱中", saved.backupInfo.marriage);
        assertEquals("互联网", saved.backupInfo.job);
        assertEquals(3, saved.backupInfo.job_id);
        // The cached user is updated too, not only the server.
        assertEquals("小红", UserDataManger.getInstance().getUserData().baseInfo.nickname);
    }

    @Test
    public void uploadTwoPhotosAndDeleteOne() throws Exception {
        UserInfoModel me = newUser("相册");
        MyPhotoActivity activity = Robolectric.buildActivity(MyPhotoActivity.class).setup().get();
        // An empty album shows the empty view once loading is done.
        await(() -> activity.layoutEmptyView.getVisibility() == View.VISIBLE);

        shadowOf(activity).clickMenuItem(R.id.menu_upload_video);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(188, pick.requestCode);
        // Two picked files are uploaded together; both must reach the list and the server.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked("a.jpg", "b.jpg"));
        await(() -> activity.adapter.getItemCount() == 2);
        assertEquals(View.GONE, activity.layoutEmptyView.getVisibility());
        assertEquals(2, mediaCount(me.baseInfo.id, "jpg"));

        // the viewer opens on the tapped photo; a long press there offers delete
        row(activity.recycler, 0).findViewById(R.id.iv_photo).performClick();
        idle();
        assertTrue(activity.transferee.isShown());
        String deleted = activity.adapter.getData().get(0).mediaId;
        // Calls the viewer's long-press handler at position 0 directly; its sheet offers delete
        // for that photo.
        activity.transferee.config.longClickListener.onLongClick(null, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        await(() -> activity.adapter.getItemCount() == 1);
        assertEquals(1, mediaCount(me.baseInfo.id, "jpg"));
        // The photo left must be a different one from the deleted one.
        assertTrue(!deleted.equals(activity.adapter.getData().get(0).mediaId));
        // The viewer stays open after the deletion.
        assertTrue(activity.transferee.isShown());

        // the photo tab of the profile shows the photo that is left
        PhotoFragment tab = profileTab(me, PhotoFragment.class);
        assertEquals(1, tab.adapter.getItemCount());
        row(tab.recycler, 0).findViewById(R.id.iv_photo).performClick();
        assertTrue(tab.transferee.isShown());

        // one of two picked files is gone before it is sent: the other is still saved
        shadowOf(activity).clickMenuItem(R.id.menu_upload_video);
        // The last of the two files is deleted before the upload, yet the first must still be
        // saved, bringing the total back to 2.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, pickedLastGone("c.jpg", "d.jpg"));
        await(() -> mediaCount(me.baseInfo.id, "jpg") == 2);
    }

    /** The picker's answer for these files, the last of which is gone before it is sent. */
    private static Intent pickedLastGone(String... names) throws Exception {
        // Deletes the last item's file through its URI path, so the intent still names a file that
        // no longer exists.
        Intent files = picked(names);
        new java.io.File(files.getClipData().getItemAt(names.length - 1).getUri().getPath()).delete();
        return files;
    }

    /** A tab of the profile screen opened on this user. */
    private static <T> T profileTab(UserInfoModel user, Class<T> type) {
        // The profile screen reads the user from the "person_data" extra; the server's profile is
        // passed so its media are current.
        InformationActivity info = Robolectric.buildActivity(InformationActivity.class,
                new Intent(App.getInstance(), InformationActivity.class).putExtra("person_data", profile(user.baseInfo.id))).setup().get();
        // Lets the screen attach its tab fragments before they are searched.
        idle();
        for (Object tab : info.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(tab)) return type.cast(tab);
        }
        // Fails the test when no fragment of the requested type was attached.
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void uploadVideoAndPlayIt() throws Exception {
        UserInfoModel me = newUser("视频");
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        await(() -> activity.layoutEmptyView.getVisibility() == View.VISIBLE);

        shadowOf(activity).clickMenuItem(R.id.menu_upload_video);
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked("v.mp4"));
        // The adapter is checked for null first because it is only created after loading.
        await(() -> activity.adapter != null && activity.adapter.getItemCount() == 1);
        assertEquals(1, mediaCount(me.baseInfo.id, "mp4"));
        // The row's holder, bound to a frame that loads late and then to the video again, shows no late frame.
        MediaInfoModel video = activity.adapter.getData().get(0);
        String url = video.mediaUrl;
        // Points the row at a picture whose load finishes late; binding the real URL next must win
        // over it.
        video.mediaUrl = "file://" + freshPicture();
        VideoAdapter.ViewHolder holder = (VideoAdapter.ViewHolder) activity.recycler.findViewHolderForAdapterPosition(0);
        activity.adapter.bindViewHolder(holder, 0);
        video.mediaUrl = url;
        activity.adapter.bindViewHolder(holder, 0);
        lateLoads();
        // After the delayed loads run, the frame must still be the black placeholder, so the late
        // picture was not applied.
        assertEquals(R.mipmap.black, shadowOf(holder.listItemContainer.getDrawable()).getCreatedFromResId());

        row(activity.recycler, 0).findViewById(R.id.list_item_btn).performClick();
        ShadowActivity.IntentForResult play = shadowOf(activity).getNextStartedActivityForResult();
        // Builds the player from the request intent, so it shows the same media that was tapped.
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, play.intent).setup().get();
        assertEquals(activity.adapter.getData().get(0).mediaUrl, player.video.mediaUrl);
        assertTrue(player.videoPlayer.isShown());

        // the profile's video tab plays it too
        VideoFragment tab = profileTab(me, VideoFragment.class);
        row(tab.recycler, 0).findViewById(R.id.list_item_btn).performClick();
        // The profile's video tab must start the same player component.
        assertEquals(play.intent.getComponent(), shadowOf(tab.getActivity()).getNextStartedActivityForResult().intent.getComponent());

        // delete from the player's sheet
        player.findViewById(R.id.more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete).performClick();
        // Passes the player's result back to the list screen, which then reloads without the
        // deleted video.
        shadowOf(activity).receiveResult(play.intent, shadowOf(player).getResultCode(), null);
        await(() -> activity.adapter.getItemCount() == 0);
        assertEquals(0, mediaCount(me.baseInfo.id, "mp4"));
    }

    /** Several videos at once, as the presenter takes them (the screen's picker gives one). */
    @Test
    public void videosSentTogetherAreListedAndAMissingOneStopsNoOther() throws Exception {
        UserInfoModel me = newUser("多段");
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        await(() -> activity.layoutEmptyView.getVisibility() == View.VISIBLE);
        // Calls the presenter directly, since the screen's picker returns only one video.
        activity.presenter.uploadMedia(videos(picked("a.mp4", "b.mp4")));
        await(() -> activity.adapter != null && activity.adapter.getItemCount() == 2);
        assertEquals(View.GONE, activity.layoutEmptyView.getVisibility());
        // The upload dialog must be closed once both videos are in.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());

        // The last file is missing before the upload; only the other is added, making 3.
        activity.presenter.uploadMedia(videos(pickedLastGone("c.mp4", "d.mp4")));
        await(() -> activity.adapter.getItemCount() == 3);
        assertEquals(3, mediaCount(me.baseInfo.id, "mp4"));
    }

    private static java.util.List<LocalMedia> videos(Intent files) {
        java.util.List<LocalMedia> list = new java.util.ArrayList<>();
        for (int i = 0; i < files.getClipData().getItemCount(); i++) {
            // Each entry takes the clip file's path, a duration of 0 and the video MIME type.
            list.add(new LocalMedia(files.getClipData().getItemAt(i).getUri().getPath(), 0, PictureMimeType.ofVideo(), "video/mp4"));
        }
        return list;
    }

    @Test
    public void uploadScreenStoresPhotoUnderUsersKey() throws Exception {
        UserInfoModel me = newUser("上传");
        // Write permission is granted so the upload screen goes on without a prompt.
        shadowOf(App.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        UploadActivity activity = Robolectric.buildActivity(UploadActivity.class).setup().get();
        row(activity.recycle, 0).findViewById(R.id.iv_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, picked("c.jpg"));
        // After one pick the grid holds two items.
        assertEquals(2, activity.adapter.getItemCount());
        // stored under a key of its own that starts with the user's id, the key its URL names
        await(() -> StubServer.uploaded(me.baseInfo.id + "_") != null);
    }

    /** Records the events the app posts on its EventBus. */
    public static class Events {
        public final java.util.List<Integer> codes = new java.util.ArrayList<>();

        @Subscribe
        public void onEvent(MyMessageEvent event) {
            codes.add(event.getCode());
        }
    }

    @Test
    public void visitorsSeenAndCleared() throws Exception {
        UserInfoModel me = newUser("被访");
        // newUser leaves the visitor signed in, so the visit below is made as the visitor before
        // use(me) switches back.
        UserInfoModel visitor = newUser("访客");
        api().visit(new BaseRequest<>(new VisitQuery(me.baseInfo.id))).blockingFirst();
        use(me);
        Events events = new Events();
        // Registered before the screen starts, so the code posted while the visitors load is
        // caught; the finally unregisters it for later tests.
        EventBus.getDefault().register(events);
        try {
            VisitorActivity activity = Robolectric.buildActivity(VisitorActivity.class).setup().get();
            // Code 5 is the one that hides the personal red dot in MainActivityTest, so the screen
            // must post it after marking visits seen.
            await(() -> activity.adapter.getData().size() == 1 && events.codes.contains(5));
            assertEquals("访客", activity.adapter.getData().get(0).nickname);
            // The row's holder, bound to an avatar that loads late and then to none, shows none.
            GetVisitorResult visit = activity.adapter.getData().get(0);
            BaseViewHolder holder = (BaseViewHolder) activity.recycler.findViewHolderForAdapterPosition(0);
            visit.headImage = freshPicture();
            activity.adapter.bindViewHolder(holder, 0);
            // An empty avatar must show the placeholder even after the earlier late load finishes.
            visit.headImage = "";
            activity.adapter.bindViewHolder(holder, 0);
            lateLoads();
            assertEquals(R.mipmap.black, shadowOf(((ImageView) holder.getView(R.id.iv_ava)).getDrawable()).getCreatedFromResId());
            // Opening the screen must mark every visit as seen on the server, since unseen visits
            // light the red dot.
            for (GetVisitorResult row : visitorsOnServer(me)) {
                assertTrue("the red dot's source is seen", row.IsView);
            }

            // A long press offers deleting the record; it must vanish from the list and from the
            // server.
            row(activity.recycler, 0).performLongClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_record).performClick();
            await(() -> activity.adapter.getData().isEmpty());
            assertTrue(visitorsOnServer(me).isEmpty());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    private static java.util.List<GetVisitorResult> visitorsOnServer(UserInfoModel me) {
        // Fetches page 0; the data is an encoded string that Utils.decode turns into JSON for
        // Gson.
        String data = api().getVisitor(new BaseRequest<>(new GetVisitorQuery(0, me.baseInfo.id))).blockingFirst().getData();
        GetVisitorResult[] rows = new Gson().fromJson(Utils.decode(data), GetVisitorResult[].class);
        // A null array from Gson, as for a missing body, becomes an empty list.
        return rows == null ? new java.util.ArrayList<>() : java.util.Arrays.asList(rows);
    }

    /** Orders coins as the pay screen does and has the payment service pay it. */
    private static void buyPaid(int yuan) {
        GetAlipayOrderQuery query = new GetAlipayOrderQuery();
        // The amount is sent in hundredths of a yuan: 20 yuan becomes 2000.
        query.money = yuan * 100;
        query.tradeType = "APP";
        query.productId = "";
        query.userId = UserDataManger.getInstance().getUserData().baseInfo.id;
        String data = api().getAlipayOrder(new BaseRequest<>(query)).blockingFirst().getData();
        // The order number comes from the decoded reply; markPaid must report that it knew the
        // order.
        assertTrue(StubServer.markPaid(new Gson().fromJson(Utils.decode(data), GetAlipayOrderResponse.class).outTradeNo));
    }

    @Test
    public void walletShowsServerCoins() {
        newUser("钱包");
        buyPaid(20);
        MyWalletActivity activity = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        // The 20 yuan bought above must show as 50 coins, both on screen and in the cached coin
        // count.
        await(() -> "50".equals(text(activity, R.id.tv_gold_reserve)));
        assertEquals(50, UserDataManger.getInstance().getUserCoin());
        activity.findViewById(R.id.btn_recharge).performClick();
        assertEquals(GoldShopActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** Confirms on the pay screen and runs the app until the payment service was asked. */
    private static String confirmAndPay(PayActivity pay) throws Exception {
        // Cleared first, so an order from an earlier confirm is not taken as this one.
        PayTask.lastOrderInfo = null;
        pay.findViewById(R.id.btn_pay_confirm).performClick();
        // one task at a time, so the order is known before the payment's answer runs
        for (long end = System.currentTimeMillis() + 15000; PayTask.lastOrderInfo == null; ) {
            assertTrue("no payment asked", System.currentTimeMillis() < end);
            // When the looper is idle, background work still has to post; the short sleep lets it.
            if (shadowOf(Looper.getMainLooper()).isIdle()) Thread.sleep(10);
            else shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // The greedy match drops everything up to the last out_trade_no=, so for
        // "a=1&out_trade_no=X" the result is "X".
        return PayTask.lastOrderInfo.replaceAll(".*out_trade_no=", "");
    }

    @Test
    public void buyCoinsUnpaidThenPaid() throws Exception {
        UserInfoModel me = newUser("充值");
        GoldShopActivity shop = Robolectric.buildActivity(GoldShopActivity.class).setup().get();
        shop.findViewById(R.id.gold_10_layout).performClick();
        shop.findViewById(R.id.btn_go_recharge).performClick();
        Intent toPay = shadowOf(shop).getNextStartedActivity();
        // The 10-coin choice must reach the pay screen as recharge type 5.
        assertEquals(5, toPay.getIntExtra("recharge_type", -1));
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, toPay).setup().get();
        assertEquals("充值10金币", text(pay, R.id.tv_coin_value));
        pay.findViewById(R.id.layout_pay_ali).performClick();

        // the payment service answers unpaid: the user stays here and gets no coins
        confirmAndPay(pay);
        settle();
        assertTrue(!pay.isFinishing());
        assertEquals(null, shadowOf(pay).getNextStartedActivity());
        // An unpaid answer leaves the user on the pay screen with no coins on the server.
        assertEquals(0, coins(me.baseInfo.id));

        // the test has the payment service answer paid and the server learn of it
        PayTask.setResultStatus("9000");
        try {
            // The order number from this second confirm is the one the server is told was paid.
            assertTrue(StubServer.markPaid(confirmAndPay(pay)));
        } finally {
            PayTask.setResultStatus("6001");
        }
        await(() -> UserDataManger.getInstance().getUserCoin() == 10);
        assertTrue(pay.isFinishing());
        Intent finish = shadowOf(pay).getNextStartedActivity();
        RechargeFinishActivity result = Robolectric.buildActivity(RechargeFinishActivity.class, finish).setup().get();
        // The result screen shows the price of the 10-coin choice and its label.
        assertEquals("5.00元", text(result, R.id.tv_money));
        assertEquals("充值10金币", text(result, R.id.tv_gold));
        assertEquals(10, coins(me.baseInfo.id));
    }

    @Test
    public void weiboSampleOpensItsTabs() {
        WeiboActivity weibo = Robolectric.buildActivity(WeiboActivity.class).setup().get();
        idle();
        TabLayout tabs = weibo.findViewById(R.id.tabs);
        // The sample screen has three tabs and opens on the middle one.
        assertEquals(3, tabs.getTabCount());
        assertEquals("相册", tabs.getTabAt(2).getText().toString());
        assertEquals(1, ((ViewPager) weibo.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void shopAndPayRefuseMissingChoices() {
        newUser("未选");
        GoldShopActivity shop = Robolectric.buildActivity(GoldShopActivity.class).setup().get();
        // Confirming with no coin amount chosen must only toast and start nothing.
        shop.findViewById(R.id.btn_go_recharge).performClick();
        idle();
        assertEquals("请选择需要充值的金币数量", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(shop).getNextStartedActivity());

        // Built without extras, the pay screen has no recharge data.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class).setup().get();
        pay.findViewById(R.id.btn_pay_confirm).performClick();
        idle();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Choosing one payment method selects it and clears the other's mark.
        pay.findViewById(R.id.layout_pay_wx).performClick();
        assertEquals(View.VISIBLE, pay.findViewById(R.id.iv_select_wx).getVisibility());
        assertEquals(View.GONE, pay.findViewById(R.id.iv_select_ali).getVisibility());
        pay.findViewById(R.id.btn_pay_confirm).performClick();
        idle();
        // With a method chosen but no recharge data, confirming is refused with a toast.
        assertEquals("充值信息错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void visitorsLoadMoreAgainAfterRefresh() {
        UserInfoModel me = newUser("翻页");
        newUser("常客");
        // Twelve visits from one visitor give twelve records, more than one page of 10.
        for (int i = 0; i < 12; i++) {
            api().visit(new BaseRequest<>(new VisitQuery(me.baseInfo.id))).blockingFirst();
        }
        use(me);
        VisitorActivity activity = Robolectric.buildActivity(VisitorActivity.class).setup().get();
        await(() -> activity.adapter.getData().size() == 10);
        activity.refreshLayout.autoLoadmore();
        await(() -> activity.adapter.getData().size() == 12 && !activity.refreshLayout.isLoading());
        // A further load-more past the end adds nothing.
        activity.refreshLayout.autoLoadmore();
        await(() -> !activity.refreshLayout.isLoading());
        assertEquals(12, activity.adapter.getData().size());

        activity.refreshLayout.autoRefresh();
        await(() -> activity.adapter.getData().size() == 10 && !activity.refreshLayout.isRefreshing());
        // autoLoadmore returns true only if loading started, so load-more must be enabled again
        // after the refresh.
        assertTrue(activity.refreshLayout.autoLoadmore());
        await(() -> activity.adapter.getData().size() == 12 && !activity.refreshLayout.isLoading());
    }

    @Test
    public void personTabOpensTheseScreens() {
        newUser("入口");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Calls the bar's tab handler directly to open the person tab.
        main.mBottomBar.onTabClicked(4);
        idle();
        // Rows and screens are paired by index; each click must start the matching screen, taken
        // from the shadow's queue in order.
        int[] rows = {R.id.layout_my_data, R.id.photo_layout, R.id.video_layout, R.id.layout_my_visitor, R.id.wallet_layout};
        Class<?>[] screens = {PersonDataActivity.class, MyPhotoActivity.class, MyVideoActivity.class, VisitorActivity.class, MyWalletActivity.class};
        for (int i = 0; i < rows.length; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
