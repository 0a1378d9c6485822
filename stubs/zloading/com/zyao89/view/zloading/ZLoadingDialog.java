// Stand-in for ZLoading's com.zyao89.view.zloading.ZLoadingDialog: a dialog showing a turning
// spinner and a hint text on a rounded background, built with chained setters before show().
package com.zyao89.view.zloading;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ZLoadingDialog {

    private final Context mContext;
    private Z_TYPE mLoadingBuilder = Z_TYPE.SINGLE_CIRCLE;
    private int mLoadingColor = Color.WHITE;
    private String mHintText;
    private float mHintTextSize = 16;
    private int mHintTextColor = Color.WHITE;
    private double mDurationTime = 1.0;
    private int mDialogBackgroundColor = Color.parseColor("#CC000000");
    private boolean mCancelable = true;
    private boolean mCanceledOnTouchOutside = true;
    private Dialog mDialog;
    private SpinnerView mSpinner;

    public ZLoadingDialog(Context context) {
        mContext = context;
    }

    /**
     * The type is stored but never read, so show always draws the one arc spinner below, whereas
     * the library's ZLoadingDialog draws the animation of the chosen type.
     */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        mLoadingBuilder = type;
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        mLoadingColor = color;
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        mHintText = text;
        return this;
    }

    /** In sp. */
    public ZLoadingDialog setHintTextSize(float size) {
        mHintTextSize = size;
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        mHintTextColor = color;
        return this;
    }

    /** Speed factor of the spinner: one turn takes durationTime seconds. */
    public ZLoadingDialog setDurationTime(double durationTime) {
        mDurationTime = durationTime;
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        mDialogBackgroundColor = color;
        return this;
    }

    public ZLoadingDialog setCancelable(boolean cancelable) {
        mCancelable = cancelable;
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        mCanceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    /** Builds the dialog from the current settings and shows it (a shown one is replaced). */
    public Dialog show() {
        dismiss();
        LinearLayout content = new LinearLayout(mContext);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(dp(24), dp(20), dp(24), dp(20));
        content.setMinimumWidth(dp(120));
        GradientDrawable background = new GradientDrawable();
        background.setColor(mDialogBackgroundColor);
        background.setCornerRadius(dp(8));
        content.setBackground(background);

        mSpinner = new SpinnerView(mContext, mLoadingColor);
        content.addView(mSpinner, new LinearLayout.LayoutParams(dp(40), dp(40)));
        if (!TextUtils.isEmpty(mHintText)) {
            TextView hint = new TextView(mContext);
            hint.setText(mHintText);
            hint.setTextColor(mHintTextColor);
            hint.setTextSize(TypedValue.COMPLEX_UNIT_SP, mHintTextSize);
            hint.setGravity(Gravity.CENTER);
            hint.setPadding(0, dp(12), 0, 0);
            content.addView(hint);
        }

        mDialog = new Dialog(mContext);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(content);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mDialog.setCancelable(mCancelable);
        mDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
        mDialog.show();
        mSpinner.start((long) (mDurationTime * 1000));
        return mDialog;
    }

    public void dismiss() {
        // like Dialog.dismiss, callable from any thread: the work is done on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    dismiss();
                }
            });
            return;
        }
        if (mSpinner != null) {
            mSpinner.stop();
        }
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
    }

    /** The SINGLE_CIRCLE spinner: a quarter arc turning around a faint circle. */
    private static class SpinnerView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF oval = new RectF();
        private final int color;
        private ValueAnimator animator;
        private float angle;

        SpinnerView(Context context, int color) {
            super(context);
            this.color = color;
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        void start(long duration) {
            animator = ValueAnimator.ofFloat(0f, 360f);
            animator.setDuration(Math.max(duration, 1));
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    angle = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }

        void stop() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float stroke = getWidth() / 10f;
            paint.setStrokeWidth(stroke);
            oval.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
            paint.setColor(color);
            paint.setAlpha(60);
            canvas.drawOval(oval, paint);
            paint.setAlpha(255);
            canvas.drawArc(oval, angle, 90, false, paint);
        }
    }
}
