/*
 * BottomBar passes both icon ints to setImageResource, so they must be drawable resource ids.
 */
package com.obmelor.juwan.widget.bottombar;

/**
 * One tab of the BottomBar: its title and the icons for the selected and unselected state.
 */
public interface CustomTabEntity {

    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
