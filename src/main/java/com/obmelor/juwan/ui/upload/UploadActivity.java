/*
 * Lets the user pick up to four images, shows them in a grid and sends the chosen set for upload.
 * initView sets up a four-column grid with UploadPhotoAdapter. The adapter's add button opens
 * PictureSelector with request code 188 and the current selection, and tapping an item opens a
 * preview chosen by media type. initView also asks for storage permission so the picker cache can
 * be cleared. onActivityResult for code 188 replaces mediaList, refreshes the adapter and calls
 * presenter.uploadMedias. The views must already be bound by UploadActivity_ViewBinding when
 * initView runs, and presenter must be injected before a pick result arrives.
 */
package com.obmelor.juwan.ui.upload;

import android.Manifest;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.UploadPhotoAdapter;
import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseMvpActivity;
import com.obmelor.juwan.ui.upload.contract.UploadContract;
import com.obmelor.juwan.ui.upload.presenter.UploadPresenter;
import com.obmelor.juwan.widget.FullyGridLayoutManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class UploadActivity extends BaseActivity implements IBaseMvpActivity<UploadPresenter>, UploadContract.View{

  public AppBarLayout appbarlayout;
  public UploadPhotoAdapter adapter;
  public UploadPresenter presenter;

  /**
   * The adapter holds this same list instance, and the picker receives it as the preselection.
   * onActivityResult swaps the reference for a new list and gives that list to the adapter as
   * well, so the two stay in step.
   */
  public List<LocalMedia> mediaList = new ArrayList<>();
  public RecyclerView recycle;
  /**
   * This one value caps the picker's selection and is also the adapter's max count, so the grid
   * never offers more slots than the picker allows.
   */
  public int maxSelectNum = 4;
  @Override public void initView() {
    setupToolbar(appbarlayout, "上传");

    FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4,
        GridLayoutManager.VERTICAL, false);
    recycle.setLayoutManager(manager);
    adapter =
        new UploadPhotoAdapter(this, new UploadPhotoAdapter.onAddPicClickListener() {
          @Override public void onAddPicClick() {
            // 进入相册
            PictureSelector.create(UploadActivity.this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_style)// 主题样式设置
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(false)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .enableCrop(false)// 是否裁剪
                .compress(true)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .glideOverride(160, 160)// glide 加载宽高
                .hideBottomControls(false)// 是否显示uCrop工具栏
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(false)// 是否显示裁剪矩形边框
                .showCropGrid(false)// 是否显示裁剪矩形网格
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(mediaList)// 是否传入已选图片
                .minimumCompressSize(2048)
                .forResult(188);//结果回调onActivityResult code
          }
        });
    // The adapter is given the same list object as mediaList, not a copy. Changes made through
    // either reference show up in the grid after a refresh.
    adapter.setList(mediaList);
    adapter.setMaxCount(maxSelectNum);
    recycle.setAdapter(adapter);
    adapter.setItemClickListener(new UploadPhotoAdapter.OnItemClickListener() {
      @Override public void onItemClick(int position, View v) {
        //预览图片
        if (mediaList.size() > 0) {
          // position is used directly as an index into mediaList, so adapter positions have to
          // line up with this list.
          LocalMedia media = mediaList.get(position);
          // Only the results 1 to 3 lead to a preview. Any other value falls through the switch
          // and nothing opens.
          int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
          switch (pictureType) {
            case 1:
              //预览图片
              PictureSelector.create(UploadActivity.this).themeStyle(R.style.picture_style).openExternalPreview(position, mediaList);
              break;
            case 2:
              //预览视频
              PictureSelector.create(UploadActivity.this).externalPictureVideo(media.getPath());
              break;
            case 3:
              //预览音频
              PictureSelector.create(UploadActivity.this).externalPictureAudio(media.getPath());
              break;
          }
        }
      }
    });

    RxPermissions permissions = new RxPermissions(this);
    // Errors from the permission request are ignored. A denial only shows a toast and does not
    // block picking.
    permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
      @Override public void onSubscribe(Disposable d) {

      }

      @Override public void onNext(Boolean granted) {
        if (granted) {
          // Clearing the picker's cache directory needs write access, so it runs only after the
          // permission is granted.
          PictureFileUtils.deleteCacheDirFile(UploadActivity.this);
        } else {
          Toast.makeText(UploadActivity.this, getString(R.string.picture_jurisdiction),
              Toast.LENGTH_SHORT).show();
        }
      }

      @Override public void onError(Throwable e) {

      }

      @Override public void onComplete() {

      }
    });
  }

  @Override public void initListener() {
    // This component injection sets presenter through UploadActivity_MembersInjector. Without it
    // presenter stays null, and the upload call in onActivityResult would throw.
    App.getInstance().getActivityComponent().inject(this);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_upload;
  }

  @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled pick leaves mediaList and the grid as they were and uploads nothing.
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        // 188 matches the request code passed to forResult in the add-picture handler.
        case 188:
          // 图片、视频、音频选择结果回调
          List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
          for (LocalMedia media : selectList) {
            Log.i("图片----->", media.getPath());
          }
          // Keeping the new list here means the next picker launch preselects exactly these items.
          mediaList = selectList;
          adapter.setList(selectList);
          adapter.notifyDataSetChanged();

          // The whole returned selection is handed to the presenter, not just the items added in
          // this pick.
          presenter.uploadMedias(selectList);
          break;
      }
    }
  }

  /**
   * Returns the live list, not a copy, so callers see later replacements only if they call this
   * again.
   */
  public static List getMediaList(UploadActivity activity) {
    return activity.mediaList;
  }

  public static int getMaxSelectNum(UploadActivity activity) {
    return activity.maxSelectNum;
  }

  @Override public UploadPresenter getPresenter() {
    return presenter;
  }


}
