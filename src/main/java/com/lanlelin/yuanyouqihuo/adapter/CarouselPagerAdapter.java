/*
 * Base for a looping pager: subclasses give the real item count and build items by real position,
 * while the adapter reports ten times as many pages and maps each page back with modulo.
 * finishUpdate moves the pager off its first and last page without animation to a middle page that
 * shows the same item, so swiping seems to have no end.
 */
package com.lanlelin.yuanyouqihuo.adapter;

import android.support.annotation.IntRange;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanlelin.yuanyouqihuo.view.CarouselViewPager;

public abstract class CarouselPagerAdapter<V extends CarouselViewPager> extends PagerAdapter {

    private V viewPager;

    public CarouselPagerAdapter(V viewPager) {
        this.viewPager = viewPager;
    }

    /**
     * 实际数量
     */
    @IntRange(from = 0)
    public abstract int getRealCount();

    /**
     * 初始化条目
     *
     * @param container 父View
     * @param position  真实位置
     */
    public abstract Object createItem(ViewGroup container, final int position);

    @Override
    public final int getCount() {
        int realCount = getRealCount();
        // 如果实际数量大于1，就扩大为十倍
        long fakeCount;
        if (realCount > 1) {
            // For 3 items the pager sees 30 pages, 0 to 29; with 0 or 1 items there is nothing to
            // loop, so the real count is used.
            fakeCount = realCount * 10;

            // 如果结果大于MAX_VALUE，就使用MAX_VALUE
            if (fakeCount > Integer.MAX_VALUE) {
                fakeCount = Integer.MAX_VALUE;
            }
        } else {
            fakeCount = realCount;
        }
        return (int) fakeCount;
    }

    /**
     * createItem must return the View it adds to the container, since identity is compared here
     * and destroyItem removes that object as a View.
     */
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final void destroyItem(ViewGroup parentView, int position, Object view) {
        parentView.removeView((View) view);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // With 3 items, page 4 builds item 1.
        int realPosition = position % getRealCount();
        return createItem(container, realPosition);
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if (getCount() > 1) {
            int currentItem = viewPager.getCurrentItem();
            // With 3 items, page 0 jumps to page 3 and page 29 to page 2; since 3 % 3 is 0 and 29
            // % 3 is 2, the same item stays in view.
            if (currentItem == 0) {
                // 滚动到首项，换成滚动到实际总数
                viewPager.setCurrentItem(getRealCount(), false);
            } else if (currentItem == getCount() - 1) {
                // 滚动到末项，换成滚动到实际总数减一
                viewPager.setCurrentItem(getRealCount() - 1, false);
            }
        }
    }
}
