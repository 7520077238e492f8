/*
 * Same forwarding pattern as DataManager, but built on RetrofitService1 from RetrofitHelper1,
 * which needs no Context; its single method returns the PhoneInfor Observable for an app id.
 */
package com.lanlelin.yuanyouqihuo.server.manager;

import com.lanlelin.yuanyouqihuo.server.api.RetrofitHelper1;
import com.lanlelin.yuanyouqihuo.server.api.RetrofitService1;
import com.lanlelin.yuanyouqihuo.server.base.PhoneInfor;

import rx.Observable;

public class DataManager1 {
    private RetrofitService1 service;

    public DataManager1() {
        this.service = RetrofitHelper1.getInstance().getService();
    }

    //app信息查询
    public Observable<PhoneInfor> fetchPhoneInfor(String appid) {
        return service.phoneInfor(appid);
    }
}
