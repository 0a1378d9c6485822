package com.obmelor.juwan.ui.searchcity;

import com.obmelor.juwan.data.model.SortModel;

/**
 * City listview inner listener
 *
 */
public interface InnerListener {

    /**
     * OnItem selected
     *
     */
    public void onItemSelected(int position, SortModel city);
}
