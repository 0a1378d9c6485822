/*
 * Binds play entries into item_play rows of a RecyclerView through the CommonAdapter convert hook,
 * showing day and month, game name and an optional remark. Rows are grouped by month by comparing
 * each entry with the previous one in mDatas, the list given to the constructor. As a result only
 * the first entry of each month shows its date. Game names are resolved asynchronously with
 * GameUtils and set only while the row still shows the same item.
 */
package com.obmelor.juwan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.TimeUtils;
import com.obmelor.juwan.R;
import com.obmelor.juwan.data.response.GetMyPlayListResult;
import com.obmelor.juwan.utils.GameUtils;
import com.obmelor.juwan.utils.RxUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.List;

public class PlayAdapter extends CommonAdapter<GetMyPlayListResult> {
    public boolean enabled;

    public PlayAdapter(Context context, List<GetMyPlayListResult> getMyPlayListResults, boolean enabled) {
        super(context, R.layout.item_play, getMyPlayListResults);
        this.enabled = enabled;
    }

    @Override
    public void convert(final ViewHolder holder, final GetMyPlayListResult item, final int position) {


        // playCreated is in seconds and is scaled to milliseconds, then formatted as "MM-dd" and
        // split on "-"; for example "11-30" shows "30" and "11月".
        String time = TimeUtils.millis2String(item.playCreated * 1000L, new SimpleDateFormat("MM-dd"));
        String month = time.split("-")[0];
        String day = time.split("-")[1];
        holder.setText(R.id.tv_day, day);

        holder.setText(R.id.tv_month, month + "月");

        holder.setVisible(R.id.view_bottom, true);

        // Every branch sets view_top and both date labels explicitly, which undoes any hiding a
        // recycled holder carries from an earlier row.
        if (position > 0) {
            // hide the date when the previous entry is in the same month
            String previousTime = TimeUtils.millis2String(mDatas.get(position - 1).playCreated * 1000L, new SimpleDateFormat("MM-dd"));
            if (month.equals(previousTime.split("-")[0])) {
                holder.setVisible(R.id.view_top, false);
                // INVISIBLE keeps the space of the date labels, so rows without a label stay
                // aligned with labelled ones.
                holder.getConvertView().findViewById(R.id.tv_day).setVisibility(View.INVISIBLE);
                holder.getConvertView().findViewById(R.id.tv_month).setVisibility(View.INVISIBLE);
            } else {
                holder.setVisible(R.id.view_top, true);
                holder.getConvertView().findViewById(R.id.tv_day).setVisibility(View.VISIBLE);
                holder.getConvertView().findViewById(R.id.tv_month).setVisibility(View.VISIBLE);
            }
        } else {
            holder.setVisible(R.id.view_top, true);
            holder.getConvertView().findViewById(R.id.tv_day).setVisibility(View.VISIBLE);
            holder.getConvertView().findViewById(R.id.tv_month).setVisibility(View.VISIBLE);
        }
        // An empty game name emits nothing and leaves tv_game_name empty. The tag keeps a lookup
        // that ends after the holder is bound again from setting its name on the new row.
        holder.setText(R.id.tv_game_name, "");
        holder.getView(R.id.tv_game_name).setTag(item);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // Uses the item captured for this bind rather than an index into mDatas, and emits
                // only a non-empty name.
                String gameName = GameUtils.getGameName(mContext, item.productId);
                if (!TextUtils.isEmpty(gameName)) {
                    e.onNext(gameName);
                    e.onComplete();
                }
            }
        }).compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String gameName) throws Exception {
                        if (holder.getView(R.id.tv_game_name).getTag() == item) {
                            holder.setText(R.id.tv_game_name, gameName);
                        }
                    }
                });
        // A non-empty playText goes into tv_mark and the remark block is shown; otherwise the
        // block is hidden and tv_mark is left as it was.
        if (!TextUtils.isEmpty(item.playText)) {
            holder.setText(R.id.tv_mark, item.playText);
            holder.setVisible(R.id.layout_remark, true);
        } else {
            holder.setVisible(R.id.layout_remark, false);
        }


    }
}
