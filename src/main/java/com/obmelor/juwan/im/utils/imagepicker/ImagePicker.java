/*
 * Holds the image picker's settings in one lazily created shared instance. The setters only store
 * values; nothing here checks or combines them, so a reader gets exactly what was last set. Fields
 * never set keep Java's defaults: false, 0 or null.
 */
package com.obmelor.juwan.im.utils.imagepicker;

import com.obmelor.juwan.im.utils.imagepicker.view.CropImageView;

/**
 * The image picker's settings, shared by the whole app (App.initImagePicker sets them).
 */
public class ImagePicker {

    /**
     * Created on the first getInstance call and then returned to every caller.
     */
    public static ImagePicker mInstance;

    public GlideImageLoader imageLoader;
    public boolean showCamera;
    public boolean crop;
    public boolean saveRectangle;
    /**
     * How many images one pick may return.
     */
    public int selectLimit;
    public CropImageView.Style style;
    public int focusWidth;
    public int focusHeight;
    public int outPutX;
    public int outPutY;

    /**
     * synchronized so two threads asking at the same moment cannot create two instances.
     */
    public static synchronized ImagePicker getInstance() {
        if (mInstance == null) {
            mInstance = new ImagePicker();
        }
        return mInstance;
    }

    public void setImageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setOutPutX(int outPutX) {
        this.outPutX = outPutX;
    }

    public void setOutPutY(int outPutY) {
        this.outPutY = outPutY;
    }
}
