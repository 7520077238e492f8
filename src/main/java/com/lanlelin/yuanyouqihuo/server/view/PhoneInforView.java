/*
 * Presenter callbacks: the loaded PhoneInfor reply, or an error message.
 */
package com.lanlelin.yuanyouqihuo.server.view;

import com.lanlelin.yuanyouqihuo.server.base.PhoneInfor;

public interface PhoneInforView extends View {
    void onInfoLoaded(PhoneInfor phoneInfor);

    void onError(String msg);
}
