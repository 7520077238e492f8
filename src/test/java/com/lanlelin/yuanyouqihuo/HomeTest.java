/*
 * Exercises the home tab of MainActivity under Robolectric against a local backend started before
 * each test. It covers the banner carousel, the futures-news channel menu and kind menus, the
 * crude-oil tabs, paging and failed loads. Expected titles come from Backend.titles, and every
 * list check waits with Backend.waitFor because loads finish asynchronously. Helpers move the main
 * looper's clock (idle, frames), pop the next started activity (opened), pick popup items
 * (choose), and break a channel's backend data. A test that breaks data must put it back before it
 * expects normal results.
 */
package com.lanlelin.yuanyouqihuo;

import static com.lanlelin.yuanyouqihuo.Backend.find;
import static com.lanlelin.yuanyouqihuo.Backend.pull;
import static com.lanlelin.yuanyouqihuo.Backend.shown;
import static com.lanlelin.yuanyouqihuo.Backend.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;

import backend.BackendServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlelin.yuanyouqihuo.activity.MainActivity;
import com.lanlelin.yuanyouqihuo.activity.NeirongActivity;
import com.lanlelin.yuanyouqihuo.fragment.ShouyeFragment;
import com.lanlelin.yuanyouqihuo.view.CarouselViewPager;
import com.lanlelin.yuanyouqihuo.view.MyListView;
import com.lanlelin.yuanyouqihuo.view.UnScrollListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Both are set afresh in setUp for each test. secondMainScreenPullsItsFirstChannel replaces
     * activity with a second MainActivity partway through.
     */
    private BackendServer server;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = Backend.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void idle(long millis) {
        // idleFor advances the main looper's clock by millis and runs what falls due in that span,
        // so timed work such as banner turns happens without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Draws the screen for a second of frames, as the display would, so that scrolls run. */
    private void frames() {
        View screen = activity.getWindow().getDecorView();
        // 60 frames of 16 ms cover 960 ms. Each frame draws the decor view into an off-screen
        // bitmap of its size, which gives scrolling views their per-frame draw calls to advance a
        // scroll.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            idle(16);
            screen.draw(canvas);
        }
    }

    private Intent opened() {
        // getNextStartedActivity removes the intent it returns and gives null when none is
        // pending, so each call sees only activities started since the previous call.
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Waits until the list shows these titles. */
    private void waitForList(final ListView list, final List<String> titles) {
        // The adapter check lets the wait start before any data has arrived, without calling shown
        // on a list that has no adapter yet.
        Backend.waitFor(() -> list.getAdapter() != null && shown(list).equals(titles));
    }

    /** Opens the popup under that tab's arrow and picks the item. */
    private void choose(int arrow, int item) {
        activity.findViewById(arrow).performClick();
        // The latest popup is the one the arrow click just showed. Calling its item listener
        // directly has the same effect as tapping that item.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    /** Turns the futures news to its 期货品种 page and waits for its first list. */
    private UnScrollListView kindsList() {
        // A TextView found under viewPager1 gives access to the window, and getRootView then lets
        // the whole screen be searched for the kinds pager by id.
        ViewPager kinds = (ViewPager) find(activity.findViewById(R.id.viewPager1), TextView.class).getRootView()
                .findViewById(R.id.viewpager);
        // Passing false turns the page without a smooth scroll, so no frames need to be drawn.
        kinds.setCurrentItem(1, false);
        UnScrollListView list = find(kinds, UnScrollListView.class);
        // Channel 611 is the list the kinds page is expected to show first, checked on its first
        // five titles.
        waitForList(list, titles(611).subList(0, 5));
        return list;
    }

    private ListView channelList() {
        // The view is looked up on every call rather than cached, so it returns whatever view is
        // first in fragment_container at that moment.
        return (ListView) ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildAt(0).findViewById(R.id.listview);
    }

    @Test
    public void bannerTurnsShowsTitlesAndOpensTheArticle() {
        final CarouselViewPager pager = activity.findViewById(R.id.lb_viewpager);
        Backend.waitFor(() -> pager.getAdapter() != null);
        JsonObject[] banners = new JsonObject[3];
        for (int i = 0; i < 3; i++) {
            banners[i] = server.data().getAsJsonArray("banners").get(i).getAsJsonObject();
        }
        // 30 pages is ten times the three banners. The real banner index is the current item
        // modulo 3, as the loop below uses.
        assertEquals(30, pager.getAdapter().getCount());
        LinearLayout dots = activity.findViewById(R.id.ll_dot);
        assertEquals(3, dots.getChildCount());
        TextView title = activity.findViewById(R.id.title);
        ImageView red = activity.findViewById(R.id.iv_red);
        idle(100);
        // The gap between the first two dots gives the red marker's step: for banner k its left
        // margin must be k * spacing. For example, with 20-pixel spacing, banner 2 gives 40.
        int spacing = dots.getChildAt(1).getLeft() - dots.getChildAt(0).getLeft();
        int item = pager.getCurrentItem();
        for (int turn = 0; turn < 3; turn++) {
            // Each turn takes 5000 ms of looper time, then a second of drawn frames so the scroll
            // completes. The item must rise by exactly one per turn.
            idle(5000);
            frames();
            assertEquals(item + turn + 1, pager.getCurrentItem());
            // For example, if the pager started on item 15, the first turn reaches 16. Then 16 % 3
            // = 1 selects banners[1]'s title and a margin of one spacing.
            int real = pager.getCurrentItem() % 3;
            assertEquals(banners[real].get("title").getAsString(), title.getText().toString());
            assertEquals(real * spacing, ((RelativeLayout.LayoutParams) red.getLayoutParams()).leftMargin);
        }
        final ImageView image = (ImageView) pager.getChildAt(0);
        // The tap is only sent once page 0's image has a drawable.
        Backend.waitFor(() -> image.getDrawable() != null);

        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart with no move between, form the tap that
        // must open the article.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 50, 0));
        Intent article = opened();
        assertEquals(NeirongActivity.class.getName(), article.getComponent().getClassName());
        // The banner url carries a {base}/ prefix that is replaced by the server address before
        // comparing. For example, {base}/a.html becomes server.url() + "a.html".
        assertEquals(banners[pager.getCurrentItem() % 3].get("url").getAsString().replace("{base}/", server.url()),
                article.getStringExtra("urllbt"));
    }

    @Test
    public void homeViewMadeAgainKeepsOneSetOfBannersAndTabs() {
        // A one-element array lets the lambda see the dots view that is reassigned after the
        // fragment's view is rebuilt.
        final LinearLayout[] dots = {activity.findViewById(R.id.ll_dot)};
        Backend.waitFor(() -> dots[0].getChildCount() == 3);
        ShouyeFragment home = null;
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ShouyeFragment) {
                home = (ShouyeFragment) fragment;
            }
        }
        // A detach then an attach, each with commitNow, destroy and recreate the fragment's view
        // at once, so its view setup runs a second time.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        // The old dots layout belongs to the discarded view, so the new one is taken from
        // home.getView().
        dots[0] = home.getView().findViewById(R.id.ll_dot);
        Backend.waitFor(() -> dots[0].getChildCount() > 0);
        // 3 dots, 30 carousel pages and 2 home pages mean the second setup replaced what the first
        // built rather than adding to it.
        assertEquals(3, dots[0].getChildCount());
        assertEquals(30, ((CarouselViewPager) home.getView().findViewById(R.id.lb_viewpager)).getAdapter().getCount());
        assertEquals(2, ((ViewPager) home.getView().findViewById(R.id.viewPager1)).getAdapter().getCount());
    }

    /** Makes the backend fail that channel's requests; hands back what it held. */
    private JsonElement breakChannel(int code) {
        // Keeps the channel's real entry, then overwrites it with a plain string that the backend
        // cannot serve as a channel. The caller puts kept back with add.
        JsonElement kept = server.data().getAsJsonObject("channels").get(String.valueOf(code));
        server.data().getAsJsonObject("channels").addProperty(String.valueOf(code), "broken");
        return kept;
    }

    private void expectFailure() {
        Backend.waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        // Clearing the toasts stops a later expectFailure from passing on this same toast.
        ShadowToast.reset();
    }

    @Test
    public void failedLoadsAreToldAndAskedForAgain() {
        ListView news = channelList();
        waitForList(news, titles(602).subList(0, 5));
        // A load-more on the broken channel 602 must toast the failure. After the data is
        // restored, a second load-more must show the full title list.
        JsonElement kept = breakChannel(602);
        pull(news, false);
        expectFailure();
        server.data().getAsJsonObject("channels").add("602", kept);
        pull(news, false);
        waitForList(news, titles(602));

        UnScrollListView beans = kindsList();
        kept = breakChannel(2533);
        // Breaking 2533 and then choosing 焦炭 from the nyhg menu must toast the failure and leave
        // the loading view beside the list hidden.
        choose(R.id.img_nyhg, R.id.jiaotan);
        expectFailure();
        assertEquals(View.GONE, ((View) beans.getParent()).findViewById(R.id.loading).getVisibility());
        server.data().getAsJsonObject("channels").add("2533", kept);
        // After the restore, a load-more is expected to show only the first five titles of 2533,
        // so the failed choice left that kind on its first page.
        pull(beans, false);
        waitForList(beans, titles(2533).subList(0, 5));
    }

    @Test
    public void futuresNewsChannelsAndKinds() {
        MyListView channels = find(activity.findViewById(R.id.viewPager1), MyListView.class);
        // codes and names are parallel: channel menu item i must read names[i] and load channel
        // codes[i].
        int[] codes = {602, 606, 603, 604, 605, 608, 2516, 2517, 2518, 2519, 609};
        String[] names = {"期货要闻", "综合资讯", "今日导读", "内盘播报", "外盘速递", "研究报告", "期货套利", "期货配资", "期货从业", "外盘期货", "期货机构"};
        assertEquals(11, channels.getAdapter().getCount());
        for (int i = 0; i < codes.length; i++) {
            assertEquals(names[i], channels.getAdapter().getItem(i));
            // performItemClick with a null view calls the item-click listener for position i. The
            // idle then runs the fragment work the switch queued.
            channels.performItemClick(null, i, i);
            shadowOf(Looper.getMainLooper()).idle();
            waitForList(channelList(), titles(codes[i]).subList(0, 5));
        }
        channelList().performItemClick(null, 1, 1);
        // The loop ends on channel 609, so item 1 of its list must open the article built from
        // that channel's second id, as server.url() + "article/" + id + ".html".
        assertEquals(server.url() + "article/" + server.data().getAsJsonObject("channels").getAsJsonArray("609").get(1) + ".html",
                opened().getStringExtra("urlqidong"));

        UnScrollListView list = kindsList();
        TextView doulei = activity.findViewById(R.id.doulei);
        TextView nyhg = activity.findViewById(R.id.nyhg);
        TextView gjs = activity.findViewById(R.id.gjs);
        // Clicking each tab heading must load that tab's channel and turn the heading orange.
        int[] tabIds = {R.id.nyhg, R.id.gjs, R.id.doulei};
        int[] tabCodes = {612, 613, 611};
        for (int i = 0; i < 3; i++) {
            activity.findViewById(tabIds[i]).performClick();
            waitForList(list, titles(tabCodes[i]).subList(0, 5));
            assertEquals(Color.parseColor("#FF8C00"), ((TextView) activity.findViewById(tabIds[i])).getCurrentTextColor());
        }
        // Each row holds the arrow that opens the menu, the menu item, the channel code, the
        // heading TextView, and the label that heading must show after the choice.
        Object[][] kinds = {
                {R.id.img_doulei, R.id.douyou, 2530, doulei, "豆油"}, {R.id.img_doulei, R.id.yumi, 625, doulei, "玉米"},
                {R.id.img_doulei, R.id.jidan, 3089, doulei, "鸡蛋"}, {R.id.img_doulei, R.id.mianhua, 640, doulei, "棉花"},
                {R.id.img_doulei, R.id.xiaomai, 637, doulei, "小麦"}, {R.id.img_nyhg, R.id.jiaotan, 2533, nyhg, "焦炭"},
                {R.id.img_nyhg, R.id.jiachun, 2526, nyhg, "甲醇"}, {R.id.img_nyhg, R.id.ranliaoyou, 670, nyhg, "燃料油"},
                {R.id.img_nyhg, R.id.xiangjiao, 667, nyhg, "橡胶"}, {R.id.img_nyhg, R.id.boli, 3093, nyhg, "玻璃"},
                {R.id.img_gjs, R.id.huangjin, 673, gjs, "黄金"}, {R.id.img_gjs, R.id.baiyin, 2520, gjs, "白银"},
                {R.id.img_gjs, R.id.qian, 664, gjs, "铅"}, {R.id.img_gjs, R.id.tong, 655, gjs, "铜"},
                {R.id.img_gjs, R.id.lv, 658, gjs, "铝"}};
        for (Object[] kind : kinds) {
            choose((Integer) kind[0], (Integer) kind[1]);
            waitForList(list, titles((Integer) kind[2]).subList(0, 5));
            assertEquals(kind[4], ((TextView) kind[3]).getText().toString());
        }
        // After a load-more, a menu choice, then a tab relabelled before: each pages its own kind from page 2.
        pull(list, false);
        // The last row chose 铝, channel 658, so the load-more fills out 658's full title list.
        waitForList(list, titles(658));
        choose(R.id.img_gjs, R.id.tong);
        waitForList(list, titles(655).subList(0, 5));
        pull(list, false);
        waitForList(list, titles(655));
        // A doulei click must reload the kind last chosen under it, 637 (小麦) from the table,
        // rather than the tab's starting channel 611.
        doulei.performClick();
        waitForList(list, titles(637).subList(0, 5));
        pull(list, false);
        waitForList(list, titles(637));
        list.performItemClick(null, 0, 0);
        assertNotNull(opened().getStringExtra("urlqidong"));
    }

    @Test
    public void crudeOilNewsTabs() {
        ViewPager home = activity.findViewById(R.id.viewPager1);
        home.setCurrentItem(1);
        idle(100);
        ViewPager tabs = (ViewPager) home.getChildAt(1).findViewById(R.id.viewpager);
        // Crude-oil channels in pager order. Each page's list is checked after setCurrentItem and
        // 300 ms of looper time.
        int[] codes = {424, 423, 425, 437, 2708, 2709, 3276};
        for (int i = 0; i < codes.length; i++) {
            tabs.setCurrentItem(i);
            idle(300);
            waitForList((ListView) tabs.getChildAt(i).findViewById(R.id.listview), titles(codes[i]).subList(0, 5));
        }
        ((ListView) tabs.getChildAt(6).findViewById(R.id.listview)).performItemClick(null, 2, 2);
        // Item 2 of the last tab, channel 3276, must open the article for that channel's third id.
        assertEquals(server.url() + "article/" + server.data().getAsJsonObject("channels").getAsJsonArray("3276").get(2) + ".html",
                opened().getStringExtra("urlqidong"));
    }

    @Test
    public void secondMainScreenPullsItsFirstChannel() {
        // Picks channel menu item 3, which is 604 in the channel table, on the first screen. The
        // second MainActivity built next must still start on channel 602.
        find(activity.findViewById(R.id.viewPager1), MyListView.class).performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView news = channelList();
        waitForList(news, titles(602).subList(0, 5));
        pull(news, true);
        waitForList(news, titles(602).subList(0, 5));
        pull(news, false);
        waitForList(news, titles(602));
    }

    @Test
    public void pullRefreshesAndLoadsMoreOfTheTabShown() {
        ListView news = channelList();
        waitForList(news, titles(602).subList(0, 5));
        pull(news, false);
        waitForList(news, titles(602));
        pull(news, true);
        waitForList(news, titles(602).subList(0, 5));
        // A refresh starts paging again: the next load-more asks for page 2.
        pull(news, false);
        waitForList(news, titles(602));

        UnScrollListView beans = kindsList();
        pull(beans, false);
        waitForList(beans, titles(611));
        pull(beans, true);
        waitForList(beans, titles(611).subList(0, 5));
        pull(beans, false);
        waitForList(beans, titles(611));

        // The same paging checks on the first crude-oil tab, channel 424, after the home pager is
        // turned to its second page.
        ViewPager home = activity.findViewById(R.id.viewPager1);
        home.setCurrentItem(1, false);
        idle(300);
        ListView oil = (ListView) ((ViewPager) home.getChildAt(1).findViewById(R.id.viewpager)).getChildAt(0).findViewById(R.id.listview);
        waitForList(oil, titles(424).subList(0, 5));
        pull(oil, false);
        waitForList(oil, titles(424));
        pull(oil, true);
        waitForList(oil, titles(424).subList(0, 5));
    }
}
