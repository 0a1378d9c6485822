/*
 * A RecyclerView decoration that draws a grey title band above the first row of each section.
 * Sections come from each SortModel's getSection(). getItemOffsets makes room above section-start
 * rows, and onDraw paints the band and title into that gap. Both use isSectionStart over mData, so
 * mData must match the adapter's list row for row, which is why CityPicker updates both together.
 */
package com.obmelor.juwan.ui.searchcity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import com.obmelor.juwan.data.model.SortModel;

import java.util.List;

/**
 * Draws a section title (the model's getSection(): 热门游戏, 历史搜索, A-Z, #) above the first row
 * of each section. setData must be given the same list the adapter shows.
 */
public class SectionItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Indexed with adapter positions. A shorter or reordered list would put titles on the wrong
     * rows.
     */
    public List<? extends SortModel> mData;
    public Paint bgPaint;
    public Paint textPaint;
    public int sectionHeight;
    public int textOffsetX;

    public SectionItemDecoration(Context context, List<? extends SortModel> data) {
        this.mData = data;
        bgPaint = new Paint();
        bgPaint.setColor(Color.parseColor("#F4F4F4"));
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#999999"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13, context.getResources().getDisplayMetrics()));
        // Band height is 28dp, text inset 16dp and text size 13sp, each converted to pixels for
        // the device.
        sectionHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28, context.getResources().getDisplayMetrics());
        textOffsetX = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
    }

    public void setData(List<? extends SortModel> data) {
        this.mData = data;
    }

    /**
     * True for row 0 and for every row whose section differs from the row above.
     */
    private boolean isSectionStart(int position) {
        // Guards against a null list and invalid positions, including the -1 that
        // getChildAdapterPosition returns for views no longer in the adapter. Example: sections
        // [历史搜索, 热门城市, A, A, B] give section starts at 0, 1, 2 and 4.
        if (mData == null || position < 0 || position >= mData.size()) {
            return false;
        }
        return position == 0 || !TextUtils.equals(mData.get(position).getSection(), mData.get(position - 1).getSection());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (isSectionStart(position)) {
            // Only the top is offset, pushing the row down by one band height to leave room for
            // the title.
            outRect.set(0, sectionHeight, 0, 0);
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!isSectionStart(position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The band sits directly above the child's top margin, in the gap made by
            // getItemOffsets.
            int bottom = child.getTop() - params.topMargin;
            int top = bottom - sectionHeight;
            c.drawRect(left, top, right, bottom, bgPaint);
            // Centres the text vertically in the band. Example: top 100, band 84, ascent -30,
            // descent 8 gives 100 + 42 + 11 = 153.
            float baseline = top + sectionHeight / 2f - (fm.ascent + fm.descent) / 2;
            c.drawText(mData.get(position).getSection(), left + textOffsetX, baseline, textPaint);
        }
    }
}
