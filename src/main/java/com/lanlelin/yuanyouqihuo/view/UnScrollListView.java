package com.lanlelin.yuanyouqihuo.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The same list as MyListView: all rows shown inside a scrolling parent.
 */
public class UnScrollListView extends MyListView {

    public UnScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
