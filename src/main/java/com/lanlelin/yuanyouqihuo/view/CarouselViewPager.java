/*
 * A self-reposting runnable advances one page per timeOut seconds. It turns the page only when
 * hasData is set and the adapter holds more than one page.
 */
package com.lanlelin.yuanyouqihuo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that, once started and told it has data, moves to the next page every timeOut
 * seconds.
 */
public class CarouselViewPager extends ViewPager {
    /**
     * Seconds between turns.
     */
    private int timeOut = 5;
    private boolean hasData;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (hasData && getAdapter() != null && getAdapter().getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1);
            }
            // Reposts even when it did not turn a page, so the loop keeps running until removed.
            postDelayed(this, timeOut * 1000L);
        }
    };

    public CarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTimeOut(int seconds) {
        // Takes effect from the next scheduling.
        timeOut = seconds;
    }

    public void setHasData(boolean hasData) {
        this.hasData = hasData;
    }

    public void start() {
        // Drops any pending turn so repeated start calls leave one loop, not several.
        removeCallbacks(turn);
        // For example, a timeOut of 5 schedules the first turn after 5000 ms.
        postDelayed(turn, timeOut * 1000L);
    }
}
