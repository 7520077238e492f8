/*
 * Presenter callbacks: the Duanxin reply on success, or an error message.
 */
package com.lanlelin.yuanyouqihuo.server.view;

import com.lanlelin.yuanyouqihuo.server.base.Duanxin;

public interface DuanxinView extends View {
    void onSuccess(Duanxin duanxin);

    void onError(String msg);
}
