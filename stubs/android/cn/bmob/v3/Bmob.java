/*
 * Stand-in for the Bmob SDK (cn.bmob.v3), which no registry serves: only the members the app
 * calls. Cloud endpoints are called on the server that the system property bmob.server names.
 */
package cn.bmob.v3;

import android.content.Context;

public class Bmob {
    static String applicationId;

    public static void initialize(Context context, String appId) {
        applicationId = appId;
    }
}
