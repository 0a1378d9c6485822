/*
 * Shows the user's photos in a three-column grid and lets the user view, delete and upload them.
 * setPhotos, showEmptyView and hideEmptyView are the hooks that put data on screen; nothing in
 * this class calls them. A grid tap sets nowIndex and opens the Transferee viewer over the
 * adapter's current data. A long press there opens the delete sheet, and delete goes to
 * presenter.deletePhoto. The upload menu opens the image picker, and picker results with request
 * code 188 go to presenter.uploadPhotos.
 */
package com.obmelor.juwan.ui.myphoto;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.MyPhotoAdapter;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.data.model.MediaInfoModel;
import com.obmelor.juwan.ui.myphoto.contract.MyPhotoContract;
import com.obmelor.juwan.ui.myphoto.presenter.MyPhotoPresenter;
import com.obmelor.juwan.utils.PictureSelectorUtils;
import com.obmelor.juwan.widget.transferee.style.index.NumberIndexIndicator;
import com.obmelor.juwan.widget.transferee.style.progress.ProgressBarIndicator;
import com.obmelor.juwan.widget.transferee.transfer.TransferConfig;
import com.obmelor.juwan.widget.transferee.transfer.Transferee;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的相册: the jpg entries of the user's media in a grid. A tap opens the viewer at that photo,
 * a long press in the viewer offers delete, and the upload menu opens the image picker.
 */
public class MyPhotoActivity extends BaseActivity implements IBaseMvpActivity<MyPhotoPresenter>, MyPhotoContract.View {

    public MyPhotoPresenter presenter;
    public AppBarLayout appbarlayout;
    public RecyclerView recycler;
    public NestedScrollView layoutEmptyView;

    /**
     * The adapter starts empty in initView; setPhotos replaces its data, and tap handling reads
     * the list back from it.
     */
    public MyPhotoAdapter adapter;
    /**
     * The viewer is obtained once in initView and given a new TransferConfig on every
     * showPhotoViewer call.
     */
    public Transferee transferee;
    /**
     * The photo the viewer opens on.
     */
    public int nowIndex = 0;
    /**
     * Upper bound handed to PictureSelectorUtils.openImagePicker for one pick.
     */
    public int maxSelectNum = 4;
    /**
     * Passed to the picker as the current selection and replaced by each OK result, so the next
     * pick starts from the last one.
     */
    public List<LocalMedia> selectedMedia = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, MyPhotoActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        // Nothing in this class assigns appbarlayout, recycler or layoutEmptyView, so they must
        // already be set when initView runs.
        setupToolbar(appbarlayout, "我的相册");
        transferee = Transferee.getDefault(this);
        adapter = new MyPhotoAdapter(this, new ArrayList<MediaInfoModel>());
        // Three columns: with 7 photos the rows hold 3, 3 and 1.
        recycler.setLayoutManager(new GridLayoutManager(this, 3));
        recycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new MyPhotoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                // position indexes adapter.getData(), the same list the viewer receives, so the
                // viewer opens on the tapped photo.
                nowIndex = position;
                showPhotoViewer(adapter.getData());
            }
        });
    }

    @Override
    public void initListener() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_photo;
    }

    @Override
    public MyPhotoPresenter getPresenter() {
        return presenter;
    }

    public void setPhotos(List<MediaInfoModel> list) {
        // The whole grid is refreshed after the data is swapped.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }

    public void showEmptyView() {
        layoutEmptyView.setVisibility(View.VISIBLE);
    }

    public void hideEmptyView() {
        layoutEmptyView.setVisibility(View.GONE);
    }

    /**
     * Opens the viewer over the given photos at nowIndex; an empty list opens nothing.
     */
    public void showPhotoViewer(final List<MediaInfoModel> list) {
        // A null list is treated the same as an empty one.
        if (list == null || list.isEmpty()) {
            return;
        }
        // The index is clamped when the list has shrunk, for example after a delete. A stale 5
        // with 5 photos becomes 4, the last one.
        if (nowIndex >= list.size()) {
            nowIndex = list.size() - 1;
        }
        // URLs keep the order of the models, so list.get(position) in the long-press handler
        // matches the image being shown.
        List<String> urls = new ArrayList<>();
        for (MediaInfoModel model : list) {
            urls.add(model.mediaUrl);
        }
        TransferConfig.Builder builder = TransferConfig.build();
        builder.setSourceImageList(urls);
        builder.setMissPlaceHolder(R.drawable.image_download_failed);
        builder.setErrorPlaceHolder(R.drawable.image_download_failed);
        builder.setProgressIndicator(new ProgressBarIndicator());
        builder.setIndexIndicator(new NumberIndexIndicator());
        builder.setJustLoadHitImage(true);
        builder.setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
            @Override
            public void onLongClick(ImageView view, int position) {
                // This keeps nowIndex in step with the viewer, so the next showPhotoViewer call
                // opens on this page, or on the new last page if this one was last and gets
                // deleted.
                nowIndex = position;
                // list is the final parameter captured by the listener, so position refers to the
                // same list the URLs came from.
                showDeleteSheet(list.get(position));
            }
        });
        TransferConfig config = builder.create();
        // The viewer opens on the clamped nowIndex.
        config.setNowThumbnailIndex(nowIndex);
        transferee.apply(config);
        transferee.show();
    }

    /**
     * 删除照片: the presenter deletes it on the server, then reopens the viewer.
     */
    public void showDeleteSheet(final MediaInfoModel model) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View content = LayoutInflater.from(this).inflate(R.layout.view_photo_savee_delete, null, false);
        // The shared sheet layout also has a save entry; it is hidden so only delete and cancel
        // remain.
        content.findViewById(R.id.tv_save).setVisibility(View.GONE);
        content.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the request, so it closes whatever the request
                // does.
                bottomSheetDialog.dismiss();
                // Only the id goes to the presenter; the grid is not changed here.
                presenter.deletePhoto(model.mediaId);
            }
        });
        content.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cancel also fires any cancel listener before dismissing, though none is set
                // here.
                bottomSheetDialog.cancel();
            }
        });
        bottomSheetDialog.setContentView(content);
        bottomSheetDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The super call comes first so the default handling still sees every result.
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == RESULT_OK && requestCode == 188) {
            // Reached only for an OK result with request code 188; any other code, or a cancel,
            // gets only the super call.
            selectedMedia = PictureSelector.obtainMultipleResult(data);
            // The field has already been replaced, so an empty result uploads nothing but still
            // clears the selection used by the next pick.
            if (selectedMedia != null && !selectedMedia.isEmpty()) {
                presenter.uploadPhotos(selectedMedia);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_upload, menu);
        // Returning true makes the upload menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any other item goes to the default handling.
        if (item.getItemId() == R.id.menu_upload_video) {
            // 进入相册
            PictureSelectorUtils.openImagePicker(this, selectedMedia, maxSelectNum);
            // Returning true marks the click as handled.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
