// Stand-in for FlycoTabLayout's com.flyco.tablayout.listener.CustomTabEntity: one tab's title.
package com.flyco.tablayout.listener;

/**
 * The library's interface also asks for the tab's selected and unselected icons.
 */
public interface CustomTabEntity {
    String getTabTitle();
}
