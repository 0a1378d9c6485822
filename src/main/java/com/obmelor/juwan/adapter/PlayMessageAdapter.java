package com.obmelor.juwan.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.obmelor.juwan.R;
import com.obmelor.juwan.data.response.GetMyPlayListResult;

/**
 * Binds productId as the game name. The remark row is made visible only when playText is
 * non-empty, and hidden otherwise.
 */
public class PlayMessageAdapter extends BaseQuickAdapter<GetMyPlayListResult, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, GetMyPlayListResult item) {

        helper.setText(R.id.tv_game_name, item.productId);
        if (!TextUtils.isEmpty(item.playText)) {
            helper.setText(R.id.tv_mark, item.playText);
            helper.setVisible(R.id.layout_remark, true);
        } else {
            helper.setGone(R.id.layout_remark, false);
        }
    }

    protected PlayMessageAdapter() {
        super(0);
    }
}
