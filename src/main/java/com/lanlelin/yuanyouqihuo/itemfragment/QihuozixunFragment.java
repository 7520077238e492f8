/*
 * Hosts two pages, a news channel and QihuopinzhongFragment, in a ChildViewPage under a fixed
 * TabLayout. initView injects the views; initData then builds the pages, their adapter and the tab
 * links, and loadData and referData forward to whichever page mViewPager reports as current, which
 * the page-change listener keeps updated through setCurrent. Because fragments is filled only in
 * setupTabs, loadData and referData need initData to have run first.
 */
package com.lanlelin.yuanyouqihuo.itemfragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.adapter.BaseFragmentAdapter;
import com.lanlelin.yuanyouqihuo.base.BaseLjzFragment;
import com.lanlelin.yuanyouqihuo.view.ChildViewPage;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class QihuozixunFragment extends BaseLjzFragment {
    @InjectView(R.id.tab)
    TabLayout tabLayout;
    @InjectView(R.id.viewpager)
    ChildViewPage mViewPager;

    /**
     * The pages in tab order, matched by index to tabTitles and to the positions getCurrent
     * returns.
     */
    private List<BaseLjzFragment> fragments = new ArrayList<>();
    private String[] tabTitles = {"资讯频道", "期货品种"};

    private void initExtras() {
    }


    private void setupTabs() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        fragments.add(new ZixunpindaoFragment());
        fragments.add(new QihuopinzhongFragment());
        BaseFragmentAdapter adapter = new BaseFragmentAdapter(fragments, getChildFragmentManager(), tabTitles);
        mViewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewPager);
        // With a limit of 2 and only two pages, both stay alive off screen, so switching tabs
        // never recreates either fragment.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Records the selected position so that loadData and referData reach the visible
                // page.
                mViewPager.setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Puts 55 dp on each side of every tab; this runs after setupWithViewPager so that the tab
        // views already exist.
        setTabStripMargins(tabLayout, 55, 55);
    }

    // Reads the TabLayout's private tab strip by reflection and gives every tab equal width and the given margins in dp.
    public void setTabStripMargins(TabLayout tabLayout, int leftDp, int rightDp) {
        // getDeclaredField looks only at the exact runtime class, so mTabStrip is found only when
        // tabLayout is a TabLayout itself and not a subclass.
        Class tabsClass = tabLayout.getClass();

        Field tabStripField = null;
        try {
            tabStripField = tabsClass.getDeclaredField("mTabStrip");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStripField.setAccessible(true);

        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStripField.get(tabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Example: on a screen with density 2.0, 55 dp gives 110 px; the int cast drops any
        // fraction. The system display metrics are used, not the activity's.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDp, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDp, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip's width equally among the tabs once margins
            // are taken out.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    @Override
    protected void initPrepare() {
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qihuo_layout, container, false);
        ButterKnife.inject(this, view);
        initExtras();
        return view;
    }

    @Override
    public void loadData() {
        fragments.get(mViewPager.getCurrent()).loadData();
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        setupTabs();
    }

    @Override
    public void referData() {
        fragments.get(mViewPager.getCurrent()).referData();
    }
}
