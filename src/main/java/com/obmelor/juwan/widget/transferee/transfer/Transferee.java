/*
 * Opens the config's images in a full-screen Dialog that holds a black FrameLayout with a
 * ViewPager. The adapter builds one ImageView page per position, records it in pages and marks it
 * unloaded in loaded. loadImage then fetches the image with Glide, uses the bound list's on-screen
 * thumbnail as placeholder and drives the progress indicator. Only the current page loads when it
 * is built; other pages load when the page-change listener selects them. destroyItem clears a
 * page's entries, so a rebuilt page loads again.
 */
package com.obmelor.juwan.widget.transferee.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * Full-screen image viewer: a pager over the config's images that opens on the tapped one. A tap
 * closes it, a long press goes to the config's long-click listener.
 */
public class Transferee {

    public interface OnTransfereeLongClickListener {
        void onLongClick(ImageView imageView, int position);
    }

    public Context context;
    public TransferConfig config;
    public Dialog dialog;
    public ViewPager viewPager;
    /**
     * Per position: true once a load has started for the current page view, false for a page built
     * but not loaded, and absent where there is no page.
     */
    public SparseBooleanArray loaded = new SparseBooleanArray();
    /**
     * Page ImageViews by position, sized to the image list in show; null where the pager holds no
     * page.
     */
    public ImageView[] pages;

    public Transferee(Context context) {
        this.context = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        this.config = config;
        return this;
    }

    public boolean isShown() {
        return dialog != null && dialog.isShowing();
    }

    public void show() {
        // Does nothing without images or while the dialog is still showing, so repeated calls do
        // not stack dialogs.
        if (config == null || config.sourceImageList == null || config.sourceImageList.isEmpty() || isShown()) {
            return;
        }
        // Drops state from an earlier show, since the new adapter builds every page again.
        loaded.clear();
        pages = new ImageView[config.sourceImageList.size()];

        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        viewPager = new ViewPager(context);
        root.addView(viewPager, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        viewPager.setAdapter(new ImagePagerAdapter());
        // This runs before the listener below is added, so the jump triggers no load through it;
        // the opening page loads from instantiateItem instead.
        viewPager.setCurrentItem(config.nowThumbnailIndex, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                loadImage(position);
            }
        });
        if (config.indexIndicator != null) {
            config.indexIndicator.attach(root);
            config.indexIndicator.onShow(viewPager);
        }

        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(root);
        dialog.show();
    }

    public void dismiss() {
        // Only hides the indicator and closes the dialog; pages and loaded keep their values until
        // the next show clears them.
        if (config != null && config.indexIndicator != null) config.indexIndicator.onHide();
        if (dialog != null) dialog.dismiss();
    }

    /**
     * The thumbnail of position in the bound list, if it is on screen.
     */
    public final Drawable thumbnail(int position) {
        if (config.listView == null) return null;
        // List children cover only the visible rows, so the index is shifted by the first visible
        // position. With rows 4 to 9 on screen, position 6 is child 2, and rows off screen give
        // null.
        View item = config.listView.getChildAt(position - config.listView.getFirstVisiblePosition());
        if (item == null) return null;
        View image = item.findViewById(config.imageId);
        return image instanceof ImageView ? ((ImageView) image).getDrawable() : null;
    }

    public final void loadImage(final int position) {
        ImageView imageView = pages[position];
        // Skips a page that is not built yet or is already loading or loaded. The flag is set
        // before the request, so selecting the same page again starts no second load.
        if (imageView == null || loaded.get(position)) return;
        loaded.put(position, true);
        if (config.progressIndicator != null) config.progressIndicator.onStart(position);

        RequestOptions options = new RequestOptions().error(config.errorPlaceHolder);
        Drawable thumb = thumbnail(position);
        // A visible thumbnail takes priority over missPlaceHolder, so the page shows that same
        // picture until the full image arrives.
        options = thumb != null ? options.placeholder(thumb) : options.placeholder(config.missPlaceHolder);
        Glide.with(context)
                .load(config.sourceImageList.get(position))
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (config.progressIndicator != null) config.progressIndicator.onFinish(position);
                        // Returning false lets Glide still put the error placeholder into the
                        // ImageView.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (config.progressIndicator != null) config.progressIndicator.onFinish(position);
                        // Returning false lets Glide set the loaded drawable into the ImageView
                        // itself.
                        return false;
                    }
                })
                .into(imageView);
    }

    public class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return config.sourceImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page FrameLayout returned by instantiateItem serves as both view and key.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            FrameLayout page = new FrameLayout(context);
            final ImageView imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            page.addView(imageView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            imageView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (config.longClickListener != null) {
                        config.longClickListener.onLongClick(imageView, position);
                    }
                    // Consuming the long press keeps it from also firing the click that dismisses
                    // the viewer.
                    return true;
                }
            });
            // The bar is attached before loadImage below, so onStart finds this page's bar.
            if (config.progressIndicator != null) config.progressIndicator.attach(position, page);
            container.addView(page);
            pages[position] = imageView;
            loaded.put(position, false);
            // Only the selected page loads here; neighbours the pager builds ahead of time wait
            // for onPageSelected.
            if (position == viewPager.getCurrentItem()) {
                loadImage(position);
            }
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            // Clearing both entries makes loadImage skip this position until the page is built
            // again, and then load it afresh.
            pages[position] = null;
            loaded.delete(position);
            if (config.progressIndicator != null) config.progressIndicator.detach(position);
        }
    }
}
