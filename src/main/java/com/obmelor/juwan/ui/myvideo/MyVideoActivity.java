/*
 * Lists the signed-in user's mp4 videos, opens each one in SimplePlayer, and uploads new videos
 * picked from the gallery. The presenter is injected in initListener and is expected to call back
 * showVideoList, hideEmptyView or showEmptyView. The upload menu item counts the existing mp4
 * entries in UserDataManger's cached data before opening the video picker. The picker's result
 * comes back through onActivityResult, which passes the selection to presenter.uploadMedia. A
 * player result of 1011 leads to presenter.deleteMedia for the tapped video.
 */
package com.obmelor.juwan.ui.myvideo;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.VideoAdapter;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.data.UserDataManger;
import com.obmelor.juwan.data.model.MediaInfoModel;
import com.obmelor.juwan.ui.myvideo.contract.MyVideoContract;
import com.obmelor.juwan.ui.myvideo.presenter.MyVideoPresenter;
import com.obmelor.juwan.utils.PictureSelectorUtils;
import com.obmelor.juwan.widget.actonresult.EasyActivityOnResult;
import com.obmelor.juwan.widget.video.SimplePlayer;

import java.util.ArrayList;
import java.util.List;

public class MyVideoActivity extends BaseActivity implements IBaseMvpActivity<MyVideoPresenter>, MyVideoContract.View {

    public MyVideoPresenter presenter;
    public AppBarLayout appbarlayout;
    public RecyclerView recycler;
    public NestedScrollView layoutEmptyView;


    public VideoAdapter adapter;

    public LinearLayoutManager layoutManager;
    /**
     * Each picker result in onActivityResult replaces this list, and the list is also passed to
     * the picker when the upload item opens it.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, MyVideoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        setupToolbar(appbarlayout, "我的视频");
    }

    @Override
    public void initListener() {
        App.getInstance()
                .getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_video;
    }


    /**
     * Only entries whose mediaType equals mp4 are kept, e.g. [jpg, mp4, mp4] yields two rows; an
     * entry with a null mediaType makes equals throw NullPointerException.
     */
    public void showVideoList(List<MediaInfoModel> list) {
        List<MediaInfoModel> videos = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).mediaType.equals("mp4")) {
                videos.add(list.get(i));
            }
        }
        adapter = new VideoAdapter(this, videos);
        layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        // The listener is attached to the adapter just created, so every reload sets up item
        // clicks again.
        adapter.setItemClickListener(new VideoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final MediaInfoModel model) {
                Intent i = new Intent(MyVideoActivity.this, SimplePlayer.class);
                i.putExtra("video_video", model);
                i.putExtra("can_delete", true);
                // The callback captures the tapped model, so the delete that may follow targets
                // the video that was opened, not whatever row is current later.
                new EasyActivityOnResult(MyVideoActivity.this)
                        .startForResult(i, 1011, new EasyActivityOnResult.Callback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                // Only a result code of 1011 from the player triggers deletion;
                                // any other result, including a cancelled player, keeps the video.
                                if (resultCode == 1011) {
                                    presenter.deleteMedia(model);
                                }
                            }
                        });
            }
        });

    }


    public void hideEmptyView() {
        layoutEmptyView.setVisibility(View.GONE);
    }

    public void showEmptyView() {
        layoutEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == 188) {
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectedMedia) {
                Log.i("图片----->", media.getPath());
            }
            // The toast appears before the upload call, so it shows even if the upload later
            // fails.
            showToastMessage("正在上传视频");
            presenter.uploadMedia(selectedMedia);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_upload_video) {
            int number = 0;

            // The count comes from the cached user data, not from the adapter, so it reflects the
            // last stored profile; getUserData must not return null here.
            List<MediaInfoModel> mediaInfo = UserDataManger.getInstance().getUserData().mediaInfo;

            // freeSlots starts at 6 and drops by one per mp4 entry. For example, with 2 videos
            // freeSlots is 4 and 6 - freeSlots is 2.
            int freeSlots = 6;
            if (mediaInfo == null) {
                freeSlots = 6;
            } else {
                for (int i = 0; i < mediaInfo.size(); i++) {
                    if (mediaInfo.get(i).mediaType.equals("mp4")) {
                        freeSlots--;
                        number++;
                    }
                }
            }


            if (freeSlots > 6) {
                freeSlots = 6;
            }

            // number counts the existing mp4 entries. With six or more, the picker is not opened
            // and the limit message is shown instead.
            if (number < 6) {
                showToastMessage("只支持上传10s到30s的视频哦");
                // 进入相册
                PictureSelectorUtils.openVideoPicker(MyVideoActivity.this, selectedMedia, 6 - freeSlots);
            } else {
                //只能6条
                showToastMessage("最多上传6个视频哦");
            }

            return true;

        }
        // Items other than the upload item go to the superclass, which handles things such as
        // toolbar navigation.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public MyVideoPresenter getPresenter() {
        return presenter;
    }
}
