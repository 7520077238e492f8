/*
 * Tests the start-up choice LaunchActivity makes, against a local backend whose config data each
 * test can edit before launching. launch() builds the activity, waits until it starts another
 * activity, and pops that intent. The cases are: no network; the unchanged config opening
 * MainActivity; another state opening WebOpenActivity with the first URL that answers; and a
 * removed config or a changed endpoint state.
 */
package com.lanlelin.yuanyouqihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Button;

import com.google.gson.JsonObject;
import com.lanlelin.yuanyouqihuo.activity.LaunchActivity;
import com.lanlelin.yuanyouqihuo.activity.MainActivity;
import com.lanlelin.yuanyouqihuo.activity.WebOpenActivity;

import backend.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    private JsonObject config() {
        // The live object is returned, so addProperty on it changes what the backend serves to
        // later requests in the same test.
        return server.data().getAsJsonObject("configs").getAsJsonObject("yyqh_app");
    }

    private Intent launch() {
        final LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // peekNextStartedActivity looks without removing, so the getNextStartedActivity after it
        // can still pop the intent.
        Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withoutNetworkCountsDownAndAsksNothing() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the activity see no connection when it is built.
        shadowOf(manager).setActiveNetworkInfo(null);
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Button button = activity.findViewById(R.id.button_launch);
        assertEquals("3s", button.getText().toString());
        assertEquals("请连接网络", ShadowToast.getTextOfLatestToast());
        // Four one-second steps from 3s give 2s, 1s, 0s, and a fourth that stays at 0s, so the
        // countdown stops at zero.
        for (String expected : new String[]{"2s", "1s", "0s", "0s"}) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(expected, button.getText().toString());
        }
        // Offline, no activity is started, even after the countdown ends.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void stateOneOpensMainActivity() {
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void otherStateOpensTheFirstUrlThatAnswers() {
        // With manage_app_state at 0 and url1 left alone, the launch hands over home.html.
        config().addProperty("manage_app_state", "0");
        assertEquals(server.url() + "pages/home.html", launch().getStringExtra("url"));
        // Once url1 points at a missing page, the launch must hand over backup.html. The share
        // text still carries home.html.
        config().addProperty("manage_app_url1", "{base}/pages/missing.html");
        Intent next = launch();
        assertEquals(WebOpenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.url() + "pages/backup.html", next.getStringExtra("url"));
        assertEquals("原油期货资讯，随时掌握行情 " + server.url() + "pages/home.html", next.getStringExtra("share"));
    }

    @Test
    public void refusedConfigFallsBackToTheBmobEndpoint() {
        // With yyqh_app removed, the launch must still reach MainActivity.
        server.data().getAsJsonObject("configs").remove("yyqh_app");
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());

        // Setting state 0 on the yyqh_config endpoint then sends the launch to WebOpenActivity
        // with home.html, so that endpoint's state decides the outcome when the config is missing.
        server.data().getAsJsonObject("endpoints").getAsJsonObject("yyqh_config").addProperty("state", 0);
        Intent next = launch();
        assertEquals(WebOpenActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.url() + "pages/home.html", next.getStringExtra("url"));
    }
}
