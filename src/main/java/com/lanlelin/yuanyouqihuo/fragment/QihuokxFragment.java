/*
 * Paged list screen. Page 1 is requested as soon as the view is built, pull-to-refresh clears the
 * list and requests page 1 again, and load-more requests the next page. Every response goes
 * through viewCallback, which appends to dataList (the same list the adapter shows) and hides the
 * loading view. pageIndex tracks the next page to fetch.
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
import com.lanlelin.yuanyouqihuo.adapter.QhkxAdapter;
import com.lanlelin.yuanyouqihuo.base.BaseLjzFragment;
import com.lanlelin.yuanyouqihuo.server.base.Qhkx;
import com.lanlelin.yuanyouqihuo.server.presenter.QhkxPresenter;
import com.lanlelin.yuanyouqihuo.server.view.QhkxView;
import com.lanlelin.yuanyouqihuo.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class QihuokxFragment extends BaseLjzFragment {
    @InjectView(R.id.list_huanqiu)
    ListView list_huanqiu;
    @InjectView(R.id.loading)
    LinearLayout loading;
    @InjectView(R.id.refresh)
    SmartRefreshLayout refresh;
    QhkxAdapter adapter;
    private QhkxPresenter presenter;

    public void initAdapter() {
        presenter = new QhkxPresenter(getActivity());
        // The adapter is given dataList itself, so appending to that list and notifying is enough
        // to update the rows.
        adapter = new QhkxAdapter(getActivity(), dataList);
        list_huanqiu.setAdapter(adapter);
    }

    List<Qhkx.DataBean> dataList = new ArrayList<>();

    private QhkxView viewCallback = new QhkxView() {
        @Override
        public void onSuccess(Qhkx qhkx) {
            dataList.addAll(qhkx.getData());
            adapter.notifyDataSetChanged();
            loading.setVisibility(View.GONE);

        }

        // An error takes back the page that failed, hides the loading view and shows a toast.
        @Override
        public void onError(String msg) {
            // Takes back the index that load-more advanced, so the failed page is requested again
            // next time.
            pageIndex--;
            loading.setVisibility(View.GONE);
            ToastUtil.show("请求失败");
        }
    };

    public void initRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                // Page 1 is requested below, so the next load-more fetches page 2.
                pageIndex = 2;
                presenter.init();
                presenter.attachView(viewCallback);
                presenter.loadQhkx(1);

                // Closes the header after 2000 ms, whether or not the response has come back.
                refreshlayout.finishRefresh(2000);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                presenter.init();
                presenter.attachView(viewCallback);
                // Trace: the first load-more requests page 2 and leaves pageIndex at 3. If page 2
                // fails, onError brings it back to 2.
                presenter.loadQhkx(pageIndex);
                pageIndex++;

                refreshlayout.finishLoadMore(2000);

            }
        });


    }

    /**
     * Starts at 2 because initView already requests page 1.
     */
    int pageIndex = 2;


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
    protected void initPrepare() {
    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.jgpl_layout, container, false);
        // Order matters here: views are injected before initAdapter uses list_huanqiu, and
        // initAdapter creates the presenter used on the lines after it.
        ButterKnife.inject(this, view);
        initAdapter();
        presenter.init();
        presenter.attachView(viewCallback);
        presenter.loadQhkx(1);
        initRefresh();
        return view;
    }
}
