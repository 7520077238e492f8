/*
 * Stand-in for JPush (cn.jpush.android.api), a push service that no registry serves: only the
 * members the app calls. It registers with nothing remote; init hands the app a registration id
 * through the same REGISTRATION broadcast that the real service sends.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.UUID;

public class JPushInterface {
    private static boolean debugMode;
    private static String registrationId;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        if (registrationId == null) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 18);
        }
        if (debugMode) {
            Log.d("JPushInterface", "registered as " + registrationId);
        }
        Intent intent = new Intent("cn.jpush.android.intent.REGISTRATION");
        intent.setPackage(context.getPackageName());
        intent.putExtra("cn.jpush.android.REGISTRATION_ID", registrationId);
        context.sendBroadcast(intent);
    }
}
