/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves: only the members the app calls.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshFooterCreater {
    RefreshFooter createRefreshFooter(Context context, RefreshLayout layout);
}
