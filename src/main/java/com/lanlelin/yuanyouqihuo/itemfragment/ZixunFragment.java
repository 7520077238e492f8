/*
 * Shows a paged list of Yuanyou.DataBean entries for one tag from its arguments, using the same
 * layout, adapter and presenter types as YuanyouFragment. Tapping a row opens NeirongActivity with
 * that entry's URL. initData asks for page 1, loadData for the next page, and referData clears the
 * list and restarts at page 1. All three attach dataView to the presenter before requesting.
 * dataView appends a 200 result to items, which the adapter reads directly; on error it rewinds
 * page.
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

public class ZixunFragment extends BaseLjzFragment {
    @InjectView(R.id.listview)
    ListView listview;
    @InjectView(R.id.loading)
    LinearLayout loading;
    /**
     * Set in initData from the "tag" argument and sent with every request; an int field reads 0
     * until then.
     */
    int tag;
    // next page to request; page 1 is loaded on init and refresh
    int page = 2;
    YuanyouAdapter adapter;
    /**
     * Shared with the adapter, so appending here and calling notifyDataSetChanged is enough to
     * show new rows.
     */
    List<Yuanyou.DataBean> items = new ArrayList<>();
    YuanyouPresenter presenter = new YuanyouPresenter(getActivity());
    YuanyouView dataView = new YuanyouView() {
        @Override
        public void onDataLoaded(Yuanyou yuanyou) {
            // The adapter refresh and hiding the loading bar happen only inside this branch, so a
            // non-200 code leaves both the list and the bar unchanged.
            if (yuanyou.getCode() == 200) {
                items.addAll(yuanyou.getData());
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.GONE);
            }

        }

        @Override
        public void onError(String error) {
            // Undoes loadData's increment: a failed request for page 4 has already moved page to
            // 5, and this brings it back to 4 for the next loadData.
            page--;
            loading.setVisibility(View.GONE);
            ToastUtil.show("请求失败");
        }
    };

    /**
     * The tag is stored in the arguments Bundle so it survives recreation and is read back in
     * initData.
     */
    public static ZixunFragment newInstance(int arg) {
        ZixunFragment mContentFragment = new ZixunFragment();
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
        // Injection must happen before initData, which uses listview and loading right away.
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
        // Page 1 is loaded here, and page stays at 2 for the first loadData.
        presenter.loadYuanyou(tag, 1);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), NeirongActivity.class);
                // position indexes items directly because the adapter wraps this same list.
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
        // Incremented when the request is sent, not on arrival, and taken back by onError: the
        // first call asks for 2, the next for 3.
        page++;
    }

    @Override
    public void referData() {
        // The list is cleared and shown empty first; page goes back to 2 so the next loadData
        // continues after page 1.
        items.clear();
        adapter.notifyDataSetChanged();
        page = 2;
        presenter.init();
        presenter.attachView(dataView);
        presenter.loadYuanyou(tag, 1);
    }

    @Override
    protected void onInvisible() {

    }
}
