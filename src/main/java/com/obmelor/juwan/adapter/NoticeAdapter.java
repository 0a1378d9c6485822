/*
 * Lists visitor records in item_notice rows with avatar, visit time, visit text and nickname,
 * binding each through BaseQuickAdapter's convert hook. Avatars load through loadHeadImage, and a
 * tap on the avatar opens InformationActivity for the visitor's fUserId.
 */
package com.obmelor.juwan.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelor.juwan.R;
import com.obmelor.juwan.data.response.GetVisitorResult;
import com.obmelor.juwan.ui.information.InformationActivity;

import java.text.SimpleDateFormat;
import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<GetVisitorResult, BaseViewHolder> {

    public Context context;

    public NoticeAdapter(Context context, @Nullable List<GetVisitorResult> data) {
        super(R.layout.item_notice, data);
        this.context = context;
    }

    @Override
    public void convert(final BaseViewHolder helper, final GetVisitorResult item) {


        if (!TextUtils.isEmpty(item.headImage)) {
            loadHeadImage(helper, item.headImage);
        } else {
            // Cancels the request the recycled holder may have started for its earlier row.
            Glide.with(context).clear((View) helper.getView(R.id.iv_ava));
            helper.setImageResource(R.id.iv_ava, R.mipmap.black);
        }

        // visitCreated is in seconds and is scaled to milliseconds, then shown as "MM-dd HH:mm",
        // for example "03-07 14:05".
        helper.setText(R.id.tv_date, "" + TimeUtils.millis2String(item.visitCreated * 1000l, new SimpleDateFormat("MM-dd HH:mm")));
        helper.setText(R.id.tv_visitor_text, "" + item.visitText);
        helper.setText(R.id.tv_name, "" + item.nickname);

        helper.setOnClickListener(R.id.iv_ava, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the profile for the fUserId captured from this row's item, using
                // BaseQuickAdapter's mContext.
                InformationActivity.startWithPersonId(mContext, item.fUserId);
            }
        });
    }

    /**
     * Loads the image as a Bitmap into the holder's avatar view, which cancels the request the
     * recycled holder started for its earlier row.
     */
    public final void loadHeadImage(final BaseViewHolder holder, String image) {
        // The black mipmap is shown while loading and bg_example after a failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.black)
                .error(R.mipmap.bg_example);
        RequestBuilder<Bitmap> builder = Glide.with(context).asBitmap();
        builder.load(image);
        builder.apply(options);
        builder.into((ImageView) holder.getView(R.id.iv_ava));
    }
}
