package com.flyco.tablayout.listener;

/**
 * Stand-in for FlycoTabLayout's tab listener (not served by a registry): told when a tab is
 * clicked, with onTabReselect when it was already the current one.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
