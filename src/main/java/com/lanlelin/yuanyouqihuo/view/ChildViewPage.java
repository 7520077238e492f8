package com.lanlelin.yuanyouqihuo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that keeps the index of the selected page, which its owner records through
 * setCurrent and reads through getCurrent.
 */
public class ChildViewPage extends ViewPager {
    private int current;

    public ChildViewPage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public int getCurrent() {
        return current;
    }
}
