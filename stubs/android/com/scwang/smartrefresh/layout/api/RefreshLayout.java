/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves: only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void setPrimaryColorsId(int... colorIds);

    void finishRefresh(int delayed);

    void finishLoadMore(int delayed);
}
