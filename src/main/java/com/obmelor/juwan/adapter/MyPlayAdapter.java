/*
 * Renders a timeline of the user's play entries, each row showing creation day and month, game
 * name, an optional remark and a delete button. The date label is grouped by month by comparing
 * each row with the one before it in the same list, so the order of data decides which rows carry
 * a label. Game names are resolved asynchronously through GameUtils. Delete taps go to the
 * DeleteCallBack given to the constructor, together with the entry id and the row position.
 */
package com.obmelor.juwan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.obmelor.juwan.R;
import com.obmelor.juwan.data.response.GetMyPlayListResult;
import com.obmelor.juwan.utils.GameUtils;
import com.obmelor.juwan.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.List;

public class MyPlayAdapter extends RecyclerView.Adapter<MyPlayAdapter.ViewHolder> {
    /**
     * Backing list shared with the caller; getData returns this same reference, and getItemCount
     * reads its size directly, so it has to be set before the RecyclerView asks for items.
     */
    public List<GetMyPlayListResult> data;
    public Context context;
    public DeleteCallBack callBack;

    public List<GetMyPlayListResult> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Receives the playId of the tapped row and the position it was bound at; the adapter itself
     * neither removes the entry from data nor refreshes the list.
     */
    public interface DeleteCallBack {
        void onDelete(String id, int position);
    }


    public MyPlayAdapter(List<GetMyPlayListResult> data, Context context, DeleteCallBack deleteCallBack) {
        this.data = data;
        this.context = context;
        this.callBack = deleteCallBack;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_play, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // playCreated is in seconds and is scaled to milliseconds before formatting as "MM-dd";
        // for example a result of "03-07" gives month "03" and day "07", shown as "07" and "03月".
        String time = TimeUtils.millis2String(data.get(position).playCreated * 1000L, new SimpleDateFormat("MM-dd"));
        String month = time.split("-")[0];
        String day = time.split("-")[1];


        holder.dayText.setText(day);

        holder.monthText.setText(month + "月");

        holder.bottomView.setVisibility(View.VISIBLE);

        // The game name is looked up off the bind path through RxUtils.applySchedulers. An empty
        // name emits nothing and leaves the text view empty. The tag keeps a lookup that ends
        // after the holder is bound again from setting its name on the new row.
        final GetMyPlayListResult play = data.get(position);
        holder.gameNameText.setText("");
        holder.gameNameText.setTag(play);
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                // productId is read from the list at the bound position when the lookup runs, and
                // a name is emitted only when GameUtils returns a non-empty one.
                String gameName = GameUtils.getGameName(context, data.get(position).productId);
                if (!TextUtils.isEmpty(gameName)) {
                    e.onNext(gameName);
                    e.onComplete();
                }
            }
        }).compose(RxUtils.applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String gameName) throws Exception {
                        if (holder.gameNameText.getTag() == play) {
                            holder.gameNameText.setText("" + gameName);
                        }
                    }
                });
        // A null or empty playText removes the remark block from layout with GONE; any other text
        // is shown in markText.
        if (TextUtils.isEmpty(data.get(position).playText)) {
            holder.remarkLayout.setVisibility(View.GONE);
        } else {
            holder.remarkLayout.setVisibility(View.VISIBLE);
            holder.markText.setText("" + data.get(position).playText);
        }
        // From the second row on, the date is hidden when the row above falls in the same month.
        // The month label then appears only on the first entry of each month. It is shown first,
        // as a recycled holder may have had it hidden.
        holder.topView.setVisibility(View.VISIBLE);
        holder.dayText.setVisibility(View.VISIBLE);
        holder.monthText.setVisibility(View.VISIBLE);
        if (position > 0) {
            // The previous row's timestamp goes through the same seconds-to-"MM-dd" formatting and
            // only its month part is compared; for example an entry on "03-07" below one on
            // "03-28" loses its top view and has its day and month hidden.
            String previousTime = TimeUtils.millis2String(data.get(position - 1).playCreated * 1000L, new SimpleDateFormat("MM-dd"));
            if (month.equals(previousTime.split("-")[0])) {
                holder.topView.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the space of the date labels, so rows without a
                // label stay aligned with rows that have one.
                holder.dayText.setVisibility(View.INVISIBLE);
                holder.monthText.setVisibility(View.INVISIBLE);
            }

        }
        holder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    // The entry is looked up by the bind-time position when the icon is tapped,
                    // and a null callBack makes the tap do nothing.
                    callBack.onDelete(data.get(position).playId, position);
                }
            }
        });


    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dayText, monthText, gameTypeText, gameNameText, markText;
        public View topView, bottomView;
        public LinearLayout gameTypeLayout, dateLayout, remarkLayout;
        public ImageView deleteImage;

        /**
         * Looks up every child view once per inflated item_my_play row so that binding only sets
         * text and visibility.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            topView = itemView.findViewById(R.id.view_top);
            dayText = itemView.findViewById(R.id.tv_day);
            monthText = itemView.findViewById(R.id.tv_month);
            dateLayout = itemView.findViewById(R.id.layout_date);
            gameTypeText = itemView.findViewById(R.id.tv_game_type);
            gameNameText = itemView.findViewById(R.id.tv_game_name);
            gameTypeLayout = itemView.findViewById(R.id.layout_game_type);
            markText = itemView.findViewById(R.id.tv_mark);
            remarkLayout = itemView.findViewById(R.id.layout_remark);
            bottomView = itemView.findViewById(R.id.view_bottom);
            deleteImage = itemView.findViewById(R.id.iv_delete);
        }
    }
}
