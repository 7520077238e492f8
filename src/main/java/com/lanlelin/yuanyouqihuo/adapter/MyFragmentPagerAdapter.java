/*
 * Supplies two fixed pages titled "财经日历" and "市场分析": position 1 is a YuanyoukxFragment and any
 * other position a QihuokxFragment.
 */
package com.lanlelin.yuanyouqihuo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanlelin.yuanyouqihuo.fragment.QihuokxFragment;
import com.lanlelin.yuanyouqihuo.fragment.YuanyoukxFragment;

public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[]{"财经日历", "市场分析"};

    public MyFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
            return titles.length;
    }

    /**
     * A new fragment is made on each call; FragmentPagerAdapter calls this only when it holds no
     * fragment for that position, and reuses it afterwards.
     */
    @Override
    public Fragment getItem(int position) {
        if(position==1){
            return new YuanyoukxFragment();
        }else{
            return new QihuokxFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // 返回Tab标签的文字
        return titles[position];
    }
}
