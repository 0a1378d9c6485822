/*
 * Holds the tag data and the selected index, and reports changes to one listener. TagFlowLayout
 * registers itself as that listener, so any change rebuilds its views.
 */
package com.obmelor.juwan.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Supplies the tag views of a TagFlowLayout from a list or array and remembers the selected tag.
 */
public abstract class TagAdapter<T> {

    public interface OnDataChangedListener {
        void onChanged();
    }

    public List<T> mTagDatas;
    public int selectedPosition = -1;
    public OnDataChangedListener onDataChangedListener;

    public TagAdapter(List<T> datas) {
        // Keeps the caller's list itself, so edits to it show after notifyDataChanged; the array
        // constructor copies into a new list.
        mTagDatas = datas;
    }

    public TagAdapter(T[] datas) {
        mTagDatas = new ArrayList<>(Arrays.asList(datas));
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        onDataChangedListener = listener;
    }

    public int getCount() {
        // A null list counts as empty.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * Rebuilds the tag views from the (changed) data.
     */
    public void notifyDataChanged() {
        if (onDataChangedListener != null) onDataChangedListener.onChanged();
    }

    /**
     * Marks the tag at position as the selected one; -1 selects none.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Selecting notifies, so every tag view is rebuilt with the new selection state.
        notifyDataChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
