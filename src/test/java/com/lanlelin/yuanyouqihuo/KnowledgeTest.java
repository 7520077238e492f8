/*
 * Checks the knowledge tab. Each of the 14 tiles must start BaikeActivity with its channel number
 * and title as extras, and the arrays tiles, channels and names are parallel by index. A
 * BaikeActivity built directly from an intent for channel 616 must then show its title, load, page
 * and refresh its list, open an article on click, and finish on back.
 */
package com.lanlelin.yuanyouqihuo;

import static com.lanlelin.yuanyouqihuo.Backend.pull;
import static com.lanlelin.yuanyouqihuo.Backend.shown;
import static com.lanlelin.yuanyouqihuo.Backend.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlelin.yuanyouqihuo.activity.BaikeActivity;
import com.lanlelin.yuanyouqihuo.activity.MainActivity;
import com.lanlelin.yuanyouqihuo.activity.NeirongActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeTest {

    @Before
    public void setUp() {
        // Only the backend is started here; each test builds its own activities.
        Backend.start();
    }

    @Test
    public void tilesOpenTheirChannelListsWhichRefreshLoadMoreAndOpenArticles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        int[] tiles = {R.id.sybk, R.id.rqbk, R.id.mtbk, R.id.dlbk, R.id.xnybk, R.id.jyjq, R.id.jczs, R.id.qsfg,
                R.id.rszn, R.id.fxjy, R.id.tzjq, R.id.jyll, R.id.pzdq, R.id.gzqh};
        int[] channels = {2720, 2721, 2722, 2723, 2724, 615, 616, 617, 183, 182, 181, 180, 179, 178};
        String[] names = {"石油百科", "燃气百科", "煤炭百科", "电力百科", "新能源百科", "交易技巧", "基础知识", "期市法规",
                "入市指南", "风险教育", "投资技巧", "交易理论", "品种大全", "股指期货"};
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            // getNextStartedActivity pops the intent, so each pass sees only the activity its own
            // tile started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(BaikeActivity.class.getName(), intent.getComponent().getClassName());
            // 0 is returned when the extra is absent, and that fails against every expected
            // channel.
            assertEquals(channels[i], intent.getIntExtra("channel", 0));
            assertEquals(names[i], intent.getStringExtra("title"));
        }

        // The list screen is built straight from an intent carrying the same extras a tile click
        // sends, without going through the main screen.
        Intent intent = new Intent().putExtra("channel", 616).putExtra("title", "基础知识");
        BaikeActivity list = Robolectric.buildActivity(BaikeActivity.class, intent).setup().get();
        assertEquals("基础知识", ((TextView) list.findViewById(R.id.tv_title)).getText().toString());
        final ListView news = list.findViewById(R.id.listview);
        // The expected counts are the first five titles, then all of them after load-more, then
        // five again after refresh.
        Backend.waitFor(() -> shown(news).equals(titles(616).subList(0, 5)));
        pull(news, false);
        Backend.waitFor(() -> shown(news).equals(titles(616)));
        pull(news, true);
        Backend.waitFor(() -> shown(news).equals(titles(616).subList(0, 5)));
        news.performItemClick(null, 3, 3);
        assertEquals(NeirongActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The back button must finish the list screen.
        list.findViewById(R.id.back).performClick();
        assertTrue(list.isFinishing());
    }
}
