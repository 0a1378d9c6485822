/*
 * Holds the settings Transferee reads: image sources, the opening index, placeholder resources,
 * optional indicators, the bound AbsListView with the view id of its thumbnail ImageView, and the
 * long-click listener. Builder writes straight into one TransferConfig. The opening index is set
 * outside the builder, through setNowThumbnailIndex.
 */
package com.obmelor.juwan.widget.transferee.transfer;

import android.widget.AbsListView;

import com.obmelor.juwan.widget.transferee.style.index.NumberIndexIndicator;
import com.obmelor.juwan.widget.transferee.style.progress.ProgressBarIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * What the Transferee viewer shows: the image addresses, the one to open on, placeholders, the
 * indicators and the list whose thumbnails (ImageViews with imageId) stand in while loading.
 */
public class TransferConfig {

    /**
     * Transferee.show opens nothing while this is empty. Each entry is passed to Glide's load, and
     * the list's size fixes both the page count and the length of the pages array.
     */
    public List<String> sourceImageList = new ArrayList<>();
    /**
     * Zero-based pager position the viewer opens on. Only this page's image is loaded when the
     * pager first builds its pages.
     */
    public int nowThumbnailIndex;
    /**
     * Drawable resource shown while loading when the bound list has no visible thumbnail for the
     * position.
     */
    public int missPlaceHolder;
    /**
     * Drawable resource Glide shows when the load fails.
     */
    public int errorPlaceHolder;
    public ProgressBarIndicator progressIndicator;
    public NumberIndexIndicator indexIndicator;
    public boolean justLoadHitImage;
    public AbsListView listView;
    /**
     * View id looked up inside each list row to find the thumbnail ImageView.
     */
    public int imageId;
    public Transferee.OnTransfereeLongClickListener longClickListener;

    public static Builder build() {
        return new Builder();
    }

    public void setNowThumbnailIndex(int nowThumbnailIndex) {
        this.nowThumbnailIndex = nowThumbnailIndex;
    }

    public static class Builder {
        public TransferConfig config = new TransferConfig();

        public Builder setSourceImageList(List<String> sourceImageList) {
            config.sourceImageList = sourceImageList;
            return this;
        }

        public Builder setMissPlaceHolder(int missPlaceHolder) {
            config.missPlaceHolder = missPlaceHolder;
            return this;
        }

        public Builder setErrorPlaceHolder(int errorPlaceHolder) {
            config.errorPlaceHolder = errorPlaceHolder;
            return this;
        }

        public Builder setProgressIndicator(ProgressBarIndicator indicator) {
            config.progressIndicator = indicator;
            return this;
        }

        public Builder setIndexIndicator(NumberIndexIndicator indicator) {
            config.indexIndicator = indicator;
            return this;
        }

        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            config.justLoadHitImage = justLoadHitImage;
            return this;
        }

        public Builder bindListView(AbsListView listView) {
            config.listView = listView;
            return this;
        }

        public Builder setImageId(int imageId) {
            config.imageId = imageId;
            return this;
        }

        public Builder setOnLongClickListener(Transferee.OnTransfereeLongClickListener listener) {
            config.longClickListener = listener;
            return this;
        }

        public TransferConfig create() {
            // Returns the builder's own config, not a copy, so setter calls made after create
            // still change it.
            return config;
        }
    }
}
