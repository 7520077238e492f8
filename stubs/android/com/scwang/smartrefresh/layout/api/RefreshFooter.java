/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves: only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * The view a layout shows below its content while it loads more.
 */
public interface RefreshFooter {
    void setPrimaryColors(int... colors);
}
