package com.obmelor.juwan.ui.searchcity;

import com.obmelor.juwan.data.model.SortModel;

/**
 * 通知选中listener
 *
 */
public interface OnPickListener {

    /**
     * onPick selected city
     *
     */
    public void onPick(int position, SortModel city);
}
