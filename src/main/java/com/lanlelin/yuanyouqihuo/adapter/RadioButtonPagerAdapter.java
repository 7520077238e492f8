/*
 * Supplies two fixed pages titled "期货资讯" and "原油资讯", creating a YuanyouzixunFragment for position
 * 1 and a QihuozixunFragment for any other.
 */
package com.lanlelin.yuanyouqihuo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanlelin.yuanyouqihuo.itemfragment.QihuozixunFragment;
import com.lanlelin.yuanyouqihuo.itemfragment.YuanyouzixunFragment;

public class RadioButtonPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = {"期货资讯", "原油资讯"};

    protected RadioButtonPagerAdapter() {
        super(null);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is returned on each call; FragmentPagerAdapter keeps the one it gets for
        // each position and reuses it.
        if (position == 1) {
            return new YuanyouzixunFragment();
        } else {
            return new QihuozixunFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // 返回Tab标签的文字
        return titles[position];
    }
}
