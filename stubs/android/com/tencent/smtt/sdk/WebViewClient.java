/*
 * Stand-in for the X5 web core (com.tencent.smtt.sdk), a renderer that no registry serves: only the
 * members the app calls, handing on to Android's own android.webkit.WebView.
 */
package com.tencent.smtt.sdk;

public class WebViewClient {

    public void onPageFinished(WebView view, String url) {
    }

    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
