/*
 * Presenter callbacks: the Message reply on success, or a failure message.
 */
package com.lanlelin.yuanyouqihuo.server.view;

import com.lanlelin.yuanyouqihuo.server.base.Message;

public interface WjmmView extends View {
    void onSuccess(Message message);

    void onFailure(String msg);
}
