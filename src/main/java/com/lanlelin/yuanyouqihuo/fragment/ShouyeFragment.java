/*
 * Builds the home screen: a looping image carousel with a title line, a dot row and a sliding red
 * indicator, above two tabbed news pages inside a pull-to-refresh layout. onCreateView injects the
 * views, asks LunboPresenter for banner data and wires the title sync and the tabs. When the
 * presenter's callback reports code 200, the banner lists are rebuilt and initCarousel sets up the
 * dots, adapter and autoplay. The fragment listens to carousel page changes to move the indicator
 * and track currentPage, and a touch listener set from that callback opens a tapped banner's link
 * in NeirongActivity.
 */
package com.lanlelin.yuanyouqihuo.fragment;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lanlelin.yuanyouqihuo.R;
import com.lanlelin.yuanyouqihuo.activity.NeirongActivity;
import com.lanlelin.yuanyouqihuo.adapter.BaseFragmentAdapter;
import com.lanlelin.yuanyouqihuo.adapter.ImagePagerAdapter;
import com.lanlelin.yuanyouqihuo.base.BaseLjzFragment;
import com.lanlelin.yuanyouqihuo.itemfragment.QihuozixunFragment;
import com.lanlelin.yuanyouqihuo.itemfragment.YuanyouzixunFragment;
import com.lanlelin.yuanyouqihuo.server.base.Lunbotu;
import com.lanlelin.yuanyouqihuo.server.presenter.LunboPresenter;
import com.lanlelin.yuanyouqihuo.server.view.LunbotuView;
import com.lanlelin.yuanyouqihuo.view.CarouselViewPager;
import com.lanlelin.yuanyouqihuo.view.ChildViewPage;
import com.lanlelin.yuanyouqihuo.view.MyGallyPageTransformer;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShouyeFragment extends Fragment implements ViewPager.OnPageChangeListener {

    @InjectView(R.id.lb_viewpager)
    CarouselViewPager lb_viewpager;
    @InjectView(R.id.ll_dot)
    LinearLayout mLlDot;
    @InjectView(R.id.tab)
    TabLayout tabLayout;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.viewPager1)
    ChildViewPage ViewPager_bt;
    @InjectView(R.id.refresh)
    SmartRefreshLayout refresh;
    @InjectView(R.id.iv_red)
    ImageView mIvRed;
    /**
     * Last position reported by the carousel's onPageSelected. onPageScrolled uses it to keep the
     * indicator from jumping while the first item is selected.
     */
    private int currentPage;
    //轮播图数据集合
    List<Lunbotu.DataBean> bannerData = new ArrayList<>();
    /**
     * imageUrls, titles and links are filled in the same loop, so index i of each refers to banner
     * i. Title and link lookups rely on that alignment.
     */
    List<String> imageUrls = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    List<String> links = new ArrayList<>();
    /**
     * Tab pages, in the same order as tabTitles. The refresh and load-more listeners look up the
     * visible page here by index.
     */
    List<BaseLjzFragment> fragments = new ArrayList<>();

    private String[] tabTitles = new String[]{"期货资讯", "原油资讯"};


    /**
     * onCreateView calls init, attachView and loadBanners on this presenter, in that order.
     */
    LunboPresenter presenter = new LunboPresenter(getActivity());
    /**
     * Handles banner results. Any code other than 200 leaves the current carousel untouched, and
     * errors are ignored.
     */
    LunbotuView bannerView = new LunbotuView() {
        @Override
        public void onLoaded(Lunbotu lunbotu) {
            if (lunbotu.getCode() == 200) {
                // The lists are cleared first, so a later successful load replaces the banners.
                bannerData.clear();
                imageUrls.clear();
                titles.clear();
                links.clear();
                bannerData.addAll(lunbotu.getData());
                for (int i = 0; i < bannerData.size(); i++) {
                    imageUrls.add(bannerData.get(i).getImg());
                    titles.add(bannerData.get(i).getTitle());
                    links.add(bannerData.get(i).getUrl());
                }
                // Each successful load calls initCarousel again with the refilled lists.
                initCarousel();
            }
        }

        @Override
        public void onError(String error) {

        }
    };

    /**
     * Creates the two tab fragments and links them to the tab strip, the child pager, and the
     * refresh layout's pull and load-more gestures.
     */
    private void setupTabs() {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        //添加tab选项卡
        fragments.clear();
        fragments.add(new QihuozixunFragment());
        fragments.add(new YuanyouzixunFragment());
        ViewPager_bt.setAdapter(new BaseFragmentAdapter(fragments, getChildFragmentManager(), tabTitles));
        //tabLayout和viewpager联动
        tabLayout.setupWithViewPager(ViewPager_bt);


        //viewpager 缓存的数据
        ViewPager_bt.setOffscreenPageLimit(2);
        ViewPager_bt.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        ViewPager_bt.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // ChildViewPage keeps its own current index. The refresh listeners read it back
                // with getCurrent to pick which fragment to reload.
                ViewPager_bt.setCurrent(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Loads more into the visible tab only, then closes the footer after a fixed 2000
                // ms.
                fragments.get(ViewPager_bt.getCurrent()).loadData();
                refresh.finishLoadMore(2000);
            }
        });
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reloads only the visible tab, then closes the header after a fixed 2000 ms.
                fragments.get(ViewPager_bt.getCurrent()).referData();
                refresh.finishRefresh(2000);
            }
        });
    }

    /**
     * 轮播图的标题绑定到ViewPager的滑动事件中
     */
    private void bindTitleSync() {
        lb_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // A looping pager reports positions beyond the title count, so the position is
                // reduced modulo titles.size(). With 4 titles, position 9 shows title 1.
                title.setText(titles.get(position % titles.size()));
                title.setSelected(true);
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    /**
     * 轮播图
     */
    private void configureCarousel() {

        lb_viewpager.setOffscreenPageLimit(3);
        //宽度取屏幕宽度的4/5
        int pageWidth = (int) (4f * getResources().getDisplayMetrics().widthPixels / 5f);

        //配置viewpager的宽高
        ViewGroup.LayoutParams params = lb_viewpager.getLayoutParams();
        // If the pager has no layout params yet, new ones are made with a fixed height of 500 px.
        // Otherwise only the width changes and the laid-out height is kept.
        if (params == null) {
            params = new ViewGroup.LayoutParams(pageWidth, 500);
        } else {
            params.width = pageWidth;
        }


        lb_viewpager.setLayoutParams(params);
        // The gap between pages is the activity_horizontal_margin dimension.
        lb_viewpager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.activity_horizontal_margin));


    }

    /**
     * Adds one dot per image URL to mLlDot. Once two dots exist, it measures dotSpacing after the
     * next layout pass.
     */
    private void createDots() {
        //dot的宽高
        int dotSize = getResources().getDimensionPixelSize(R.dimen.dot_size);

        for (int i = 0; i < imageUrls.size(); i++) {
            ImageView dot = new ImageView(getActivity());
            dot.setImageResource(R.drawable.dot_normal);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Every dot after the first gets a left margin of one dot size. With dot_size 10 px,
            // the left edges of adjacent dots end up 20 px apart.
            if (i != 0) {
                params.leftMargin = dotSize;
            }
            dot.setLayoutParams(params);
            mLlDot.addView(dot);//将dot添加到容器中
            if (mLlDot.getChildCount() == 2) {//添加完成两个dot后，布局完成时计算dot之间的间距
                ViewTreeObserver vto = mLlDot.getViewTreeObserver();
                vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
                    public void onGlobalLayout() {
                        // Spacing is read from the laid-out positions rather than computed. The
                        // listener then removes itself, so the measurement runs only once.
                        dotSpacing = mLlDot.getChildAt(1).getLeft() - mLlDot.getChildAt(0).getLeft();
                        mLlDot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                });
            }
        }
    }

    /**
     * Distance in pixels between the left edges of the first two dots. It stays 0 until the layout
     * listener sets it, and until then the red indicator does not move.
     */
    int dotSpacing;
    /**
     * Set to 0 on finger down and to 1 on any move. A release while it is still 0 counts as a tap.
     */
    int touchMoved;

    private void registerCarouselListener() {
        lb_viewpager.addOnPageChangeListener(this);
    }

    public void initCarousel() {


        // 先创建dots并注册监听，再设置适配器并开始轮播
        createDots();
        registerCarouselListener();

        ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(getActivity(), lb_viewpager, imageUrls);
        lb_viewpager.setOffscreenPageLimit(3);
        lb_viewpager.setAdapter(pagerAdapter);
        // Timing, the page transformer and the data flag are set after the adapter and before
        // start is called.
        lb_viewpager.setTimeOut(5);
        lb_viewpager.setPageTransformer(true, new MyGallyPageTransformer());
        lb_viewpager.setHasData(true);
        lb_viewpager.start();
        // Runs last, resizing the already started pager to 4/5 of the screen width.
        configureCarousel();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Views must be injected before anything below runs, because bindTitleSync and setupTabs
        // dereference the injected fields.
        View layout = inflater.inflate(R.layout.shouye_layout, container, false);
        ButterKnife.inject(this, layout);
        presenter.init();
        presenter.attachView(bannerView);
        presenter.loadBanners();
        bindTitleSync();
        setupTabs();


        return layout;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Tells taps from drags. Returning false leaves each event to the pager, so swiping still
        // works.
        lb_viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchMoved = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchMoved = 1;
                        break;
                    case MotionEvent.ACTION_UP:
                        // 没有滑动时视为点击，打开对应链接
                        if (touchMoved == 0) {
                            int index = lb_viewpager.getCurrentItem();
                            // The current item is reduced modulo the link count, the same mapping
                            // used for titles. A looped position therefore opens its own banner's
                            // link, passed to NeirongActivity under the extra urllbt.
                            String urllbt = links.get(index % links.size());
                            startActivity(new Intent(getActivity(), NeirongActivity.class).putExtra("urllbt", urllbt));
                        }
                        break;
                    default:

                }
                return false;
            }
        });

        int itemCount = imageUrls.size();
        // The indicator offset is the dot index times dotSpacing plus the scroll fraction. With 3
        // images and dotSpacing 40, position 4 at offset 0.5 gives 1 * 40 + 20 = 60.
        int leftMargin = position % itemCount * dotSpacing + Math.round(positionOffset * dotSpacing);
        // On the last dot the scroll fraction is dropped. Position 2 yields 80 for any offset, so
        // the indicator does not slide past the row.
        if (position % itemCount == itemCount - 1) leftMargin = position % itemCount * dotSpacing;//最后一页时不随偏移移动
        // While the first item is selected, any result beyond one spacing snaps back to 0. With
        // currentPage 3, scrolling back into position 2 gives 80, which is reset to 0.
        if (currentPage % itemCount == 0 && leftMargin > dotSpacing)
            leftMargin = currentPage % itemCount * dotSpacing;
        // 移动dot
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mIvRed.getLayoutParams();
        // The cast requires mIvRed's parent to be a RelativeLayout.
        params.leftMargin = leftMargin;
        mIvRed.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int position) {
        // Only records the page; the indicator math reads it on the next scroll callback.
        currentPage = position;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
