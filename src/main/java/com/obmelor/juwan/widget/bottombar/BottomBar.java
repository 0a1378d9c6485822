/*
 * Builds a row of equal-width tabs from a list of CustomTabEntity and keeps one of them selected.
 * setTabEntities rebuilds the views through createTab, which appends each tab's icon and title to
 * icons and titles in position order, so index i of those lists is tab i. updateTabs then styles
 * every tab from currentTab. Clicks go through onTabClicked, which updates currentTab before
 * telling the listener.
 */
package com.obmelor.juwan.widget.bottombar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmelor.juwan.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom bar: one tab per CustomTabEntity, each with an icon and a title. The
 * middle tab is the center tab: a click on it only calls onCenterTabClicked and never changes the
 * selection. Tab 1 carries the message unread badge
 * (id_main_message_unread) and tab 4 the personal red dot (id_red_dot_personal_tab), both hidden
 * until the activity shows them.
 */
public class BottomBar extends LinearLayout {

    public interface OnTabSelectedListener {
        void onTabChanged(int currentPosition, int previousPosition);

        void onCenterTabClicked();

        void onTabSelected(int index);

        void onTabReselected(int index);
    }

    public static final int MESSAGE_TAB = 1;
    public static final int PERSONAL_TAB = 4;

    public List<CustomTabEntity> tabEntities = new ArrayList<>();
    public List<ImageView> icons = new ArrayList<>();
    public List<TextView> titles = new ArrayList<>();
    public int currentTab = 0;
    /**
     * setTabEntities sets this to size / 2: 5 tabs give 2, and 4 tabs also give 2. Until then it
     * is -1, so no tab counts as center.
     */
    public int centerTab = -1;
    public OnTabSelectedListener listener;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabEntities(ArrayList<CustomTabEntity> entities) {
        removeAllViews();
        icons.clear();
        titles.clear();
        // Copies the list, so later changes to the caller's list do not affect the tabs;
        // currentTab is kept, not reset.
        tabEntities = new ArrayList<>(entities);
        centerTab = tabEntities.size() / 2;
        for (int i = 0; i < tabEntities.size(); i++) {
            // Width 0 with weight 1 gives each tab an equal share of the bar's width.
            addView(createTab(i), new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
        updateTabs();
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public final View createTab(final int position) {
        FrameLayout tab = new FrameLayout(getContext());

        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(VERTICAL);
        content.setGravity(Gravity.CENTER);
        ImageView icon = new ImageView(getContext());
        content.addView(icon, new LayoutParams(dp(24), dp(24)));
        TextView title = new TextView(getContext());
        // Reads tabEntities, so it relies on setTabEntities having stored the list first.
        title.setText(tabEntities.get(position).getTabTitle());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        content.addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tab.addView(content, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // Badges exist only at positions 1 and 4; with fewer than five tabs the personal dot is
        // never created.
        if (position == MESSAGE_TAB || position == PERSONAL_TAB) {
            TextView badge = new TextView(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(ContextCompat.getColor(getContext(), R.color.main_badge_red));
            badge.setBackground(dot);
            badge.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            badge.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams lp;
            if (position == MESSAGE_TAB) {
                badge.setId(R.id.id_main_message_unread);
                badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                badge.setMinWidth(dp(16));
                // The message badge grows with its text from a 16 dp minimum width, while the
                // personal dot is a fixed 8 dp circle.
                lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, dp(16));
            } else {
                badge.setId(R.id.id_red_dot_personal_tab);
                lp = new FrameLayout.LayoutParams(dp(8), dp(8));
            }
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            // With horizontal centring, the left margin shifts the badge 22 dp right of the tab's
            // centre, toward the right edge of the 24 dp icon.
            lp.leftMargin = dp(22);
            lp.topMargin = dp(3);
            badge.setVisibility(GONE);
            tab.addView(badge, lp);
        }

        icons.add(icon);
        titles.add(title);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClicked(position);
            }
        });
        return tab;
    }

    public final void onTabClicked(int position) {
        // The center tab is checked first, so it never becomes currentTab and never gets reselect
        // calls.
        if (position == centerTab) {
            if (listener != null) listener.onCenterTabClicked();
            return;
        }
        if (position == currentTab) {
            if (listener != null) listener.onTabReselected(position);
            return;
        }
        int previous = currentTab;
        // currentTab changes before updateTabs and the listener run, so both already see the new
        // selection; onTabChanged comes before onTabSelected.
        currentTab = position;
        updateTabs();
        if (listener != null) {
            listener.onTabChanged(position, previous);
            listener.onTabSelected(position);
        }
    }

    public final void updateTabs() {
        for (int i = 0; i < tabEntities.size(); i++) {
            boolean selected = i == currentTab;
            CustomTabEntity entity = tabEntities.get(i);
            icons.get(i).setImageResource(selected ? entity.getTabSelectedIcon() : entity.getTabUnselectedIcon());
            titles.get(i).setTextColor(ContextCompat.getColor(getContext(),
                    selected ? R.color.main_tab_selected : R.color.main_tab_unselected));
        }
    }

    public final int dp(int value) {
        // Rounds to the nearest pixel: 11 dp at density 1.5 is 16.5 + 0.5 = 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
