// Stand-in for PictureSelector 2.x com.luck.picture.lib.PictureSelectionModel: the chained settings
// of one selection, started with forResult as the system's picker (with the camera offered beside
// it when isCamera is set). The chosen files come back through the activity's onActivityResult and
// PictureSelector.obtainMultipleResult.
// The settings for the library's own gallery, crop and compress screens (theme, imageSpanCount,
// previewImage/Video, enablePreviewAudio, isZoomAnim, sizeMultiplier, enableCrop, compress,
// glideOverride, withAspectRatio, hideBottomControls, freeStyleCropEnabled, circleDimmedLayer,
// showCropFrame, showCropGrid, openClickSound, previewEggs, cropCompressQuality,
// minimumCompressSize, synOrAsy, rotateEnabled, scaleEnabled, isDragFrame, selectionMedia) have
// nothing to act on in the system picker: they are accepted and leave it as it is.
package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

public class PictureSelectionModel {

    private final Activity mActivity;
    final int mMimeType;
    private int mThemeStyle;
    int maxSelectNum = 9;
    int selectionMode = PictureConfig.MULTIPLE;
    boolean isCamera = true;
    String imageFormat = ".jpg";
    boolean isGif = true;
    int videoQuality = 1;
    int videoMaxSecond;
    int videoMinSecond;
    int recordVideoSecond;

    PictureSelectionModel(Activity activity, int mimeType) {
        mActivity = activity;
        mMimeType = mimeType;
    }

    PictureSelectionModel(Activity activity, int mimeType, int themeStyle) {
        this(activity, mimeType);
        mThemeStyle = themeStyle;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /**
     * The minimum is ignored here, while PictureSelector won't confirm a selection that has fewer
     * files than this.
     */
    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    /** Suffix of a photo taken with the camera, ".png" or ".jpg". */
    public PictureSelectionModel imageFormat(String suffix) {
        this.imageFormat = suffix;
        return this;
    }

    /** false drops GIF images from the result. */
    public PictureSelectionModel isGif(boolean isGif) {
        this.isGif = isGif;
        return this;
    }

    /** Camera recording quality, 0 low or 1 high. */
    public PictureSelectionModel videoQuality(int videoQuality) {
        this.videoQuality = videoQuality;
        return this;
    }

    /** Videos/audio longer than this (seconds) are dropped from the result. */
    public PictureSelectionModel videoMaxSecond(int videoMaxSecond) {
        this.videoMaxSecond = videoMaxSecond;
        return this;
    }

    /** Videos/audio shorter than this (seconds) are dropped from the result. */
    public PictureSelectionModel videoMinSecond(int videoMinSecond) {
        this.videoMinSecond = videoMinSecond;
        return this;
    }

    /** Camera recording limit in seconds. */
    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        this.recordVideoSecond = recordVideoSecond;
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean open) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotate) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scale) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean drag) {
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    /** Opens the system picker (and camera) for this kind of media; the result comes with requestCode. */
    public void forResult(int requestCode) {
        boolean video = mMimeType == PictureMimeType.ofVideo();
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType(video ? "video/*" : "image/*");
        // The system picker has no count limit. PictureSelector stops the user at maxSelectNum,
        // but here extra files are only dropped when obtainMultipleResult reads the answer.
        pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1);
        Intent intent = pick;
        if (isCamera) {
            Intent capture = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            if (video) {
                capture.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
                if (recordVideoSecond > 0) {
                    capture.putExtra(MediaStore.EXTRA_DURATION_LIMIT, recordVideoSecond);
                }
            }
            intent = Intent.createChooser(pick, null);
            intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
        }
        PictureSelector.sLastSelection = this;
        mActivity.startActivityForResult(intent, requestCode);
    }

    /** Shows the image at position of medias full screen, in the theme given to themeStyle; a tap closes it. */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        // Only the image at position is shown here, with no swiping to the other medias as in
        // PictureSelector's preview screen, and nothing is shown but the image.
        final Dialog dialog = new Dialog(mActivity, mThemeStyle);
        ImageView image = new ImageView(mActivity);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageURI(Uri.fromFile(new File(medias.get(position).getPath())));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image);
        dialog.show();
    }
}
