/*
 * Static toast helper: init must store a context before show or showToast is called.
 */
package com.lanlelin.yuanyouqihuo.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext;
    }

    public static void show(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String text) {
        // Same as show.
        show(text);
    }
}
