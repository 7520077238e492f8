/*
 * Shows a paged news list for one commodity at a time under three tabs, each of which can be
 * pointed at another commodity through a popup menu. Every switch clears items, shows the loading
 * view, re-inits the shared presenter with presenterView and requests page 1 of a numeric type
 * code; presenterView then appends results into items, which the adapter renders. currentType and
 * the three per-tab type codes are static, so the last choice for each tab carries over to later
 * instances, while page tracks the next page for loadData. initView must run before initData,
 * since initData uses the injected listView.
 */
package com.lanlelin.yuanyouqihuo.itemfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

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
import com.lanlelin.yuanyouqihuo.view.UnScrollListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own click listener for the tab labels and arrows and as the popup menu listener,
 * dispatching on view id and menu item id.
 */
public class QihuopinzhongFragment extends BaseLjzFragment implements View.OnClickListener,PopupMenu.OnMenuItemClickListener  {
    /**
     * Static, so it is shared by every instance and outlives recreation of the fragment. Every
     * page-1 load records its type here, and loadData and referData query with it.
     */
    static int currentType;
    /**
     * The type code each tab label requests. onMenuItemClick overwrites them, and because they are
     * static the new codes also apply in later instances of this fragment.
     */
    static int douleiType= 611;
    static int nyhgType = 612;
    static int gjsType = 613;
    /**
     * Created in initData; referData, onClick, onMenuItemClick and onDataLoaded all call it, so
     * they need initData to have run first.
     */
    YuanyouAdapter adapter;
    @InjectView(R.id.doulei)
    TextView doulei;
    @InjectView(R.id.nyhg)
    TextView nyhg;
    @InjectView(R.id.gjs)
    TextView gjs;
    @InjectView(R.id.img_doulei)
    ImageView img_doulei;
    @InjectView(R.id.img_nyhg)
    ImageView img_nyhg;
    @InjectView(R.id.img_gjs)
    ImageView img_gjs;
    @InjectView(R.id.listview)
    UnScrollListView listView;
    @InjectView(R.id.loading)
    LinearLayout loading;
    /**
     * Replaced by a new menu on every arrow tap; only the most recent one is referenced.
     */
    PopupMenu popupMenu = null;
    /**
     * This is the next page loadData asks for. It starts at 2 because initData already fetched
     * page 1, and tab switches, menu choices and referData, which request page 1, set it back to 2.
     */
    int page = 2;
    /**
     * The same list instance the adapter renders, so every clear or append must be followed by
     * notifyDataSetChanged, and row clicks index into it by position.
     */
    List<Yuanyou.DataBean> items = new ArrayList<>();
    /**
     * One presenter serves every request; each request calls init and attachView again before
     * loadYuanyou.
     */
    YuanyouPresenter presenter = new YuanyouPresenter(getActivity());
    /**
     * Appends the whole returned page and hides the loading view. onError takes back the page that
     * failed, hides the loading view and shows a toast.
     */
    YuanyouView presenterView = new YuanyouView() {
        @Override
        public void onDataLoaded(Yuanyou yuanyou) {
            items.addAll(yuanyou.getData());
            adapter.notifyDataSetChanged();
            loading.setVisibility(View.GONE);
        }

        @Override
        public void onError(String s) {
            // Example: loadData asked for page 3 and left page at 4; this decrement brings it back
            // to 3, so the next loadData retries page 3.
            page--;
            loading.setVisibility(View.GONE);
            ToastUtil.show("请求失败");
        }
    };

