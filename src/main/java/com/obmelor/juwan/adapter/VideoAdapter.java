package com.obmelor.juwan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.obmelor.juwan.R;
import com.obmelor.juwan.data.model.MediaInfoModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists videos as thumbnails from each item's mediaUrl with a fixed query string appended, loaded
 * by Glide as a bitmap. Tapping a row's button overlay passes that row's MediaInfoModel to the
 * registered listener. The adapter holds the caller's list by reference and reads it on each bind
 * and click.
 */
public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder> {
    public List<MediaInfoModel> data = new ArrayList<>();
    public Context              context;
    public OnItemClickListener  listener;

    public VideoAdapter(Context context, List<MediaInfoModel> data) {
        this.context = context;
        this.data = data;
    }

    public List<MediaInfoModel> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty instead of failing.
        return data == null ? 0 : data.size();
    }

    @Override
    public void onBindViewHolder(final VideoAdapter.ViewHolder holder, final int position) {
        // The same black image fills the view while loading and replaces it if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.black)
                .error(R.mipmap.black);
        final RequestBuilder<Bitmap> thumbnailRequest = Glide.with(context)
                .asBitmap()
                .load(data.get(position).mediaUrl + "?vframe/jpg/offset/0");
        // thumbnail(0.1f) first shows a copy at 10% of full size, then the full image. Loading into
        // the view cancels the request the recycled holder started for its earlier row.
        thumbnailRequest.thumbnail(0.1f)
                .apply(options).into(holder.listItemContainer);

        holder.listItemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Uses the position captured at bind time, so the right item is reported only
                    // if list changes are followed by the matching notify call that rebinds the
                    // row.
                    listener.onItemClick(data.get(position));
                }

            }
        });

    }

    @Override
    public VideoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_video_item, parent, false));
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView listItemContainer, listItemBtn;

        public ViewHolder(View itemView) {
            super(itemView);
            listItemContainer = itemView.findViewById(R.id.list_item_container);
            listItemBtn = itemView.findViewById(R.id.list_item_btn);
        }
    }


    /**
     * The listener is read at click time, so setting it after rows are bound still takes effect;
     * if it is null, taps are ignored.
     */
    public void setItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(MediaInfoModel mediaInfoModel);
    }
}
