/*
 * Presenter callbacks: the loaded Yuanyou reply, or an error message.
 */
package com.lanlelin.yuanyouqihuo.server.view;

import com.lanlelin.yuanyouqihuo.server.base.Yuanyou;

public interface YuanyouView extends View {
    void onDataLoaded(Yuanyou yuanyou);

    void onError(String msg);
}
