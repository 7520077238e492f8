/*
 * Presenter callbacks: the Neirong reply on success, or an error message.
 */
package com.lanlelin.yuanyouqihuo.server.view;

import com.lanlelin.yuanyouqihuo.server.base.Neirong;

public interface LbtnrView extends View {
    void onSuccess(Neirong neirong);

    void onError(String msg);
}
