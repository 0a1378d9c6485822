/*
 * Loads an image URL as a bitmap with Glide into an ImageView, configured with a grey colour
 * resource as both placeholder and error image. loadImage goes through a custom target that sets
 * the bitmap itself. loadImageToHolder loads straight into a view taken from a list holder.
 */
package com.obmelor.juwan.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelor.juwan.R;

public class GlideUtils {
    public static void loadImage(Context context, String url, ImageView view) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.color_b3b3b3).error(R.color.color_b3b3b3);
        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context)
                .asBitmap();
        bitmapRequestBuilder.load(url);
        bitmapRequestBuilder.apply(options);
        // The custom target is not bound to the view, and only onResourceReady touches it. The
        // view receives the bitmap once decoding finishes, and Glide draws no placeholder or error
        // image into it.
        bitmapRequestBuilder.into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                view.setImageBitmap(resource);
            }
        });
    }

    /**
     * Same load, but into the holder's view whose id is viewId, which cancels the request the
     * recycled holder started for its earlier row.
     */
    public static void loadImageToHolder(Context context, String url, BaseViewHolder holder, int viewId) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.color.color_b3b3b3).error(R.color.color_b3b3b3);
        RequestBuilder<Bitmap> bitmapRequestBuilder = Glide.with(context)
                .asBitmap();
        bitmapRequestBuilder.load(url);
        bitmapRequestBuilder.apply(options);
        bitmapRequestBuilder.into((ImageView) holder.getView(viewId));
    }
}
