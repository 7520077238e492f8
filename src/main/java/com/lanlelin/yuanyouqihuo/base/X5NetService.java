package com.lanlelin.yuanyouqihuo.base;

import android.app.IntentService;
import android.content.Intent;

import com.tencent.smtt.sdk.QbSdk;

/**
 * Sets the X5 web core up in the background for the web page, then stops itself.
 */
public class X5NetService extends IntentService {

    public X5NetService() {
        super("X5NetService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        QbSdk.initX5Environment(getApplicationContext());
    }
}
