/*
 * Shows picked media as upload thumbnails. While fewer than maxCount items are held, one extra
 * cell is added after the last item; tapping it calls onAddPicClickListener. Each media cell has a
 * delete area that removes the item from list in place and notifies the adapter, so the add cell
 * comes back once the list drops under the limit. setList stores the caller's list reference, so
 * deletions here also change the caller's list. Thumbnails come from Glide, using the cropped,
 * compressed or original path; audio shows a fixed placeholder instead.
 */
package com.obmelor.juwan.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.StringUtils;
import com.obmelor.juwan.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 发布图片
 */
public class UploadPhotoAdapter extends RecyclerView.Adapter<UploadPhotoAdapter.ViewHolder> {
    /**
     * Held by reference and changed in place by the delete handler; positions 0 to size-1 map
     * directly to its items.
     */
    public List<LocalMedia> list = new ArrayList<>();
    public Context    context;
    /**
     * Upper bound on held items; at or above it the add cell disappears.
     */
    public int maxCount = 4;

    public LayoutInflater mInflater;

    /**
     * Called with no arguments when the add cell is tapped; it is invoked without a null check.
     */
    public onAddPicClickListener addPicListener;

    public UploadPhotoAdapter(Context context, onAddPicClickListener addPicListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.addPicListener = addPicListener;
    }

    public void setMaxCount(int count) {
        this.maxCount = count;
    }

    /**
     * 图片数目，未达上限时多一个添加图片的位置
     */
    @Override
    public int getItemCount() {
        // With maxCount 4: two items give 3 positions, the last being the add cell, while four
        // items give exactly 4 positions and no add cell.
        if (list.size() < maxCount) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (isAddButtonPosition(position)) {
            return ADD_BUTTON_TYPE;
        }
        return NORMAL_BUTTON_TYPE;
    }

    /**
     * 判断是否为添加图片的位置
     * 位置等于图片的数目即是添加图片的位置
     */
    public final boolean isAddButtonPosition(int position) {
        // The add cell sits right after the last item, at index list.size(); when the list is
        // full, getItemCount never reaches that index.
        int addIndex = list.size() == 0 ? 0 : list.size();
        return position == addIndex;
    }

    private final static int ADD_BUTTON_TYPE    = 1;
    private final static int NORMAL_BUTTON_TYPE = 2;

    @Override
    public UploadPhotoAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Both view types inflate the same item_upload layout; the type only decides how
        // onBindViewHolder fills it.
        View view = mInflater.inflate(R.layout.item_upload, parent, false);
        return new ViewHolder(view);

    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    @Override
    public void onBindViewHolder(final UploadPhotoAdapter.ViewHolder viewHolder, final int position) {
        if (getItemViewType(position) == ADD_BUTTON_TYPE) {
            viewHolder.ivPhoto.setImageResource(R.drawable.ic_add_pthoto);
            viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicListener.onAddPicClick();
                }
            });
            // INVISIBLE rather than GONE, so the add cell keeps the same footprint as a media
            // cell.
            viewHolder.layoutDel.setVisibility(View.INVISIBLE);
            viewHolder.tv_duration.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.layoutDel.setVisibility(View.VISIBLE);
            viewHolder.layoutDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, because earlier deletions shift
                    // items; NO_POSITION means the holder is detached or a layout is pending, and
                    // the click is ignored.
                    int index = viewHolder.getAdapterPosition();
                    if (index != RecyclerView.NO_POSITION) {
                        list.remove(index);
                        notifyItemRemoved(index);
                        // Rebinds from the removed index to the end so the later cells and the add
                        // cell pick up their new positions. For example, with 3 items, deleting
                        // index 1 leaves 2 items and refreshes positions 1 and 2, where 2 is now
                        // the add cell.
                        notifyItemRangeChanged(index, list.size());
                    }
                }
            });
            LocalMedia media = list.get(position);
            int mimeType = media.getMimeType();
            String path = "";
            // Cropped-only media use the cut path; any compressed media use the compress path,
            // even if also cropped; otherwise the original path is used.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }
            if (media.isCompressed()) {
                // Logs the compressed size in whole kilobytes; integer division turns 150,000
                // bytes into 146k.
                Log.i("compress image result:", new File(media.getCompressPath()).length() / 1024 + "k");
                Log.i("压缩地址::", media.getCompressPath());

            }

            Log.i("原图地址::", media.getPath());

            int pictureType = PictureMimeType.isPictureType(media.getPictureType());

            if (media.isCut()) {
                Log.i("裁剪地址::", media.getCutPath());
            }
            long duration = media.getDuration();
            // The duration label is shown for videos and hidden for pictures; the audio branch
            // below turns it back on.
            viewHolder.tv_duration.setVisibility(pictureType == PictureMimeType.ofVideo() ? View.VISIBLE : View.GONE);

            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.tv_duration.setVisibility(View.VISIBLE);
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.picture_audio);
                StringUtils.modifyTextViewDrawable(viewHolder.tv_duration, drawable, 0);
            } else {
                Drawable drawable = ContextCompat.getDrawable(context, R.drawable.video_icon);
                StringUtils.modifyTextViewDrawable(viewHolder.tv_duration, drawable, 0);


            }
            // The duration text is set for every media cell, even when the label is hidden.
            viewHolder.tv_duration.setText(DateUtils.timeParse(duration));
            if (mimeType == PictureMimeType.ofAudio()) {
                viewHolder.ivPhoto.setImageResource(R.drawable.audio_placeholder);
            } else {
                RequestOptions options = new RequestOptions();
                options.centerCrop()
                        .placeholder(R.color.color_f6);
                RequestBuilder<Drawable> builder = Glide.with(viewHolder.itemView.getContext())
                        .load(path);
                builder.apply(options);
                builder.into(viewHolder.ivPhoto);
            }
            // Only attached if a listener was set before this bind; a listener set later reaches
            // only rows bound after that.
            if (mItemClickListener != null) {
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int adapterPosition = viewHolder.getAdapterPosition();
                        mItemClickListener.onItemClick(adapterPosition, v);
                    }
                });
            }
        }

    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView   ivPhoto;
        public TextView    tv_duration;
        public LinearLayout layoutDel;// 删除按钮

        public ViewHolder(View view) {
            super(view);
            ivPhoto = view.findViewById(R.id.iv_photo);
            tv_duration = view.findViewById(R.id.tv_duration);
            layoutDel = view.findViewById(R.id.layout_del);

        }
    }

    public OnItemClickListener mItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

}
