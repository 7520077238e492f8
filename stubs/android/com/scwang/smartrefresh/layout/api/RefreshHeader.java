/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves: only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The view a layout shows above its content while it refreshes.
 */
public interface RefreshHeader {
    void setPrimaryColors(int... colors);
}
