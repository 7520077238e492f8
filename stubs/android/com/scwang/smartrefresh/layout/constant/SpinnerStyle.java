/*
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves: only the members the app calls.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate
}
