/*
 * Hosts seven YuanyouFragment pages, each created with its own tag, in a ChildViewPage linked to a
 * scrollable TabLayout. initView inflates the layout and immediately calls setupTabs, so the tabs,
 * pages and adapter exist before any other call. loadData and referData forward to the page at
 * viewpager.getCurrent(). The page-change listener calls setCurrent with the selected position 200
 * ms after each selection.
 */
package com.lanlelin.yuanyouqihuo.itemfragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.adapter.BaseFragment1Adapter;
import com.lanlelin.yuanyouqihuo.base.BaseLjzFragment;
import com.lanlelin.yuanyouqihuo.view.ChildViewPage;

import java.util.ArrayList;
import java.util.List;

public class YuanyouzixunFragment extends BaseLjzFragment {
    @InjectView(R.id.viewpager)
    ChildViewPage viewpager;
    @InjectView(R.id.tab)
    TabLayout tab;
    List<BaseLjzFragment> fragments;
    List<String> titles;
    BaseFragment1Adapter pagerAdapter;
    /**
     * Handler tied to the thread that constructs the fragment, used only to delay the setCurrent
     * call.
     */
    Handler handler = new Handler();


    public void setupTabs() {
        titles = new ArrayList<>();
        titles.add("原油");
        titles.add("石油");
        titles.add("成品油");
        titles.add("燃气");
        titles.add("电力");
        titles.add("新能源");
        titles.add("原油话题");
        tab.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Titles and fragments are added in the same order, so tab i, page i and fragments.get(i)
        // match; a title added without its fragment would shift that pairing.
        for (int i = 0; i < titles.size(); i++) {
            tab.addTab(tab.newTab().setText(titles.get(i)));
        }
        fragments = new ArrayList<>();
        fragments.add(YuanyouFragment.newInstance(424));
        fragments.add(YuanyouFragment.newInstance(423));
        fragments.add(YuanyouFragment.newInstance(425));
        fragments.add(YuanyouFragment.newInstance(437));
        fragments.add(YuanyouFragment.newInstance(2708));
        fragments.add(YuanyouFragment.newInstance(2709));
        fragments.add(YuanyouFragment.newInstance(3276));
        // The child fragment manager keeps the pages owned by this fragment rather than by the
        // activity.
        pagerAdapter = new BaseFragment1Adapter(fragments, getChildFragmentManager(), titles);
        viewpager.setAdapter(pagerAdapter);
        tab.setupWithViewPager(viewpager);
        // A limit equal to the page count (7) keeps every built page alive, so a page keeps its
        // loaded list when the user swipes away.
        viewpager.setOffscreenPageLimit(titles.size());
        // Blocks focus for the pager's children; the lists inside the pages are also made
        // non-focusable in YuanyouFragment.initData.
        viewpager.setDescendantFocusability(ViewPager.FOCUS_BLOCK_DESCENDANTS);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // let the pager update for the selected page once the switch has settled
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        viewpager.setCurrent(position);
                    }
                };
                // For these 200 ms, loadData and referData still reach the previously selected
                // page; with two quick selections the runnable posted last runs last and sets the
                // final value.
                handler.postDelayed(runnable, 200);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.yyzx_layout, container, false);
        ButterKnife.inject(this, inflate);
        setupTabs();
        return inflate;
    }

    @Override
    public void loadData() {
        // The index from getCurrent must lie between 0 and 6, the positions of the seven fragments
        // built in setupTabs.
        fragments.get(viewpager.getCurrent()).loadData();
    }

    @Override
    public void referData() {
        fragments.get(viewpager.getCurrent()).referData();
    }

    @Override
    protected void onInvisible() {

    }
}
