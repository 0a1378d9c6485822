/*
 * Keeps one scroll offset, totalScrollY, that three paths update: drags in onTouchEvent, a fling
 * task run on a Timer's own thread, and the main-looper handler that turns the task's messages
 * into redraws or a settle. Only settle rounds the offset to a whole row, updates selectedItem and
 * notifies the listener. setArrayList and setCurrentItem cancel any fling before resetting the
 * offset.
 */
package com.obmelor.juwan.widget.MyPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * Wheel picker. The wheel position is initPosition plus totalScrollY measured in rows of
 * lineSpacingMultiplier * maxTextHeight pixels. A drag moves it directly, a fling runs
 * LoopTimerTask; when the wheel stops it snaps to the nearest row and reports that row to the
 * listener through LoopRunnable.
 */
public class LoopView extends View {

    /** Rows drawn: the selected one in the middle and three on each side. */
    public static final int VISIBLE_ITEMS = 7;

    /**
     * Never null after setArrayList, which swaps a null list for an empty one; the methods below
     * check isEmpty before indexing.
     */
    public List<String> items = new ArrayList<>();
    public boolean isLoop = true;
    public int initPosition;
    /**
     * Pixel offset from the row at initPosition; positive values move toward later rows.
     */
    public int totalScrollY;
    public float lineSpacingMultiplier = 2.0F;
    public int maxTextHeight;
    /**
     * The last settled row; unlike getCurrentItem it does not follow a drag or fling in progress.
     */
    public int selectedItem;
    public LoopListener loopListener;

    public Paint textPaint;
    public Paint centerTextPaint;
    public Paint linePaint;
    public GestureDetector gestureDetector;
    public Timer timer;
    public float lastY;

    /**
     * 1000: redraw one fling step; 2000: the fling has ended, snap to a row.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Both cases change the view, so they run here on the main looper rather than on the
            // timer thread.
            if (msg.what == 1000) {
                invalidate();
            } else if (msg.what == 2000) {
                settle();
            }
        }
    };

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.parseColor("#AFAFAF"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        centerTextPaint.setColor(Color.parseColor("#333333"));
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextSize(textSize);
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#D5D5D5"));
        Paint.FontMetrics fm = centerTextPaint.getFontMetrics();
        // The larger of the font's ascent-to-descent span, rounded up, and the text size, so rows
        // never clip glyphs.
        maxTextHeight = Math.max((int) Math.ceil(fm.descent - fm.ascent), (int) textSize);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startFling(velocityY);
                return true;
            }
        });
    }

    public static int getSelectedItem(LoopView loopView) {
        return loopView.selectedItem;
    }

    public void setNotLoop() {
        isLoop = false;
    }

    public void setListener(LoopListener listener) {
        loopListener = listener;
    }

    /**
     * Replaces the rows and moves the wheel back to the first row.
     */
    public void setArrayList(List<String> list) {
        // Stops a running fling first so its task cannot scroll the new rows.
        cancelFling();
        items = list == null ? new ArrayList<String>() : list;
        initPosition = 0;
        totalScrollY = 0;
        selectedItem = 0;
        requestLayout();
        invalidate();
    }

    /**
     * Moves the wheel to position without telling the listener. A position past either end is
     * clamped to it.
     */
    public void setCurrentItem(int position) {
        cancelFling();
        if (items.isEmpty()) {
            position = 0;
        } else if (position < 0) {
            position = 0;
        } else if (position >= items.size()) {
            position = items.size() - 1;
        }
        initPosition = position;
        // Re-bases the wheel on the new row with a zero offset, so later rounding counts from
        // position.
        totalScrollY = 0;
        selectedItem = position;
        invalidate();
    }

    public int getCurrentItem() {
        // Rounds the live offset to whole rows: with 80-pixel rows and totalScrollY 130, 1.625
        // rounds to 2, two rows past initPosition.
        return computeSelected(Math.round(totalScrollY / rowHeight()));
    }

    public String getCurrentItemValue() {
        if (items.isEmpty()) {
            return "";
        }
        return items.get(getCurrentItem());
    }

