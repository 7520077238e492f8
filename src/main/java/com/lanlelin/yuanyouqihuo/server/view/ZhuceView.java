/*
 * Presenter callbacks: the Zhuce reply on success, or an error message.
 */
package com.lanlelin.yuanyouqihuo.server.view;

import com.lanlelin.yuanyouqihuo.server.base.Zhuce;

public interface ZhuceView extends View {
    void onSuccess(Zhuce zhuce);

    void onError(String msg);
}
