/*
 * Checks the main screen's bottom bar and back key. The tab test clicks tabs in the order 0, 1, 2,
 * 3, 1, 0. After each click, shown() must return the matching fragment, and every bar item's title
 * colour and icon resource must mark the chosen tab alone. The back test expects one press to only
 * toast, and a second press to exit only when it comes within two seconds of the previous one.
 */
package com.lanlelin.yuanyouqihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlelin.yuanyouqihuo.activity.MainActivity;
import com.lanlelin.yuanyouqihuo.fragment.KuaixunFragment;
import com.lanlelin.yuanyouqihuo.fragment.ShouyeFragment;
import com.lanlelin.yuanyouqihuo.fragment.WodeFragment;
import com.lanlelin.yuanyouqihuo.fragment.ZhishiFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        Backend.start();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Keeps the last fragment in fl_container that is not hidden, or returns null if every one is
     * hidden.
     */
    private Fragment shown() {
        Fragment shown = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_container && !fragment.isHidden()) {
                shown = fragment;
            }
        }
        return shown;
    }

    @Test
    public void bottomBarShowsEachTabsFragment() {
        ViewGroup bar = activity.findViewById(R.id.bottom_bar);
        String[] titles = {"首页", "知识", "快讯", "我的"};
        Class<?>[] fragments = {ShouyeFragment.class, ZhishiFragment.class, KuaixunFragment.class, WodeFragment.class};
        int[] chosenIcons = {R.drawable.shouyeyes, R.drawable.zhishiyes, R.drawable.kuaixunyes, R.drawable.wodeyes};
        int[] icons = {R.drawable.shouye, R.drawable.zhishi, R.drawable.kuaixun, R.drawable.wode};
        assertEquals(4, bar.getChildCount());
        // Going back to tabs 1 and 0 checks that returning to a tab also restores its fragment and
        // styles.
        for (int tab : new int[]{0, 1, 2, 3, 1, 0}) {
            bar.getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(fragments[tab].isInstance(shown()));
            for (int i = 0; i < 4; i++) {
                ViewGroup item = (ViewGroup) bar.getChildAt(i);
                TextView title = (TextView) item.getChildAt(1);
                assertEquals(titles[i], title.getText().toString());
                assertEquals(Color.parseColor(i == tab ? "#000000" : "#ACACAC"), title.getCurrentTextColor());
                ImageView icon = (ImageView) item.getChildAt(0);
                // getCreatedFromResId gives the drawable's resource id, so icons are compared by
                // resource, not by pixels.
                assertEquals(i == tab ? chosenIcons[i] : icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After 2.1 s of real time, past the two-second window, the next press counts as a first
        // press again: it toasts a second time and does not finish.
        Thread.sleep(2100);
        activity.dispatchKeyEvent(back);
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
        // A third press right after the second falls inside two seconds and finishes the activity.
        activity.dispatchKeyEvent(back);
        assertTrue(activity.isFinishing());
    }
}
