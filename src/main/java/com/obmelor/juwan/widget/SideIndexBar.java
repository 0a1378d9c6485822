/*
 * Draws the 29 entries of INDEX_ITEMS as equal-height rows and maps each touch's y coordinate to
 * one row. onTouchEvent updates currentIndex, the overlay text and the listener, then invalidates
 * so onDraw repaints that row in the highlight color. Lifting or cancelling resets currentIndex to
 * -1. Drawing and hit-testing both use getItemHeight, so they divide the space the same way.
 */
package com.obmelor.juwan.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

/**
 * Vertical index strip (热, 历, A-Z, #). Touching or dragging over it reports the index under the
 * finger and shows it in the overlay text view until the finger lifts.
 */
public class SideIndexBar extends View {

    public static final List<String> INDEX_ITEMS = Arrays.asList("热", "历",
            "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#");

    public interface OnIndexTouchedChangedListener {
        void onIndexTouched(String index, int position);
    }

    public Paint paint;
    /**
     * Index of the highlighted row, or -1 while no finger is down; onDraw compares every row
     * against it.
     */
    public int currentIndex = -1;
    public TextView overlayTextView;
    public OnIndexTouchedChangedListener onIndexChangedListener;

    public SideIndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextAlign(Paint.Align.CENTER);
        // 11sp is converted to pixels with the display density, so the text keeps its physical
        // size across screens.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.overlayTextView = overlay;
        return this;
    }

    public SideIndexBar setIndexListener(OnIndexTouchedChangedListener listener) {
        this.onIndexChangedListener = listener;
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        // Before the first layout the height is 0, so nothing is drawn.
        if (itemHeight <= 0) {
            return;
        }
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < INDEX_ITEMS.size(); i++) {
            paint.setColor(i == currentIndex ? Color.parseColor("#FF6934") : Color.parseColor("#666666"));
            // Centres each label in its slot: ascent is negative, so subtracting half of ascent
            // plus descent moves the baseline down by half the text height. With itemHeight 20,
            // row 2 is centred at 50.
            float baseline = itemHeight * i + itemHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(INDEX_ITEMS.get(i), getWidth() / 2f, baseline, paint);
        }
    }

    private float getItemHeight() {
        // Example: a 580 px tall view with no padding gives 580 / 29 = 20 px per row.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) INDEX_ITEMS.size();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float itemHeight = getItemHeight();
                // With 20 px rows, y = 45 gives 45 / 20 = 2, the entry "A"; before layout every
                // touch maps to 0.
                int index = itemHeight <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / itemHeight);
                // Drags above or below the strip clamp to the first or last entry instead of
                // indexing outside the list.
                index = Math.max(0, Math.min(INDEX_ITEMS.size() - 1, index));
                // Only a change of row notifies, so moving within one row does not repeat the
                // listener call.
                if (index != currentIndex) {
                    currentIndex = index;
                    String text = INDEX_ITEMS.get(index);
                    if (overlayTextView != null) {
                        overlayTextView.setVisibility(VISIBLE);
                        overlayTextView.setText(text);
                    }
                    if (onIndexChangedListener != null) {
                        onIndexChangedListener.onIndexTouched(text, index);
                    }
                    invalidate();
                }
                // Returning true for ACTION_DOWN keeps the later MOVE and UP events of the gesture
                // coming to this view.
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                currentIndex = -1;
                if (overlayTextView != null) {
                    overlayTextView.setVisibility(GONE);
                }
                invalidate();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
