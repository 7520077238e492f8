/*
 * Drives the web page activity in Robolectric against a local backend and checks its whole
 * behaviour in one pass. The loading view follows page progress, and a link to a backend page
 * loads in the same web view. App schemes and intent: URIs are handed to other activities. Each
 * menu item closes the menu after use, and the floating menu button can be dragged but ends
 * against a screen edge. The back key steps back through history and closes the page once there is
 * none.
 */
package com.lanlelin.yuanyouqihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import backend.BackendServer;

import com.lanlelin.yuanyouqihuo.activity.WebOpenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    /**
     * Down time and event time are both now, and the meta state is 0. The event goes straight to
     * the view, so x and y are in the view's own frame, and only their differences matter to the
     * drag checks below.
     */
    private static void touch(View view, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /**
     * Sends a full press, down then up, as a real back key would, so the activity handles it
     * whichever of the two it acts on.
     */
    private static void pressBack(WebOpenActivity page) {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void pageMenuDragAndBack() {
        // url() is used as a plain prefix for page paths, as in url() + "pages/home.html".
        BackendServer server = Backend.start();
        String home = server.url() + "pages/home.html";
        Intent intent = new Intent().putExtra("url", home).putExtra("share", "原油期货资讯 " + home);
        WebOpenActivity page = Robolectric.buildActivity(WebOpenActivity.class, intent).setup().get();
        // The X5 WebView stub is a FrameLayout whose child 0 is the system android.webkit.WebView,
        // so the shadow and its clients are reached through that child.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.webView)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(home, shadow.getLastLoadedUrl());
        View loading = page.findViewById(R.id.loading);
        // Progress below 100 keeps the loading view shown; 100 hides it.
        shadow.getWebChromeClient().onProgressChanged(web, 60);
        assertEquals(View.VISIBLE, loading.getVisibility());
        shadow.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, loading.getVisibility());

        String backup = server.url() + "pages/backup.html";
        // A true result means the app handled the URL itself, and the last loaded URL shows that
        // it reloaded this same web view.
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, backup));
        assertEquals(backup, shadow.getLastLoadedUrl());
        for (String app : new String[]{"weixin://dl/chat", "alipays://platformapi", "mqqapi://card"}) {
            assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, app));
            Intent system = shadowOf(page).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, system.getAction());
            assertEquals(app, system.getDataString());
        }
        String scan = "intent://scan/#Intent;scheme=zxing;package=com.google.zxing.client.android;end";
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(web, scan));
        Intent scanner = shadowOf(page).getNextStartedActivity();
        assertEquals("zxing://scan/", scanner.getDataString());
        assertEquals("com.google.zxing.client.android", scanner.getPackage());

        // A two-entry history, home then backup, gives the back and forward menu items somewhere
        // to go.
        shadow.pushEntryToHistory(home);
        shadow.pushEntryToHistory(backup);
        View menuButton = page.findViewById(R.id.menu_bt);
        View menu = page.findViewById(R.id.menu);
        int[] items = {R.id.refresh_menu, R.id.left_menu, R.id.right_menu, R.id.home_menu, R.id.share_menu,
                R.id.qq_menu, R.id.clear_menu};
        for (int item : items) {
            menuButton.performClick();
            assertEquals(View.VISIBLE, menu.getVisibility());
            assertEquals(View.GONE, menuButton.getVisibility());
            assertTrue(page.findViewById(item).isClickable());
            // Clearing before each click means that after the loop the latest toast can only come
            // from the last item, clear_menu.
            ShadowToast.reset();
            page.findViewById(item).performClick();
            // The menu closes only after the main looper has run for a while, so 600 ms of idle
            // time passes before its state is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            assertEquals(View.GONE, menu.getVisibility());
            assertEquals(View.VISIBLE, menuButton.getVisibility());
        }
        // Each count is 1 because refresh, back and forward each ran once. Home both clears
        // history and reloads the home URL, and the clear item shows the toast and clears the
        // cache.
        assertEquals(1, shadow.getReloadInvocations());
        assertEquals(1, shadow.getGoBackInvocations());
        assertEquals(1, shadow.getGoForwardInvocations());
        assertTrue(shadow.wasClearHistoryCalled());
        assertEquals(home, shadow.getLastLoadedUrl());
        assertEquals("已清除", ShadowToast.getTextOfLatestToast());
        assertTrue(shadow.wasClearCacheCalled());
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The share text is the "share" extra from the starting intent, wrapped as EXTRA_INTENT
        // inside the chooser.
        assertEquals("原油期货资讯 " + home, share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // With a QQ package installed, the QQ item opens an mqqwpa chat URI directly.
        shadowOf(page.getPackageManager()).installPackage(qq);
        menuButton.performClick();
        page.findViewById(R.id.qq_menu).performClick();
        assertTrue(shadowOf(page).getNextStartedActivity().getDataString().startsWith("mqqwpa://im/chat"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        int width = page.getResources().getDisplayMetrics().widthPixels;
        int height = page.getResources().getDisplayMetrics().heightPixels;
        int left = menuButton.getLeft();
        // The top that centres the button vertically: for example, height 800 and a button 100
        // high give 400 - 50 = 350.
        int middle = height / 2 - menuButton.getHeight() / 2;
        int dy = middle - menuButton.getTop();
        // The move only shifts the button by the finger's travel, dy. Its left edge stays put
        // while it is dragged, and its top follows the finger.
        touch(menuButton, MotionEvent.ACTION_DOWN, 500, 300);
        touch(menuButton, MotionEvent.ACTION_MOVE, 500, 300 + dy);
        assertEquals(left, menuButton.getLeft());
        assertEquals(middle, menuButton.getTop());
        // On release the button sits flush with the right edge of the screen and keeps the dragged
        // height.
        touch(menuButton, MotionEvent.ACTION_UP, 500, 300 + dy);
        assertEquals(width, menuButton.getRight());
        assertEquals(middle, menuButton.getTop());
        // A click straight after a drag must not open the menu.
        menuButton.performClick();
        assertEquals(View.GONE, menu.getVisibility());
        // Drags of 1000 px left, up and then down push past the screen. The button ends clamped in
        // the bottom-left corner: left 0 and bottom equal to the screen height.
        int[][] drags = {{-1000, 0}, {0, -1000}, {0, 1000}};
        for (int[] drag : drags) {
            touch(menuButton, MotionEvent.ACTION_DOWN, 500, 300);
            touch(menuButton, MotionEvent.ACTION_MOVE, 500 + drag[0], 300 + drag[1]);
            touch(menuButton, MotionEvent.ACTION_UP, 500 + drag[0], 300 + drag[1]);
        }
        assertEquals(0, menuButton.getLeft());
        assertEquals(height, menuButton.getBottom());

        // With history, back goes back and keeps the page open; this is the second goBack, after
        // the menu's. Without history, back finishes the activity.
        shadow.setCanGoBack(true);
        pressBack(page);
        assertEquals(2, shadow.getGoBackInvocations());
        assertFalse(page.isFinishing());
        shadow.setCanGoBack(false);
        pressBack(page);
        assertTrue(page.isFinishing());
    }
}
