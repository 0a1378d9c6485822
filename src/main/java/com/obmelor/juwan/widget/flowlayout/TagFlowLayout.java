/*
 * Builds one child per adapter item and marks the adapter's selected item with setSelected. The
 * layout registers itself as the adapter's listener, so any notifyDataChanged, including one
 * caused by a tap, clears and rebuilds every child.
 */
package com.obmelor.juwan.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of tags from a TagAdapter, one of them selected. A tap selects the tag and then
 * calls the OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    public TagAdapter mTagAdapter;
    public OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // setAdapter needs a non-null adapter; registering replaces any earlier listener of that
        // adapter.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    public final void changeAdapter() {
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            tagView.setSelected(i == mTagAdapter.getSelectedPosition());
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This rebuilds all children, so the view handed to the listener is the new
                    // child at position, not the tapped view v. The listener's return value is not
                    // used.
                    mTagAdapter.setSelectedPosition(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(getChildAt(position), position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }
}
