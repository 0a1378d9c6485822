// Part of the FlycoTabLayout stand-in (com.flyco.tablayout): builds the view of one tab (title,
// underline when selected, badge) shared by CommonTabLayout and SlidingTabLayout.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.flyco.tablayout.widget.MsgView;

class TabViews {
    /**
     * Colours, text size and paddings are fixed here, whereas the library reads them from the
     * layout's attributes.
     */
    static final int COLOR_SELECTED = Color.parseColor("#FF333333");
    static final int COLOR_UNSELECTED = Color.parseColor("#FF999999");
    static final int COLOR_INDICATOR = Color.parseColor("#FFFF6934");

    static int dp(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /** FrameLayout holding child 0 the title, child 1 the underline, child 2 the badge. */
    static FrameLayout create(Context context, CharSequence title) {
        FrameLayout tab = new FrameLayout(context);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(15);
        titleView.setPadding(dp(context, 12), dp(context, 8), dp(context, 12), dp(context, 8));
        tab.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        View underline = new View(context);
        underline.setBackgroundColor(COLOR_INDICATOR);
        tab.addView(underline, new FrameLayout.LayoutParams(dp(context, 20), dp(context, 2),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        MsgView msg = new MsgView(context);
        msg.setVisibility(View.GONE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT);
        tab.addView(msg, lp);
        return tab;
    }

    static TextView title(View tab) {
        return (TextView) ((ViewGroup) tab).getChildAt(0);
    }

    static MsgView msg(View tab) {
        return (MsgView) ((ViewGroup) tab).getChildAt(2);
    }

    static void select(View tab, boolean selected) {
        TextView title = title(tab);
        title.setTextColor(selected ? COLOR_SELECTED : COLOR_UNSELECTED);
        ((ViewGroup) tab).getChildAt(1).setVisibility(selected ? View.VISIBLE : View.INVISIBLE);
    }

    /** A count badge; above 99 shows "99+". */
    static void showMsg(View tab, int num) {
        MsgView msg = msg(tab);
        Context c = tab.getContext();
        // A num of zero or less shows "0" here, whereas the library shows a plain dot for it.
        msg.setText(num > 99 ? "99+" : String.valueOf(num));
        msg.setPadding(dp(c, 5), 0, dp(c, 5), 0);
        msg.setMinWidth(dp(c, 18));
        msg.setMinHeight(dp(c, 18));
        msg.setVisibility(View.VISIBLE);
    }

    /** A plain red dot. */
    static void showDot(View tab) {
        MsgView msg = msg(tab);
        Context c = tab.getContext();
        msg.setText("");
        msg.setPadding(0, 0, 0, 0);
        msg.setMinWidth(dp(c, 8));
        msg.setMinHeight(dp(c, 8));
        msg.setVisibility(View.VISIBLE);
    }

    /** Places the badge leftPadding dp from the tab's left edge and topPadding dp from its top. */
    static void setMsgMargin(View tab, float leftPadding, float topPadding) {
        MsgView msg = msg(tab);
        Context c = tab.getContext();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msg.getLayoutParams();
        // The library places the badge relative to the title text, not from the tab's own edges as
        // here.
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        lp.leftMargin = dp(c, leftPadding);
        lp.topMargin = dp(c, topPadding);
        msg.setLayoutParams(lp);
    }
}
