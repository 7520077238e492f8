/*
 * Presenter callbacks: the Qhkx reply on success, or an error message.
 */
package com.lanlelin.yuanyouqihuo.server.view;

import com.lanlelin.yuanyouqihuo.server.base.Qhkx;

public interface QhkxView extends View {
    void onSuccess(Qhkx qhkx);

    void onError(String msg);
}
