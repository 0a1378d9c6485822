/*
 * Binds nearby users into item_near rows through BaseQuickAdapter's convert hook, showing
 * last-active time, city or distance, nickname, age, avatar, a photo grid and an invite button.
 * The photo grid gets a new NineGridAdapter on each bind; it loads thumbnails with Universal Image
 * Loader and opens a Transferee viewer when one is tapped. The game line is filled in
 * asynchronously from the user's playData via GameUtils. The constructor initialises the global
 * ImageLoader that NineGridAdapter depends on, so the adapter must exist before any grid is bound.
 */
package com.obmelor.juwan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.obmelor.juwan.R;
import com.obmelor.juwan.data.model.MediaInfoModel;
import com.obmelor.juwan.data.response.NearByResponse;
import com.obmelor.juwan.utils.GameUtils;
import com.obmelor.juwan.utils.GlideUtils;
import com.obmelor.juwan.utils.RxUtils;
import com.obmelor.juwan.utils.Utils;
import com.obmelor.juwan.widget.transferee.style.index.NumberIndexIndicator;
import com.obmelor.juwan.widget.transferee.style.progress.ProgressBarIndicator;
import com.obmelor.juwan.widget.transferee.transfer.TransferConfig;
import com.obmelor.juwan.widget.transferee.transfer.Transferee;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class NearByAdapter extends BaseQuickAdapter<NearByResponse, BaseViewHolder> {

    /**
     * Used for Glide avatar requests, as the context of each grid adapter and as the host for
     * long-press handling in the image viewer.
     */
    public Activity activity;

    public NearByAdapter(Activity activity) {
        super(R.layout.item_near);
        this.activity = activity;
        // Initialises the ImageLoader singleton with the activity's default configuration; it has
        // to run before any row binds, because NineGridAdapter calls displayImage.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
    }

    @Override
    public void convert(final BaseViewHolder helper, final NearByResponse item) {
        // updated is in seconds and is scaled to milliseconds. The friendly span is computed
        // twice, once for the test and once for the text, and an empty result hides the label with
        // GONE.
        if (!TextUtils.isEmpty(Utils.getFriendlyTimeSpanByNow(item.updated * 1000l))) {
            helper.setText(R.id.tv_time_distance, Utils.getFriendlyTimeSpanByNow(item.updated * 1000l));
            helper.setGone(R.id.tv_time_distance, true);
        } else {
            helper.setGone(R.id.tv_time_distance, false);
        }
        if (!TextUtils.isEmpty(item.latelyCity)) {
            helper.setText(R.id.tv_address, item.latelyCity);
            helper.setGone(R.id.tv_address, true);
            // A non-zero distance replaces the city text just set. Values up to 1 show "1m" and
            // values below 1000 show the number with "m". From 1000 up the value is rounded to one
            // decimal place of thousands: 2345 / 100 = 23.45, rounded to 23, divided by 10.0 gives
            // "2.3km".
            if (item.distance != 0) {
                if (item.distance < 1000) {
                    if (item.distance <= 1) {
                        helper.setText(R.id.tv_address, "1m");
                    } else {
                        helper.setText(R.id.tv_address, "" + item.distance + "m");

                    }
                } else {
                    helper.setText(R.id.tv_address, "" + Math.round((double) item.distance / 100) / 10.0 + "km");
                }

            }
        } else {
            helper.setGone(R.id.tv_address, false);
        }

        if (!TextUtils.isEmpty(item.nickname)) {
            helper.setText(R.id.tv_name, item.nickname);
        } else {
            // Set to empty rather than skipped, so a recycled row does not keep the previous
            // user's name.
            helper.setText(R.id.tv_name, "");
        }
        if (!TextUtils.isEmpty(item.headImage)) {
            GlideUtils.loadImageToHolder(activity, item.headImage, helper, R.id.iv_ava);
        } else {
            // Cancels the request the recycled holder may have started for its earlier row.
            Glide.with(activity).clear((View) helper.getView(R.id.iv_ava));
            // Falls back to the solid color_b3b3b3 resource as the avatar.
            helper.setImageResource(R.id.iv_ava, R.color.color_b3b3b3);
        }
        GridView gridView = helper.getConvertView().findViewById(R.id.iv_show);
        List<String> imageList = new ArrayList<>();
        // With no medias, the avatar URL becomes the only grid image. Otherwise only entries whose
        // mediaType equals "jpg" are used, falling back to the avatar when none match. With no
        // image at all the grid is hidden with GONE. For example, medias typed jpg, mp4, jpg give
        // a two-image grid.
        if (item.medias == null || item.medias.size() == 0) {

            if (!TextUtils.isEmpty(item.headImage)) {
                imageList.add(item.headImage);
                gridView.setAdapter(new NineGridAdapter(activity, imageList, gridView));
                gridView.setVisibility(View.VISIBLE);
            } else {
                gridView.setVisibility(View.GONE);
            }

        } else {
            for (int i = 0; i < item.medias.size(); i++) {
                MediaInfoModel mediaInfo = item.medias.get(i);
                // equals is called on mediaType, so each media entry needs a non-null type here.
                if (mediaInfo.mediaType.equals("jpg")) {
                    imageList.add(mediaInfo.mediaUrl);
                }
            }
            if (imageList.size() > 0) {
                gridView.setAdapter(new NineGridAdapter(activity, imageList, gridView));
                gridView.setVisibility(View.VISIBLE);

            } else {
                if (!TextUtils.isEmpty(item.headImage)) {
                    imageList.add(item.headImage);
                    gridView.setAdapter(new NineGridAdapter(activity, imageList, gridView));
                    gridView.setVisibility(View.VISIBLE);
                } else {
                    gridView.setVisibility(View.GONE);
                }

            }

        }


        // Registers child clicks with BaseQuickAdapter, so taps on the more button, the avatar and
        // the invite button reach the item child click listener, which tells them apart by view
        // id.
        helper.addOnClickListener(R.id.btn__more)
                .addOnClickListener(R.id.iv_ava)
                .addOnClickListener(R.id.btn_invite);
        if (item.birthDate != 0) {
            // The age is the text before the last character, read as a number, negated and divided
            // by 365. For example, a span text of "-9125" followed by one unit character gives
            // 9125 / 365 = 25, shown as "25岁".
            String age = TimeUtils.getFitTimeSpanByNow(item.birthDate * 1000l, 1);
            int userAge = -Integer.valueOf(age.substring(0, age.length() - 1)) / 365;
            helper.setText(R.id.tv_age, userAge + "岁");

        } else {
            helper.setText(R.id.tv_age, "");
        }


        // The invite button looks the same in both branches. playData only adds the game line. The
        // tag keeps a game lookup that ends after the holder is bound again from showing its game
        // on the new row.
        helper.getView(R.id.tv_play_text).setTag(item);
        if (item.playData == null) {
            helper.setText(R.id.btn_invite, "开始聊天");
            helper.setBackgroundRes(R.id.btn_invite, R.drawable.bg_conner_3_color_ff6934);
            helper.addOnClickListener(R.id.btn_invite);
            helper.setGone(R.id.layout_game, false);
            helper.setGone(R.id.tv_play_text, false);
        } else {
            helper.setText(R.id.btn_invite, "开始聊天");
            helper.setBackgroundRes(R.id.btn_invite, R.drawable.bg_conner_3_color_ff6934);
            helper.addOnClickListener(R.id.btn_invite);
            // Hidden until a game name arrives.
            helper.setGone(R.id.layout_game, false);
            helper.setGone(R.id.tv_play_text, false);
            if (!TextUtils.isEmpty(item.playData.productId)) {
                // Runs only when playData names a product. An empty name completes without
                // emitting, so the game line stays hidden.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> e) throws Exception {
                        String name = GameUtils.getGameName(mContext, item.playData.productId);
                        if (!TextUtils.isEmpty(name)) {
                            e.onNext(name);
                            e.onComplete();
                        } else {
                            e.onComplete();
                        }
                    }
                }).compose(RxUtils.applySchedulers()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String gameName) throws Exception {
                        if (helper.getView(R.id.tv_play_text).getTag() != item) {
                            return;
                        }
                        if (!TextUtils.isEmpty(item.playData.playText)) {
                            // The play text becomes "找人一起玩" plus the game name and a period,
                            // followed by playText when it is non-empty; the same name also
                            // appears after "·" in tv_type_game.
                            helper.setText(R.id.tv_play_text, "找人一起玩" + gameName + "." + item.playData.playText);
                        } else {
                            helper.setText(R.id.tv_play_text, "找人一起玩" + gameName + ".");
                        }
                        helper.setText(R.id.tv_type_game, "·" + gameName);
                        helper.setGone(R.id.layout_game, true);
                        helper.setGone(R.id.tv_play_text, true);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed lookup keeps the game block hidden.
                        helper.setGone(R.id.layout_game, false);

                    }
                });
            }

        }
    }


    /**
     * Backs the photo GridView with one item_image cell per URL and builds a Transferee
     * configuration over the same list, so tapping thumbnail n opens the full-screen viewer at
     * index n.
     */
    private class NineGridAdapter extends CommonAdapter<String> {
        public Transferee transferee;
        public DisplayImageOptions options;
        public List<String> list;
        public TransferConfig config;
        public GridView gridView;

        public NineGridAdapter(Context context, List<String> list, GridView gridView) {
            super(context, R.layout.item_image, list);
            this.list = list;
            this.gridView = gridView;
            transferee = Transferee.getDefault(context);
            transferee = Transferee.getDefault(context);
            DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
            // Thumbnails decode as RGB_565 and are cached both in memory and on disk, and
            // image_download_failed is shown when a load fails.
            builder.showImageOnFail(R.drawable.image_download_failed);
            builder.bitmapConfig(Bitmap.Config.RGB_565);
            builder.cacheInMemory(true);
            builder.cacheOnDisk(true);
            builder.considerExifParams(true);
            options = builder.build();

            // The viewer shows the same URL list as the grid, and both missing and failed images
            // show image_download_failed. bindListView ties the viewer to the grid cells, and
            // setImageId names the ImageView inside each cell, which must match the id convert
            // loads into.
            TransferConfig.Builder configBuilder = TransferConfig.build();
            configBuilder.setSourceImageList(list);
            configBuilder.setMissPlaceHolder(R.drawable.image_download_failed);
            configBuilder.setErrorPlaceHolder(R.drawable.image_download_failed);
            configBuilder.setProgressIndicator(new ProgressBarIndicator());
            configBuilder.setIndexIndicator(new NumberIndexIndicator());
            configBuilder.setJustLoadHitImage(true);
            configBuilder.bindListView(gridView);
            configBuilder.setImageId(R.id.image_view);
            configBuilder.setOnLongClickListener(new Transferee.OnTransfereeLongClickListener() {
                @Override
                public void onLongClick(ImageView view, int position) {
                    // A long press in the viewer is handed to Utils.handleImageLongClick with the
                    // pressed image view and the outer activity.
                    Utils.handleImageLongClick(activity, view);
                }
            });
            config = configBuilder.create();
        }

        @Override
        public void convert(ViewHolder holder, String url, final int position) {

            final ImageView imageView = holder.getView(R.id.image_view);
            ImageLoader.getInstance().displayImage(url, imageView, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The starting index is set before apply, so the viewer opens on the
                            // tapped image.
                            config.setNowThumbnailIndex(position);
                            transferee.apply(config);
                            transferee.show();
                        }
                    });
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });

        }


        @Override
        public int getCount() {
            // The count comes from the list passed to the constructor, the same object handed to
            // CommonAdapter.
            return list.size();
        }
    }
}
