/*
 * Shows a pageable list of Yuanyou items for the channel and title passed in the starting intent.
 * dataList is shared by the adapter and the yuanyouView callbacks: results are appended to it and
 * the adapter is notified, while pageIndex tracks the next page for load-more. Pull-to-refresh
 * empties the list and reloads page 1, and tapping an item opens NeirongActivity with that item's
 * url.
 */
package com.lanlelin.yuanyouqihuo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.adapter.YuanyouAdapter;
import com.lanlelin.yuanyouqihuo.server.base.Yuanyou;
import com.lanlelin.yuanyouqihuo.server.presenter.YuanyouPresenter;
import com.lanlelin.yuanyouqihuo.server.view.YuanyouView;
import com.lanlelin.yuanyouqihuo.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BaikeActivity extends Activity {
    @InjectView(R.id.listview)
    ListView listview;

    @InjectView(R.id.loading)
    LinearLayout loading;

    @InjectView(R.id.refresh)
    SmartRefreshLayout refresh;

    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.back)
    LinearLayout back;

    int channel;
    String title;
    /**
     * Next page for load-more. Page 1 comes from onCreate and from refresh, so this starts at 2
     * and is set back to 2 on refresh.
     */
    int pageIndex = 2;
    /**
     * The same list instance is given to the adapter, so changing it and calling
     * notifyDataSetChanged is how new rows appear.
     */
    List<Yuanyou.DataBean> dataList = new ArrayList<>();
    YuanyouAdapter adapter;
    YuanyouPresenter presenter = new YuanyouPresenter(this);
    YuanyouView yuanyouView = new YuanyouView() {
        @Override
        public void onDataLoaded(Yuanyou yuanyou) {
            // Items are appended only for code 200. For other codes the list is left as it is, but
            // the adapter is still notified and the loading panel hidden.
            if (yuanyou.getCode() == 200) {
                dataList.addAll(yuanyou.getData());

            }
            adapter.notifyDataSetChanged();
            loading.setVisibility(View.GONE);
        }

        @Override
        public void onError(String s) {
            // Undoes the increment from onLoadMore. After a failed request for page 3, pageIndex
            // goes 4 → 3, so the next load-more asks for page 3 again.
            pageIndex--;
            loading.setVisibility(View.GONE);
            ToastUtil.show("请求失败");
        }
    };


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sywaihui_layout);
        ButterKnife.inject(this);
        listview.setFocusable(false);
        Intent intent = getIntent();
        channel = intent.getIntExtra("channel", 0);
        title = intent.getStringExtra("title");
        tv_title.setText(title);
        // Has to exist before the first load, because onDataLoaded calls
        // adapter.notifyDataSetChanged.
        adapter = new YuanyouAdapter(this, dataList);
        listview.setAdapter(adapter);

        presenter.init();
        presenter.attachView(yuanyouView);
        presenter.loadYuanyou(channel, 1);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BaikeActivity.this, NeirongActivity.class);
                // position indexes dataList directly, which matches the adapter's row order
                // because both use the same list.
                intent.putExtra("urlqidong", dataList.get(position).getUrl());
                startActivity(intent);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                presenter.init();
                presenter.attachView(yuanyouView);
                presenter.loadYuanyou(channel, pageIndex);
                // Incremented as soon as the request is sent; onError takes it back. The first
                // load-more asks for page 2, the next for page 3.
                pageIndex++;
                // Ends the load-more animation 3000 ms later whatever the response; the refresh
                // animation below ends after 2000 ms.
                refresh.finishLoadMore(3000);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Cleared and notified before the request so the old rows vanish at once.
                // pageIndex returns to 2 so the next load-more follows the new page 1.
                dataList.clear();
                adapter.notifyDataSetChanged();
                pageIndex = 2;
                presenter.init();
                presenter.attachView(yuanyouView);
                presenter.loadYuanyou(channel, 1);
                refresh.finishRefresh(2000);
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaikeActivity.this.finish();
            }
        });
    }
}
