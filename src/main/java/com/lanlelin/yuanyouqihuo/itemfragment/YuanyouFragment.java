/*
 * Shows a paged list of Yuanyou.DataBean entries for one tag read from the fragment arguments, and
 * opens NeirongActivity with an entry's URL when a row is tapped. initData binds the adapter to
 * the shared items list and asks for page 1, loadData asks for the next page, and referData
 * empties the list and starts again at page 1. Each of these attaches dataView to the same
 * presenter before requesting. dataView then appends results, refreshes the adapter and hides the
 * loading bar. initView must run before initData, because the injected views are used from then
 * on.
 */
package com.lanlelin.yuanyouqihuo.itemfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.activity.NeirongActivity;
import com.lanlelin.yuanyouqihuo.adapter.YuanyouAdapter;
import com.lanlelin.yuanyouqihuo.base.BaseLjzFragment;
import com.lanlelin.yuanyouqihuo.server.base.Yuanyou;
import com.lanlelin.yuanyouqihuo.server.presenter.YuanyouPresenter;
import com.lanlelin.yuanyouqihuo.server.view.YuanyouView;
import com.lanlelin.yuanyouqihuo.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class YuanyouFragment extends BaseLjzFragment {
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.loading)
    LinearLayout loading;
    /**
     * Category id copied from the "tag" argument in initData and sent with every request.
     */
    int tag;
    // next page to request; page 1 is loaded on init and refresh
    int page = 2;
    YuanyouAdapter adapter;
    /**
     * Backing list handed to the adapter; callbacks only append to it, and only referData clears
     * it.
     */
    List<Yuanyou.DataBean> items = new ArrayList<>();
    YuanyouPresenter presenter = new YuanyouPresenter(getActivity());
    YuanyouView dataView = new YuanyouView() {
        @Override
        public void onDataLoaded(Yuanyou yuanyou) {
            // Only a 200 code adds entries, but the adapter refresh and hiding the loading bar run
            // for any code that reaches this callback.
            if (yuanyou.getCode() == 200) {
                items.addAll(yuanyou.getData());

            }
            adapter.notifyDataSetChanged();
            loading.setVisibility(View.GONE);
        }

        @Override
        public void onError(String error) {
            // Takes back the increment made in loadData so the next call retries the same page: a
            // failed request for page 3 leaves page at 4, and this returns it to 3.
            page--;
            loading.setVisibility(View.GONE);
            ToastUtil.show("请求失败");
        }
    };

    /**
     * The tag travels in the arguments Bundle, which the platform keeps across fragment
     * recreation; initData reads it back under the same "tag" key.
     */
    public static YuanyouFragment newInstance(int arg) {
        YuanyouFragment mContentFragment = new YuanyouFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", arg);
        mContentFragment.setArguments(bundle);
        return mContentFragment;
    }

    @Override
    protected void initPrepare() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.baike_layout, container, false);
        // Fills the @InjectView fields from this layout before initData and the callbacks touch
        // them.
        ButterKnife.inject(this, inflate);
        return inflate;
    }

    @Override
    protected void initData() {
        listview.setFocusable(false);
        tag = getArguments().getInt("tag");
        adapter = new YuanyouAdapter(getActivity(), items);
        listview.setAdapter(adapter);

        presenter.init();
        presenter.attachView(dataView);
        // Page 1 is fetched here while page stays at 2, so the first loadData continues with page
        // 2.
        presenter.loadYuanyou(tag, 1);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), NeirongActivity.class);
                // position indexes items directly, which lines up because the adapter was built
                // over this same list.
                intent.putExtra("urlqidong",items.get(position).getUrl());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadData() {

        presenter.init();
        presenter.attachView(dataView);
        presenter.loadYuanyou(tag, page);
        // The page advances when the request is sent, not when data arrives, so calls go 2, 3, 4;
        // onError takes back a page that failed.
        page++;
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    public void referData() {
        // Emptying the list and notifying first clears the screen before page 1 arrives; page
        // returns to 2 so later loads follow on from it.
        items.clear();
        adapter.notifyDataSetChanged();
        page = 2;
        presenter.init();
        presenter.attachView(dataView);
        presenter.loadYuanyou(tag, 1);
    }

}
