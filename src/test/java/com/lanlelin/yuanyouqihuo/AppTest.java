/*
 * Robolectric checks of what the application does at start and of the push receiver. pushLog idles
 * the main looper, so pending work and broadcasts are delivered, then collects the messages logged
 * under the tag "JPushReceiver". The first test also inflates jgpl_layout to check its refresh
 * header and footer.
 */
package com.lanlelin.yuanyouqihuo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.lanlelin.yuanyouqihuo.application.NewsApplication;
import com.lanlelin.yuanyouqihuo.base.X5NetService;
import com.lanlelin.yuanyouqihuo.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private static List<String> pushLog() {
        // Delivers queued broadcasts and posted work before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("JPushReceiver")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void startUpSetsTheAppUp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NewsApplication);
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(X5NetService.class.getName(), service.getComponent().getClassName());
        assertTrue(pushLog().contains("JPush用户注册成功"));
        assertSame(Looper.getMainLooper(), NewsApplication.getMainHandler().getLooper());
        ToastUtil.show("你好");
        assertEquals("你好", ShadowToast.getTextOfLatestToast());

        // The layout's first child is a classic header with a white background and black text, and
        // its last child is a classic footer.
        SmartRefreshLayout refresh = (SmartRefreshLayout) LayoutInflater.from(app).inflate(R.layout.jgpl_layout, null);
        TextView header = (TextView) refresh.getChildAt(0);
        assertTrue(header instanceof ClassicsHeader);
        assertTrue(refresh.getChildAt(refresh.getChildCount() - 1) instanceof ClassicsFooter);
        assertEquals(Color.WHITE, ((ColorDrawable) header.getBackground()).getColor());
        assertEquals(Color.BLACK, header.getCurrentTextColor());
    }

    @Test
    public void pushReceiverHandlesItsThreeBroadcasts() {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // setPackage directs each broadcast to this app's receiver.
        app.sendBroadcast(new Intent("cn.jpush.android.intent.MESSAGE_RECEIVED").setPackage(pkg)
                .putExtra("cn.jpush.android.TITLE", "油价提醒").putExtra("cn.jpush.android.MESSAGE", "布伦特上涨"));
        app.sendBroadcast(new Intent("cn.jpush.android.intent.CONNECTION").setPackage(pkg)
                .putExtra("cn.jpush.android.CONNECTION_CHANGE", true));
        app.sendBroadcast(new Intent("cn.jpush.android.intent.CONNECTION").setPackage(pkg)
                .putExtra("cn.jpush.android.CONNECTION_CHANGE", false));
        // The message broadcast logs its title and content after "-------". A connection change of
        // true logs a connect, and false logs a failure.
        List<String> log = pushLog();
        assertTrue(log.contains("消息标题: -------油价提醒"));
        assertTrue(log.contains("消息内容: -------布伦特上涨"));
        assertTrue(log.contains("成功连接极光推送服务器"));
        assertTrue(log.contains("连接极光推送服务器失败"));
    }
}
