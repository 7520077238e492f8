/*
 * Presenter callbacks: the Neirong reply on success, or an error message.
 */
package com.lanlelin.yuanyouqihuo.server.view;

import com.lanlelin.yuanyouqihuo.server.base.Neirong;

public interface JxwView extends View {
    void onSuccess(Neirong neirong);

    void onError(String msg);
}