    /**
     * Registers this fragment for clicks on the three labels and three arrows, highlights the
     * first tab to match the type 611 load made in initData, and opens NeirongActivity for a
     * tapped row.
     */
    private void bindListeners() {
        doulei.setOnClickListener(this);
        nyhg.setOnClickListener(this);
        gjs.setOnClickListener(this);
        img_doulei.setOnClickListener(this);
        img_gjs.setOnClickListener(this);
        img_nyhg.setOnClickListener(this);
        doulei.setTextColor(getResources().getColor(R.color.juse));
        img_doulei.setImageDrawable(getResources().getDrawable(R.drawable.jiantoujuse));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),NeirongActivity.class);
                // Passes the tapped row's URL under the key urlqidong; position indexes items, the
                // list the adapter renders.
                intent.putExtra("urlqidong",items.get(position).getUrl());
                startActivity(intent);
            }
        });
    }
    /**
     * Colours this tab's label juse with the jiantoujuse arrow and sets the other two to heise
     * with the plain jiantou arrow; only appearance changes, not the loaded type.
     */
    public void highlightGjsTab(){
        gjs.setTextColor(getResources().getColor(R.color.juse));
        nyhg.setTextColor(getResources().getColor(R.color.heise));
        doulei.setTextColor(getResources().getColor(R.color.heise));
        img_gjs.setImageDrawable(getResources().getDrawable(R.drawable.jiantoujuse));
        img_nyhg.setImageDrawable(getResources().getDrawable(R.drawable.jiantou));
        img_doulei.setImageDrawable(getResources().getDrawable(R.drawable.jiantou));
    }
    /**
     * Same pattern for the first tab, used by its label click and by every menu item that sets
     * douleiType.
     */
    public void highlightDouleiTab(){
        doulei.setTextColor(getResources().getColor(R.color.juse));
        gjs.setTextColor(getResources().getColor(R.color.heise));
        nyhg.setTextColor(getResources().getColor(R.color.heise));
        img_doulei.setImageDrawable(getResources().getDrawable(R.drawable.jiantoujuse));
        img_nyhg.setImageDrawable(getResources().getDrawable(R.drawable.jiantou));
        img_gjs.setImageDrawable(getResources().getDrawable(R.drawable.jiantou));
    }
    /**
     * Same pattern for the second tab, used by its label click and by every menu item that sets
     * nyhgType.
     */
    public void highlightNyhgTab(){
        nyhg.setTextColor(getResources().getColor(R.color.juse));
        gjs.setTextColor(getResources().getColor(R.color.heise));
        doulei.setTextColor(getResources().getColor(R.color.heise));
        img_nyhg.setImageDrawable(getResources().getDrawable(R.drawable.jiantoujuse));
        img_doulei.setImageDrawable(getResources().getDrawable(R.drawable.jiantou));
        img_gjs.setImageDrawable(getResources().getDrawable(R.drawable.jiantou));
    }
    @Override
    protected void initPrepare() {

    }

    @Override
    protected View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qhpz_layout,container,false);
        // Injection must come before bindListeners, which dereferences the injected views; without
        // it each setOnClickListener call would hit a null field.
        ButterKnife.inject(this,view);
        bindListeners();

        return view;
    }

    @Override
    public void loadData() {
        // Requests the next page of currentType and then advances page: with page at 2 it asks for
        // page 2 and leaves 3. Unlike a tab switch it neither clears items nor shows the loading
        // view, so results append below the current list. QihuozixunFragment.loadData calls this
        // while this page is current.
        presenter.init();
        presenter.attachView(presenterView);
        presenter.loadYuanyou(currentType,page++);
    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void initData() {
        // The adapter must be set before the first load, since onDataLoaded notifies it. This
        // first load requests type 611, page 1.
        adapter = new YuanyouAdapter(getActivity(),items);
        // Sets currentType to 611 regardless of douleiType, which, being static, may still hold a
        // menu choice from an earlier instance.
        currentType = 611;
        listView.setAdapter(adapter);
        presenter.init();
        presenter.attachView(presenterView);
        presenter.loadYuanyou(611,1);
    }

    @Override
    public void referData() {
        // Clears the list at once and reloads page 1 of currentType.
        items.clear();
        adapter.notifyDataSetChanged();
        page = 2;
        presenter.init();
        presenter.attachView(presenterView);
        // QihuozixunFragment.referData calls this while this page is current; no loading view is
        // shown here, unlike a tab switch.
        presenter.loadYuanyou(currentType,1);
    }

    @Override
    public void onClick(View v) {
        // Each label case clears the list, shows loading, requests page 1 of that tab's stored
        // type, makes it current, resets page to 2 and rehighlights; each arrow case instead opens
        // a popup whose choices reach onMenuItemClick.
        switch (v.getId()){
            case R.id.doulei:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                // Uses the stored douleiType, so after the yumi menu item this label reloads 625,
                // not 611.
                presenter.loadYuanyou(douleiType,1);
                currentType = douleiType;
                page = 2;
                highlightDouleiTab();
                break;
            case R.id.nyhg:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(nyhgType,1);
                currentType = nyhgType;
                page = 2;
                highlightNyhgTab();
                break;
            case R.id.gjs:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(gjsType,1);
                currentType = gjsType;
                page = 2;
                highlightGjsTab();

                break;
            case R.id.img_doulei:
                // The popup is anchored to the tapped arrow, and each arrow inflates its own menu
                // resource.
                popupMenu= new PopupMenu (getActivity(),img_doulei);
                getActivity().getMenuInflater().inflate(R.menu.popup_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(this);
                popupMenu.show();
                break;
            case R.id.img_nyhg:
                popupMenu= new PopupMenu (getActivity(),img_nyhg);
                getActivity().getMenuInflater().inflate(R.menu.nyhg_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(this);
                popupMenu.show();
                break;
            case R.id.img_gjs:
                popupMenu= new PopupMenu (getActivity(),img_gjs);
                getActivity().getMenuInflater().inflate(R.menu.gjs_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(this);
                popupMenu.show();
                break;
        }
    }

    /**
     * Each case follows the same steps as a label click but with a fixed type code, and also
     * renames the tab label and stores the code in that tab's static type so later label clicks
     * reload it. Example: jiaotan requests 2533 page 1, relabels the second tab 焦炭, and sets
     * nyhgType and currentType to 2533.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Set before the switch, so even an item id no case matches resets paging, though nothing
        // reloads.
        page = 2;
        switch (menuItem.getItemId()){
            // The cases from douyou to xiaomai retarget the first tab and highlight it.
            case R.id.douyou:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(2530,1);
                doulei.setText("豆油");
                douleiType = 2530;
                currentType = 2530;
                highlightDouleiTab();
                break;
            case R.id.yumi:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(625,1);
                doulei.setText("玉米");
                currentType = 625;
                douleiType = 625;
                highlightDouleiTab();
                break;
            case R.id.jidan:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(3089,1);
                doulei.setText("鸡蛋");
                currentType = 3089;
                douleiType = 3089;
                highlightDouleiTab();
                break;
            case R.id.mianhua:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(640,1);
                doulei.setText("棉花");
                currentType = 640;
                douleiType = 640;
                highlightDouleiTab();
                break;
            case R.id.xiaomai:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(637,1);
                doulei.setText("小麦");
                currentType = 637;
                douleiType = 637;
                highlightDouleiTab();
                break;
            // The cases from jiaotan to boli retarget the second tab and highlight it.
            case R.id.jiaotan:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(2533,1);
                nyhg.setText("焦炭");
                nyhgType = 2533;
                currentType = 2533;
                highlightNyhgTab();
                break;
            case R.id.jiachun:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(2526,1);
                nyhg.setText("甲醇");
                nyhgType = 2526;
                currentType = 2526;
                highlightNyhgTab();
                break;
            case R.id.ranliaoyou:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(670,1);
                nyhg.setText("燃料油");
                currentType = 670;
                nyhgType = 670;
                highlightNyhgTab();
                break;
            case R.id.xiangjiao:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(667,1);
                nyhg.setText("橡胶");
                currentType = 667;
                nyhgType = 667;
                highlightNyhgTab();
                break;
            case R.id.boli:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(3093,1);
                nyhg.setText("玻璃");
                nyhgType = 3093;
                currentType = 3093;
                highlightNyhgTab();
                break;
            // The cases from huangjin to lv retarget the third tab and highlight it.
            case R.id.huangjin:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(673,1);
                gjs.setText("黄金");
                currentType = 673;
                gjsType = 673;
                highlightGjsTab();
                break;
            case R.id.baiyin:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(2520,1);
                gjs.setText("白银");
                gjsType = 2520;
                currentType = 2520;
                highlightGjsTab();
                break;
            case R.id.qian:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(664,1);
                gjs.setText("铅");
                gjsType = 664;
                currentType = 664;
                highlightGjsTab();
                break;
            case R.id.tong:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(655,1);
                gjs.setText("铜");
                gjsType = 655;
                currentType = 655;
                highlightGjsTab();
                break;
            case R.id.lv:
                items.clear();
                adapter.notifyDataSetChanged();
                loading.setVisibility(View.VISIBLE);
                presenter.init();
                presenter.attachView(presenterView);
                presenter.loadYuanyou(658,1);
                gjs.setText("铝");
                gjsType = 658;
                currentType = 658;
                highlightGjsTab();
                break;
        }
        // Returns true for every item, including ids no case matches, which tells PopupMenu the
        // click was handled.
        return true;
    }
}
