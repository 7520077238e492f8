/*
 * Presenter callbacks: the Yykx reply on success, or an error message.
 */
package com.lanlelin.yuanyouqihuo.server.view;

import com.lanlelin.yuanyouqihuo.server.base.Yykx;

public interface YykxView extends View {
    void onSuccess(Yykx yykx);

    void onError(String msg);
}