    public float rowHeight() {
        return lineSpacingMultiplier * maxTextHeight;
    }

    /**
     * Row index for a wheel moved by change rows from initPosition: wrapped when looping, clamped
     * otherwise.
     */
    private int computeSelected(int change) {
        int size = items.size();
        if (size == 0) {
            return 0;
        }
        int index = initPosition + change;
        if (isLoop) {
            // The double modulo keeps negative indices in range: size 5, initPosition 3, change -5
            // gives -2, and ((-2 % 5) + 5) % 5 = 3; change 4 gives 7, wrapped to 2; unlooped,
            // these clamp to 0 and 4.
            index = ((index % size) + size) % size;
        } else {
            index = Math.max(0, Math.min(size - 1, index));
        }
        return index;
    }

    public void startFling(float velocityY) {
        cancelFling();
        timer = new Timer();
        timer.schedule(new LoopTimerTask(this, velocityY, timer), 0, 10);
    }

    public void cancelFling() {
        if (timer != null) {
            // A cancelled Timer cannot take new tasks, so the field is cleared and the next fling
            // builds a fresh one.
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Snaps to the nearest row and reports it.
     */
    public void settle() {
        cancelFling();
        float rowHeight = rowHeight();
        int change = Math.round(totalScrollY / rowHeight);
        if (!isLoop) {
            // Without looping the change stays between the first and last rows; initPosition 2 and
            // five items allow -2 to 2.
            change = Math.max(-initPosition, Math.min(items.size() - 1 - initPosition, change));
        }
        // Writes the snapped offset back (160 for 130 with 80-pixel rows), so drawing and
        // getCurrentItem agree with selectedItem.
        totalScrollY = (int) (change * rowHeight);
        selectedItem = computeSelected(change);
        invalidate();
        if (loopListener != null && !items.isEmpty()) {
            // Posted, so the listener runs after this call returns; an empty wheel reports
            // nothing.
            handler.post(new LoopRunnable(this));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows tall unless the parent fixes the height, e.g. 560 for 80-pixel rows; the
        // width always comes from the spec.
        int height = (int) (rowHeight() * VISIBLE_ITEMS);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items.isEmpty()) {
            return;
        }
        float rowHeight = rowHeight();
        // Splits the offset into whole rows and a remainder in [0, rowHeight): 100 with 80-pixel
        // rows gives change 1 and offset 20; -30 gives change -1 and offset 50.
        int change = (int) Math.floor(totalScrollY / rowHeight);
        float offset = totalScrollY - change * rowHeight;
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = centerTextPaint.getFontMetrics();
        // Four rows on each side, one more than the three fully visible, so rows partly scrolled
        // in at the edges are drawn too.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = initPosition + change + k;
            if (isLoop) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            float rowCenter = centerY + k * rowHeight - offset;
            boolean center = Math.abs(rowCenter - centerY) < rowHeight / 2;
            // ascent is negative, so subtracting half of ascent plus descent centres the glyphs on
            // rowCenter.
            float baseline = rowCenter - (fm.ascent + fm.descent) / 2;
            canvas.drawText(items.get(index), centerX, baseline, center ? centerTextPaint : textPaint);
        }
        canvas.drawLine(0, centerY - rowHeight / 2, getWidth(), centerY - rowHeight / 2, linePaint);
        canvas.drawLine(0, centerY + rowHeight / 2, getWidth(), centerY + rowHeight / 2, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fling's ACTION_UP is consumed here, so the fling task, not the switch, decides when
        // the wheel settles.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFling();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getRawY();
                // A finger moving down lowers totalScrollY, bringing earlier rows to the centre.
                totalScrollY -= (int) (y - lastY);
                lastY = y;
                if (!isLoop) {
                    float rowHeight = rowHeight();
                    // Offset bounds when not looping: initPosition 2, five items and 80-pixel rows
                    // allow -160 to 160.
                    int top = (int) (-initPosition * rowHeight);
                    int bottom = (int) ((items.size() - 1 - initPosition) * rowHeight);
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settling goes through the handler message, the same path a finished fling takes.
                handler.sendEmptyMessage(2000);
                break;
        }
        return true;
    }
}
