/*
 * Declares the one form-encoded endpoint reached through RetrofitHelper1, posting an appid and
 * parsing the reply into PhoneInfor.
 */
package com.lanlelin.yuanyouqihuo.server.api;

import com.lanlelin.yuanyouqihuo.server.base.PhoneInfor;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RetrofitService1 {

    /*
    服务名称
    */
    @FormUrlEncoded
    @POST("app/api/get")
    Observable<PhoneInfor> phoneInfor(@Field("appid") String id);
}
