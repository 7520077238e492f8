/*
 * Shows a paged list of Yykx items inside a pull-to-refresh layout, fetching pages through
 * YykxPresenter and appending each successful page to dataList, the list the adapter was built
 * with. initView binds the views, creates the presenter and adapter, and requests page 1.
 * Pull-down clears the list and starts again from page 1, while pull-up asks for the page held in
 * page. One callback object receives every response and moves page back when a request fails.
 */
package com.lanlelin.yuanyouqihuo.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.adapter.ShishizixunAdapter;
import com.lanlelin.yuanyouqihuo.base.BaseLjzFragment;
import com.lanlelin.yuanyouqihuo.server.base.Yykx;
import com.lanlelin.yuanyouqihuo.server.presenter.YykxPresenter;
import com.lanlelin.yuanyouqihuo.server.view.YykxView;
import com.lanlelin.yuanyouqihuo.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class YuanyoukxFragment extends BaseLjzFragment {

    @InjectView(R.id.list_huanqiu)
    ListView list_huanqiu;
    @InjectView(R.id.loading)
    LinearLayout loading;
    @InjectView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Handed to the adapter at construction; refresh clears it and success appends to it, each
     * time followed by notifyDataSetChanged.
     */
    List<Yykx.DataBean> dataList = new ArrayList<>();
    ShishizixunAdapter adapter;
    private YykxPresenter presenter;
    // next page to request on load-more; page 1 is loaded initially
    int page = 2;


    /**
     * These lifecycle hooks stay empty because loading happens in initView and in the refresh
     * listeners.
     */
    @Override
    protected void initData() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void referData() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jgpl_layout, container, false);
        ButterKnife.inject(this, view);
        // initAdapter must run first because it creates the presenter that the next three calls
        // use, so moving it later would hit a null presenter.
        initAdapter();
        presenter.init();
        presenter.attachView(viewCallback);
        presenter.loadYykx(1);
        initRefreshListeners();
        return view;
    }

    @Override
    protected void initPrepare() {

    }

    public void initAdapter() {
        presenter = new YykxPresenter(getActivity());
        adapter = new ShishizixunAdapter(getActivity(), dataList);
        list_huanqiu.setAdapter(adapter);
    }
    public void initRefreshListeners() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing first keeps the reloaded page 1 from landing after the old rows, and
                // resetting page to 2 makes the next load-more continue right after it.
                dataList.clear();
                adapter.notifyDataSetChanged();
                page = 2;
                presenter.init();
                presenter.attachView(viewCallback);
                presenter.loadYykx(1);
                // The spinner stops after a fixed 2000 ms delay, not when the response arrives.
                refreshlayout.finishRefresh(2000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.init();
                presenter.attachView(viewCallback);
                presenter.loadYykx(page);
                // The page advances when the request is sent, and a failed request takes it back.
                // After loading pages 2 and 3, the next request asks for 4.
                page++;
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    /**
     * Both branches hide the loading view, so it goes away after the first response whether it
     * succeeds or fails.
     */
    private YykxView viewCallback = new YykxView() {
        @Override
        public void onSuccess(Yykx jgplData) {
            // Rows are appended in the order responses arrive, never replaced.
            dataList.addAll(jgplData.getData());
            adapter.notifyDataSetChanged();
            loading.setVisibility(View.GONE);
        }

        // On error the page that failed is asked for again next time, the loading view goes and
        // a toast tells the user.
        @Override
        public void onError(String error) {
            // After load-more sent page 3 and page became 4, a failure sets it back to 3.
            page--;
            loading.setVisibility(View.GONE);
            ToastUtil.show("请求失败");
        }
    };
}
