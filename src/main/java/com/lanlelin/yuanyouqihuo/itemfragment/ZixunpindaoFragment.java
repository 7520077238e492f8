/*
 * Shows a channel list beside a container that holds one ZixunFragment at a time, with one
 * fragment and tag per channel name. initView inflates the layout and runs setupChannels, which
 * builds the adapter and the fragments and puts the first one in the container. A tap highlights
 * the row, stores its index in the static selectedIndex and replaces the container's fragment.
 * loadData and referData forward to the fragment at selectedIndex.
 */
package com.lanlelin.yuanyouqihuo.itemfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.adapter.MyAdapter;
import com.lanlelin.yuanyouqihuo.base.BaseLjzFragment;
import com.lanlelin.yuanyouqihuo.view.MyListView;

import java.util.ArrayList;
import java.util.List;

public class ZixunpindaoFragment extends BaseLjzFragment implements AdapterView.OnItemClickListener {

    @InjectView(R.id.listview)
    MyListView listview;
    /**
     * Eleven names, matched by position to the eleven fragments added in setupChannels.
     */
    private String[] channelNames = {"期货要闻", "综合资讯", "今日导读", "内盘播报", "外盘速递", "研究报告", "期货套利", "期货配资", "期货从业", "外盘期货", "期货机构"};
    private MyAdapter adapter;
    /**
     * Static, so one value is shared by every instance of this class; setupChannels resets it to 0
     * each time a view is built.
     */
    public static int selectedIndex;
    List<BaseLjzFragment> fragments;

    private void setupChannels() {
        adapter = new MyAdapter(getActivity(), channelNames);
        listview.setAdapter(adapter);
        // Row 0 is highlighted to match fragments.get(0), which the transaction below places in
        // the container.
        adapter.setSelectedPosition(0);
        selectedIndex = 0;
        listview.setOnItemClickListener(this);
        fragments = new ArrayList<>();
        fragments.add(ZixunFragment.newInstance(602));
        fragments.add(ZixunFragment.newInstance(606));
        fragments.add(ZixunFragment.newInstance(603));
        fragments.add(ZixunFragment.newInstance(604));
        fragments.add(ZixunFragment.newInstance(605));
        fragments.add(ZixunFragment.newInstance(608));
        fragments.add(ZixunFragment.newInstance(2516));
        fragments.add(ZixunFragment.newInstance(2517));
        fragments.add(ZixunFragment.newInstance(2518));
        fragments.add(ZixunFragment.newInstance(2519));
        fragments.add(ZixunFragment.newInstance(609));

        //设置默认启动fragment
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever the container held before adding the first channel's fragment.
        transaction.replace(R.id.fragment_container, fragments.get(0));
        transaction.commit();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedPosition(position);
        selectedIndex = position;
        adapter.notifyDataSetChanged();
        //创建fragment的事务
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The list keeps every fragment, so picking a channel again puts back the same instance
        // instead of a new one.
        transaction.replace(R.id.fragment_container, fragments.get(selectedIndex));
        transaction.commit();
        Log.i("weizhi", String.valueOf(selectedIndex));

    }


    @Override
    protected void initPrepare() {
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.guijinshuzl_layout, container, false);
        ButterKnife.inject(this, inflate);

        setupChannels();
        return inflate;
    }


    @Override
    protected void initData() {

    }

    @Override
    public void loadData() {
        // Reaches the fragment last placed in the container, since onItemClick and setupChannels
        // both set selectedIndex to that fragment's index.
        fragments.get(selectedIndex).loadData();
    }

    @Override
    public void referData() {
        fragments.get(selectedIndex).referData();
    }

    @Override
    protected void onInvisible() {

    }
}
