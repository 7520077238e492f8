package com.lanlelin.yuanyouqihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import backend.BackendServer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanlelin.yuanyouqihuo.server.base.Yuanyou;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The stand-in backend for the tests: started once per test JVM, with the settings that point the
 * app at it, and set back to its data file for each test; and the few gestures the tests make.
 */
public final class Backend {
    private static BackendServer server;

    public static synchronized BackendServer start() {
        if (server == null) {
            server = BackendServer.start(0);
            System.setProperty("yuanyouqihuo.api", server.url() + "index.php/");
            System.setProperty("yuanyouqihuo.config", server.url());
            System.setProperty("bmob.server", server.url());
        }
        server.reset();
        return server;
    }

    /**
     * Runs the main looper until the condition holds, as replies from the backend arrive on other
     * threads.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The titles of a channel's articles in the backend's data, in the order it pages them.
     */
    public static List<String> titles(int channel) {
        List<String> titles = new ArrayList<>();
        for (JsonElement id : server.data().getAsJsonObject("channels").getAsJsonArray(String.valueOf(channel))) {
            for (JsonElement article : server.data().getAsJsonArray("articles")) {
                JsonObject object = article.getAsJsonObject();
                if (object.get("id").getAsInt() == id.getAsInt()) {
                    titles.add(object.get("title").getAsString());
                }
            }
        }
        return titles;
    }

    /**
     * The titles a news list shows.
     */
    public static List<String> shown(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((Yuanyou.DataBean) list.getAdapter().getItem(i)).getTitle());
        }
        return titles;
    }

    /**
     * The first view of that type in the tree, depth first, or null.
     */
    public static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A finger dragged vertically by dy pixels from the middle of the view, then lifted.
     */
    public static void drag(View view, int dy) {
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * Scrolls the list, and what holds it, to the top (down) or the end (up), pulls the refresh
     * layout around it that way, and checks that its header or footer shows and closes within
     * three seconds. A refresh empties the list at once, and the list is told before it next lays out
     * or scrolls.
     */
    public static void pull(ListView list, boolean down) {
        int direction = down ? -1 : 1;
        View view = list;
        while (!(view instanceof SmartRefreshLayout)) {
            for (int i = 0; i < 100 && view.canScrollVertically(direction); i++) {
                if (view instanceof ListView) {
                    ((ListView) view).scrollListBy(direction * 40);
                } else {
                    view.scrollBy(0, direction * 40);
                }
            }
            view = (View) view.getParent();
        }
        ViewGroup refresh = (ViewGroup) view;
        drag(refresh, down ? 300 : -300);
        if (down) {
            assertEquals(list.getAdapter().getCount(), list.getCount());
        }
        View indicator = refresh.getChildAt(down ? 0 : refresh.getChildCount() - 1);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.GONE, indicator.getVisibility());
    }
}
