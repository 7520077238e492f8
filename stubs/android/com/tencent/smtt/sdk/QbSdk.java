/*
 * Stand-in for the X5 web core (com.tencent.smtt.sdk), a renderer that no registry serves: only the
 * members the app calls, handing on to Android's own android.webkit.WebView.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

public class QbSdk {
    /**
     * The real core downloads and loads itself here; the system WebView needs nothing.
     */
    public static void initX5Environment(Context context) {
    }
}
