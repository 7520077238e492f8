/*
 * Drives the flash-news tab of the main screen under Robolectric against a locally started
 * backend, and compares its two lists with the backend's own JSON data. The entries helpers turn
 * either a ListView's adapter items or the first n objects of a backend array into plain strings,
 * so the two can be compared with equals. pages chains the expected first load, load-more and
 * refresh for one list. Each test starts the backend before building MainActivity, then clicks the
 * third bottom-bar item and idles the main looper, so the tab's pager exists before any view is
 * looked up.
 */
package com.lanlelin.yuanyouqihuo;

import static com.lanlelin.yuanyouqihuo.Backend.pull;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;

import backend.BackendServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.lanlelin.yuanyouqihuo.activity.MainActivity;
import com.lanlelin.yuanyouqihuo.server.base.Qhkx;
import com.lanlelin.yuanyouqihuo.server.base.Yykx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FlashNewsTest {

    /** The entries a flash-news list shows, or the backend's first n of that list's data. */
    private static List<String> entries(ListView list) {
        List<String> entries = new ArrayList<>();
        // Items are read through the adapter, not the list's child views, so rows scrolled off
        // screen still count. The item's type picks the field: content for a Qhkx item, and title
        // for anything else, which is cast to Yykx.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            entries.add(item instanceof Qhkx.DataBean ? ((Qhkx.DataBean) item).getContent() : ((Yykx.DataBean) item).getTitle());
        }
        return entries;
    }

    private static List<String> entries(BackendServer server, String list, String field, int n) {
        List<String> entries = new ArrayList<>();
        // The backend's live data is read on each call, so an array swapped in by a test changes
        // what later comparisons expect. An n past the array's size makes get(i) throw
        // IndexOutOfBoundsException.
        JsonArray data = server.data().getAsJsonArray(list);
        for (int i = 0; i < n; i++) {
            entries.add(data.get(i).getAsJsonObject().get(field).getAsString());
        }
        return entries;
    }

    private static void pages(final ListView list, BackendServer server, String name, String field) {
        // The expected counts go 5, then 10 after a pull with false, then 5 after a pull with
        // true. These counts show that false means load-more (one more page appended) and true
        // means refresh (back to the first page).
        Backend.waitFor(() -> entries(list).equals(entries(server, name, field, 5)));
        pull(list, false);
        Backend.waitFor(() -> entries(list).equals(entries(server, name, field, 10)));
        pull(list, true);
        Backend.waitFor(() -> entries(list).equals(entries(server, name, field, 5)));
    }

    @Test
    public void calendarAndAnalysisListSwitchRefreshAndLoadMore() {
        BackendServer server = Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        // Runs the fragment work queued by the bottom-bar click before the pager and buttons are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = main.findViewById(R.id.viewPager);
        RadioButton calendar = main.findViewById(R.id.bt_cj);
        RadioButton analysis = main.findViewById(R.id.bt_sc);
        assertEquals("财经日历", calendar.getText().toString());
        assertEquals("市场分析", analysis.getText().toString());
        assertTrue(calendar.isChecked());
        // Pager page 0 is the calendar list, backed by the qhkx array and compared on content.
        pages((ListView) pager.getChildAt(0).findViewById(R.id.list_huanqiu), server, "qhkx", "content");

        analysis.performClick();
        // A click on the analysis button must move the pager to item 1.
        assertEquals(1, pager.getCurrentItem());
        pages((ListView) pager.getChildAt(1).findViewById(R.id.list_huanqiu), server, "yykx", "title");

        // The reverse link: turning the pager must check the matching radio button.
        pager.setCurrentItem(0);
        assertTrue(calendar.isChecked());
        pager.setCurrentItem(1);
        assertTrue(analysis.isChecked());

        // A refresh that fails is told, and the next load-more asks for page 1 again.
        ListView oil = pager.getChildAt(1).findViewById(R.id.list_huanqiu);
        // The real yykx array is kept so it can be put back after a bare string replaces it and
        // makes requests fail.
        JsonArray kept = server.data().getAsJsonArray("yykx");
        server.data().add("yykx", new JsonPrimitive("broken"));
        pull(oil, true);
        Backend.waitFor(() -> "请求失败".equals(ShadowToast.getTextOfLatestToast()));
        server.data().add("yykx", kept);
        pull(oil, false);
        // Five entries rather than ten is what shows the failed refresh did not move paging
        // forward.
        Backend.waitFor(() -> entries(oil).equals(entries(server, "yykx", "title", 5)));
    }

    @Test
    public void flashNewsComesBackWhenTheScreenIsMadeAgain() {
        BackendServer server = Backend.start();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((ViewGroup) controller.get().findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate() rebuilds the activity, so earlier view references are stale and the activity
        // is fetched again from the controller.
        controller.recreate();
        MainActivity main = controller.get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The tab made last is the one just opened.
        ViewGroup tabs = main.findViewById(R.id.fl_container);
        ViewPager pager = tabs.getChildAt(tabs.getChildCount() - 1).findViewById(R.id.viewPager);
        // Exactly two pages means the rebuilt screen did not add a second set of pages.
        assertEquals(2, pager.getChildCount());
        ListView calendar = pager.getChildAt(0).findViewById(R.id.list_huanqiu);
        Backend.waitFor(() -> entries(calendar).equals(entries(server, "qhkx", "content", 5)));
    }
}
