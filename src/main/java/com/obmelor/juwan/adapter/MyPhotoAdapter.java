/*
 * Shows a grid of photo thumbnails from a list of media models, one ImageView per row, each loaded
 * by Universal Image Loader from the model's mediaUrl. The list comes from the two-argument
 * constructor or from setData, and an unset list counts as zero rows. Taps on a thumbnail go to
 * the listener registered through setOnItemClickListener. That listener is read at click time, so
 * it can be set or replaced after rows are bound.
 */
package com.obmelor.juwan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obmelor.juwan.R;
import com.obmelor.juwan.data.model.MediaInfoModel;

import java.util.List;

//查看我的相册
public class MyPhotoAdapter extends RecyclerView.Adapter<MyPhotoAdapter.ViewHolder> {
    public OnItemClickListener listener;
    public Context context;
    public LayoutInflater mInflater;
    public List<MediaInfoModel> mData;

    public List<MediaInfoModel> getData() {
        return mData;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Stores the caller's list reference as is and does not notify the adapter, so the caller has
     * to trigger a RecyclerView refresh after swapping the data.
     */
    public void setData(List<MediaInfoModel> mData) {
        this.mData = mData;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    public MyPhotoAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    public MyPhotoAdapter(Context context, List<MediaInfoModel> data) {
        this.context = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, RecyclerView.ViewHolder holder, int position);
    }




    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Inflates item_my_ptoto without attaching it, leaving RecyclerView to add the row to its
        // parent.
        return new ViewHolder(mInflater.inflate(R.layout.item_my_ptoto, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Display options are rebuilt on every bind. Failed loads show image_download_failed,
        // RGB_565 decoding uses two bytes per pixel, and images are cached in memory but not on
        // disk.
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        builder.showImageOnFail(R.drawable.image_download_failed);
        builder.bitmapConfig(Bitmap.Config.RGB_565);
        builder.cacheInMemory(true);
        builder.cacheOnDisk(false);
        builder.considerExifParams(true);
        DisplayImageOptions options = builder.build();


        // The URL comes from the model at the bound index, so mData must hold at least position + 1
        // entries.
        ImageLoader.getInstance().displayImage(mData.get(position).mediaUrl, holder.photoView, options);

        holder.photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener makes the tap do nothing; otherwise it receives the clicked
                // view, the holder and the position captured when this row was bound.
                if (listener != null) {
                    listener.onItemClick(v, holder, position);
                }
            }
        });

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView photoView;

        public ViewHolder(View itemView) {
            super(itemView);
            // Looks up the ImageView once per inflated row so binds reuse it.
            photoView = itemView.findViewById(R.id.iv_photo);
        }
    }
}
