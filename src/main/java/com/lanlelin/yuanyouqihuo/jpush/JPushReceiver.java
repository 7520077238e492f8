/*
 * Receives JPush broadcasts and branches on the intent action. A registration broadcast logs the
 * registration ID. A custom message logs its title, content, extra JSON and message ID, then wraps
 * the whole extras bundle in a Message kept in a field. A connection change logs whether the push
 * server link is up, and any other action just has its name logged.
 */
package com.lanlelin.yuanyouqihuo.jpush;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

//JPush的广播接受者
public class JPushReceiver extends BroadcastReceiver {

    /**
     * Notification service, fetched on the first onReceive and reused for later broadcasts on this
     * receiver instance.
     */
    private NotificationManager nm;

    /**
     * Holds the Message built for the most recent custom message; each new custom message replaces
     * it.
     */
    private Message message;

    @Override
    public void onReceive(Context context, Intent intent){
        if (nm == null) {
            nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
            Log.d("JPushReceiver", "JPush用户注册成功");
            Log.d("JPushReceiver", "onReceive: -----------------------------------"+bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID));
        } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            //自定义消息的接收
            Log.d("JPushReceiver", "接受到推送下来的自定义消息");
            Log.d("JPushReceiver", "消息标题: -------" + bundle.getString(JPushInterface.EXTRA_TITLE));
            Log.d("JPushReceiver", "消息内容: -------" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            Log.d("JPushReceiver", "消息字段(JSON): -------" + bundle.getString(JPushInterface.EXTRA_EXTRA));
            Log.d("JPushReceiver", "onReceive: 唯一标识消息的 ID" + bundle.getString(JPushInterface.EXTRA_MSG_ID));
            // The Message gets what 0 and the full extras bundle as data, so a reader can pull
            // title, content and extras with the same JPushInterface keys logged above.
            message = new Message();
            message.what = 0;
            Log.d("JPushReceiver", "onReceive: ----------put");
            message.setData(bundle);

        } else if (JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
            // 返回连接的状态;
            boolean connected = bundle.getBoolean(JPushInterface.EXTRA_CONNECTION_CHANGE);
            if (connected) {
                Log.d("JPushReceiver", "成功连接极光推送服务器");
            } else {
                Log.d("JPushReceiver", "连接极光推送服务器失败");
            }
        } else {
            Log.d("JPushReceiver", "Unhandled intent - " + intent.getAction());
        }
    }

}
