// Stand-in for FlycoTabLayout's com.flyco.tablayout.widget.MsgView: the round badge of a tab,
// showing a count or a plain dot.
package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class MsgView extends TextView {

    private final GradientDrawable background = new GradientDrawable();

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(11);
        background.setColor(Color.parseColor("#FFF63130"));
        setBackground(background);
        setCornerRadius(9);
    }

    /** Corner radius in dp. */
    public void setCornerRadius(int cornerRadius) {
        background.setCornerRadius(cornerRadius * getResources().getDisplayMetrics().density);
        invalidate();
    }
}
