/*
 * Pages a given list of BaseLjzFragment instances in a ViewPager, with each tab title read from a
 * caller-supplied array at the same index.
 */
package com.lanlelin.yuanyouqihuo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanlelin.yuanyouqihuo.base.BaseLjzFragment;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<BaseLjzFragment> fragments = new ArrayList<>();
    private String[] titles = {"热点资讯", "专家直播"} ;

    public BaseFragmentAdapter(List<BaseLjzFragment> fragments ,FragmentManager fm ,String[] titles ) {
        super(fm) ;
        // The fragments are copied into this adapter's own list, while titles keeps the caller's
        // array, which needs an entry for every page index.
        this.fragments.addAll(fragments) ;
        this.titles = titles ;
    }

    @Override
    public int getCount() {
        return fragments.size() ;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position) ;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged and
        // build it again.
        return POSITION_NONE ;
    }

    @Override
    public long getItemId(int position) {
        // FragmentPagerAdapter uses this id to name the fragment it keeps in the FragmentManager,
        // so each fragment object gets its own entry.
        return fragments.get(position).hashCode() ;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
