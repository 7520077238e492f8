/*
 * Presenter callbacks: the loaded Lunbotu reply, or an error message.
 */
package com.lanlelin.yuanyouqihuo.server.view;

import com.lanlelin.yuanyouqihuo.server.base.Lunbotu;

public interface LunbotuView extends View {
    void onLoaded(Lunbotu lunbotu);

    void onError(String msg);
}
