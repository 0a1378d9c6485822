/*
 * Collects popup settings in fields; apply() builds the PopupWindow from them, so setters called
 * after apply() do not reach an existing window. setContentView must run first, because it
 * inflates the view and stores the context that applyDim and clearDim use to find the activity.
 * When dimming is on, showing adds a black overlay to the activity's root view. The dismiss
 * listener set in apply() removes that overlay before calling the caller's listener.
 */
package com.obmelor.juwan.widget.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.widget.PopupWindow;

/**
 * A PopupWindow built in one chain: content layout, focus and outside touch, an optional dimmed
 * background, width, listeners; apply() builds it, showAtAnchorView shows it at an anchor view.
 */
public class EasyPopup {

    public interface OnViewListener {
        void initViews(View view);
    }

    public PopupWindow popupWindow;
    public Context context;
    public View contentView;
    public boolean focusAndOutsideEnable = true;
    public boolean backgroundDimEnable;
    /**
     * Fraction of full opacity for the dim layer: 0.7 gives alpha (int) (255 * 0.7) = 178.
     */
    public float dimValue = 0.7f;
    public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
    public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    public PopupWindow.OnDismissListener onDismissListener;
    public OnViewListener onViewListener;
    /**
     * The overlay drawable currently added, or null when no dim is shown; clearDim removes exactly
     * this instance.
     */
    public ColorDrawable dimDrawable;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContentView(Context context, int layoutId) {
        this.context = context;
        this.contentView = LayoutInflater.from(context).inflate(layoutId, null, false);
        return this;
    }

    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    public EasyPopup setBackgroundDimEnable(boolean enable) {
        this.backgroundDimEnable = enable;
        return this;
    }

    public EasyPopup setDimValue(float dimValue) {
        this.dimValue = dimValue;
        return this;
    }

    public EasyPopup setWidth(int width) {
        this.width = width;
        return this;
    }

    public EasyPopup setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.onDismissListener = listener;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener listener) {
        this.onViewListener = listener;
        return this;
    }

    public EasyPopup apply() {
        popupWindow = new PopupWindow(contentView, width, height);
        // Focus and outside touch share one flag, so a popup that can be dismissed by tapping
        // outside also takes focus.
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (onViewListener != null) {
            // Runs on the inflated view before the popup is shown, so child views can be bound
            // here.
            onViewListener.initViews(contentView);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                clearDim();
                if (onDismissListener != null) onDismissListener.onDismiss();
            }
        });
        return this;
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /**
     * Shows the popup below anchor (vertGravity 2), horizontally centred on it (horizGravity 0).
     */
    public void showAtAnchorView(View anchor, int vertGravity, int horizGravity) {
        if (popupWindow == null) apply();
        // A positive width is measured exactly. WRAP_CONTENT and MATCH_PARENT are negative and
        // fall back to an unspecified measure, which gives the content's natural width.
        contentView.measure(View.MeasureSpec.makeMeasureSpec(
                width > 0 ? width : 0, width > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int w = contentView.getMeasuredWidth();
        // Centres the popup under the anchor: a 300 px anchor and a 200 px popup give x = 50; a
        // popup wider than the anchor gets a negative x.
        int x = (anchor.getWidth() - w) / 2, y = 0;
        applyDim();
        popupWindow.showAsDropDown(anchor, x, y);
    }

    public void dismiss() {
        if (popupWindow != null) popupWindow.dismiss();
    }

    public final void applyDim() {
        Activity activity = findActivity(context);
        if (!backgroundDimEnable || activity == null) return;
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().getRootView();
        dimDrawable = new ColorDrawable(Color.BLACK);
        // The bounds come from the root's size at show time.
        dimDrawable.setBounds(0, 0, root.getWidth(), root.getHeight());
        dimDrawable.setAlpha((int) (255 * dimValue));
        ViewGroupOverlay overlay = root.getOverlay();
        overlay.add(dimDrawable);
    }

    public final void clearDim() {
        Activity activity = findActivity(context);
        if (dimDrawable == null || activity == null) return;
        ((ViewGroup) activity.getWindow().getDecorView().getRootView()).getOverlay().remove(dimDrawable);
        dimDrawable = null;
    }

    public static Activity findActivity(Context context) {
        // Unwraps nested ContextWrappers until an Activity appears; a context that is not a
        // wrapper returns null, and dimming is then skipped.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
